// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served): ComponentBase, the
// enabled flag shared by a chart's axes, description and legend.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
