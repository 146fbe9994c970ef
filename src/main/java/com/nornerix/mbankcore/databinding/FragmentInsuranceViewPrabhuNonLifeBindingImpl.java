/*
 * Connects the views of the insurance-view layout to the fields of its abstract binding, and
 * drives rebinding. Here rebinding only refreshes the included pin-entry layout. Static tables map
 * view ids and the include to slots in a 51-entry array. mapBindings fills that array by walking
 * the root, and the constructor casts each slot into a superclass field. One long of dirty bits,
 * guarded by synchronizing on this, records work: invalidateAll and changes reported by the
 * included binding set bits and request a rebind, and executeBindings clears the bits and runs the
 * included binding's pending work.
 */
package com.nornerix.mbankcore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;

public class FragmentInsuranceViewPrabhuNonLifeBindingImpl extends FragmentInsuranceViewPrabhuNonLifeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 51 is the total slot count and matches the size passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The view in slot 1 holds one include of activity_pin, and that include's binding goes to
        // slot 2. Slot 2 becomes includedLayout in the superclass.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
        // Maps ids to slots 3 through 50. Slot 0, the root, and slot 1 are not looked up by id in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.inquery_part, 3);
        sViewsWithIds.put(R.id.line1, 4);
        sViewsWithIds.put(R.id.iv_image, 5);
        sViewsWithIds.put(R.id.iv_title, 6);
        sViewsWithIds.put(R.id.imageButtonShowInstructions, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tv_policy_number, 9);
        sViewsWithIds.put(R.id.til_policyNo, 10);
        sViewsWithIds.put(R.id.et_policy_number, 11);
        sViewsWithIds.put(R.id.et_policy_error, 12);
        sViewsWithIds.put(R.id.line3, 13);
        sViewsWithIds.put(R.id.tv_documentNo, 14);
        sViewsWithIds.put(R.id.til_documentNo, 15);
        sViewsWithIds.put(R.id.et_documentNo, 16);
        sViewsWithIds.put(R.id.et_documentNo_error, 17);
        sViewsWithIds.put(R.id.details_part, 18);
        sViewsWithIds.put(R.id.linear, 19);
        sViewsWithIds.put(R.id.iv_title1, 20);
        sViewsWithIds.put(R.id.layout_policyNumber, 21);
        sViewsWithIds.put(R.id.tvpolicynum1, 22);
        sViewsWithIds.put(R.id.layout_customerName, 23);
        sViewsWithIds.put(R.id.customer_name, 24);
        sViewsWithIds.put(R.id.layout_address, 25);
        sViewsWithIds.put(R.id.address, 26);
        sViewsWithIds.put(R.id.layout_branchName, 27);
        sViewsWithIds.put(R.id.branchName, 28);
        sViewsWithIds.put(R.id.layout_className, 29);
        sViewsWithIds.put(R.id.className, 30);
        sViewsWithIds.put(R.id.layout_contact, 31);
        sViewsWithIds.put(R.id.contact, 32);
        sViewsWithIds.put(R.id.layout_departmentName, 33);
        sViewsWithIds.put(R.id.departmentName, 34);
        sViewsWithIds.put(R.id.layout_documentNo, 35);
        sViewsWithIds.put(R.id.documentNo, 36);
        sViewsWithIds.put(R.id.layout_sumInsuredAmount, 37);
        sViewsWithIds.put(R.id.sumInsuredAmount, 38);
        sViewsWithIds.put(R.id.layout_totalPremium, 39);
        sViewsWithIds.put(R.id.totalPremium, 40);
        sViewsWithIds.put(R.id.lvOtherDetails, 41);
        sViewsWithIds.put(R.id.tvAccountNumber, 42);
        sViewsWithIds.put(R.id.tvDocumentNumber, 43);
        sViewsWithIds.put(R.id.account_spinnerLayout, 44);
        sViewsWithIds.put(R.id.spinner_Account, 45);
        sViewsWithIds.put(R.id.layout_bottom, 46);
        sViewsWithIds.put(R.id.btnproceed, 47);
        sViewsWithIds.put(R.id.btnCancel, 48);
        sViewsWithIds.put(R.id.layout_checkbox, 49);
        sViewsWithIds.put(R.id.cbFavourite, 50);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Delegates to the private constructor so the mapped array can be used inside the super call,
     * which must be the first statement.
     */
    public FragmentInsuranceViewPrabhuNonLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceViewPrabhuNonLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observed slot, and that slot serves the included binding as
        // local field 0. Each cast must match the superclass parameter at the same position: slot
        // 44 (account_spinnerLayout) becomes accountSpinnerLayout, and slot 0 becomes rootLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[48]
            , (android.widget.Button) bindings[47]
            , (android.widget.CheckBox) bindings[50]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[45]
            , (android.widget.TextView) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            );
        // Slot 1 has no public field and is kept only here.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tags that mapBindings read to locate these views. setRootTag then
        // tags the root with this binding, so the binding can later be found from the view.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first binding pass, so the included layout is bound even if no change is
        // ever reported.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 1, the flag mapped to null below, which is enough to make the flags non-zero
        // for hasPendingBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its bindings run again when executeBindingsOn reaches
        // it.
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that writers use. The result is true if either
        // binding has work: flags of 0 with a dirty pin layout still give true.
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
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    /**
     * Forwards the owner to the included binding so its lifecycle-aware observation uses the same
     * owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included binding. Any other id returns false, and no rebind is
     * requested for it.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((com.nornerix.mbankcore.databinding.ActivityPinBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change marks bit 0. Returning true lets the base class request a
            // rebind, while other field ids fall through to false.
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
        // Takes a snapshot of the flags and clears them under the lock, so a change reported
        // during this pass sets bits again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass; this layout applies nothing
        // to its own views.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
