/*
 * Click handler for the main screen that starts the remove-ads purchase through the app-wide
 * billing client, and does nothing while that client is not set.
 */
package app.ui.listeners;

import android.view.View;

import app.location.PurchaseFlowKt;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class AdClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AdClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // Kotlin null check that throws at once if the listener was built with a null activity.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        f.a.a.s billingClient = App.billingClient;
        // App.billingClient is a shared static, and while it is null the tap is ignored with no
        // message.
        if (billingClient != null) {
            PurchaseFlowKt.purchaseRemoveAds(billingClient, mainActivity);
        }
    }
}
