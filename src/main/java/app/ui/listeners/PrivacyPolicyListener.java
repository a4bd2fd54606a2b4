/*
 * Closes the start-side drawer, suppresses the open ad, then opens the privacy_policy_link_text
 * string as a URL. It builds the VIEW intent with Custom Tabs session and instant-apps extras in
 * the same way as the rating listeners, but starts it from MainActivity and dismisses nothing.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

import app.utils.AppUtilsKt;

public final class PrivacyPolicyListener implements View.OnClickListener {
    public final MainActivity activity;

    public PrivacyPolicyListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    final public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        DrawerLayout drawerLayout = mainActivity.drawerLayout;
        drawerLayout.closeDrawer(GravityCompat.START);
        AppUtilsKt.setShowOpenAd(mainActivity, false);
        // Uri.parse does not validate its input, so a malformed value in this resource is not
        // caught here.
        String link = mainActivity.getString(R.string.privacy_policy_link_text);
        Intent intent = new Intent("android.intent.action.VIEW");
        // A new Intent has no extras, so the session extra is always added here with a null
        // binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            app.ui.helpers.ViewHelper.putBinderExtra("android.support.customtabs.extra.SESSION", null, intent);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        intent.putExtras(new Bundle());
        androidx.core.content.ContextCompat.startActivity(mainActivity, intent.setData(Uri.parse(link)), null);
    }
}
