/*
 * Mutable box around an update listener; the field may be reassigned or set to null.
 */
package app.animation;

import android.animation.ValueAnimator;

public class ListenerHolder {
    public ValueAnimator.AnimatorUpdateListener listener;

    public ListenerHolder(ValueAnimator.AnimatorUpdateListener listener) { this.listener = listener; }
}
