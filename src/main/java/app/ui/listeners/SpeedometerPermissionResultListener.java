package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;

import app.location.LocationTracker;
import app.viewmodel.StringViewModel;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

import java.util.Calendar;
import java.util.List;

/**
 * Starts a tracking session when every location permission is granted. Otherwise it shows an info
 * dialog that leads to app settings.
 */
public final class SpeedometerPermissionResultListener implements f.l.a.c.b {
    public final SpeedometerActivity activity;

    public SpeedometerPermissionResultListener(SpeedometerActivity speedometerActivity) {
        this.activity = speedometerActivity;
    }

    @Override
    public final void a(boolean allGranted, List grantedList, List deniedList) {
        SpeedometerActivity speedometerActivity = this.activity;
        int i = SpeedometerActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(speedometerActivity, "this$0");
        l.p.c.h_2.g(grantedList, "<anonymous parameter 1>");
        l.p.c.h_2.g(deniedList, "<anonymous parameter 2>");
        // Start order: the label switches to stop, startTime is recorded, the first tick is
        // scheduled, then tracking and onTrackingStarted run.
        if (allGranted) {
            String string = speedometerActivity.getString(R.string.text_stop);
            l.p.c.h_2.f(string, "getString(R.string.text_stop)");
            ((TextView) speedometerActivity.getCachedView(R.id.start_btn_txt)).setText(string);
            // A null viewModel or LiveData only skips publishing the label. The rest of the start
            // still runs.
            StringViewModel stringViewModel = speedometerActivity.viewModel;
            if (stringViewModel != null) {
                e.r.w<String> textLiveData = stringViewModel.textLiveData;
                if (textLiveData != null) {
                    textLiveData.j(string);
                }
            }
            View startButton = speedometerActivity.getCachedView(R.id.start_btn);
            Object obj = e.i.c.a.a_4;
            startButton.setBackground(e.i.c.a.b.b(speedometerActivity, R.drawable.background_stop_btn));
            // startTime is wall-clock milliseconds since the epoch. A later reading 90000 above it
            // means 1 min 30 s have elapsed.
            speedometerActivity.startTime = Calendar.getInstance().getTimeInMillis();
            // Ticks the elapsed time every second
            speedometerActivity.handler = new Handler();
            speedometerActivity.timerRunnable = new ElapsedTimeTicker(speedometerActivity);
            Handler handler = speedometerActivity.handler;
            l.p.c.h_2.d(handler);
            Runnable runnable = speedometerActivity.timerRunnable;
            l.p.c.h_2.d(runnable);
            // The first tick comes 1000 ms after the start, not immediately.
            handler.postDelayed(runnable, 1000);
            LocationTracker locationTracker = speedometerActivity.locationTracker;
            // A null locationTracker skips location updates, but onTrackingStarted still runs.
            if (locationTracker != null) {
                locationTracker.startTracking(speedometerActivity);
            }
            speedometerActivity.onTrackingStarted();
            return;
        }
        e.b.c.h_2.a builder = new e.b.c.h_2.a(speedometerActivity);
        builder.a.d = "Info";
        String string2 = speedometerActivity.getString(R.string.text_location_permission);
        AlertController.b params = builder.a;
        params.f = string2;
        params.g = params.a.getText(17039370);
        AlertController.b params2 = builder.a;
        params2.h = null;
        params2.i = params2.a.getText(17039360);
        builder.a.j = null;
        e.b.c.h_2 dialog = builder.a();
        l.p.c.h_2.f(dialog, "Builder(this)\n          …ll)\n            .create()");
        // The positive button leads to app settings through SettingsDialogShowListener and
        // AppSettingsClickListener.
        dialog.setOnShowListener(new SettingsDialogShowListener(dialog, speedometerActivity));
        dialog.show();
    }
}
