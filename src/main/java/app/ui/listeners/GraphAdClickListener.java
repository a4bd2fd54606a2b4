/*
 * Graph-screen counterpart of the main screen's ad button. It starts the remove-ads purchase with
 * the graph activity as host, using the shared App.billingClient.
 */
package app.ui.listeners;

import android.view.View;

import app.location.PurchaseFlowKt;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SpeedoGraphActivity;

public final class GraphAdClickListener implements View.OnClickListener {
    public final SpeedoGraphActivity activity;

    public GraphAdClickListener(SpeedoGraphActivity speedoGraphActivity) {
        this.activity = speedoGraphActivity;
    }

    @Override
    public final void onClick(View view) {
        SpeedoGraphActivity speedoGraphActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(speedoGraphActivity, "this$0");
        f.a.a.s billingClient = App.billingClient;
        // The purchase is skipped, with no message, until the billing client has been assigned.
        if (billingClient != null) {
            PurchaseFlowKt.purchaseRemoveAds(billingClient, speedoGraphActivity);
        }
    }
}
