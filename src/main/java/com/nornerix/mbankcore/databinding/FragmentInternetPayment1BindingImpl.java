/*
 * Concrete binding for fragment_internet_payment1. Its static tables tell mapBindings which array
 * slot each view of the inflated tree goes into, and its private constructor casts those slots
 * into the base-class fields. The only observed local field is includedLayout. A change notified
 * by includedLayout sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2 and cascades to the
 * child. executeBindings then clears the flags and runs the child's pending work. Every access to
 * mDirtyFlags in these methods is made while holding the lock on this.
 */
package com.nornerix.mbankcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;

public class FragmentInternetPayment1BindingImpl extends FragmentInternetPayment1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 39 matches the slot count given to mapBindings. Slot 0 is the ScrollView root, 1 is
        // the LinearLayout holding the include, 2 is the included pin binding, and 3 to 38 are the
        // id-mapped views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The view in slot 1 contains one include named activity_pin, stored in slot 2 and built
        // from R.layout.activity_pin, so mapBindings creates an ActivityPinBinding there.
        sIncludes.setIncludes(1,
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
        // mapBindings finds each of these views by id and stores it at the paired index. For
        // example, R.id.btnproceed lands at 35, and the constructor then casts bindings[35] to
        // Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.inquery_part, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tv_customername, 9);
        sViewsWithIds.put(R.id.tilUserName, 10);
        sViewsWithIds.put(R.id.username, 11);
        sViewsWithIds.put(R.id.line3, 12);
        sViewsWithIds.put(R.id.customer_id_layout, 13);
        sViewsWithIds.put(R.id.lv_customer_id, 14);
        sViewsWithIds.put(R.id.details_part, 15);
        sViewsWithIds.put(R.id.linear, 16);
        sViewsWithIds.put(R.id.iv_title1, 17);
        sViewsWithIds.put(R.id.paymentInfo, 18);
        sViewsWithIds.put(R.id.lv_details, 19);
        sViewsWithIds.put(R.id.rv_details, 20);
        sViewsWithIds.put(R.id.layout_plan, 21);
        sViewsWithIds.put(R.id.planePackage, 22);
        sViewsWithIds.put(R.id.layout_etAmount, 23);
        sViewsWithIds.put(R.id.tilamount, 24);
        sViewsWithIds.put(R.id.et_amount, 25);
        sViewsWithIds.put(R.id.packageLayout, 26);
        sViewsWithIds.put(R.id.spinnerPackages, 27);
        sViewsWithIds.put(R.id.account_spinnerLayout, 28);
        sViewsWithIds.put(R.id.spinner_Account, 29);
        sViewsWithIds.put(R.id.layout_amount, 30);
        sViewsWithIds.put(R.id.amount, 31);
        sViewsWithIds.put(R.id.layout_payAmount, 32);
        sViewsWithIds.put(R.id.pay_amount, 33);
        sViewsWithIds.put(R.id.layout_bottom, 34);
        sViewsWithIds.put(R.id.btnproceed, 35);
        sViewsWithIds.put(R.id.btnCancel, 36);
        sViewsWithIds.put(R.id.layout_checkbox, 37);
        sViewsWithIds.put(R.id.cbFavourite, 38);
    }
    /**
     * The slot-1 LinearLayout that hosts the include; no base-class field exposes it, and here it
     * is used only to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentInternetPayment1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 39-slot array built from sIncludes and
        // sViewsWithIds, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentInternetPayment1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0, which onFieldChange dispatches to includedLayout.
        // Each index must match the tables above: a wrong type throws ClassCastException, and a
        // wrong index of the same type silently binds the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (android.widget.CheckBox) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.EditText) bindings[25]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags of the two views that were tagged, while setRootTag associates root with
        // this binding object.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces the first full bind by setting flag 0x2 and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced, which is harmless because
                // the call below invalidates the child anyway.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the included pin binding also rebinds in full.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if either this binding has any dirty bit or the child still has
        // work. For example, after onChangeIncludedLayout sets 0x1, this returns true until
        // executeBindings resets the flags.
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
        // Passes the same owner down so the included binding observes with the same lifecycle as
        // this one.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, includedLayout, is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only a BR._all notification marks the include dirty; any single property id falls
            // through and returns false.
            case BR._all: {
                synchronized(this) {
                        // OR keeps bits already set; for example, 0x2 | 0x1 gives 0x3.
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
        // The flags are snapshotted and reset under the lock, so a change arriving during binding
        // sets fresh bits rather than being cleared afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No expressions of this binding's own are applied here; the pass consists of running the
        // included binding's pending bindings.
        executeBindingsOn(includedLayout);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
