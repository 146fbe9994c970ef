/*
 * Paints a decorative two-tone wave across the view's width. onMeasure sizes the view and places
 * fixed anchor points from the measured width and height, and onDraw rebuilds two paths from those
 * points on every pass. The primary-colored path fills the area below a two-segment quadratic
 * curve. The accent path is a band between that curve and a copy of its first half raised 50 px,
 * and it is drawn first so only its part above the primary fill stays visible.
 */
package com.nornerix.mbankcore.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.nornerix.mbankcore.R;

public class BezierCurveView extends View {

    private Paint bluePaint;
    private Paint cyanPaint;
    PointF first;
    PointF second;
    PointF third;
    PointF midPoint;
    PointF bottomRight;
    PointF bottomLeft;
    PointF first1;
    PointF second1;

    private Path bezierPath1;
    private Path bezierPath2;

    public BezierCurveView(Context context) {
        super(context);
        init();
    }

    public BezierCurveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BezierCurveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bluePaint = new Paint();
        bluePaint.setAntiAlias(true);
        bluePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        bluePaint.setStrokeWidth(1f);
        bluePaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));

        cyanPaint = new Paint();
        cyanPaint.setAntiAlias(true);
        cyanPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cyanPaint.setStrokeWidth(1f);
        cyanPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

        first = new PointF();
        second = new PointF();
        third = new PointF();
        midPoint = new PointF();
        bottomRight = new PointF();
        bottomLeft = new PointF();
        first1 = new PointF();
        second1 = new PointF();

        bezierPath1 = new Path();
        bezierPath2 = new Path();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minimumDesiredWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int measuredWidth = resolveSizeAndState(minimumDesiredWidth, widthMeasureSpec, 1);

        int minimumDesiredHeight = getPaddingTop() + getPaddingBottom() + getSuggestedMinimumHeight();
        int measuredHeight = resolveSizeAndState(minimumDesiredHeight, heightMeasureSpec, 0);

        // Anchors sit at 40% of the height. With a height of 1000 px, first is at y=400, first1 at
        // y=350 and third at y=200 on the right edge, so the wave rises toward the right.
        first.set(0, (float) (measuredHeight / 2.5));
        first1.set(0, (float) (measuredHeight / 2.5 - 50));
        second.set(measuredWidth / 2, (float) (measuredHeight / 2.5));
        second1.set(measuredWidth / 2, (float) (measuredHeight / 2.5 - 50));
        third.set(measuredWidth, (float) (measuredHeight / 2.5 - 200));
        bottomRight.set(measuredWidth, measuredHeight);
        bottomLeft.set(0, measuredHeight);

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same Path objects are reused on every draw pass, so they must be emptied before
        // rebuilding.
        bezierPath1.reset();
        bezierPath2.reset();
        bezierPath1.moveTo(first.x, first.y);

        //means start from midpoint between first and second, and end to second
        midPoint = midPoint(first, second);
        // The control point is the segment midpoint lifted 100 px, which bulges the first segment
        // upward.
        bezierPath1.quadTo(midPoint.x, midPoint.y - 100, second.x, second.y);
        // This moveTo starts a new contour, so when filled the first segment is closed by its own
        // chord and the rest forms a second closed region.
        bezierPath1.moveTo(second.x, second.y);

        //same done for second and third
        midPoint = midPoint(second, third);
        // Here the control point is shifted 50 px right and 200 px down, which makes the second
        // segment sag before it climbs to third.
        bezierPath1.quadTo(midPoint.x + 50, midPoint.y + 200, third.x, third.y);



        bezierPath2.moveTo(first1.x, first1.y);
        midPoint = midPoint(second1, first1);
        bezierPath2.quadTo(midPoint.x, midPoint.y - 100, second1.x, second1.y);
        bezierPath2.moveTo(second1.x, second1.y);
        midPoint = midPoint(second1, third);
        bezierPath2.quadTo(midPoint.x + 50, midPoint.y + 200, third.x, third.y);

        // After reaching third, the path walks back along the primary curve to second and then to
        // first, so the lower edge of the band matches the top of the primary fill.
        midPoint = midPoint(second, third);
        bezierPath2.quadTo(midPoint.x + 50, midPoint.y + 200, second.x, second.y);

        midPoint = midPoint(first, second);
        bezierPath2.quadTo(midPoint.x, midPoint.y - 100, first.x, first.y);

        bezierPath2.lineTo(first1.x, first1.y);



        // Dropping to the bottom corners and back to first encloses the area under the curve for
        // the fill.
        bezierPath1.lineTo(bottomRight.x, bottomRight.y);
        bezierPath1.lineTo(bottomLeft.x, bottomLeft.y);
        bezierPath1.lineTo(first.x, first.y);

        canvas.drawPath(bezierPath2, cyanPaint);
        canvas.drawPath(bezierPath1, bluePaint);

    }

    private PointF midPoint(PointF cur, PointF next){
        return new PointF(
                (cur.x + next.x) / 2,
                (cur.y + next.y) / 2
        );
    }
}
