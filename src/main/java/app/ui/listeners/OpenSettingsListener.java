/*
 * Closes the main activity's navigation drawer from the start edge and then launches
 * SettingsActivity with an explicit intent.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SettingsActivity;

public final class OpenSettingsListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSettingsListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    final public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // drawerLayout is read at click time, so it must be assigned before any click arrives, or
        // closeDrawer throws NullPointerException.
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        drawerLayout.closeDrawer(GravityCompat.START);
        mainActivity.startActivity(new Intent(mainActivity, SettingsActivity.class));
    }
}
