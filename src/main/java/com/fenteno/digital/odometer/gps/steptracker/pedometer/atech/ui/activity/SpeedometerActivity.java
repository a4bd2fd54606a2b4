package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.location.LocationTracker;
import app.viewmodel.StringViewModel;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public class SpeedometerActivity extends AppCompatActivity implements LocationTracker.LocationListener {
    public static final int DEFAULT_ZERO = 0;
    public static final int DEFAULT_CODE = 0;
    public int overlayRequestCode = 1234;
    public String unit = "km";
    public StringViewModel viewModel;
    public long startTime;
    public Handler handler;
    public Runnable timerRunnable;
    public LocationTracker locationTracker;
    private final Map<Integer, View> cachedViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedometer);
    }

    public View getCachedView(int id) {
        View view = cachedViews.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cachedViews.put(id, view);
            }
        }
        return view;
    }

    public void onTrackingStarted() {
    }

    public void startStopBtn(View view) {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
