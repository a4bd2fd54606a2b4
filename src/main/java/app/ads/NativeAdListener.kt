/*
 * Handles native ad load failures by logging them. Unless the unit's priority is ADMOB_FACEBOOK,
 * it also hides and clears the container and calls onFailed; onAdClosed only logs.
 */
package app.ads

import android.view.View
import android.widget.FrameLayout
import com.dev.bytes.adsmanager.ADUnitType
import com.dev.bytes.adsmanager.AdsPriority
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class NativeAdListener(
    private val adUnitType: ADUnitType,
    private val container: FrameLayout?,
    private val onFailed: (() -> Unit)?
) : AdListener() {
    override fun onAdClosed() {
        Timber.d("onAdClosed ")

    }

    override fun onAdFailedToLoad(errorCode: LoadAdError) {
        Timber.d("onADFailed AM $errorCode")

        // For ADMOB_FACEBOOK a failure leaves the container and onFailed untouched.
        if (adUnitType.priority != AdsPriority.ADMOB_FACEBOOK) {
            container?.visibility = View.GONE
            container?.removeAllViews()
            onFailed?.invoke()
        }
    }
}
