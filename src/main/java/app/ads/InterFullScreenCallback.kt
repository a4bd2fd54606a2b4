/*
 * Reacts to an interstitial's full-screen lifecycle. Showing calls setInterAdShow with true and
 * may start the next load. Dismissal calls setInterAdShow with false, calls setShowOpenAd with
 * true and runs onDismissed. A failed show runs onDismissed and reports an empty InterAdPair to
 * onInterResult.
 */
package app.ads

import android.content.Context
import com.dev.bytes.adsmanager.ADUnitType
import com.dev.bytes.adsmanager.InterAdPair
import com.dev.bytes.adsmanager.loadInterstitialAdWithDefaults
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.utils.setShowOpenAd
import app.utils.setInterAdShow
import timber.log.Timber

/**
 * This class manages callback for fullscreen ad load [com.google.android.gms.ads.interstitial.InterstitialAd]
 */
class InterFullScreenCallback(
    private val context: Context,
    private val onDismissed: (() -> Unit)?,
    private val showAgain: Boolean,
    private val adUnitType: ADUnitType,
    private val onInterResult: ((InterAdPair) -> Unit)?
) :
    FullScreenContentCallback() {

    /**
     * Called when fullscreen content is dismissed.
     */
    override fun onAdDismissedFullScreenContent() {
        Timber.d("inter AM Ad was dismissed.")
        setInterAdShow(
            context, false
        )
        setShowOpenAd(context, true)
        onDismissed?.invoke()
        InterAdPair(null)
    }

    /**
     * Called when fullscreen content failed to show.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        Timber.d("Inter AM Ad failed to show.")
        // On a failed show both callbacks fire, onDismissed first, so a caller waiting on either
        // one is still released.
        onDismissed?.invoke()
        onInterResult?.invoke(InterAdPair(null))
    }


    /**
     * Called when fullscreen content is shown.
     */
    override fun onAdShowedFullScreenContent() {
        Timber.d("inter AM Ad showed fullscreen content.")
        setInterAdShow(context, true)
        // With showAgain true, the next ad is requested while this one is still on screen, reusing
        // onInterResult and onDismissed, so those callbacks can fire again for that next ad.
        if (showAgain) {
            loadInterstitialAdWithDefaults(
                context = context,
                adUnitType = adUnitType,
                showAfterLoad = showAgain,
                onInterResult,
                onDismissed
            )
        }

    }
}
