// Stand-in for SpeedView (com.github.anastr.speedviewlib, not served): Gauge, the base of its speed
// gauges. A plain view that keeps its speed (set at once, kept within 0..max speed), unit, maximum
// and tremble flag, and draws a background circle, a 270-degree arc, a pointer at the speed, the 0
// and maximum labels, and the speed and unit texts.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

public abstract class Gauge extends View {
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private float currentSpeed = 0f;
    private String unit = "Km/h";
    private boolean withTremble = true;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public Gauge(Context context) {
        this(context, null);
    }

    public Gauge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Gauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Colours of the background circle (0: none), the arc, the pointer and the texts. */
    protected void setColors(int circleColor, int arcColor, int pointerColor, int textColor) {
        circlePaint.setColor(circleColor);
        arcPaint.setColor(arcColor);
        pointerPaint.setColor(pointerColor);
        textPaint.setColor(textColor);
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        if (!(minSpeed < maxSpeed)) {
            throw new IllegalArgumentException("minSpeed must be smaller than maxSpeed !!");
        }
        this.maxSpeed = maxSpeed;
        speedTo(speed);
    }

    /** The speed the gauge was last moved to. */
    public float getSpeed() {
        return speed;
    }

    /** The speed the gauge shows. */
    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void speedTo(float speed) {
        speedTo(speed, 2000L);
    }

    /** Moves the gauge to speed (kept within 0..max speed) at once; the stand-in does not animate. */
    public void speedTo(float speed, long moveDuration) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        this.currentSpeed = this.speed;
        invalidate();
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public boolean getWithTremble() {
        return withTremble;
    }

    /**
     * Only stores the flag here. In SpeedView, tremble makes the shown speed shake slightly around
     * the set speed, while in this stub getCurrentSpeed always equals getSpeed.
     */
    public void setWithTremble(boolean withTremble) {
        this.withTremble = withTremble;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float stroke = size / 20f;
        float radius = size / 2f - stroke;
        arcPaint.setStrokeWidth(stroke);
        pointerPaint.setStrokeWidth(stroke / 2f);
        if (circlePaint.getColor() != 0) {
            canvas.drawCircle(cx, cy, size / 2f, circlePaint);
        }
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(oval, START_ANGLE, SWEEP_ANGLE, false, arcPaint);

        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * (currentSpeed - minSpeed) / (maxSpeed - minSpeed));
        float pointer = radius * 0.8f;
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(angle) * pointer), cy + (float) (Math.sin(angle) * pointer), pointerPaint);

        textPaint.setTextSize(size / 14f);
        float endY = cy + radius * 0.92f;
        canvas.drawText(format(minSpeed, "%.0f"), cx - radius * 0.5f, endY, textPaint);
        canvas.drawText(format(maxSpeed, "%.0f"), cx + radius * 0.5f, endY, textPaint);
        textPaint.setTextSize(size / 7f);
        canvas.drawText(format(currentSpeed, "%.1f"), cx, cy + radius * 0.45f, textPaint);
        textPaint.setTextSize(size / 12f);
        canvas.drawText(unit, cx, cy + radius * 0.7f, textPaint);
    }

    private static String format(float value, String pattern) {
        return String.format(Locale.getDefault(), pattern, value);
    }
}
