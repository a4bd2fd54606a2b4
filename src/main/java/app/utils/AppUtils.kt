/*
 * Top-level helpers for ad gating, debug logging and app-state flags. All flags live in the
 * "<package>_preferences" file and are written with apply, so other readers of that file see them
 * at once in memory.
 */
package app.utils

import android.content.Context
import android.content.SharedPreferences
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import timber.log.Timber

/**
 * The default preferences file, where the purchase flag and the ad flags live.
 */
private fun defaultPrefs(context: Context): SharedPreferences =
    context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

/**
 * Ads are off for a premium user: the flag PurchaseListener stores after the remove_ads purchase.
 */
fun isAdsDisabled(context: Context): Boolean =
    defaultPrefs(context).getBoolean(context.getString(R.string.is_premium), false)

/**
 * No city is excluded from ads in this app.
 */
fun isCityAllowed(city: String): Boolean = true

/**
 * Goes to Timber's debug level, and is printed only if a Timber tree is planted.
 */
fun log(message: String) {
    Timber.d(message)
}

@JvmOverloads
fun logEvent(context: Context, event: String, value: String = "") {
    Timber.d("event $event $value")
}

fun setAppInForeground(context: Context, inForeground: Boolean) {
    defaultPrefs(context).edit().putBoolean("isAppInForeground", inForeground).apply()
}

/**
 * Read by AppOpenAdX when the app comes back to the foreground.
 */
fun setShowOpenAd(context: Context, show: Boolean) {
    defaultPrefs(context).edit().putBoolean("showOpenAd", show).apply()
}

/**
 * True while an interstitial is on screen, so no app-open ad is queued over it.
 */
fun setInterAdShow(context: Context, showing: Boolean) {
    defaultPrefs(context).edit().putBoolean("isInterAdShow", showing).apply()
}
