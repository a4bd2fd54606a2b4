/*
 * Handles a pick from the units popup. The item title is compared with the km/h, mph and knot
 * caption strings. On a match, the fragment's unit is set to the matching code and a UnitLabel
 * carrying the current vehicleType, that code and the caption is posted through LiveDataStore.
 */
package app.pedometer.controls;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;

import kotlin.jvm.internal.Intrinsics;

public final class UnitMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final AnalogFragment fragment;

    public UnitMenuItemClickListener(AnalogFragment analogFragment) {
        this.fragment = analogFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        AnalogFragment analogFragment = this.fragment;
        // Titles are matched against resource strings, so a menu item is recognised only if its
        // title equals one of those strings exactly.
        String title = menuItem.getTitle().toString();
        if (Intrinsics.areEqual(title, analogFragment.getResources().getString(R.string.km_h_c))) {
            // The unit field is written before posting, so the field and the posted label hold the
            // same code.
            analogFragment.unit = "km";
            LiveDataStore liveDataStore = LiveDataStore.INSTANCE;
            String vehicleType = analogFragment.vehicleType;
            String string = analogFragment.getResources().getString(R.string.km_h_c);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.km_h_c)");
            // The fourth UnitLabel argument is empty in every branch here, as it is in the car and
            // train listeners.
            LiveDataStore.INSTANCE.postSpeedo(new UnitLabel(vehicleType, "km", string, ""));
        } else if (Intrinsics.areEqual(title, analogFragment.getResources().getString(R.string.mph_c))) {
            analogFragment.unit = "mph";
            LiveDataStore liveDataStore = LiveDataStore.INSTANCE;
            String vehicleType = analogFragment.vehicleType;
            String string = analogFragment.getResources().getString(R.string.mph_c);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.mph_c)");
            LiveDataStore.INSTANCE.postSpeedo(new UnitLabel(vehicleType, "mph", string, ""));
        } else if (Intrinsics.areEqual(title, analogFragment.getResources().getString(R.string.knot_c))) {
            analogFragment.unit = "knot";
            LiveDataStore liveDataStore = LiveDataStore.INSTANCE;
            String vehicleType = analogFragment.vehicleType;
            String string = analogFragment.getResources().getString(R.string.knot_c);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.knot_c)");
            // Choosing knot keeps the current vehicleType, so the vehicle stays as it was and only
            // the unit changes.
            LiveDataStore.INSTANCE.postSpeedo(new UnitLabel(vehicleType, "knot", string, ""));
        }
        // true is returned even when no title matches, so the click counts as handled although
        // nothing changes.
        return true;
    }
}
