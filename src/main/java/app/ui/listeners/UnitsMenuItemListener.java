/*
 * Handles a choice from the units popup by matching the item's title to one of three speed units.
 * It stores the unit key on the activity, refreshes the display, and writes the matching label to
 * both the popup button and the digital unit text.
 */
package app.ui.listeners;

import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainSpeedometerActivity;

public final class UnitsMenuItemListener implements androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {
    public final MainSpeedometerActivity activity;

    public UnitsMenuItemListener(MainSpeedometerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        MainSpeedometerActivity mainSpeedometerActivity = this.activity;

        String title = item.getTitle().toString();
        // The title's hash code picks the branch, and equals then confirms the exact text; for
        // example "MPH" hashes to 77·31² + 80·31 + 72 = 76549. Titles are case-sensitive, so a
        // "km/h" item matches no branch.
        int hashCode = title.hashCode();
        if (hashCode != 76549) {
            if (hashCode != 2309851) {
                // 2311816 is the hash code of "KNOT", and 2309851 in the else-if above is that of
                // "KM/H".
                if (hashCode == 2311816 && title.equals("KNOT")) {
                    // The stored key ("knot", "km" or "mph") is what updateMode reads, so it is
                    // set before that call.
                    mainSpeedometerActivity.speedUnit = "knot";
                    mainSpeedometerActivity.updateMode();
                    ((Button) mainSpeedometerActivity.getCachedView(R.id.popup_units)).setText(mainSpeedometerActivity.getResources().getString(R.string.knot_c));
                    ((TextView) mainSpeedometerActivity.getCachedView(R.id.digi_type_txt)).setText(mainSpeedometerActivity.getResources().getString(R.string.knot_c));
                }
            } else if (title.equals("KM/H")) {
                mainSpeedometerActivity.speedUnit = "km";
                mainSpeedometerActivity.updateMode();
                ((Button) mainSpeedometerActivity.getCachedView(R.id.popup_units)).setText(mainSpeedometerActivity.getResources().getString(R.string.km_h_c));
                ((TextView) mainSpeedometerActivity.getCachedView(R.id.digi_type_txt)).setText(mainSpeedometerActivity.getResources().getString(R.string.km_h_c));
            }
        } else if (title.equals("MPH")) {
            mainSpeedometerActivity.speedUnit = "mph";
            mainSpeedometerActivity.updateMode();
            ((Button) mainSpeedometerActivity.getCachedView(R.id.popup_units)).setText(mainSpeedometerActivity.getResources().getString(R.string.mph_c));
            ((TextView) mainSpeedometerActivity.getCachedView(R.id.digi_type_txt)).setText(mainSpeedometerActivity.getResources().getString(R.string.mph_c));
        }
        // Also returned for an unmatched title, which leaves the unit unchanged but still marks
        // the click as handled.
        return true;
    }
}
