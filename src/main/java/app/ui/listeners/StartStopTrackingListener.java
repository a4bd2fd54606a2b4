/*
 * Toggles speed tracking on MainSpeedometerActivity, choosing the branch by comparing the
 * start_btn label with the start_tracking string. On start it zeroes three readouts and requests
 * fine location through Permissions.check, which hands control to StartTracingAction. On stop it
 * restores the button, cancels the update runnable, stops the location tracker, inserts one
 * session row into the distance table, and resets the activity's session fields. The button text
 * therefore acts as the tracking state, so relabeling it elsewhere changes which branch runs.
 */
package app.ui.listeners;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import app.widget.StepDatabase;
import app.location.LocationTracker;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;
import com.nabinbhandari.android.permissions.Permissions;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class StartStopTrackingListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public StartStopTrackingListener(MainSpeedometerActivity mainSpeedometerActivity) {
        this.activity = mainSpeedometerActivity;
    }

    @Override
    final public void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;
        // Objects.equals applies the equality of the CharSequence that getText returns, so it
        // matches only when that object equals the start_tracking String.
        if (Objects.equals(((TextView)mainSpeedometerActivity.getCachedView(R.id.start_btn)).getText(), mainSpeedometerActivity.getString(R.string.start_tracking))) {
            // isTracking is set false on this path and set true after the row is saved on the stop
            // path.
            mainSpeedometerActivity.isTracking = false;
            ((TextView)mainSpeedometerActivity.getCachedView(R.id.avg_txt)).setText("0");
            ((TextView)mainSpeedometerActivity.getCachedView(R.id.distance_txt)).setText("0");
            ((TextView)mainSpeedometerActivity.getCachedView(R.id.speed_txt)).setText("0");
            String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
            Permissions.Options options = new Permissions.Options();
            options.rationaleDialogTitle = "Info";
            options.settingsDialogTitle = "Warning";
            // Tracking itself begins inside StartTracingAction once permission handling completes;
            // the rationale and settings dialogs use the titles set just above.
            Permissions.check(mainSpeedometerActivity, permissions, "Please provide location permission...", options, new StartTracingAction(mainSpeedometerActivity));
        } else {
            ((TextView)mainSpeedometerActivity.getCachedView(R.id.start_btn)).setText(mainSpeedometerActivity.getString(R.string.start_tracking));
            TextView textView = (TextView)mainSpeedometerActivity.getCachedView(R.id.start_btn);
            textView.setBackground(androidx.core.content.ContextCompat.getDrawable(mainSpeedometerActivity, R.drawable.selected_bg));
            Handler handler = mainSpeedometerActivity.handler;
            // handler may be null if tracking never started. When it exists, updateRunnable must
            // be non-null, or requireNonNull throws NullPointerException before the tracker is
            // stopped.
            if (handler != null) {
                Runnable runnable = mainSpeedometerActivity.updateRunnable;
                Objects.requireNonNull(runnable);
                handler.removeCallbacks(runnable);
            }
            LocationTracker locationTracker = mainSpeedometerActivity.locationTracker;
            if (locationTracker != null) {
                locationTracker.stopTracking();
            }
            // The helper is used only to get a writable database for the insert below.
            SQLiteOpenHelper stepDatabase = StepDatabase.getInstance(mainSpeedometerActivity);
            // endTime is stamped before formatting, so speed_date and the stored end_time describe
            // the same instant.
            mainSpeedometerActivity.endTime = System.currentTimeMillis();
            // The format type is always "date", so the time branch is never taken.
            String date = Objects.equals("date", "time") ? new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date(mainSpeedometerActivity.endTime)) : new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date(mainSpeedometerActivity.endTime));
            // Session values are copied into locals before the reset below zeroes the activity
            // fields.
            long startTime = mainSpeedometerActivity.startTime;
            long endTime = mainSpeedometerActivity.endTime;
            double speed = mainSpeedometerActivity.speed;
            double distance = mainSpeedometerActivity.distance;
            long totalTime = mainSpeedometerActivity.totalTime;
            // Example: a session with startTime 1000 and endTime 61000 stores those two longs, the
            // current distance and speed doubles, totalTime, and speed_date formatted from 61000
            // ms as yyyy-MM-dd.
            ContentValues contentValues = new ContentValues();
            contentValues.put("start_time", startTime);
            contentValues.put("end_time", endTime);
            contentValues.put("distance", distance);
            contentValues.put("speed", speed);
            contentValues.put("speed_date", date);
            contentValues.put("total_time", totalTime);
            // SQLiteDatabase.insert reports failure by returning -1 instead of throwing; the
            // result is not checked, and the resets below run either way.
            stepDatabase.getWritableDatabase().insert("distance", null, contentValues);
            mainSpeedometerActivity.isTracking = true;
            // Clearing times, locations, distance and speeds makes the next start begin from zero
            // with no locations left from the previous session.
            mainSpeedometerActivity.totalTime = 0L;
            mainSpeedometerActivity.endTime = 0L;
            mainSpeedometerActivity.startLocation = null;
            mainSpeedometerActivity.endLocation = null;
            mainSpeedometerActivity.lastLocation = null;
            mainSpeedometerActivity.distance = 0.0;
            mainSpeedometerActivity.speed = 0.0;
            mainSpeedometerActivity.averageSpeed = 0.0;
        }
    }
}
