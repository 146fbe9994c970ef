/*
 * Gives the concrete binding for `fragment_insurance_view3`. It turns the layout's view tree into
 * an array of 39 slots and hands selected slots to the superclass fields. Two static tables drive
 * the mapping: `sIncludes` places the included `activity_pin` binding in slot 2, and
 * `sViewsWithIds` maps each view id to slots 3 to 38. Slot 0 is the root ScrollView and slot 1 is
 * an inner LinearLayout. A two-bit dirty mask, guarded by `synchronized(this)`, records either a
 * full invalidation or a change in the included layout. Each binding pass clears that mask and
 * forwards the work to the included binding, because this layout binds no variables of its own.
 */
package com.nornerix.mbankcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nornerix.mbankcore.BR;

public class FragmentInsuranceView3BindingImpl extends FragmentInsuranceView3Binding  {

    /**
     * Describes which slot holds an `include` and where its binding goes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count, and it must equal the count passed to `mapBindings` and
        // cover the highest index used, which is 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // Slot 1, the LinearLayout kept in `mboundView1`, contains the include tagged
        // `activity_pin`. Its binding is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {com.nornerix.mbankcore.R.layout.activity_pin});
        // Maps a resource id to a slot index. Slots 0 to 2 are absent because they are the root,
        // the tagged inner layout and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.inquery_part, 3);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.line1, 4);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_image, 5);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_title, 6);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.line2, 8);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tv_policy_number, 9);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.til_policyNo, 10);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_policy_number, 11);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.et_policy_error, 12);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.details_part, 13);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.linear, 14);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.iv_title1, 15);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_policyNumber, 16);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tvpolicynum1, 17);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_customerName, 18);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.customer_name, 19);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_totalPremium, 20);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.totalPremium, 21);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_className, 22);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.className, 23);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_proformaNo, 24);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.proformaNo, 25);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_sumInsuredAmount, 26);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.sumInsuredAmount, 27);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_expiryDate, 28);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.expiryDate, 29);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_accountNumber, 30);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.tvAccountNumber, 31);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.account_spinnerLayout, 32);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.spinner_Account, 33);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_bottom, 34);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnproceed, 35);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.btnCancel, 36);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.layout_checkbox, 37);
        sViewsWithIds.put(com.nornerix.mbankcore.R.id.cbFavourite, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * `mapBindings` walks the tree under `root` once and fills a 39-element array using the two
     * static tables.
     */
    public FragmentInsuranceView3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each `bindings[n]` is cast to the type the matching superclass parameter expects. For
     * example, `bindings[32]` becomes `accountSpinnerLayout` and `bindings[0]` becomes
     * `rootLayout`.
     */
    private FragmentInsuranceView3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, id 0, which is the included binding handled in
        // `onFieldChange`.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[35]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 1 is kept only here, because the superclass has no field for it.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the marker tag that the layout placed on this view for lookup, which is no longer
        // needed once mapping has finished.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so a later `bind` on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces any pending bit 0 with bit 1, which is
                // enough because `executeBindings` treats every nonzero mask the same way.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated separately, because its dirty state lives in its own object.
        includedLayout.invalidateAll();
        // Schedules a binding pass instead of running `executeBindings` right now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, after `invalidateAll` the mask is 0x2, so this returns true until
            // `executeBindings` resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so no id is stored, yet every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the included binding observes with the same lifecycle.
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered by `setContainedBinding` in the
                // superclass constructor.
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        // Only a whole-binding change notification marks this binding dirty. Any other field id
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // ORs in bit 0, so a pending bit 1 from `invalidateAll` is kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the mask and clears it under the same lock that the writers use, so
        // a flag set during the pass schedules a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work. No views in this layout are bound directly.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
