/*
 * Reserves a strip under each item, then paints a centred row of faint lines, one per adapter
 * item, and a bright line over the first visible position. The bright line is shifted by how far
 * that item has scrolled out, so it slides during a swipe. Sizes are fixed dp values scaled by the
 * system density.
 */
package com.nornerix.mbankcore.utility;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one short line per item under a horizontal, paged RecyclerView (the home banners) and
 * highlights the line of the page in view.
 */
public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * System density, not the view's own resources; e.g. 2.0 turns the 16 dp sizes into 32 px.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    private static final int COLOR_ACTIVE = 0xFFFFFFFF;
    private static final int COLOR_INACTIVE = 0x66FFFFFF;

    /**
     * Height reserved under the items for the indicator.
     */
    private final int indicatorHeight = (int) (DP * 16);
    private final float indicatorStrokeWidth = DP * 2;
    private final float indicatorItemLength = DP * 16;
    private final float indicatorItemPadding = DP * 4;

    private final Paint paint = new Paint();

    public LinePagerIndicatorDecoration() {
        // Round caps add half the stroke width at each end, so drawn lines run slightly past
        // indicatorItemLength.
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(indicatorStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        if (parent.getAdapter() == null) {
            return;
        }
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount == 0) {
            return;
        }

        // Centred horizontally, drawn in the space reserved at the bottom.
        float totalLength = indicatorItemLength * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * indicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // With DP 2 and 3 items the row is 3×32 + 2×8 = 112 px wide, so on a 1080 px list the
        // lines start at 484.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2f;
        // Middle of the strip that getItemOffsets adds at the bottom, e.g. height − 16 px at DP 2.
        float indicatorPosY = parent.getHeight() - indicatorHeight / 2f;

        float itemWidth = indicatorItemLength + indicatorItemPadding;

        paint.setColor(COLOR_INACTIVE);
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            c.drawLine(start, indicatorPosY, start + indicatorItemLength, indicatorPosY, paint);
            start += itemWidth;
        }

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers give no first-visible position, so only the faint lines are drawn.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return;
        }
        int activePosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // The active line follows the scroll: while a page slides out, the highlight moves
        // across to the next line by the same fraction.
        View activeChild = layoutManager.findViewByPosition(activePosition);
        float progress = 0f;
        if (activeChild != null && activeChild.getWidth() > 0) {
            // A page scrolled 270 px left out of 1080 gives 0.25; the width check avoids dividing
            // by zero before layout.
            progress = -activeChild.getLeft() / (float) activeChild.getWidth();
        }
        // Continuing the example with a 40 px step, position 1 at progress 0.25 gives 484 + 40 +
        // 10 = 534 px.
        float highlightStart = indicatorStartX + itemWidth * activePosition + itemWidth * progress;

        paint.setColor(COLOR_ACTIVE);
        c.drawLine(highlightStart, indicatorPosY, highlightStart + indicatorItemLength, indicatorPosY, paint);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets this bottom inset, which leaves the empty strip onDrawOver paints into.
        outRect.bottom = indicatorHeight;
    }
}
