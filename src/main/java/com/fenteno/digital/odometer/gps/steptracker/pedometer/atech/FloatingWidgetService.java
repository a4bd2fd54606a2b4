/*
 * Keeps a small overlay window above other apps for as long as the service runs. onCreate adds the
 * window and registers this service for fixes, and each fix rewrites the speed text. onDestroy
 * undoes both steps, and a tap on the overlay is what leads there.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.location.LocationTracker;
import app.location.NumberRounding;

/**
 * The floating speed widget: an overlay over other apps showing the speed of its own GPS fixes, one
 * decimal, in the unit the speedometer last used (NumberRounding.unit). A tap on it stops the
 * service, which removes it and stops the fixes.
 */
public class FloatingWidgetService extends Service implements LocationTracker.LocationListener {
    private WindowManager windowManager;
    private View floatingView;
    private LocationTracker locationTracker;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound, so it hands out no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
        // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on and TYPE_PHONE before
        // it. FLAG_NOT_FOCUSABLE leaves keys and focus with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Placed at the top-left corner; nothing here moves it afterwards.
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
        // stopSelf ends the service, and onDestroy then removes this view.
        floatingView.setOnClickListener(view -> stopSelf());
        locationTracker = new LocationTracker(this);
        // With GPS off, startTracking would ask an activity for the settings: the widget shows 0.
        if (((LocationManager) getSystemService(LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            locationTracker.startTracking(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Fix speeds come in m/s: 10 m/s shows as 36.0 km/h, 22.4 mph or 19.4 knots. Any unit
        // other than mph or knot falls back to km/h.
        double factor = 3600 / 1000.0;
        int unitText = R.string.km_h_c;
        if (NumberRounding.unit.equals("mph")) {
            factor = 2.2369;
            unitText = R.string.mph_c;
        } else if (NumberRounding.unit.equals("knot")) {
            factor = 1.94384;
            unitText = R.string.knot_c;
        }
        ((TextView) floatingView.findViewById(R.id.floating_speed_txt)).setText(
                NumberRounding.roundToOneDecimal(location.getSpeed() * factor) + " " + getString(unitText));
    }

    @Override
    public void onDestroy() {
        // Fixes stop before the window goes, and the view added in onCreate is removed here.
        locationTracker.stopTracking();
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
