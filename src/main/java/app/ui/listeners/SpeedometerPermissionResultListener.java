/*
 * Handles a permission result on the speedometer screen. When everything is granted, it gives the
 * start control its stop label and background, publishes the label through the view model, records
 * the start time, and schedules ElapsedTimeTicker one second out on a new Handler. It then starts
 * the location tracker and calls onTrackingStarted. On denial it shows an info dialog whose
 * positive button SettingsDialogShowListener rewires to open app settings. The timer and tracker
 * state lives in activity fields that this callback writes directly.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.TextView;


import app.location.LocationTracker;
import app.viewmodel.StringViewModel;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

import java.util.Calendar;
import java.util.List;

public final class SpeedometerPermissionResultListener implements com.permissionx.guolindev.callback.RequestCallback {
    public final SpeedometerActivity activity;

    public SpeedometerPermissionResultListener(SpeedometerActivity speedometerActivity) {
        this.activity = speedometerActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        SpeedometerActivity speedometerActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantedList, "<anonymous parameter 1>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deniedList, "<anonymous parameter 2>");
        if (allGranted) {
            String string = speedometerActivity.getString(R.string.text_stop);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.text_stop)");
            ((TextView) speedometerActivity.getCachedView(R.id.start_btn_txt)).setText(string);
            // The view model or its LiveData may be null. The label update is then skipped, but
            // the button text set above still changes.
            StringViewModel stringViewModel = speedometerActivity.viewModel;
            if (stringViewModel != null) {
                androidx.lifecycle.MutableLiveData<String> textLiveData = stringViewModel.textLiveData;
                if (textLiveData != null) {
                    // setValue is the LiveData update for the main thread, so this callback has to
                    // arrive on the main thread.
                    textLiveData.setValue(string);
                }
            }
            View startButton = speedometerActivity.getCachedView(R.id.start_btn);
            startButton.setBackground(androidx.core.content.ContextCompat.getDrawable(speedometerActivity, R.drawable.background_stop_btn));
            // The start time is stored on the activity before the timer is scheduled, so it is
            // already set when the ticker first runs, about 1000 ms later.
            speedometerActivity.startTime = Calendar.getInstance().getTimeInMillis();
            // Ticks the elapsed time every second
            speedometerActivity.handler = new Handler();
            // The no-argument Handler uses the current thread's looper, so the ticker runs on the
            // thread that delivered this result.
            speedometerActivity.timerRunnable = new ElapsedTimeTicker(speedometerActivity);
            Handler handler = speedometerActivity.handler;
            kotlin.jvm.internal.Intrinsics.checkNotNull(handler);
            Runnable runnable = speedometerActivity.timerRunnable;
            kotlin.jvm.internal.Intrinsics.checkNotNull(runnable);
            // The 1000 ms delay means the first tick comes one second after start, not
            // immediately.
            handler.postDelayed(runnable, 1000);
            LocationTracker locationTracker = speedometerActivity.locationTracker;
            // A null tracker skips location updates, but the stop label still shows and
            // onTrackingStarted still runs.
            if (locationTracker != null) {
                locationTracker.startTracking(speedometerActivity);
            }
            speedometerActivity.onTrackingStarted();
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(speedometerActivity);
        builder.setTitle("Info");
        String string2 = speedometerActivity.getString(R.string.text_location_permission);
        builder.setMessage(string2);
        // Both buttons start without handlers. SettingsDialogShowListener attaches the positive
        // one after show, and the negative one just closes the dialog.
        builder.setPositiveButton(17039370, null);
        builder.setNegativeButton(17039360, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "Builder(this)\n          …ll)\n            .create()");
        // Registered before show so that it runs for this showing.
        dialog.setOnShowListener(new SettingsDialogShowListener(dialog, speedometerActivity));
        dialog.show();
    }
}
