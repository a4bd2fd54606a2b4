// Stand-in for SpeedView (com.github.anastr.speedviewlib, not served): ImageSpeedometer, a Gauge
// drawn in dark colours (the library draws it over an image the app does not set).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class ImageSpeedometer extends Gauge {

    public ImageSpeedometer(Context context) {
        this(context, null);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColors(0, 0xFF757575, 0xFF212121, 0xFF212121);
    }
}
