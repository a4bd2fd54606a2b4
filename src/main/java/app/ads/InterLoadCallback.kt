/*
 * Receives an interstitial load result. A loaded ad first gets an InterFullScreenCallback built
 * from the same callbacks and flags. Both outcomes then reach onLoaded wrapped in an InterAdPair,
 * which is empty on failure.
 */
package app.ads

import android.content.Context
import com.dev.bytes.adsmanager.ADUnitType
import com.dev.bytes.adsmanager.InterAdPair
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import timber.log.Timber

class InterLoadCallback(
    private val onLoaded: ((InterAdPair) -> Unit)?,
    private val context: Context,
    private val onDismissed: (() -> Unit)?,
    private val showAfterLoad: Boolean,
    private val adUnitType: ADUnitType
) :
    InterstitialAdLoadCallback() {
    /**
     * Failure logs and hands onLoaded an empty pair, so callers get a result without an ad.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.d("onFailed Inter AM ${adError.message}")
        onLoaded?.invoke(InterAdPair(null))
    }

    override fun onAdLoaded(intersAd: InterstitialAd) {
        // The content callback is set before onLoaded runs, so a caller that shows the ad at once
        // already gets the show and dismissal handling.
        intersAd.fullScreenContentCallback =
            InterFullScreenCallback(
                context,
                onDismissed,
                showAfterLoad,
                adUnitType = adUnitType,
                onInterResult = onLoaded,
            )
        onLoaded?.invoke(InterAdPair(intersAd))
    }
}
