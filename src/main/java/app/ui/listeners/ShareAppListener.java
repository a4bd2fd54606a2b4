/*
 * A click calls purchaseRemoveAds with App.billingClient and the PedometerActivity when that
 * client is non-null; otherwise the click does nothing.
 */
package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.app.App;
import app.location.PurchaseFlowKt;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.PedometerActivity;

public final class ShareAppListener implements View.OnClickListener {
    public final PedometerActivity activity;

    public ShareAppListener(PedometerActivity pedometerActivity) {
        this.activity = pedometerActivity;
    }

    @Override
    final public void onClick(View view) {
        PedometerActivity pedometerActivity = this.activity;
        // The static field is read once into a local, so the null check and the call see the same
        // value.
        f.a.a.s billingClient = App.billingClient;
        if (billingClient != null) {
            PurchaseFlowKt.purchaseRemoveAds(billingClient, pedometerActivity);
        }
    }
}
