/*
 * Singleton callback that caches the received NativeAd in App.nativeAd, which
 * ExitRatingDialog.loadNativeAd reads first.
 */
package app.ads2

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App
import com.google.android.gms.ads.nativead.NativeAd

object StoreNativeAdAction : Function1<NativeAd, Unit> {
    override fun invoke(ad: NativeAd) {
        App.nativeAd = ad
    }
}
