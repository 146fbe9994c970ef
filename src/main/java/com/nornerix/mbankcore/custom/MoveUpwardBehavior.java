/*
 * A CoordinatorLayout behavior that moves its child up by the visible height of a Snackbar, so the
 * child is not covered.
 */
package com.nornerix.mbankcore.custom;

import android.os.Build;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class MoveUpwardBehavior extends CoordinatorLayout.Behavior<View>{
    /**
     * Whether enable the Snackbar's custom behavior. Only work on SDK>=11.
     */
    private static final boolean SNACKBAR_BEHAVIOR_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return SNACKBAR_BEHAVIOR_ENABLED && (dependency instanceof Snackbar.SnackbarLayout);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // With a 120 px Snackbar fully shown, translation 0 gives -120. While it slides in from
        // translation 120 the result stays at most 0, so the child never moves down.
        float translationY =  Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        child.setTranslationY(translationY);
        return true;
    }
}
