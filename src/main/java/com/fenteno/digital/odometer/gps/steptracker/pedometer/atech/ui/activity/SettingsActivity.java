/*
 * The switch reflects whether step counting runs, as read from the "pedo" preferences, and
 * SensorToggleListener acts on each change. hasStepSensor lets callers check the hardware first,
 * either silently or with a dialog.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.ui.listeners.DialogDismissListener;
import app.ui.listeners.DismissDialogClickListener;
import app.ui.listeners.SensorToggleListener;
import app.ui.listeners.SettingsBackClickListener;

/**
 * Settings: the switch that runs step counting (SensorListener) in the background.
 */
public class SettingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.back_btn).setOnClickListener(new SettingsBackClickListener(this));
        // A missing "pedo_state" reads as the empty string, which leaves the switch unchecked.
        CompoundButton pedometerSwitch = findViewById(R.id.switch_pedometer);
        // "pedo_state" holds "stop" while counting runs.
        pedometerSwitch.setChecked("stop".equals(getSharedPreferences("pedo", Context.MODE_PRIVATE).getString("pedo_state", "")));
        // The listener is attached after setChecked, so showing the saved state does not fire a
        // toggle.
        pedometerSwitch.setOnCheckedChangeListener(new SensorToggleListener(this));
    }

    /**
     * Whether the device has a sensor SensorListener counts from (the step counter, or else the
     * accelerometer); without one, and with showDialog, a dialog says so.
     */
    public boolean hasStepSensor(boolean showDialog) {
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null for an absent sensor; either of the two sensors is enough.
        boolean found = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null
                || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
        // The dialog appears only when no sensor is found and showDialog is true; it never changes
        // the result.
        if (!found && showDialog) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.text_no_step_sensor)
                    .setPositiveButton(android.R.string.ok, DismissDialogClickListener.instance)
                    .setOnDismissListener(DialogDismissListener.instance)
                    .show();
        }
        // The answer is the same with or without the dialog, so passing false simply asks
        // silently.
        return found;
    }
}
