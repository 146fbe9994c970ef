// Stand-in for the CircularProgressBar library (not served by any registry): only the members this project calls.
package com.budiyev.android.circularprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring with an arc over it. Determinate: the arc runs clockwise from 12 o'clock over
 * progress/100 of the ring. Indeterminate: a quarter arc spins round while the view is shown.
 */
public class CircularProgressBar extends View {

    private static final float MAXIMUM = 100f;
    private static final long TURN_MILLIS = 1200L;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private boolean indeterminate;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the theme's colorAccent sets the colours here, and both stroke widths are fixed at 4dp:
     * this stub ignores the library's own XML attributes (colours, stroke widths, maximum,
     * progress, indeterminate), which the library reads from attrs.
     */
    public CircularProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        int accent = themeColor(context, android.R.attr.colorAccent, 0xFF2196F3);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(4 * dp);
        arcPaint.setColor(accent);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * dp);
        // The same colour at a quarter of its alpha.
        ringPaint.setColor((accent & 0x00FFFFFF) | ((Color.alpha(accent) / 4) << 24));
    }

    /** Sets the progress, 0 to 100; values outside are clamped. */
    public void setProgress(float progress) {
        float clamped = Float.isNaN(progress) ? 0f : Math.max(0f, Math.min(MAXIMUM, progress));
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (indeterminate != this.indeterminate) {
            this.indeterminate = indeterminate;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (48 * getResources().getDisplayMetrics().density);
        int w = resolveSize(fallback + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(fallback + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float stroke = arcPaint.getStrokeWidth();
        float diameter = Math.min(width, height) - stroke;
        if (diameter <= 0) {
            return;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        oval.set(left, top, left + diameter, top + diameter);

        canvas.drawArc(oval, 0f, 360f, false, ringPaint);
        if (indeterminate) {
            float turn = (SystemClock.uptimeMillis() % TURN_MILLIS) / (float) TURN_MILLIS;
            canvas.drawArc(oval, -90f + 360f * turn, 90f, false, arcPaint);
            if (getVisibility() == VISIBLE && getWindowVisibility() == VISIBLE) {
                postInvalidateOnAnimation();
            }
        } else if (progress > 0f) {
            canvas.drawArc(oval, -90f, 360f * progress / MAXIMUM, false, arcPaint);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            invalidate();
        }
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray t = context.obtainStyledAttributes(new int[]{attr});
        try {
            return t.getColor(0, fallback);
        } finally {
            t.recycle();
        }
    }
}
