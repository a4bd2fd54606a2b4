package app.ui.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertController;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

import java.util.List;

/**
 * Receives the result of the coarse and fine location request made by
 * LocationPermissionClickListener.
 */
public final class LocationPermissionResultListener implements f.l.a.c.b {
    public final MainActivity activity;

    public LocationPermissionResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void a(boolean allGranted, List grantedList, List deniedList) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(mainActivity, "this$0");
        l.p.c.h_2.g(grantedList, "<anonymous parameter 1>");
        l.p.c.h_2.g(deniedList, "<anonymous parameter 2>");
        // allGranted is false even when only one of the two permissions was granted, so a
        // coarse-only grant still shows the info dialog.
        if (allGranted) {
            mainActivity.startActivity(new Intent(mainActivity, SpeedometerActivity.class));
            return;
        }
        e.b.c.h_2.a builder = new e.b.c.h_2.a(mainActivity);
        builder.a.d = "Info";
        String string = mainActivity.getString(R.string.text_location_permission);
        AlertController.b params = builder.a;
        params.f = string;
        params.g = params.a.getText(17039370);
        AlertController.b params2 = builder.a;
        params2.h = null;
        params2.i = params2.a.getText(17039360);
        builder.a.j = null;
        e.b.c.h_2 dialog = builder.a();
        l.p.c.h_2.f(dialog, "Builder(this)\n          …                .create()");
        // The positive button's handler is attached on show by PositiveButtonShowListener, not at
        // build time.
        dialog.setOnShowListener(new PositiveButtonShowListener(dialog, mainActivity));
        dialog.show();
    }
}
