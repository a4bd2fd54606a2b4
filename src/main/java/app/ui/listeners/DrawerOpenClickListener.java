/*
 * Drawer item handler on the main screen that closes the drawer from the start edge and then
 * passes the activity to DrawerUtils.performDrawerAction.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.location.DrawerUtils;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class DrawerOpenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // This follows the same rule as the other drawer handlers: while drawerLayout is unset,
        // the tap ends in an uninitialized-property exception and performDrawerAction is not
        // called.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            DrawerUtils.performDrawerAction(mainActivity);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        throw null;
    }
}
