/*
 * Turns an inflated fragment_credit_card tree into a FragmentCreditCardBinding. The constructor
 * has mapBindings fill fourteen slots, passes the typed slots to the parent, clears the root's
 * binding tag, stores the binding on the root and marks it dirty. From then on the only state is
 * one dirty flag, set by invalidateAll, read by hasPendingBindings and cleared by executeBindings,
 * each under a lock on this object.
 */
package com.nornerix.mbankcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.R;

/**
 * No variables and no includes, so a binding pass only clears the dirty flags. Slot 0 is
 * the root (rootLayout); the id'd views take slots 1 to 13 in layout order.
 */
public class FragmentCreditCardBindingImpl extends FragmentCreditCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots, e.g. et_amounts to slot 7, which the constructor passes on as
        // etAmounts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerAccount, 1);
        sViewsWithIds.put(R.id.tlbankname, 2);
        sViewsWithIds.put(R.id.etbankname, 3);
        sViewsWithIds.put(R.id.et_credit_card_holder_name, 4);
        sViewsWithIds.put(R.id.et_credit_card_number, 5);
        sViewsWithIds.put(R.id.rv_static_price, 6);
        sViewsWithIds.put(R.id.et_amounts, 7);
        sViewsWithIds.put(R.id.lv_charge, 8);
        sViewsWithIds.put(R.id.schemecharge, 9);
        sViewsWithIds.put(R.id.et_remarks, 10);
        sViewsWithIds.put(R.id.btn_proceed, 11);
        sViewsWithIds.put(R.id.rv_info, 12);
        sViewsWithIds.put(R.id.tv_info, 13);
    }
    // views

    public FragmentCreditCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root in slot 0 plus 13 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; bindings[0], the CoordinatorLayout root, goes to rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.webkit.WebView) bindings[13]
            );
        // Clears the binding tag mapBindings read, leaving the root's tag free for other code.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // hasPendingBindings is true right after construction until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 maps to no field; it only records that a pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false and schedules nothing.
        switch (localFieldId) {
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
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
