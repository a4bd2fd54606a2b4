/*
 * On ACTION_SHUTDOWN, stores SensorListener's static step total under "diff" in the "pedometer"
 * preferences file.
 */
package app.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;

/**
 * Keeps the running count across a device shutdown, when the service gets no other chance.
 */
public final class ShutdownReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions, and a total of 0 or less, write nothing, so an earlier "diff" is not
        // overwritten by an empty count.
        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()) && SensorListener.steps > 0) {
            context.getSharedPreferences("pedometer", Context.MODE_PRIVATE).edit()
                    .putInt("diff", SensorListener.steps).apply();
        }
    }
}
