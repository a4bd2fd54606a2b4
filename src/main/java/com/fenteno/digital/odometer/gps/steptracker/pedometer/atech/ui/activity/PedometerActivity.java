package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public class PedometerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedometer);
    }

    public void refreshState() {
    }
}
