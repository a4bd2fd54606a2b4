package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import e.f0.s;

import f.f.b.b.a.a0.b;

import l.p.c.h_2;

/**
 * Replaces the container's content with the populated native ad, makes it visible, then records an
 * impression event.
 */
public final class NativeAdDisplayTask implements Runnable {
    public final FrameLayout container;
    public final b ad;
    public final NativeAdView adLayout;
    public final Context context;

    public NativeAdDisplayTask(FrameLayout container, b ad, NativeAdView adLayout, Context context) {
        this.container = container;
        this.ad = ad;
        this.adLayout = adLayout;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FrameLayout container = this.container;
        b ad = this.ad;
        NativeAdView adLayout = this.adLayout;
        Context context = this.context;
        h_2.g(adLayout, "$adLayout");
        h_2.g(context, "$this_loadNativeAM");
        // Clearing first keeps a single ad view in the container when this task runs more than
        // once.
        container.removeAllViews();
        h_2.f(ad, "ad");
        NativeAdsKt.populateAdView(ad, adLayout);
        container.addView(adLayout);
        // 0 is View.VISIBLE.
        container.setVisibility(0);
        s.s(context, "ad_impr_native_AM");
    }
}
