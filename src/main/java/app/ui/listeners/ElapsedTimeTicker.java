/*
 * A runnable that reschedules itself, writing the time since activity.startTime into the timer
 * text about once a second.
 */
package app.ui.listeners;

import android.widget.TextView;

import java.util.Calendar;

import app.location.DateFormatter;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

/**
 * Shows the time elapsed since the trip's startTime ("HH:mm:ss") and ticks again a second later on
 * the activity's handler, until the trip's stop removes it.
 */
public final class ElapsedTimeTicker implements Runnable {
    public final SpeedometerActivity activity;

    public ElapsedTimeTicker(SpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // startTime is read again on each tick, so the text follows the current trip: 3,725,000 ms
        // shows as 01:02:05.
        long elapsed = Calendar.getInstance().getTimeInMillis() - activity.startTime;
        ((TextView) activity.getCachedView(R.id.timer_txt)).setText(DateFormatter.formatDuration(elapsed));
        // Each run posts the same instance again. Delays add up slightly, but the shown value is
        // recomputed from startTime on each tick, so the drift does not accumulate.
        activity.handler.postDelayed(this, 1000);
    }
}
