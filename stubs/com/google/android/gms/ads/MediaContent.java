// Stand-in for the ad network SDK (play-services-ads, not served): MediaContent, the main image or
// video of a native ad. The stand-in's ads carry no video.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public interface MediaContent {

    float getAspectRatio();

    boolean hasVideoContent();

    Drawable getMainImage();

    void setMainImage(Drawable image);
}
