package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;

public final class PedoServiceToggle extends f.h.a.a.c {
    public final SettingsActivity activity;
    public final boolean isChecked;

    public PedoServiceToggle(SettingsActivity activity, boolean isChecked) {
        this.activity = activity;
        this.isChecked = isChecked;
    }

    @Override
    public void onGranted() {
    }
}
