package app.ads2

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App
import f.f.b.b.a.a0.b

/**
 * Stores the value that ExitRatingDialog.loadNativeAd shows instead of requesting a new ad.
 */
object StoreNativeAdAction : Function1<b, Unit> {
    override fun invoke(p1: b) {
        App.adsInitializer = p1
    }
}
