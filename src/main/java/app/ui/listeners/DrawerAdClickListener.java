/*
 * Navigation-drawer item handler on the main screen. It closes the drawer from the start edge,
 * then starts the remove-ads purchase if the shared billing client exists.
 */
package app.ui.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import app.location.PurchaseFlowKt;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class DrawerAdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerAdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        // drawerLayout is a field set later. If this handler runs before it is assigned, it fails
        // with an uninitialized-property exception, and neither the drawer nor the purchase is
        // touched.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
            f.a.a.s billingClient = App.billingClient;
            // With no billing client the drawer still closes, but no purchase flow starts.
            if (billingClient != null) {
                PurchaseFlowKt.purchaseRemoveAds(billingClient, mainActivity);
                return;
            }
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("drawerLayout");
        // Unreachable, because the call above always throws.
        throw null;
    }
}
