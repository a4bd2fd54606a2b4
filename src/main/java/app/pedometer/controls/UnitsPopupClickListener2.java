/*
 * A new PopupMenu and a new UnitsMenuItemListener are built on every click, so nothing is kept
 * between clicks.
 */
package app.pedometer.controls;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import androidx.appcompat.widget.PopupMenu;

/**
 * Builds a PopupMenu from R.menu.units_popup_menu, anchored on popup_units. Item clicks go to
 * UnitsMenuItemListener.
 */
public final class UnitsPopupClickListener2 implements View.OnClickListener {
    public final DigitalFragment fragment;

    public UnitsPopupClickListener2(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onClick(View view) {
        DigitalFragment digitalFragment = this.fragment;
        View view2 = digitalFragment.mView;
        // The popup's anchor is found in the fragment's mView. If mView is null, the method throws
        // an uninitialized-property exception instead of showing a menu.
        if (view2 != null) {
            PopupMenu popupMenu = new PopupMenu(digitalFragment.requireContext(), view2.findViewById(R.id.popup_units));
            popupMenu.getMenuInflater().inflate(R.menu.units_popup_menu, popupMenu.getMenu());
            // The listener is attached before show(), so the first selection is already handled.
            popupMenu.setOnMenuItemClickListener(new UnitsMenuItemListener(digitalFragment));
            popupMenu.show();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mView");
        throw null;
    }
}
