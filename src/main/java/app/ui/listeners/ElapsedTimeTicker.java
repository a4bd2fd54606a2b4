package app.ui.listeners;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

public final class ElapsedTimeTicker implements Runnable {
    public final SpeedometerActivity activity;

    public ElapsedTimeTicker(SpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
