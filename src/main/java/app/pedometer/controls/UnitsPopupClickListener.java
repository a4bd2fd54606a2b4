/*
 * Opens the units menu on click. A new PopupMenu anchored to popup_units is inflated from
 * units_popup_menu, given a UnitMenuItemClickListener for the same fragment, and shown.
 */
package app.pedometer.controls;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class UnitsPopupClickListener implements View.OnClickListener {
    public final AnalogFragment fragment;

    public UnitsPopupClickListener(AnalogFragment analogFragment) {
        this.fragment = analogFragment;
    }

    @Override
    public final void onClick(View view) {
        AnalogFragment analogFragment = this.fragment;
        // A new popup is built on every click, so no menu state carries over between clicks.
        PopupMenu popupMenu = new PopupMenu(analogFragment.requireContext(), analogFragment.mView.findViewById(R.id.popup_units));
        popupMenu.getMenuInflater().inflate(R.menu.units_popup_menu, popupMenu.getMenu());
        // The item listener is attached before show() so that the first pick is handled.
        popupMenu.setOnMenuItemClickListener(new UnitMenuItemClickListener(analogFragment));
        popupMenu.show();
    }
}
