/*
 * Closes the navigation drawer and opens a fresh exit dialog. The dialog reference is cleared and
 * the shown flag raised before createExitDialog runs, and the new dialog is stored on the activity
 * before it is shown.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class DrawerMenuClickListener2 implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerMenuClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        drawerLayout.closeDrawer(GravityCompat.START);
        // Any older dialog reference is dropped here, so the activity only ever holds the dialog
        // built on this click.
        mainActivity.exitDialog = null;
        mainActivity.isExitDialogShown = true;
        androidx.appcompat.app.AlertDialog dialog = mainActivity.createExitDialog(mainActivity, true);
        mainActivity.exitDialog = dialog;
        dialog.show();
    }
}
