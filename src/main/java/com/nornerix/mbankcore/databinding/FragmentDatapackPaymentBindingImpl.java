/*
 * Wires the datapack payment layout to its binding: a static table gives each view id a slot in a
 * 30-entry array, the constructor casts those slots into the parent binding's typed fields, and
 * one included PIN layout sits in the id-less LinearLayout at slot 1. Rebind state is one long of
 * dirty bits guarded by synchronized(this). invalidateAll and changes in the included binding set
 * bits, hasPendingBindings reads them, and executeBindings clears them and runs the included
 * binding, which is all the bind work this layout does.
 */
package com.nornerix.mbankcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornerix.mbankcore.BR;

public class FragmentDatapackPaymentBindingImpl extends FragmentDatapackPaymentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 30 to match mapBindings; the view in slot 1 contains activity_pin, whose binding
        // lands in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {com.nornerix.mbankcore.R.layout.activity_pin});
        // Slots 0 to 2 are not listed because 0 is the root ScrollView, 1 the wrapper and 2 the
        // include; for example details_part goes to slot 3, which the constructor reads back as a
        // RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.details_part, 3);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.linear, 4);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_image, 5);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_title1, 6);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.line2, 8);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_mobile_number, 9);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.til_mobileNUmber, 10);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_mobileNumber, 11);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.lv_packages, 12);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_package, 13);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.packageLayout, 14);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinnerPackages, 15);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_packageDisc, 16);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.account_spinnerLayout, 17);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinner_Account, 18);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_amount, 19);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.amount, 20);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_payAmount, 21);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.pay_amount, 22);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.lv_details, 23);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.rv_details, 24);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_bottom, 25);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnproceed, 26);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnCancel, 27);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_checkbox, 28);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.cbFavourite, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDatapackPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once, filling the array from view tags, this id table and the
        // include rule.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentDatapackPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent constructor's parameter order, not slot order, so each index
        // must hold the named type or inflation fails with ClassCastException; the 1 is the count
        // of observed local fields, which is only the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[27]
            , (android.widget.Button) bindings[26]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to find the view, leaving the tag free for other code.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root so later lookups from that view return it.
        setRootTag(root);
        // Replaces the all-ones dirty value from the field initializer with bit 1 and schedules
        // the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child here means one rebind refreshes both layouts.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; the included binding is checked outside
        // it.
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any data it observes follows the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding registered by the parent constructor; other ids
        // are untracked and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        // Only BR._all, meaning the whole child changed, sets bit 0 and reports the change;
        // narrower field ids mark nothing.
        switch (fieldId) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; any variableId reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits in one locked step means a change during the bind sets fresh
        // bits for a new batch instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
