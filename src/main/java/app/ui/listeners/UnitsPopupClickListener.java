/*
 * Builds the units popup anchored to the units button, fills it from the units menu resource, and
 * sends item choices to UnitsMenuItemListener. A new popup is created on every click.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Button;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class UnitsPopupClickListener implements View.OnClickListener {
    public final MainSpeedometerActivity activity;

    public UnitsPopupClickListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(mainSpeedometerActivity, (Button) mainSpeedometerActivity.getCachedView(R.id.popup_units));
        // The item titles in this menu resource must match the exact strings UnitsMenuItemListener
        // compares ("MPH", "KM/H", "KNOT"), or a choice changes nothing.
        popup.getMenuInflater().inflate(R.menu.units_popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new UnitsMenuItemListener(mainSpeedometerActivity));
        popup.show();
    }
}
