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
        timber.log.Timber.d("load inter priority "+ ADUnit.priority)
        when (ADUnit.priority) {
            AdsPriority.ADMOB, AdsPriority.ADMOB_FACEBOOK -> {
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

/**
 * Loads an interstitial for [adUnitType] with the app's defaults (no city check).
 */
fun loadInterstitialAdWithDefaults(
    context: Context,
    adUnitType: ADUnitType,
    showAfterLoad: Boolean,
    onInterResult: ((InterAdPair) -> Unit)?,
    onDismissed: (() -> Unit)?
) {
    context.loadInterstitialAd(adUnitType, showAfterLoad, onInterResult, onDismissed)
}
