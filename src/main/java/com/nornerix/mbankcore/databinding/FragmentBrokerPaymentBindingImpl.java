/*
 * Binds the broker payment layout's views and keeps the included PIN entry binding in step with
 * this one. The constructor has mapBindings fill twelve slots from the include and id tables,
 * passes the typed slots to the parent, clears the binding tags and marks the binding dirty.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on
 * includedLayout as well as on this binding's own flags, so one call covers both. Every method
 * here that reads or writes mDirtyFlags does so inside synchronized(this).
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
 * The layout declares no variables; the only binding work is forwarding passes to the
 * included PIN binding. Slot 0 is the root, 1 the LinearLayout (tagged binding_1) holding the
 * include, 2 the included binding and 3 to 11 the id'd views.
 */
public class FragmentBrokerPaymentBindingImpl extends FragmentBrokerPaymentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The LinearLayout in slot 1 hosts one include of activity_pin, whose binding goes to slot
        // 2; the three arrays run in parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
        // Views with an id but no binding expression are found by id and put in the slot given as
        // the value, e.g. btn_proceed in slot 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tlbankname, 3);
        sViewsWithIds.put(R.id.tv_broker_name, 4);
        sViewsWithIds.put(R.id.spinnerAccount, 5);
        sViewsWithIds.put(R.id.et_client_name, 6);
        sViewsWithIds.put(R.id.et_client_id, 7);
        sViewsWithIds.put(R.id.et_mobile_number, 8);
        sViewsWithIds.put(R.id.et_amounts, 9);
        sViewsWithIds.put(R.id.et_remarks, 10);
        sViewsWithIds.put(R.id.btn_proceed, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBrokerPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBrokerPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, field 0 being the PIN binding; slots are
        // passed in the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, which maps to no field, so a pass is owed even though nothing
                // observed changed.
                mDirtyFlags = 0x2L;
        }
        // Without this, a full refresh would leave the PIN block showing stale values.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        // Only a change to the whole PIN binding marks flag 0; returning true makes the base class
        // schedule a rebind, and any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock before the work means a change arriving during the pass sets
            // the flags again for a later pass.
            mDirtyFlags = 0;
        }
        // Flushes the PIN binding's pending work in this same pass.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
