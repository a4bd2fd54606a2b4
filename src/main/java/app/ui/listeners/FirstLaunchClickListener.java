/*
 * Records in the "pedo" preferences that the first-launch step was accepted, then has the splash
 * screen move on to its next screen.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SplashActivity;

public final class FirstLaunchClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public FirstLaunchClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;

        SharedPreferences sharedPreferences = splashActivity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // code run from startNextScreen already reads true.
        sharedPreferences.edit().putBoolean("is_First_Launch", true).apply();
        splashActivity.startNextScreen();
    }
}
