package app.pedometer.controls;

import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import e.b.h.t0;

/**
 * Builds a t0 from R.menu.units_popup_menu, anchored on popup_units. Item clicks go to
 * UnitsMenuItemListener.
 */
public final class UnitsPopupClickListener2 implements View.OnClickListener {
    public final DigitalFragment fragment;

    public UnitsPopupClickListener2(DigitalFragment digitalFragment) {
        this.fragment = digitalFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = DigitalFragment.DEFAULT_INDEX;
        DigitalFragment digitalFragment = this.fragment;
        l.p.c.h_2.g(digitalFragment, "this$0");
        View view2 = digitalFragment.mView;
        if (view2 != null) {
            t0 popupMenu = new t0(digitalFragment.u0(), view2.findViewById(R.id.popup_units));
            popupMenu.a().inflate(R.menu.units_popup_menu, popupMenu.b);
            popupMenu.d = new UnitsMenuItemListener(digitalFragment);
            popupMenu.b();
            return;
        }
        // Without mView the click never returns normally and nothing is shown.
        l.p.c.h_2.l("mView");
        throw null;
    }
}
