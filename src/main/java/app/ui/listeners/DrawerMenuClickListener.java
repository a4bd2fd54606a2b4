/*
 * Drawer item handler on the main screen that closes the drawer from the start edge and then runs
 * the activity's shareApp.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class DrawerMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerMenuClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // The drawer must already be assigned. Otherwise the call below throws an
        // uninitialized-property exception and shareApp never runs.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            mainActivity.shareApp();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        throw null;
    }
}
