/*
 * Handles a loaded native ad: inflates a layout picked by index, posts a NativeAdDisplayTask to
 * fill and show it in the container, and passes the ad to the optional listener.
 */
package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class AdLoadCallback implements NativeAd.OnNativeAdLoadedListener {

    public final Integer index;
    public final kotlin.jvm.functions.Function1 listener;
    public final Context context;
    public final FrameLayout container;

    public AdLoadCallback(Integer index, kotlin.jvm.functions.Function1 listener, Context context, FrameLayout container) {
        this.index = index;
        this.listener = listener;
        this.context = context;
        this.container = container;
    }

    /**
     * Shows the ad in the container through NativeAdDisplayTask, then hands it to the listener.
     */
    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Null index becomes -1.
        NativeAdView adLayout = NativeAdsKt.inflateAdView(context, index == null ? -1 : index);
        if (adLayout != null && container != null) {
            // Posting queues the view work on the container, so the listener below can run before
            // the ad shows.
            container.post(new NativeAdDisplayTask(container, ad, adLayout, context));
        }
        if (listener != null) {
            listener.invoke(ad);
        }
    }
}
