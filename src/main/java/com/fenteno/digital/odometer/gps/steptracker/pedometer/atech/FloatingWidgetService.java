package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.live.LiveDataStore;
import app.location.NumberRounding;

/**
 * The floating speed widget: an overlay over other apps showing each fix's speed, one decimal, in
 * the unit the speedometer last used (NumberRounding.unit). Stopping the service removes it.
 */
public class FloatingWidgetService extends Service implements Observer<Location> {
    private WindowManager windowManager;
    private View floatingView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_widget, null);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
        LiveDataStore.INSTANCE.getLocationData().observeForever(this);
    }

    @Override
    public void onChanged(Location location) {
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
        LiveDataStore.INSTANCE.getLocationData().removeObserver(this);
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
