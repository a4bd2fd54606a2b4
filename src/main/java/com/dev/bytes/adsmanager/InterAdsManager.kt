package com.dev.bytes.adsmanager

import android.content.Context

import androidx.annotation.Keep

import app.ads.InterLoadCallback
import app.utils.isAdsDisabled
import app.utils.isCityAllowed

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

@Keep
fun Context.loadInterstitialAd(
    /** The ad unit information of the interstitial */
    ADUnit: ADUnitType,
    /** Should the ad be shown immediately without the [InterDelayTimer] */
    shouldBeShownNow: Boolean = false,
    /** Trigger actions when the ad finished loading */
    adLoaded: ((InterAdPair) -> Unit)? = null,
    /** Trigger actions when the ad closed */
    adClosed: (() -> Unit)? = null,
    city:String? = null,
) {
    // A null city skips the city check; otherwise the load needs ads enabled and an allowed city.
    if (!isAdsDisabled(this)&& (city==null || isCityAllowed(city))) {
        r.a.a.a("load inter priority "+ ADUnit.priority)
        // Only Default and High priorities request an ad; any other priority loads nothing.
        when (ADUnit.priority) {
            Priority.Default, Priority.High -> {
                val adUnitId = getString(ADUnit.adUnitIDAM)
                val adRequest = AdRequest.Builder().build()
                // The callback gets the show-now flag and both listeners, so the result is handled
                // there.
                InterstitialAd.load(this, adUnitId, adRequest,
                    InterLoadCallback(adLoaded, this, adClosed, shouldBeShownNow, ADUnit))
            }
            else -> {}
        }
    }
}
