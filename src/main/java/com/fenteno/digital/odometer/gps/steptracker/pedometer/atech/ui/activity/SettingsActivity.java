package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public class SettingsActivity extends AppCompatActivity {
    public static final int DEFAULT_ZERO = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
    }

    public boolean hasStepSensor(boolean showDialog) {
        return false;
    }
}
