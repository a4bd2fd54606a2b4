/*
 * Click handler whose action depends on the dialog's rateMode flag. Outside rate mode it finishes
 * the host activity. In rate mode it suppresses the open ad, opens the app_link URL through a VIEW
 * intent carrying Custom Tabs session and instant-apps extras, and dismisses the dialog. rateMode
 * is read at click time, so a change made after construction takes effect.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import app.utils.AppUtilsKt;

public final class ExitOrRateListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;

    public ExitOrRateListener(ExitRatingDialog exitRatingDialog) {
        this.dialog = exitRatingDialog;
    }

    @Override
    final public void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        // When not in rate mode, the dialog is not dismissed; only the host activity is finished.
        if (!exitRatingDialog.rateMode) {
            exitRatingDialog.activity.finish();
        } else {
            AppUtilsKt.setShowOpenAd(exitRatingDialog.activity, false);
            String link = exitRatingDialog.activity.getString(R.string.app_link);
            Intent intent = new Intent("android.intent.action.VIEW");
            // A freshly built Intent has no extras, so this check always passes and the session
            // extra is added with a null binder through putBinderExtra.
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                app.ui.helpers.ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            Context context = exitRatingDialog.getContext();
            // The intent's data is set inline to the parsed link, and no options bundle is passed.
            androidx.core.content.ContextCompat.startActivity(context, intent.setData(Uri.parse(link)), null);
            exitRatingDialog.dismiss();
        }
    }
}
