/*
 * Back control for the settings screen. It closes the activity with finish, returning to the
 * screen that launched it without going through onBackPressed.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;

public final class SettingsBackClickListener implements View.OnClickListener {
    public final SettingsActivity activity;

    public SettingsBackClickListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity settingsActivity = this.activity;
        settingsActivity.finish();
    }
}
