/*
 * Begins a trip by writing into MainSpeedometerActivity's public fields. The handler and the
 * repeating runnable are kept on the activity so the per-second update can later be cancelled
 * through them.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

import java.util.Calendar;

/**
 * Starts a trip once location permission is granted: the stop label, startTime, the trip figures
 * brought up to date every second, then location tracking. A denial starts nothing.
 */
public final class StartTracingAction extends PermissionHandler {
    public final MainSpeedometerActivity activity;

    public StartTracingAction(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MainSpeedometerActivity activity = this.activity;
        TextView startButton = (TextView) activity.getCachedView(R.id.start_btn);
        startButton.setText(activity.getString(R.string.text_stop));
        startButton.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.background_stop_btn));
        activity.startTime = Calendar.getInstance().getTimeInMillis();
        // Bound to the main looper, so updateTrip runs on the UI thread whichever thread calls
        // onGranted.
        activity.handler = new Handler(Looper.getMainLooper());
        activity.updateRunnable = new Runnable() {
            @Override
            public void run() {
                activity.updateTrip();
                // Re-posts itself, giving one updateTrip per second until this runnable is removed
                // from the handler.
                activity.handler.postDelayed(this, 1000);
            }
        };
        // The first update comes one second after the start, not at once.
        activity.handler.postDelayed(activity.updateRunnable, 1000);
        // Location tracking starts last, after the button, startTime and the timer are in place.
        activity.locationTracker.startTracking(activity);
    }
}
