// Stand-in for SpeedView (com.github.anastr.speedviewlib, not served): PointerSpeedometer, a Gauge
// drawn in the library's colours (light blue circle, light grey arc, white pointer and texts).
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.util.AttributeSet;

public class PointerSpeedometer extends Gauge {

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setColors(0xFF48CCE9, 0xFFEEEEEE, 0xFFFFFFFF, 0xFFFFFFFF);
    }
}
