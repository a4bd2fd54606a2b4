/*
 * One ValueAnimator drives a fraction from 0 to 1, and dispatchDraw turns that fraction into a
 * circle drawn under the children, which grows and fades as the fraction rises. startRipple
 * replaces any running animator. Its end listener clears the fraction, redraws, and then posts
 * notifyComplete after RIPPLE_PAUSE, which calls both registered listeners. Touches also go
 * through a GestureDetector holding RippleGestureListener.
 */
package com.fenteno.digital.odometer.gps.steptracker.pedometer.atech.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import app.location.RippleGestureListener;

/**
 * A layout that draws a growing, fading circle from a point; a long press starts one where the
 * finger rests. Shortly after a ripple ends, the completion listener is told.
 */
public class SpeedoRippleEffect extends RelativeLayout {
    public interface OnRippleEffectListener {
        void onRippleEffect(SpeedoRippleEffect speedoRippleEffect);
    }

    public interface RippleCallback {
        void onRipple(SpeedoRippleEffect speedoRippleEffect);
    }

    private static final long RIPPLE_DURATION = 1200L;
    /** Pause before the completion listener is told, which may start the next ripple. */
    private static final long RIPPLE_PAUSE = 300L;

    /**
     * Shared by every frame; its alpha is lowered only while the circle is drawn and then
     * restored, so the colour's own alpha stays the base for each frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestureDetector;
    private OnRippleEffectListener onRippleEffectListener;
    private RippleCallback rippleCallback;
    private ValueAnimator animator;
    /**
     * Multiplies the full radius; at 1 the circle ends at half the larger side of the view.
     */
    private float zoomScale = 1.0f;
    private float centerX;
    private float centerY;
    /**
     * Progress of the running ripple from 0 to 1; at 0 nothing is drawn, which is also the state
     * after a ripple ends.
     */
    private float fraction;

    public SpeedoRippleEffect(Context context) {
        this(context, null);
    }

    public SpeedoRippleEffect(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the layout default that marks it as drawing nothing of its own, since the ripple
        // is painted by this view.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        // White until setRippleColor is called.
        paint.setColor(0xFFFFFFFF);
        gestureDetector = new GestureDetector(context, new RippleGestureListener(this));
    }

    /** Takes a colour resource id. */
    public void setRippleColor(int colorRes) {
        paint.setColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    public void setOnRippleCompleteListener(OnRippleEffectListener listener) {
        this.onRippleEffectListener = listener;
    }

    /**
     * Overload for the second interface; it does not replace a listener set through the other
     * overload, and notifyComplete calls both.
     */
    public void setOnRippleCompleteListener(RippleCallback listener) {
        this.rippleCallback = listener;
    }

    public void animateRipple(float x, float y) {
        startRipple(x, y);
    }

    /**
     * Starts a ripple centred on (x, y), replacing one that is running.
     */
    public void startRipple(float x, float y) {
        centerX = x;
        centerY = y;
        // Listeners are removed before cancel because cancelling also ends the animator, which
        // would otherwise run onAnimationEnd and schedule a completion notice for the replaced
        // ripple.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                fraction = 0f;
                invalidate();
                // Posted through the view, so the listeners run on the main thread RIPPLE_PAUSE ms
                // after the circle disappears; startRipple does not remove a notice already
                // queued.
                postDelayed(SpeedoRippleEffect.this::notifyComplete, RIPPLE_PAUSE);
            }
        });
        animator.start();
    }

    private void notifyComplete() {
        if (onRippleEffectListener != null) {
            onRippleEffectListener.onRippleEffect(this);
        }
        if (rippleCallback != null) {
            rippleCallback.onRipple(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // The detector's result is ignored; RelativeLayout's own handling decides whether the
        // event is consumed.
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (fraction > 0f) {
            // For a 400×300 view with zoomScale 1 and fraction 0.5, the radius is 400 / 2 × 1 ×
            // 0.5 = 100, and a base alpha of 255 is drawn as (int) 127.5 = 127.
            float radius = Math.max(getWidth(), getHeight()) / 2f * zoomScale * fraction;
            int alpha = paint.getAlpha();
            paint.setAlpha((int) (alpha * (1f - fraction)));
            canvas.drawCircle(centerX, centerY, radius, paint);
            paint.setAlpha(alpha);
        }
        // The circle is drawn before super, so the children paint over it.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners go first so this cancel does not post a completion notice for a view that is
        // leaving the window.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
