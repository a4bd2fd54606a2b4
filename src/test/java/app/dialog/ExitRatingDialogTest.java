/*
 * Each test opens MainActivity under Robolectric and shows ExitRatingDialog in rate or exit mode.
 * It then sets the rating bar, clicks the action text, and checks whether the dialog is showing,
 * any activity started, and the hide_rating flag in the "pedo" preferences.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.R;
import com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rating thresholds of bindRatingAction: 0, under 4, 4 and more. */
@RunWith(RobolectricTestRunner.class)
public class ExitRatingDialogTest {
    private MainActivity home;

    @Before
    public void startHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work queued during setup, so the home screen is settled before a
        // dialog is shown over it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ExitRatingDialog shownWithRating(boolean rateMode, float rating) {
        ExitRatingDialog dialog = new ExitRatingDialog(home, rateMode);
        dialog.show();
        RatingBar bar = dialog.findViewById(R.id.rating_bar_value);
        // The bar opens at 4; the rating listener only hears changes.
        bar.setRating(0f);
        bar.setRating(rating);
        return dialog;
    }

    private boolean hideRating() {
        return home.getSharedPreferences("pedo", Context.MODE_PRIVATE).getBoolean("hide_rating", false);
    }

    @Test
    public void ratingZeroOnlyDismissesInBothModes() {
        for (boolean rateMode : new boolean[]{true, false}) {
            ExitRatingDialog dialog = shownWithRating(rateMode, 0f);
            // Rate mode puts the action on the positive text and exit mode on the negative text;
            // at rating 0 they keep their rate and cancel labels.
            TextView action = dialog.findViewById(rateMode ? R.id.positive_text : R.id.negative_text);
            assertEquals(home.getString(rateMode ? R.string.text_rate : R.string.butn_cancel), action.getText().toString());
            action.performClick();
            assertFalse(dialog.isShowing());
        }
        // Neither zero-rating click may open the store or set hide_rating, so dismissing is all
        // they do.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(hideRating());
    }

    @Test
    public void exitModeUnderFourThanksAndFromFourOpensStoreBothHidingTheRating() {
        ExitRatingDialog dialog = shownWithRating(false, 3f);
        TextView action = dialog.findViewById(R.id.negative_text);
        assertEquals(home.getString(R.string.txt_feedback), action.getText().toString());
        action.performClick();
        assertTrue(hideRating());
        // A rating under 4 keeps the dialog open and swaps the rating bar for the thanks text and
        // the exit description.
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.text_thanks), action.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.rating_bar_value).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.exit_desc).getVisibility());

        // commit writes synchronously, so hide_rating is cleared before the second dialog is built
        // and its later true value must come from the click.
        home.getSharedPreferences("pedo", Context.MODE_PRIVATE).edit().clear().commit();
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Gives the market details intent a resolving activity in the shadow package manager, so a
        // rating of 4 has somewhere to send the user.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, store);
        dialog = shownWithRating(false, 4f);
        action = dialog.findViewById(R.id.negative_text);
        assertEquals(home.getString(R.string.text_rate), action.getText().toString());
        action.performClick();
        assertTrue(hideRating());
        // Only the URI is compared, so this checks that the store page for this package name is
        // the one opened.
        assertEquals(market.getData(), shadowOf(home).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());
    }
}
