/*
 * Defines easing curves as TimeInterpolator constants that map animation progress x in [0,1] to
 * eased progress.
 */
package app.animation;

import android.animation.TimeInterpolator;

/**
 * Collection of easing functions for choosing along with Animator.setInterpolator
 */
public class Easings {

     public static final EasingFunction LINEAR = new EasingFunction() {
        @Override
        public float getInterpolation(float x) {
            return x;
        }
    };

    public static final EasingFunction BOUNCE_IN = new EasingFunction() {
        @Override
        public float getInterpolation(float x) {
            // Mirrors BOUNCE_OUT, e.g. x=0 gives 1 - BOUNCE_OUT(1) = 0; the forward reference is
            // read only when called.
            return 1 - BOUNCE_OUT.getInterpolation(1 - x);
        }
    };

    public static final EasingFunction BOUNCE_OUT = new EasingFunction() {
        @Override
        public float getInterpolation(float x) {
            float n1 = 7.5625f;
            float d1 = 2.75f;

            // Four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75; each ends at 1, and later
            // arcs dip only to 0.75, 0.9375 and 0.984375.
            if (x < 1 / d1) {
                return n1 * x * x;
            } else if (x < 2 / d1) {
                return n1 * (x -= 1.5f / d1) * x + 0.75f;
            } else if (x < 2.5 / d1) {
                return n1 * (x -= 2.25f / d1) * x + 0.9375f;
            } else {
                return n1 * (x -= 2.625f / d1) * x + 0.984375f;
            }
        }
    };

    public interface EasingFunction extends TimeInterpolator {}
}
