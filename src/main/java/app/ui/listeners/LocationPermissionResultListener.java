/*
 * Receives the main screen's location permission result. If everything is granted it opens
 * SpeedometerActivity. Any denial builds an info dialog whose positive button is rewired by
 * PositiveButtonShowListener once the dialog is shown.
 */
package app.ui.listeners;

import android.content.Intent;


import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedometerActivity;

import java.util.List;

public final class LocationPermissionResultListener implements com.permissionx.guolindev.callback.RequestCallback {
    public final MainActivity activity;

    public LocationPermissionResultListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onResult(boolean allGranted, List grantedList, List deniedList) {
        MainActivity mainActivity = this.activity;
        // The granted and denied lists are only null-checked, and the decision rests on allGranted
        // alone.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(grantedList, "<anonymous parameter 1>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deniedList, "<anonymous parameter 2>");
        if (allGranted) {
            mainActivity.startActivity(new Intent(mainActivity, SpeedometerActivity.class));
            return;
        }
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(mainActivity);
        builder.setTitle("Info");
        String string = mainActivity.getString(R.string.text_location_permission);
        builder.setMessage(string);
        // Both buttons are added without handlers. The positive one gets its real handler after
        // show, in PositiveButtonShowListener, and the negative one just closes the dialog.
        builder.setPositiveButton(17039370, null);
        builder.setNegativeButton(17039360, null);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dialog, "Builder(this)\n          …                .create()");
        // The listener is set before show so that it fires for this showing.
        dialog.setOnShowListener(new PositiveButtonShowListener(dialog, mainActivity));
        dialog.show();
    }
}
