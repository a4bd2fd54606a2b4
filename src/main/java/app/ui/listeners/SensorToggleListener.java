/*
 * Switch handler on the settings screen that turns step counting on or off. On Android 10 and
 * newer it goes through a runtime check for the activity recognition permission and passes the
 * checked state to PedoServiceToggle. On older releases it acts at once, but only if the activity
 * reports a step sensor. Turning on stores pedo_state "stop" in the pedo preferences, sets
 * service_run and starts SensorListener. Turning off stores "resume" and stops that service.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.widget.CompoundButton;

import app.ads.AppPreferences;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;
import com.nabinbhandari.android.permissions.Permissions;

public final class SensorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;

    public SensorToggleListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsActivity settingsActivity = this.activity;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ needs the activity recognition permission before the step service may run
            String[] permissions = {"android.permission.ACTIVITY_RECOGNITION"};
            // Rationale text the permission library shows when the user has to be told why the
            // permission is requested.
            String string = settingsActivity.getString(R.string.text_recognition_permission);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_recognition_permission)");
            Permissions.Options options = new Permissions.Options();
            // A fixed "Info" title for the rationale dialog and a localized warning title for the
            // dialog that sends the user to settings.
            options.rationaleDialogTitle = "Info";
            options.settingsDialogTitle = settingsActivity.getString(R.string.text_warning);
            // Nothing is written or started on this path. What happens after the user answers is
            // left to PedoServiceToggle, which receives the activity and the new checked state.
            Permissions.check(settingsActivity, permissions, string, options, new PedoServiceToggle(settingsActivity, isChecked));
        } else if (settingsActivity.hasStepSensor(true)) {
            if (isChecked) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "activity");
                SharedPreferences sharedPreferences = settingsActivity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer…ces(\"pedo\", MODE_PRIVATE)");
                // pedo_state is written before the service start below, so the new value is
                // already in the preferences when SensorListener is launched.
                sharedPreferences.edit().putString("pedo_state", "stop").apply();
                // Only the on path sets service_run. The off path below leaves it unchanged.
                AppPreferences.Companion.create(settingsActivity).putBoolean2("service_run", true);
                settingsActivity.startService(new Intent(settingsActivity, SensorListener.class));
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsActivity, "activity");
            SharedPreferences sharedPreferences2 = settingsActivity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "activity.getSharedPrefer…ces(\"pedo\", MODE_PRIVATE)");
            sharedPreferences2.edit().putString("pedo_state", "resume").apply();
            // The explicit intent targets SensorListener, so only that service is stopped.
            settingsActivity.stopService(new Intent(settingsActivity, SensorListener.class));
        }
    }
}
