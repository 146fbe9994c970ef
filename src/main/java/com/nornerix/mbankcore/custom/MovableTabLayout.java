/*
 * A plain TabLayout whose annotation makes a CoordinatorLayout parent attach MoveUpwardBehavior by
 * default, so the tabs lift out of a Snackbar's way without a behavior set in the layout.
 */
package com.nornerix.mbankcore.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.tabs.TabLayout;

@CoordinatorLayout.DefaultBehavior(MoveUpwardBehavior.class)
public class MovableTabLayout extends TabLayout {
    public MovableTabLayout(Context context) {
        super(context);
    }

    public MovableTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
