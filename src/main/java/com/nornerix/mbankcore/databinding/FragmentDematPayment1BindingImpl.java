/*
 * Fills the demat payment binding from its inflated layout: a static table gives each view id a
 * slot in a 43-entry array, the constructor casts those slots into the fields of
 * FragmentDematPayment1Binding, and one included PIN layout lives in the id-less LinearLayout at
 * slot 1. Rebind state is a single long of dirty bits under synchronized(this). invalidateAll and
 * whole-child changes in the included binding set bits, hasPendingBindings reads them, and
 * executeBindings clears them and runs the included binding, which is its only bind work. No
 * binding variables are stored, so setVariable changes nothing.
 */
package com.nornerix.mbankcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornerix.mbankcore.BR;

public class FragmentDematPayment1BindingImpl extends FragmentDematPayment1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 slots: 0 is the root ScrollView, 1 the wrapper holding activity_pin, 2 that include's
        // binding, and 3 to 42 the forty ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {com.nornerix.mbankcore.R.layout.activity_pin});
        // Worked trace: et_customer_name maps to 19, so mapBindings stores that view at
        // bindings[19], and the constructor passes bindings[19] as the eighth view argument,
        // etCustomerName.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.inquery_part, 3);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.line1, 4);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_image, 5);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_title, 6);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.line2, 8);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_demat_account, 9);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.til_demat_account, 10);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_demat_account, 11);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_policy_error, 12);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.details_part, 13);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_payDetails, 14);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.rv_details, 15);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_customerName, 16);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_customer_name, 17);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.til_customer_name, 18);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_customer_name, 19);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_mobileNumber, 20);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_mobile_number, 21);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.til_mobileNUmber, 22);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_mobileNumber, 23);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.lv_demat_rates, 24);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.account_spinnerLayout, 25);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinner_Account, 26);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_demat_type, 27);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_demat_type, 28);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinnerType, 29);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_demat_pack, 30);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.demat_pack_spinnerLayout, 31);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinner_demat_duration, 32);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_service_charge, 33);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_service_charge, 34);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_amt_charge, 35);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_amount, 36);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.amount, 37);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_bottom, 38);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnproceed, 39);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnCancel, 40);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_checkbox, 41);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.cbFavourite, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentDematPayment1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One pass of mapBindings over root fills all 43 slots from tags, this id table and the
        // include rule before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private FragmentDematPayment1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentDematPayment1Binding's alphabetical parameter list, so indexes
        // jump around; for example btnCancel is 40 but btnproceed is 39. Each slot must hold the
        // cast type or inflation throws ClassCastException, and the 1 is the single observed local
        // field, the included binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[37]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[39]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[32]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 1 has no id and no field in the parent, so it is kept only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags mapBindings used to find these views, freeing them for other code.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Lets later lookups on the root view return this binding.
        setRootTag(root);
        // Runs after the field initializer set every dirty bit, replacing them with bit 1 and
        // requesting the first bind.
        invalidateAll();
    }

    /**
     * Bit 1 (0x2) stands for a full invalidation; the included binding is invalidated too, so a
     * single rebind refreshes both.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any dirty bit is set, or, checked outside the lock, if the included binding has
     * pending work.
     */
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding registered by the parent constructor, is
        // tracked; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        // BR._all means the whole child changed: it sets bit 0 (0x1) and returns true; any other
        // field id returns false without marking anything.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing mDirtyFlags in one locked step lets a change that arrives during the
        // bind set fresh bits for the next batch.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this batch.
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
