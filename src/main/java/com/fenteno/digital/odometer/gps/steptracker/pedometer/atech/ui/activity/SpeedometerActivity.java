/*
 * onLocationChanged only publishes each fix to LiveDataStore. The screen follows LiveDataStore,
 * here through a SpeedometerStateObserver on its speedometer data. A trip starts in two steps:
 * startStopBtn asks for location permission through PermissionX, and
 * SpeedometerPermissionResultListener then calls onTrackingStarted. Stopping happens inside
 * startStopBtn. onActivityResult matches returns from three settings pages by request code:
 * overlay, location and the app's own page. The overlay case hands the speed display to
 * FloatingWidgetService.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import java.util.HashMap;
import java.util.Map;

import app.live.LiveDataStore;
import app.location.LocationTracker;
import app.pedometer.controls.AnalogFragment;
import app.pedometer.controls.DigitalFragment;
import app.pedometer.controls.MapFragment;
import app.ui.listeners.BackPressClickListener;
import app.ui.listeners.OpenGraphClickListener;
import app.ui.listeners.OverlayPermissionClickListener;
import app.ui.listeners.SpeedometerPermissionRationaleHandler;
import app.ui.listeners.SpeedometerPermissionResultListener;
import app.ui.listeners.SpeedometerStateObserver;
import app.viewmodel.StringViewModel;
import com.dev.bytes.adsmanager.InterAdPair;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.FloatingWidgetService;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;

/**
 * The GPS speedometer: analog, digital and map tabs fed by LiveDataStore, and a timed trip that
 * start_btn (android:onClick) or the map's start/stop bar starts, after the location permission,
 * and stops.
 */
public class SpeedometerActivity extends BaseActivity implements LocationTracker.LocationListener, View.OnClickListener {
    /**
     * The code onActivityResult matches to recognise a return from the overlay permission page.
     */
    public int overlayRequestCode = 1234;
    public String unit = "km";
    public StringViewModel viewModel;
    public long startTime;
    /**
     * The stop branch of startStopBtn calls handler.removeCallbacks directly, so handler must be
     * set whenever tracking is true.
     */
    public Handler handler;
    public Runnable timerRunnable;
    public LocationTracker locationTracker;
    /**
     * Set only by onTrackingStarted and cleared only by the stop branch of startStopBtn; it
     * decides which branch a tap takes.
     */
    private boolean tracking;
    private final Map<Integer, View> cachedViews = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speedometer);
        // The same instance MapFragment gets through ViewModelProvider(activity).
        viewModel = new ViewModelProvider(this).get(StringViewModel.class);
        locationTracker = new LocationTracker(this);
        // Bound to this activity's lifecycle, the observer gets updates only while the screen is
        // started and is dropped on destroy.
        LiveDataStore.INSTANCE.getSpeedoData().observe(this, new SpeedometerStateObserver(this));

        getCachedView(R.id.back_btn).setOnClickListener(new BackPressClickListener(this));
        getCachedView(R.id.graph_btn).setOnClickListener(new OpenGraphClickListener(this));
        getCachedView(R.id.floating_btn).setOnClickListener(new OverlayPermissionClickListener(this));
        getCachedView(R.id.tab_analog).setOnClickListener(this);
        getCachedView(R.id.tab_digital).setOnClickListener(this);
        getCachedView(R.id.tab_map).setOnClickListener(this);
        // On recreation the restored fragment stays; only a first start shows the analog tab.
        if (savedInstanceState == null) {
            showTab(R.id.tab_analog, new AnalogFragment());
        }
    }

    /**
     * Found views are cached by id; an id missing from the layout is looked up again on each call.
     */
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

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_analog) {
            showTab(id, new AnalogFragment());
        } else if (id == R.id.tab_digital) {
            showTab(id, new DigitalFragment());
        } else if (id == R.id.tab_map) {
            showTab(id, new MapFragment());
        }
    }

    /**
     * Shows the fragment of the tapped tab and highlights that tab.
     */
    private void showTab(int tabId, Fragment fragment) {
        // Each tap, even on the tab already shown, swaps in a new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        for (int id : new int[]{R.id.tab_analog, R.id.tab_digital, R.id.tab_map}) {
            ((TextView) getCachedView(id)).setTextColor(ContextCompat.getColor(this, id == tabId ? R.color.white : R.color.main_bottom_nav_txt));
        }
    }

    /**
     * Called by SpeedometerPermissionResultListener once the trip has started.
     */
    public void onTrackingStarted() {
        tracking = true;
        // The interstitial is offered both when a trip starts and when it stops.
        showStartStopAd();
    }

    /**
     * Starts a trip (after the location permission) or stops the running one.
     */
    public void startStopBtn(View view) {
        // When not tracking, a tap only requests permission here; the trip starts later from the
        // permission result.
        if (!tracking) {
            requestLocationPermission();
            return;
        }
        // Cleared first so that the next tap starts a new trip.
        tracking = false;
        locationTracker.stopTracking();
        handler.removeCallbacks(timerRunnable);
        String string = getString(R.string.text_start_now);
        ((TextView) getCachedView(R.id.start_btn_txt)).setText(string);
        getCachedView(R.id.start_btn).setBackground(ContextCompat.getDrawable(this, R.drawable.background_start_btn));
        // MapFragment's start/stop bar reads this shared text, so both labels say the same thing.
        viewModel.textLiveData.setValue(string);
        // The fragments' connectedData observers put the gauges back to 0 km/h.
        LiveDataStore.INSTANCE.postConnected(true);
        showStartStopAd();
    }

    private void requestLocationPermission() {
        // Coarse and fine location are asked for together.
        com.permissionx.guolindev.request.PermissionBuilder permissionBuilder = com.permissionx.guolindev.PermissionX.init(this).permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.onExplainRequestReason(SpeedometerPermissionRationaleHandler.instance);
        permissionBuilder.request(new SpeedometerPermissionResultListener(this));
    }

    private void showStartStopAd() {
        InterAdPair interAdPair = App.Companion.getInterstitialAdPair();
        // With no pair available nothing is shown, and the start or stop still goes ahead.
        if (interAdPair != null) {
            interAdPair.showAd(this, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == overlayRequestCode) {
            // Back from the overlay settings page: with the permission the widget takes over.
            if (Settings.canDrawOverlays(this)) {
                startService(new Intent(this, FloatingWidgetService.class));
                // The speedometer closes once the widget service has started; without the
                // permission it stays open.
                finish();
            }
        } else if (requestCode == 101) {
            // Back from the location settings: the running trip gets its updates once GPS is on.
            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
            // Only a trip still running restarts its updates; a trip stopped in the meantime stays
            // stopped.
            if (tracking && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationTracker.startTracking(this);
            }
        } else if (requestCode == 444) {
            // Back from the app's settings page: the trip starts if the permission is now granted.
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // Both checks compare with 0, PackageManager.PERMISSION_GRANTED. The permission
                // path that starts the trip runs again only when both are granted.
                requestLocationPermission();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // locationTracker and handler may be null here, so both are checked before cleanup.
        if (locationTracker != null) {
            locationTracker.stopTracking();
        }
        if (handler != null) {
            handler.removeCallbacks(timerRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        // setValue works only on the main thread, so fixes must arrive here on it; each observer
        // then sees the latest fix.
        LiveDataStore.INSTANCE.getLocationData().setValue(location);
    }
}
