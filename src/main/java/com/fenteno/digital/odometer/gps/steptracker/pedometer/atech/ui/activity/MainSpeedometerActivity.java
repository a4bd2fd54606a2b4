package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import app.location.LocationTracker;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public class MainSpeedometerActivity extends AppCompatActivity implements LocationTracker.LocationListener {
    public static final int CODE = 0;
    public String mode = "car";
    public String speedUnit = "km";
    public boolean isTracking;
    public Handler handler;
    public Runnable updateRunnable;
    public LocationTracker locationTracker;
    public long startTime;
    public long endTime;
    public long totalTime;
    public double speed;
    public double distance;
    public double averageSpeed;
    public Location startLocation;
    public Location endLocation;
    public Location lastLocation;
    private final Map<Integer, View> cachedViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_speedometer);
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

    public void updateMode() {
    }

    @Override
    public void onLocationChanged(Location location) {
    }
}
