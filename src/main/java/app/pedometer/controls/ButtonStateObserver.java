package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class ButtonStateObserver implements e.r.x {
    public final View rootView;

    public ButtonStateObserver(View view) {
        this.rootView = view;
    }

    @Override
    public final void a(Object obj) {
        int i = MapFragment.DEFAULT_INDEX;
        View view = this.rootView;
        String str = (String) obj;
        l.p.c.h_2.g(view, "$view");
        // The colour follows the posted text. Only an exact match with text_start_now gets
        // colorPrimary and anything else gets stop_btn_color. The text itself is set either way.
        if (l.p.c.h_2.b(str, view.getContext().getResources().getString(R.string.text_start_now))) {
            ((TextView) view.findViewById(R.id.btn_state)).setTextColor(e.i.c.a.b(view.getContext(), R.color.colorPrimary));
        } else {
            ((TextView) view.findViewById(R.id.btn_state)).setTextColor(e.i.c.a.b(view.getContext(), R.color.stop_btn_color));
        }
        ((TextView) view.findViewById(R.id.btn_state)).setText(str);
    }
}
