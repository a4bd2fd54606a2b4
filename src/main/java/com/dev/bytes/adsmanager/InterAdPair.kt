package com.dev.bytes.adsmanager

import android.app.Activity

import androidx.annotation.Keep

import app.utils.isAdsDisabled
import app.utils.logEvent

import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
data class InterAdPair(
    /** The [InterstitialAd] object to show on [showAd] */
    var interAM: InterstitialAd? = null
) {
    /** Shows the interstitial if loaded. Returns true if an ad is loaded and ads are not disabled */
    fun showAd(
        /** Context needed for showing the interstitial ad */
        context: Activity,
        /** Should the ad show depend on the [InterDelayTimer.isDelaySpent] value or not */
        respectDelay: Boolean = false
    ): Boolean {

        // True whenever ads are enabled and an ad is loaded, even when respectDelay holds the show
        // back until the delay is spent.
        val isAnyAdShowing =  if (!isAdsDisabled(context) && interAM != null){
            if (!respectDelay || InterDelayTimer.isDelaySpent()) {
                interAM?.show(context)
            }
            true
        } else {
            false
        }
        // The logged value is the returned flag, not whether show() actually ran.
        logEvent(context, "inter_show", isAnyAdShowing.toString())

        return isAnyAdShowing
    }

    /** Checks if the interstitial has been loaded and ready to be shown */
    val isLoaded
        get() = interAM != null
}
