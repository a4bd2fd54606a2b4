/*
 * Opens the app_link URL on every click, whatever rateMode holds. It uses a VIEW intent with
 * Custom Tabs session and instant-apps extras, started from the dialog's activity, then dismisses
 * the dialog. Unlike ExitOrRateListener, it does not call setShowOpenAd.
 */
package app.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

public final class RateAppListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;

    public RateAppListener(ExitRatingDialog exitRatingDialog) {
        this.dialog = exitRatingDialog;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        String link = exitRatingDialog.activity.getString(R.string.app_link);
        Intent intent = new Intent("android.intent.action.VIEW");
        // A new Intent carries no extras, so the session extra is always added here with a null
        // binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            app.ui.helpers.ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        // The launch uses the host activity rather than the dialog's context.
        androidx.core.content.ContextCompat.startActivity(exitRatingDialog.activity, intent.setData(Uri.parse(link)), null);
        exitRatingDialog.dismiss();
    }
}
