/*
 * Singleton callback that stores each received InterAdPair in App.secondInterstitialAdPair,
 * replacing the earlier one.
 */
package app.ads2

import com.dev.bytes.adsmanager.InterAdPair
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App

object StoreInterAdAction: Function1<InterAdPair, Unit> {
    override fun invoke(adPair: InterAdPair) {
        App.secondInterstitialAdPair = adPair
    }
}
