/*
 * Runs once the activity-recognition permission is granted and applies the settings switch.
 * Nothing happens when hasStepSensor(true) returns false. Otherwise it writes the "pedo_state"
 * preference that PedometerFragment reads to restore its button, and starts or stops
 * SensorListener. Turning on also sets the "service_run" flag through AppPreferences.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.ads.AppPreferences;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.SensorListener;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;
import com.nabinbhandari.android.permissions.PermissionHandler;

/**
 * Activity recognition granted (API 29+): the switch state starts or stops SensorListener, as
 * SensorToggleListener does directly below API 29.
 */
public final class PedoServiceToggle extends PermissionHandler {
    public final SettingsActivity activity;
    public final boolean isChecked;

    public PedoServiceToggle(SettingsActivity activity, boolean isChecked) {
        this.activity = activity;
        this.isChecked = isChecked;
    }

    @Override
    public void onGranted() {
        if (!activity.hasStepSensor(true)) {
            return;
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        if (isChecked) {
            // On stores "stop" because the pedometer button then offers Stop. Off stores "resume".
            sharedPreferences.edit().putString("pedo_state", "stop").apply();
            // The off branch leaves service_run as it is.
            AppPreferences.Companion.create(activity).putBoolean2("service_run", true);
            activity.startService(new Intent(activity, SensorListener.class));
        } else {
            sharedPreferences.edit().putString("pedo_state", "resume").apply();
            activity.stopService(new Intent(activity, SensorListener.class));
        }
    }
}
