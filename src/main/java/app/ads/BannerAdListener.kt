/*
 * Makes the banner's container visible once an ad loads; a failed load is only logged, so the
 * container keeps whatever visibility it had.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class BannerAdListener(val container: ViewGroup) : AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Timber.d("onFailed AM Banner errorCode $adError")
    }

    override fun onAdLoaded() {
        container.visibility = View.VISIBLE
    }
}
