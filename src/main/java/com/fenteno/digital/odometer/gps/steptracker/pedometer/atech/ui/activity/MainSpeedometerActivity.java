/*
 * Each GPS fix goes through onLocationChanged, then updateTrip, then showReadouts. Along the way
 * it adds to the running distance, recomputes time and average, and redraws the text readouts and
 * the gauge. Mode and unit changes go through updateMode, which resets the gauge's scale before
 * redrawing. The click listeners are built with the activity itself, and the trip state they share
 * with onLocationChanged sits in public fields. getCachedView looks each view up once and keeps
 * it.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;


import com.github.anastr.speedviewlib.ImageSpeedometer;
import com.google.android.gms.maps.SupportMapFragment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.location.LocationTracker;
import app.location.NumberRounding;
import app.ui.listeners.CarModeClickListener;
import app.ui.listeners.CycleModeClickListener;
import app.ui.listeners.DigitalViewClickListener;
import app.ui.listeners.GraphClickListener;
import app.ui.listeners.MapViewClickListener;
import app.ui.listeners.NoOpClickListener;
import app.ui.listeners.ShowAnalogSpeedometerListener;
import app.ui.listeners.StartStopTrackingListener;
import app.ui.listeners.TrainModeClickListener;
import app.ui.listeners.UnitsPopupClickListener;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

/**
 * The trip recorder: analog, digital and map tabs, vehicle modes, units, and trips saved to the
 * "distance" table. speed and averageSpeed are kept in km/h and distance in km (the units the
 * graphs read back); the readouts convert them to speedUnit.
 */
public class MainSpeedometerActivity extends BaseActivity implements LocationTracker.LocationListener {
    /** Rows: car, cycle, train. Columns: km, mph, knot (the analog gauge maxima). */
    private static final float[][] MAX_SPEEDS = {{240f, 160f, 128f}, {56f, 32f, 24f}, {360f, 220f, 200f}};
    /**
     * mode and speedUnit must be one of these strings, because their positions index MAX_SPEEDS
     * and the unit tables. Any other value gives index -1 and an ArrayIndexOutOfBoundsException.
     */
    private static final List<String> MODES = Arrays.asList("car", "cycle", "train");
    private static final List<String> UNITS = Arrays.asList("km", "mph", "knot");
    private static final int[] UNIT_TEXTS = {R.string.km_h_c, R.string.mph_c, R.string.knot_c};
    /** From km (and km/h) to km, miles and nautical miles. */
    private static final double[] UNIT_FACTORS = {1.0, 0.621371, 0.539957};
    /**
     * Distance suffixes carry their own leading space and follow UNITS order. With UNIT_FACTORS,
     * 10 km shows as 5.4 nmi and 100 km/h as 62.14 mph.
     */
    private static final String[] DISTANCE_UNITS = {" km", " mi", " nmi"};
    public String mode = "car";
    public String speedUnit = "km";
    public boolean isTracking;
    public Handler handler;
    public Runnable updateRunnable;
    public LocationTracker locationTracker;
    /**
     * Wall-clock milliseconds, since updateTrip measures against System.currentTimeMillis.
     */
    public long startTime;
    public long endTime;
    public long totalTime;
    public double speed;
    public double distance;
    public double averageSpeed;
    /**
     * startLocation is the first fix, lastLocation the fix before the current one (used for
     * distance steps), and endLocation the latest; all stay null until a fix arrives.
     */
    public Location startLocation;
    public Location endLocation;
    public Location lastLocation;
    /**
     * Only found views are cached, so an id missing from the layout is looked up again on each
     * call.
     */
    private final Map<Integer, View> cachedViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_speedometer);
        locationTracker = new LocationTracker(this);
        // A fresh SupportMapFragment fills map_container; replace drops any fragment already
        // there.
        getSupportFragmentManager().beginTransaction().replace(R.id.map_container, new SupportMapFragment()).commit();
        getCachedView(R.id.back_btn).setOnClickListener(v -> finish());
        getCachedView(R.id.graph_btn).setOnClickListener(new GraphClickListener(this));
        getCachedView(R.id.analog_txt).setOnClickListener(hidingMap(new ShowAnalogSpeedometerListener(this)));
        getCachedView(R.id.digi_txt).setOnClickListener(hidingMap(new DigitalViewClickListener(this)));
        getCachedView(R.id.map_txt).setOnClickListener(new MapViewClickListener(this));
        // The map layer swallows taps so they do not reach the meter beneath it.
        getCachedView(R.id.map_layout).setOnClickListener(NoOpClickListener.instance);
        getCachedView(R.id.car_btn).setOnClickListener(new CarModeClickListener(this));
        getCachedView(R.id.cycle_btn).setOnClickListener(new CycleModeClickListener(this));
        getCachedView(R.id.train_btn).setOnClickListener(new TrainModeClickListener(this));
        getCachedView(R.id.popup_units).setOnClickListener(new UnitsPopupClickListener(this));
        getCachedView(R.id.start_btn).setOnClickListener(new StartStopTrackingListener(this));
        // Sets up the gauge for the defaults, car and km (maximum 240), and shows zero readouts
        // before any fix.
        updateMode();
    }

    @Override
    protected void onDestroy() {
        // handler stays null until something assigns it. Removing updateRunnable keeps a queued
        // update from running after the activity is gone.
        if (locationTracker != null) {
            locationTracker.stopTracking();
        }
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
        }
        super.onDestroy();
    }

    /** The analog and digital tabs show the meter layout but leave the map shown: hide it after them. */
    private View.OnClickListener hidingMap(View.OnClickListener tab) {
        // The tab's own listener runs first, then the map is hidden.
        return v -> {
            tab.onClick(v);
            getCachedView(R.id.map_layout).setVisibility(View.GONE);
        };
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

    /** Applies mode and speedUnit to the gauge (maximum and unit text) and to the readouts. */
    public void updateMode() {
        int unit = UNITS.indexOf(speedUnit);
        ImageSpeedometer speedometer = (ImageSpeedometer) getCachedView(R.id.speedometer);
        // For example, cycle and mph pick MAX_SPEEDS[1][1], a maximum of 32.
        speedometer.setMaxSpeed(MAX_SPEEDS[MODES.indexOf(mode)][unit]);
        speedometer.setUnit(getString(UNIT_TEXTS[unit]));
        showReadouts();
    }

    /** Each fix adds the distance from the previous fix and takes the fix's speed. */
    @Override
    public void onLocationChanged(Location location) {
        // The first fix only sets the start; with no previous fix, no distance is added.
        if (startLocation == null) {
            startLocation = location;
        }
        if (lastLocation != null) {
            // distanceTo gives metres, so a 150 m step adds 0.15 km.
            distance += lastLocation.distanceTo(location) / 1000.0;
        }
        lastLocation = location;
        endLocation = location;
        // getSpeed is in m/s and is 0.0 when the fix carries no speed; 10 m/s becomes 36 km/h.
        speed = location.getSpeed() * 3.6;
        updateTrip();
    }

    /** Brings totalTime and averageSpeed (distance over the time since startTime) up to now. */
    public void updateTrip() {
        // Example: 5 km over 1,800,000 ms is 5 / 0.5 = 10 km/h. With no elapsed time the average
        // is 0, which avoids a division by zero.
        totalTime = System.currentTimeMillis() - startTime;
        averageSpeed = totalTime > 0 ? distance / (totalTime / 3600000.0) : 0.0;
        showReadouts();
    }

    /** Shows speed, distance and average in speedUnit, and moves the gauge. */
    private void showReadouts() {
        int unit = UNITS.indexOf(speedUnit);
        double factor = UNIT_FACTORS[unit];
        String speedText = " " + getString(UNIT_TEXTS[unit]);
        // The rounded value feeds the text, the digital readout and the gauge, so all three show
        // the same number; 36 km/h in mph is 22.37.
        double shownSpeed = NumberRounding.roundToTwoDecimals(speed * factor);
        ((TextView) getCachedView(R.id.speed_txt)).setText(shownSpeed + speedText);
        ((TextView) getCachedView(R.id.distance_txt)).setText(NumberRounding.roundToTwoDecimals(distance * factor) + DISTANCE_UNITS[unit]);
        ((TextView) getCachedView(R.id.avg_txt)).setText(NumberRounding.roundToTwoDecimals(averageSpeed * factor) + speedText);
        ((TextView) getCachedView(R.id.digi_speed_value)).setText(String.valueOf(shownSpeed));
        app.format.GaugeUtils.animateSpeed((ImageSpeedometer) getCachedView(R.id.speedometer), (float) shownSpeed, 0L, 2, null);
    }
}
