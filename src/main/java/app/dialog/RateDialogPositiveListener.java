/*
 * Handles the rating dialog's positive button. In rate mode with the dialog showing, it only
 * dismisses. Otherwise it suppresses the open ad. If the hide_rating flag in the pedo preferences
 * is still false, it opens app_link, switches the dialog's views to the exit layout and dismisses;
 * if the flag is already set, it only dismisses. Either way it then stores hide_rating as true, so
 * a later click through this path skips the link.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;

import androidx.appcompat.app.AppCompatActivity;
import app.utils.AppUtilsKt;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateDialogPositiveListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;
    public final View rootView;

    public RateDialogPositiveListener(ExitRatingDialog exitRatingDialog, View view) {
        this.dialog = exitRatingDialog;
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        View rootView = this.rootView;
        // The early return leaves the hide_rating flag untouched in this case.
        if (exitRatingDialog.rateMode && exitRatingDialog.isShowing()) {
            exitRatingDialog.dismiss();
            return;
        }
        AppUtilsKt.setShowOpenAd(exitRatingDialog.getContext(), false);
        Activity activity = exitRatingDialog.activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        // The flag defaults to false when the key is absent, so the first click on a fresh install
        // takes the link branch.
        if (!sharedPreferences.getBoolean("hide_rating", false)) {
            String link = exitRatingDialog.activity.getString(R.string.app_link);
            // Open the store link as a Custom Tabs view intent.
            Intent intent = new Intent("android.intent.action.VIEW");
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                app.ui.helpers.ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            androidx.core.content.ContextCompat.startActivity(exitRatingDialog.activity, intent.setData(Uri.parse(link)), null);
            ((MaterialRatingBar)rootView.findViewById(R.id.rating_bar_value)).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.dialog_desc)).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.exit_desc)).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.negative_text)).setText(exitRatingDialog.activity.getString(R.string.butn_cancel));
            exitRatingDialog.dismiss();
        } else {
            exitRatingDialog.dismiss();
        }
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        Activity hostActivity = (AppCompatActivity)exitRatingDialog.activity;
        SharedPreferences preferences = hostActivity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a quick second click already sees true and takes the dismiss-only branch.
        preferences.edit().putBoolean("hide_rating", true).apply();
    }
}
