/*
 * When run, clears the container, fills the inflated layout from the ad, adds and reveals it, then
 * logs an impression event.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.utils.AppUtilsKt;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdDisplayTask implements Runnable {
    public final FrameLayout container;
    public final NativeAd ad;
    public final NativeAdView adLayout;
    public final Context context;

    public NativeAdDisplayTask(FrameLayout container, NativeAd ad, NativeAdView adLayout, Context context) {
        this.container = container;
        this.ad = ad;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameLayout container = this.container;
        NativeAd ad = this.ad;
        NativeAdView adLayout = this.adLayout;
        Context context = this.context;
        // Clearing first keeps only one ad layout in the container when a new ad replaces an old
        // one.
        container.removeAllViews();
        // Fails here if ad is null, before the layout is populated.
        Intrinsics.checkNotNullExpressionValue(ad, "ad");
        NativeAdsKt.populateAdView(ad, adLayout);
        container.addView(adLayout);
        container.setVisibility(View.VISIBLE);
        AppUtilsKt.logEvent(context, "ad_impr_native_AM");
    }
}
