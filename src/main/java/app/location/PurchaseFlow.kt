/*
 * Calls a() on billing and passes the activity and the id "remove_ads" to c() on its result.
 */
package app.location

import android.app.Activity
import f.a.a.s

fun purchaseRemoveAds(billing: s, activity: Activity) {
    billing.a().c(activity, "remove_ads")
}
