package app.ads

import com.dev.bytes.adsmanager.AppOpenAdX
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.utils.log

class AppOpenCallback(val dismissCallback: AppOpenAdX.ShowAdCallback, val appOpenAd: AppOpenAdX) :
    FullScreenContentCallback() {
    /**
     * Called when full screen content is dismissed.
     */
    override fun onAdDismissedFullScreenContent() {
        dismissCallback.run {
            AppOpenAdX.isAdShowing = false
            onComplete()
        }

    }

    /**
     * Called when fullscreen content failed to show.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // The failed ad is dropped and the showing flag cleared before the caller is told, then a
        // fresh ad is requested.
        appOpenAd.appOpenAd = null
        AppOpenAdX.isAdShowing = false
        log(adError.message)
        dismissCallback.onComplete()
        appOpenAd.loadAd()
    }

    /**
     * Called when fullscreen content is shown.
     */
    override fun onAdShowedFullScreenContent() {
        // The reference is dropped as soon as the ad appears, and a replacement is requested then,
        // not after dismissal.
        appOpenAd.appOpenAd = null
        appOpenAd.loadAd()
    }
}
