/*
 * Handles a choice from the units popup by comparing the clicked item's title with the km/h, mph
 * and knot strings from resources. On a match, the fragment's unit becomes "km", "mph" or "knot".
 * A UnitLabel is then posted through LiveDataStore.postSpeedo with the current vehicle type, that
 * unit and the matching display string. Every path returns true, so the click always counts as
 * handled.
 */
package app.pedometer.controls;

import android.view.MenuItem;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.live.LiveDataStore;
import app.model.UnitLabel;
import androidx.appcompat.widget.PopupMenu;

public final class UnitsMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final DigitalFragment fragment;

    public UnitsMenuItemListener(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DigitalFragment digitalFragment = this.fragment;
        // Matching is by displayed title, so a menu title that differs from these string resources
        // is consumed with no change.
        String item = menuItem.getTitle().toString();
        if (kotlin.jvm.internal.Intrinsics.areEqual(item, digitalFragment.getResources().getString(R.string.km_h_c))) {
            // The fragment field is set before posting, so it already matches the label before any
            // observer sees it.
            digitalFragment.unit = "km";
            String kmText = digitalFragment.getResources().getString(R.string.km_h_c);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(kmText, "resources.getString(R.string.km_h_c)");
            UnitLabel kmLabel = new UnitLabel(digitalFragment.vehicleType, "km", kmText, "");
            LiveDataStore.INSTANCE.postSpeedo(kmLabel);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(item, digitalFragment.getResources().getString(R.string.mph_c))) {
            digitalFragment.unit = "mph";
            String mphText = digitalFragment.getResources().getString(R.string.mph_c);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mphText, "resources.getString(R.string.mph_c)");
            UnitLabel mphLabel = new UnitLabel(digitalFragment.vehicleType, "mph", mphText, "");
            LiveDataStore.INSTANCE.postSpeedo(mphLabel);
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(item, digitalFragment.getResources().getString(R.string.knot_c))) {
            digitalFragment.unit = "knot";
            String knotText = digitalFragment.getResources().getString(R.string.knot_c);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(knotText, "resources.getString(R.string.knot_c)");
            UnitLabel knotLabel = new UnitLabel(digitalFragment.vehicleType, "knot", knotText, "");
            LiveDataStore.INSTANCE.postSpeedo(knotLabel);
            return true;
        }
        return true;
    }
}
