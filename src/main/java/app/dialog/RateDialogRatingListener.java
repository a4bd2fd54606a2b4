/*
 * Click handler with the same flow as RateDialogPositiveListener, minus the rate-mode early exit
 * and the setShowOpenAd call. It reads hide_rating from the pedo preferences. Only when the flag
 * is false does it open app_link and swap the dialog to its exit views. It dismisses in both cases
 * and then stores the flag as true.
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

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateDialogRatingListener implements View.OnClickListener {
    public final ExitRatingDialog dialog;
    public final View rootView;

    public RateDialogRatingListener(ExitRatingDialog exitRatingDialog, View view) {
        this.dialog = exitRatingDialog;
        this.rootView = view;
    }

    @Override
    public final void onClick(View view) {
        ExitRatingDialog exitRatingDialog = this.dialog;
        View rootView = this.rootView;
        Activity activity = exitRatingDialog.activity;
        SharedPreferences sharedPreferences = activity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        // Example: on the first click no key is stored, so the read gives false and the link
        // opens; the flag is then saved, and the next click goes straight to dismiss.
        if (!sharedPreferences.getBoolean("hide_rating", false)) {
            String link = exitRatingDialog.activity.getString(R.string.app_link);
            Intent intent = new Intent("android.intent.action.VIEW");
            if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
                app.ui.helpers.ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
            }
            intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
            intent.putExtras(new Bundle());
            // The link is launched from the activity, and the visibility changes below run on the
            // dialog's root view after the launch request.
            androidx.core.content.ContextCompat.startActivity(exitRatingDialog.activity, intent.setData(Uri.parse(link)), null);
            ((MaterialRatingBar)rootView.findViewById(R.id.rating_bar_value)).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.dialog_desc)).setVisibility(View.GONE);
            ((TextView)rootView.findViewById(R.id.exit_desc)).setVisibility(View.VISIBLE);
            ((TextView)rootView.findViewById(R.id.negative_text)).setText(exitRatingDialog.activity.getString(R.string.butn_cancel));
            exitRatingDialog.dismiss();
        } else {
            exitRatingDialog.dismiss();
        }
        // Throws ClassCastException if the host activity is not an AppCompatActivity; the write
        // happens after dismissal on both branches.
        Activity hostActivity = (AppCompatActivity)exitRatingDialog.activity;
        SharedPreferences preferences = hostActivity.getSharedPreferences("pedo", Context.MODE_PRIVATE);
        preferences.edit().putBoolean("hide_rating", true).apply();
    }
}
