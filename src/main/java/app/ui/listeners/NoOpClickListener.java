package app.ui.listeners;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class NoOpClickListener implements View.OnClickListener {
    /**
     * Shared stateless instance. A click on its view does nothing.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
        int code = MainSpeedometerActivity.CODE;
    }
}
