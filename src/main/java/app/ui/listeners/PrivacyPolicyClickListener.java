/*
 * Main-screen handler that opens the privacy policy link from string resources as a Custom Tabs
 * style view intent. It first calls AppUtilsKt.setShowOpenAd with false for the activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.helpers.ViewHelper;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        app.utils.AppUtilsKt.setShowOpenAd(mainActivity, false);
        String string = mainActivity.getString(R.string.privacy_policy_link_text);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.privacy_policy_link_text)");
        // Opens the link as a custom tab intent
        Intent intent = new Intent("android.intent.action.VIEW");
        // The session extra is what marks the intent for a custom tab. ViewHelper is asked to add
        // it, with a null value, only when the intent lacks it.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        // Lets a matching instant app handle the link when one exists.
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        intent.setData(Uri.parse(string));
        androidx.core.content.ContextCompat.startActivity(mainActivity, intent, null);
    }
}
