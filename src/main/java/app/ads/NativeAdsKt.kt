/*
 * Loads AdMob native ads into a FrameLayout. loadNativeAd checks the isAdsDisabled and
 * isCityAllowed gates, then builds an AdLoader for ADMOB units. It wraps the layout named by
 * integer in a NativeAdView through inflateAdView and fills it with populateAdView. A blocked
 * request hides the layout and reports onFailed after a delay.
 */
@file:JvmName("NativeAdsKt")

package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dev.bytes.adsmanager.ADUnitType
import com.dev.bytes.adsmanager.AdsPriority
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R
import app.utils.isAdsDisabled
import app.utils.isCityAllowed
import timber.log.Timber

/**
 * Returns null when layoutId is -1 or the receiver is not an Activity; otherwise the inflated
 * layout becomes the only child of a new NativeAdView.
 */
fun Context.inflateAdView(layoutId: Int): NativeAdView? {
      return if (layoutId != -1) {
          val layout = (this as? Activity)?.layoutInflater?.inflate(layoutId, null)
          return layout?.run {
              NativeAdView(this@inflateAdView).apply {
                  addView(layout)
              }
          }
      } else null
}

fun Context.loadNativeAd(
    layout: FrameLayout? = null,
    integer: Int? = null,
    type: ADUnitType,
    listener: ((NativeAd) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    adKey:String? = ""
    ) {
    // A null adKey skips the isCityAllowed check, so only isAdsDisabled decides; any non-null key,
    // the default included, is passed to isCityAllowed.
    if (!isAdsDisabled(this)&&(adKey == null ||
                isCityAllowed(adKey))) {
        // Only ADMOB priority starts a request; any other priority calls neither listener nor
        // onFailed.
        when (type.priority) {
            AdsPriority.ADMOB -> {
                val adLoader = AdLoader.Builder(this, getString(type.adUnitIDAM))
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setAdChoicesPlacement(type.adChoicesPlacement)
                            .build()
                    )
                    .forNativeAd { nativeAd ->
                        inflateAdView(integer ?: -1)?.let { adView ->
                            nativeAd.populateAdView(adView)
                            layout?.removeAllViews()
                            layout?.addView(adView)
                        }
                        // listener runs even when no view was inflated: a null integer becomes -1,
                        // inflateAdView returns null, and the ad is never attached, yet the caller
                        // still gets the NativeAd.
                        listener?.invoke(nativeAd)
                    }
                    .withAdListener(NativeAdListener(type, layout, onFailed))
                    .build()
                adLoader.loadAd(AdRequest.Builder().build())
            }

            else -> {
            }
        }
    } else {
        // When the gate blocks the request, onFailed runs 300 ms later through the layout's
        // handler; with a null layout it is never called.
        layout?.visibility = View.GONE
        layout?.postDelayed({
            onFailed?.invoke()
        }, 300L)
    }

}

/**
 * Loads a native ad without forwarding [showLoading].
 */
fun Context.loadNativeAd(
    layout: FrameLayout? = null,
    integer: Int? = null,
    type: ADUnitType,
    showLoading: Boolean,
    listener: ((NativeAd) -> Unit)? = null,
    onFailed: (() -> Unit)? = null,
    adKey: String? = null
) {
    // adKey defaults to null here, so unless a caller passes one only s.d gates the request.
    loadNativeAd(layout, integer, type, listener, onFailed, adKey)
}


fun NativeAd.populateAdView(adView: NativeAdView) {

    // apply returns the MediaView, so run attaches the hierarchy listener only when R.id.ad_media
    // exists in the layout.
    adView.findViewById<MediaView>(R.id.ad_media)?.apply {
        setImageScaleType(ImageView.ScaleType.CENTER_CROP)
    }?.run {
        setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                // Images the SDK adds into the MediaView are cropped to fill it and keep their
                // aspect ratio.
                if (child is ImageView) {
                    child.adjustViewBounds = true
                    child.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val message = "parent ${parent?.run { this::class.java }} child ${child?.run { this::class.java }}"
                for (tree in Timber.forest()) {
                    tree.d(message)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
            }

        })
    }
    // Asset views are registered before setNativeAd runs at the end, which the SDK needs so it can
    // track clicks and impressions on them.
    adView.mediaView = adView.findViewById(R.id.ad_media)
    adView.findViewById<MediaView>(R.id.ad_media)?.visibility = View.VISIBLE

    adView.headlineView = adView.findViewById<TextView>(R.id.ad_headline)
    adView.callToActionView = adView.findViewById<AppCompatButton>(R.id.ad_call_to_action)
    adView.iconView = adView.findViewById<ImageView>(R.id.ad_icon)
    adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
    adView.advertiserView = adView.findViewById<TextView>(R.id.ad_advertiser)
    (adView.headlineView as? TextView)?.text = headline
    (adView.callToActionView as? TextView)?.text = callToAction
    if (icon == null) {
        adView.iconView?.visibility = View.GONE
    } else {
        (adView.iconView as? ImageView)?.setImageDrawable(
            icon?.drawable
        )
        adView.iconView?.visibility = View.VISIBLE
    }
    adView.bodyView?.apply {
        // Body is hidden when null or blank, such as "  ", while the advertiser below is hidden
        // only when null, so an empty advertiser string stays visible.
        visibility =
            if (this@populateAdView.body.isNullOrBlank()) View.GONE
            else View.VISIBLE
    }
    (adView.bodyView as? TextView)?.text = body
    if (advertiser == null) {
        adView.advertiserView?.visibility = View.GONE
    } else {
        (adView.advertiserView as? TextView)?.text = advertiser
        adView.advertiserView?.visibility = View.VISIBLE
    }

    /**
     * Assign native ad object to the native view.
     */
    adView.setNativeAd(this)
}
