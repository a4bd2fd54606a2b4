package com.dev.bytes.adsmanager

import androidx.annotation.Keep

import com.google.android.gms.ads.AdSize

@Keep
interface BannerADUnit : ADUnitType {
    /** The size of the banner to show */
    var adSizeAM: AdSize?
}
