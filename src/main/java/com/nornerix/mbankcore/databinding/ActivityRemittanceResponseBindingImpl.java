/*
 * Fills the remittance response binding and forwards the binding life cycle to the included
 * toolbar binding. The constructor maps the view tree into three slots, hands the container and
 * the toolbar binding to the superclass, and invalidates everything, which also invalidates the
 * toolbar. Dirty state lives in mDirtyFlags under the object's lock: bit 0x1 is set when the
 * toolbar binding reports a whole change, and bit 0x2 is set by invalidateAll. executeBindings
 * clears the flags and then runs the toolbar's pending bindings; no view in this layout is
 * written.
 */
package com.nornerix.mbankcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;

/**
 * Nothing is bound directly; a binding pass only runs the included toolbar binding.
 */
public class ActivityRemittanceResponseBindingImpl extends ActivityRemittanceResponseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 3 slots: 0 is the root LinearLayout, which holds the include of custom_toolbar1 (its
        // binding goes to slot 1), and 2 is the fragment container.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The three arrays are parallel, one entry per include: the tag custom_toolbar1 goes to
        // binding slot 1, and that slot is inflated from the custom_toolbar1 layout.
        sIncludes.setIncludes(0,
            new String[] {"custom_toolbar1"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar1});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRemittanceResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRemittanceResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observed slot through which the toolbar binding
        // reports changes as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.nornerix.mbankcore.databinding.CustomToolbar1Binding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bit 0x1 is cleared here; the toolbar is
                // invalidated directly below instead.
                mDirtyFlags = 0x2L;
        }
        toolbarSendmoney.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this object's own flags are
        // 0.
        if (toolbarSendmoney.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included toolbar binding uses the same lifecycle owner as this
        // one.
        toolbarSendmoney.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarSendmoney((com.nornerix.mbankcore.databinding.CustomToolbar1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSendmoney(com.nornerix.mbankcore.databinding.CustomToolbar1Binding ToolbarSendmoney, int fieldId) {
        switch (fieldId) {
            // Only a change to the whole toolbar binding (BR._all) marks this binding dirty; any
            // other field id returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This runs after the flags have been cleared, so a change arriving during the toolbar
        // pass sets fresh flags for a later pass.
        executeBindingsOn(toolbarSendmoney);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSendmoney
        flag 1 (0x2L): null
    flag mapping end*/
}
