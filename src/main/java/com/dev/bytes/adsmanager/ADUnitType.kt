/*
 * Contract that each placement in ADUnitPlacements fulfils. @Keep holds the interface and its
 * getters through code shrinking.
 */
package com.dev.bytes.adsmanager

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
interface ADUnitType {
    /** Which network serves this unit */
    val priority: AdsPriority

    /** String resource holding the ad unit id */
    @get:StringRes
    val adUnitIDAM: Int

    /** Corner of a native ad where the AdChoices icon goes */
    val adChoicesPlacement: Int
}
