/*
 * Implements t. In c, a purchase whose k is "remove_ads" stores true under the R.string.is_premium
 * key in the preferences file named after the package, clears App's three ad fields and restarts
 * MainActivity; b logs and then runs the optional onComplete.
 */
package app.location

import android.content.Context
import android.content.Intent
import android.util.Log
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity
import f.a.a.p_2
import f.a.a.q_2
import f.a.a.t

class PurchaseListener(
    private val appContext: Context,
    private val activityContext: Context,
    private val onComplete: (() -> Unit)? = null
) : t {

    override fun c(purchaseInfo: q_2) {
        Log.v("MeraLoggg", "Premium_Ata hai")
        timber.log.Timber.d("onProductPurchased " + purchaseInfo.k)

        if (purchaseInfo.k == "remove_ads") {
            val prefs =
                appContext.getSharedPreferences("${appContext.packageName}_preferences", Context.MODE_PRIVATE)
            val key = appContext.getString(R.string.is_premium)

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is readable before the restart below.
            prefs.edit().putBoolean(key, true).apply()

            // Reset ad references
            App.interstitialAdPair = null
            App.secondInterstitialAdPair = null
            App.nativeAd = null


            val intent = Intent(activityContext, MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the existing task, so
            // MainActivity becomes the only screen; NEW_TASK also allows starting from a
            // non-activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activityContext.startActivity(intent)
        }
    }

    override fun a(iapKeyPrices: Map<String, p_2>) {

    }

    /**
     * onComplete is invoked only here; c never calls it.
     */
    override fun b(purchaseInfo: q_2) {
        timber.log.Timber.d("onPurchaseHistoryRestored")
        onComplete?.invoke()
    }
}
