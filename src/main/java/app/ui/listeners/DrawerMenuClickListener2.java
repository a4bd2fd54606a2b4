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
        MainActivity this$0 = this.activity;

        DrawerLayout drawerLayout = this$0.drawerLayout;
        drawerLayout.closeDrawer(GravityCompat.START);
        // exitDialog is cleared and the shown flag set before createExitDialog runs. The new
        // dialog is stored before it is shown.
        this$0.exitDialog = null;
        this$0.isExitDialogShown = true;
        androidx.appcompat.app.AlertDialog dialog = this$0.createExitDialog(this$0, true);
        this$0.exitDialog = dialog;
        dialog.show();
    }
}
