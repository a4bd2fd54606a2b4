package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LocationPermissionClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.DEFAULT_ZERO;
        l.p.c.h_2.g(mainActivity, "this$0");
        l.p.c.h_2.f(view, "it");
        // Both coarse and fine location are requested, and the result listener opens the
        // speedometer only when both are granted.
        f.l.a.f.a0 permissionBuilder = new f.l.a.a(mainActivity).a("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        permissionBuilder.q = PermissionRationaleHandler.instance;
        permissionBuilder.e(new LocationPermissionResultListener(mainActivity));
    }
}
