/*
 * On click, suppresses the open ad, opens this app's system details settings page for a result
 * with request code 444, and then dismisses the alert dialog it was given.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

import androidx.appcompat.app.AlertDialog;
import app.utils.AppUtilsKt;

public final class OpenAppSettingsListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;

    public OpenAppSettingsListener(MainActivity mainActivity, AlertDialog alertDialog) {
        this.activity = mainActivity;
        this.dialog = alertDialog;
    }

    @Override
    final public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        AppUtilsKt.setShowOpenAd(mainActivity, false);
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        // Uri.fromParts builds a package-scheme URI naming this app, the form the
        // APPLICATION_DETAILS_SETTINGS action reads to pick which app to show.
        intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
        mainActivity.startActivityForResult(intent, 444);
        dialog.dismiss();
    }
}
