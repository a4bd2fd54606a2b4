/*
 * Observes a String and writes it into the btn_state TextView under rootView, coloured
 * colorPrimary when it equals the text_start_now string and stop_btn_color for any other value.
 */
package app.pedometer.controls;

import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class ButtonStateObserver implements androidx.lifecycle.Observer {
    public final View rootView;

    public ButtonStateObserver(View view) {
        this.rootView = view;
    }

    @Override
    public final void onChanged(Object obj) {
        View view = this.rootView;
        String text = (String) obj;
        // The compared text comes from the view's current resources, so it matches the localized
        // string; a null value is not equal and gets the stop colour.
        if (kotlin.jvm.internal.Intrinsics.areEqual(text, view.getContext().getResources().getString(R.string.text_start_now))) {
            ((TextView) view.findViewById(R.id.btn_state)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.colorPrimary));
        } else {
            ((TextView) view.findViewById(R.id.btn_state)).setTextColor(androidx.core.content.ContextCompat.getColor(view.getContext(), R.color.stop_btn_color));
        }
        ((TextView) view.findViewById(R.id.btn_state)).setText(text);
    }
}
