/*
 * Builds the concrete binding for the insurance-view layout by walking an inflated view tree once
 * and handing the views it finds to the parent constructor. Two static tables steer that walk. One
 * maps view ids to slots of a 61-entry array; the other places the PIN layout's binding in slot 2,
 * under the container view in slot 1. The layout has no variables of its own, so the dirty flags
 * only track invalidation and the included binding, and each binding pass delegates to that child.
 */
package com.nornerix.mbankcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;

/**
 * The public view fields live in the superclass; only the container without an id is kept here.
 */
public class FragmentInsuranceViewBindingImpl extends FragmentInsuranceViewBinding {

    /**
     * Tells mapBindings which slot receives which included layout's binding; filled once in the
     * static block.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; the root at 0 and the container at 1 are not
     * listed and are found through tags instead of ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 61 is the array size: slots run from 0 for the root up to 60 for cbFavourite, the
        // highest index put below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(61);
        // Inside the view at slot 1, the activity_pin include is bound into slot 2; the three
        // arrays are parallel, one entry per include.
        sIncludes.setIncludes(1, 
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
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
        sViewsWithIds.put(R.id.lv_date_of_birth, 13);
        sViewsWithIds.put(R.id.tv_dob, 14);
        sViewsWithIds.put(R.id.til_dob, 15);
        sViewsWithIds.put(R.id.et_dob, 16);
        sViewsWithIds.put(R.id.et_dob_error, 17);
        sViewsWithIds.put(R.id.datePicker, 18);
        sViewsWithIds.put(R.id.line3, 19);
        sViewsWithIds.put(R.id.tv_documentNo, 20);
        sViewsWithIds.put(R.id.til_documentNo, 21);
        sViewsWithIds.put(R.id.et_documentNo, 22);
        sViewsWithIds.put(R.id.et_documentNo_error, 23);
        sViewsWithIds.put(R.id.details_part, 24);
        sViewsWithIds.put(R.id.linear, 25);
        sViewsWithIds.put(R.id.iv_title1, 26);
        sViewsWithIds.put(R.id.layout_policyNumber, 27);
        sViewsWithIds.put(R.id.tvpolicynum1, 28);
        sViewsWithIds.put(R.id.layout_customerName, 29);
        sViewsWithIds.put(R.id.customer_name, 30);
        sViewsWithIds.put(R.id.layout_dueDate, 31);
        sViewsWithIds.put(R.id.dueDate, 32);
        sViewsWithIds.put(R.id.layout_activeDate, 33);
        sViewsWithIds.put(R.id.activeDate, 34);
        sViewsWithIds.put(R.id.layout_paymentMode, 35);
        sViewsWithIds.put(R.id.paymentMode, 36);
        sViewsWithIds.put(R.id.layout_agentCode, 37);
        sViewsWithIds.put(R.id.agentCode, 38);
        sViewsWithIds.put(R.id.layout_plan, 39);
        sViewsWithIds.put(R.id.plan, 40);
        sViewsWithIds.put(R.id.layoutInsurancePremium, 41);
        sViewsWithIds.put(R.id.insurancePremium, 42);
        sViewsWithIds.put(R.id.layout_amount, 43);
        sViewsWithIds.put(R.id.amount, 44);
        sViewsWithIds.put(R.id.layoutInstallment, 45);
        sViewsWithIds.put(R.id.installments, 46);
        sViewsWithIds.put(R.id.layout_intAccrued, 47);
        sViewsWithIds.put(R.id.interestAccrued, 48);
        sViewsWithIds.put(R.id.layout_TotalBalance, 49);
        sViewsWithIds.put(R.id.totalBalance, 50);
        sViewsWithIds.put(R.id.lv_other_details, 51);
        sViewsWithIds.put(R.id.tvAccountNumber, 52);
        sViewsWithIds.put(R.id.tvDateOfBirth, 53);
        sViewsWithIds.put(R.id.account_spinnerLayout, 54);
        sViewsWithIds.put(R.id.spinner_Account, 55);
        sViewsWithIds.put(R.id.layout_bottom, 56);
        sViewsWithIds.put(R.id.btnproceed, 57);
        sViewsWithIds.put(R.id.btnCancel, 58);
        sViewsWithIds.put(R.id.layout_checkbox, 59);
        sViewsWithIds.put(R.id.cbFavourite, 60);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * mapBindings fills a 61-element array from root using the two tables; the private constructor
     * then reads those slots by index.
     */
    public FragmentInsuranceViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the count of observed local fields, which is the included binding, seen
        // as field 0 in onFieldChange. Each cast reads the slot the tables assigned, in superclass
        // parameter order. For example, slot 54 (account_spinnerLayout) comes first, as
        // accountSpinnerLayout.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (android.widget.Button) bindings[58]
            , (android.widget.Button) bindings[57]
            , (android.widget.CheckBox) bindings[60]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[48]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            );
        // The container holding the include has no id and no public field, so it is kept here from
        // slot 1.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags used to locate views during mapping, leaving the tag free for other use.
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        // Marks the root view so that a later bind on it can find this binding again.
        setRootTag(root);
        // Schedules the first binding pass, so the included PIN layout is bound without waiting
        // for another invalidation.
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2L), listed as null in the flag mapping because this layout has no variables,
     * so the whole binding counts as dirty. It then invalidates the child as well and requests a
     * rebind.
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
     * Reports pending work if this binding's flags are non-zero or the included binding has its
     * own; the lock covers only the flag read, and the child check runs outside it.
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
     * The layout declares no variables, so any id is accepted, the value is ignored, and true is
     * returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Forwarded to the included binding, so LiveData observation in the PIN layout follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the included binding, the only observed field given the count of 1 passed
     * to the superclass; any other id reports no change.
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
     * Only a whole-object change (BR._all) on the child sets flag 0 and returns true, which
     * requests a rebind. Changes to one property of the child are left to the child's own binding
     * and return false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting happen together under the lock, so a flag set while the pass runs
        // survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the whole pass consists of running the
        // child's bindings.
        executeBindingsOn(includedLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
