/*
 * Checks that PictureInPictureActivity is not in picture-in-picture mode after setup and enters it
 * when its pip button is tapped.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureInPictureActivityTest {
    @Test
    public void pipButtonEntersPictureInPicture() {
        PictureInPictureActivity activity = Robolectric.buildActivity(PictureInPictureActivity.class).setup().get();
        assertFalse(activity.isInPictureInPictureMode());
        activity.findViewById(R.id.pip_btn).performClick();
        assertTrue(activity.isInPictureInPictureMode());
    }
}
