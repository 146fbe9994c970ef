/*
 * Builds the demat payment binding by walking the root view once with mapBindings into a 41-slot
 * array, then passing the slots to the parent constructor in its parameter order. sViewsWithIds
 * maps view ids to slots, and sIncludes places the included PIN binding in slot 2, inside the view
 * at slot 1. The layout declares no variables, so the only runtime work is tracking dirty flags
 * and forwarding invalidation, lifecycle and rebind calls to the nested PIN binding. Flag 0x1
 * records a whole-object change of that nested binding, and 0x2 records a full invalidation.
 */
package com.nornerix.mbankcore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;

public class FragmentDematPaymentBindingImpl extends FragmentDematPaymentBinding {

    /**
     * Describes which layouts are included and where. It is shared by every instance and read only
     * by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 41 matches the slot count passed to mapBindings, so valid slots run from 0 to 40.
        sIncludes = new ViewDataBinding.IncludedLayouts(41);
        // The include sits inside the view at slot 1, and its binding goes into slot 2 using the
        // activity_pin layout. The name, slot and layout arrays are parallel, so the same index
        // describes the same include in all three.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 are not listed: slot 2
        // comes from sIncludes, and slots 0 and 1 are found by mapBindings through the view tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.details_part, 3);
        sViewsWithIds.put(R.id.linear, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.iv_title1, 6);
        sViewsWithIds.put(R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(R.id.layout_payDetails, 8);
        sViewsWithIds.put(R.id.rv_details, 9);
        sViewsWithIds.put(R.id.layout_customerName, 10);
        sViewsWithIds.put(R.id.tv_customer_name, 11);
        sViewsWithIds.put(R.id.til_customer_name, 12);
        sViewsWithIds.put(R.id.et_customer_name, 13);
        sViewsWithIds.put(R.id.layout_mobileNumber, 14);
        sViewsWithIds.put(R.id.tv_mobile_number, 15);
        sViewsWithIds.put(R.id.til_mobileNUmber, 16);
        sViewsWithIds.put(R.id.et_mobileNumber, 17);
        sViewsWithIds.put(R.id.layout_demat_account, 18);
        sViewsWithIds.put(R.id.tv_demat_account, 19);
        sViewsWithIds.put(R.id.til_demat_account, 20);
        sViewsWithIds.put(R.id.et_demat_account, 21);
        sViewsWithIds.put(R.id.lv_demat_rates, 22);
        sViewsWithIds.put(R.id.account_spinnerLayout, 23);
        sViewsWithIds.put(R.id.spinner_Account, 24);
        sViewsWithIds.put(R.id.tv_demat_type, 25);
        sViewsWithIds.put(R.id.layout_demat_type, 26);
        sViewsWithIds.put(R.id.spinnerType, 27);
        sViewsWithIds.put(R.id.tv_demat_pack, 28);
        sViewsWithIds.put(R.id.demat_pack_spinnerLayout, 29);
        sViewsWithIds.put(R.id.spinner_demat_duration, 30);
        sViewsWithIds.put(R.id.layout_service_charge, 31);
        sViewsWithIds.put(R.id.tv_service_charge, 32);
        sViewsWithIds.put(R.id.layout_amt_charge, 33);
        sViewsWithIds.put(R.id.layout_amount, 34);
        sViewsWithIds.put(R.id.amount, 35);
        sViewsWithIds.put(R.id.layout_bottom, 36);
        sViewsWithIds.put(R.id.btnproceed, 37);
        sViewsWithIds.put(R.id.btnCancel, 38);
        sViewsWithIds.put(R.id.layout_checkbox, 39);
        sViewsWithIds.put(R.id.cbFavourite, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Each instance scans the view tree exactly once, at construction, and the resulting array is
     * used only to fill the fields.
     */
    public FragmentDematPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed as the local field count is the one observed field, the nested PIN binding,
     * tracked as localFieldId 0. Each cast index must agree with the id table above; an index that
     * points at a view of another type throws ClassCastException here.
     */
    private FragmentDematPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[35]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[37]
            , (android.widget.CheckBox) bindings[40]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[17]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            );
        // Slot 1 is the parent of the include. The base class has no field for it, so it is kept
        // here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // The tags were needed only to locate these views while mapping. Clearing them leaves each
        // view's tag unused.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later bind call on the same root can return
        // it.
        setRootTag(root);
        // Sets the flags and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Assigns 0x2 and does not OR it, so any earlier bits are replaced by the full-invalidation
     * bit. The nested binding is invalidated as well so its views also rebind, then requestRebind
     * schedules executeBindings.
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
     * Reports true if this binding has dirty flags or if the nested binding has pending work. The
     * nested check runs after the lock is released, so this object's lock is not held while
     * calling into the other binding.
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

    /**
     * No variables exist in this layout. Any id is reported as accepted, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Passes the same owner to the nested binding so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only localFieldId 0, the nested binding, is observed. Any other id returns false, which
     * requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets flag 0x1 and returns true, which lets the base
     * class schedule a rebind. A change to a single property returns false.
     */
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Flags are read and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one. This layout has no expressions of its own, and the nested
     * binding then runs its own pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
