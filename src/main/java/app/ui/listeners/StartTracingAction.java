package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class StartTracingAction extends f.h.a.a.c {
    public final MainSpeedometerActivity activity;

    public StartTracingAction(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
    }
}
