/*
 * Declares the two ad units the app asks for as fixed ADUnitType singletons: a native unit and the
 * start/stop interstitial. Both have ADMOB priority, keep their id in a string resource and put
 * AdChoices at the top right.
 */
package com.dev.bytes.adsmanager

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * The ad units the app requests.
 */
object ADUnitPlacements {
    val COMMON_NATIVE_AD: ADUnitType = object : ADUnitType {
        override val priority = AdsPriority.ADMOB
        override val adUnitIDAM = R.string.admob_native_common
        override val adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_RIGHT
    }

    val SPEEDO_START_STOP_INTERSTITIAL: ADUnitType = object : ADUnitType {
        override val priority = AdsPriority.ADMOB
        override val adUnitIDAM = R.string.admob_inter_start_stop
        override val adChoicesPlacement = NativeAdOptions.ADCHOICES_TOP_RIGHT
    }
}
