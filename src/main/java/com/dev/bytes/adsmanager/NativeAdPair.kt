package com.dev.bytes.adsmanager

import android.content.Context
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible

import app.ads.inflateAdView
import app.ads.populateAdView
import app.utils.isAdsDisabled

import com.google.android.gms.ads.nativead.NativeAd

@Keep
data class NativeAdPair(
    var nativeAM: NativeAd? = null
) {
    fun populate(
        context: Context,
        @LayoutRes layoutRes: Int,
        adLayout: FrameLayout?) {
        // ignore if ad shouldn't show
        if (isAdsDisabled(context)) return
        // With no ad or no inflated layout or container, nothing changes and the container keeps
        // its current state.
        if (nativeAM != null) {
            // create the ad view
            val layout = context.inflateAdView(layoutRes)
            // attach the view to the native ad object
            if (layout != null && adLayout != null) {
                // Posting queues the changes on the container's message queue, so they run after
                // the current pass.
                adLayout.post {
                    // remove any previous views
                    adLayout.removeAllViews()
                    // populate the ad view
                    nativeAM!!.populateAdView(layout)
                    // show the atop view on adLayout
                    adLayout.addView(layout)
                    // The container becomes visible only after the populated ad view has replaced
                    // earlier views.
                    adLayout.isVisible = true
                }
            }
        }
    }

    /** Checks if the native ad has been loaded */
    val isLoaded
        get() = nativeAM != null
}
