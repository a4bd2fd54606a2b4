/*
 * Opens the privacy policy link from a string resource in a browser, shaped as a Custom Tabs
 * intent, after turning off the open-ad flag for the splash activity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.ui.helpers.ViewHelper;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.SplashActivity;

public final class PrivacyPolicyClickListener2 implements View.OnClickListener {
    public final SplashActivity activity;

    public PrivacyPolicyClickListener2(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SplashActivity splashActivity = this.activity;

        // Cleared before the browser opens, so the open-ad setting is already off when the
        // activity is next shown.
        app.utils.AppUtilsKt.setShowOpenAd(splashActivity, false);
        String url = splashActivity.getString(R.string.privacy_policy_link_text);
        Intent intent = new Intent("android.intent.action.VIEW");
        // A Custom Tabs-aware browser looks for this session extra. A new intent never has it, so
        // the check always passes and a null binder is stored.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // An empty bundle merges no extras, so the intent keeps only the session and instant-apps
        // extras.
        intent.putExtras(new Bundle());
        Uri parse = Uri.parse(url);
        intent.setData(parse);

        // Launched with no options bundle. Without an app that can view the URL, startActivity
        // throws.
        androidx.core.content.ContextCompat.startActivity(splashActivity, intent, null);
    }
}
