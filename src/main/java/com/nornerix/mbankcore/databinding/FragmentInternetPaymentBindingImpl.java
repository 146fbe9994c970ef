/*
 * Binds fragment_internet_payment; most of its work is forwarding to the nested binding of the
 * included PIN layout. The static tables map ids and the include to 36 slots, the constructor
 * casts those slots into the inherited view fields, and the nested binding is observed as local
 * field 0. invalidateAll, hasPendingBindings and setLifecycleOwner each pass through to the
 * include. A change reported by the include sets bit 0x1 and causes a rebind, and executeBindings
 * clears the flags and runs the include's own pending bindings.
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

/**
 * Concrete binding for fragment_internet_payment. The layout declares no variables, so its only
 * dynamic content is the included PIN layout.
 */
public class FragmentInternetPaymentBindingImpl extends FragmentInternetPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 36 slots. Index 0 is the root ScrollView, 1 is the LinearLayout hosting the include, 2
        // is the included ActivityPinBinding, and 3 to 35 are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        // The include sits inside slot 1, and its binding, built from activity_pin, lands in slot
        // 2. The three arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1,
            new String[] {"activity_pin"},
            new int[] {2},
            new int[] {R.layout.activity_pin});
        // Slot numbers here must agree with the bindings indexes read in the constructor below.
        // For example, account_spinnerLayout at 25 must be cast from bindings[25].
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
        sViewsWithIds.put(R.id.details_part, 12);
        sViewsWithIds.put(R.id.linear, 13);
        sViewsWithIds.put(R.id.iv_title1, 14);
        sViewsWithIds.put(R.id.paymentInfo, 15);
        sViewsWithIds.put(R.id.lv_details, 16);
        sViewsWithIds.put(R.id.rv_details, 17);
        sViewsWithIds.put(R.id.layout_plan, 18);
        sViewsWithIds.put(R.id.planePackage, 19);
        sViewsWithIds.put(R.id.layout_etAmount, 20);
        sViewsWithIds.put(R.id.tilamount, 21);
        sViewsWithIds.put(R.id.et_amount, 22);
        sViewsWithIds.put(R.id.packageLayout, 23);
        sViewsWithIds.put(R.id.spinnerPackages, 24);
        sViewsWithIds.put(R.id.account_spinnerLayout, 25);
        sViewsWithIds.put(R.id.spinner_Account, 26);
        sViewsWithIds.put(R.id.layout_amount, 27);
        sViewsWithIds.put(R.id.amount, 28);
        sViewsWithIds.put(R.id.layout_payAmount, 29);
        sViewsWithIds.put(R.id.pay_amount, 30);
        sViewsWithIds.put(R.id.layout_bottom, 31);
        sViewsWithIds.put(R.id.btnproceed, 32);
        sViewsWithIds.put(R.id.btnCancel, 33);
        sViewsWithIds.put(R.id.layout_checkbox, 34);
        sViewsWithIds.put(R.id.cbFavourite, 35);
    }
    /**
     * LinearLayout at slot 1 that hosts the include, held only so its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentInternetPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 36 must cover the highest slot, 35; a smaller count leaves later views
        // unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentInternetPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, field 0, for the included ActivityPinBinding
        // taken from bindings[2]; onFieldChange dispatches on that field.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[32]
            , (android.widget.CheckBox) bindings[35]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.EditText) bindings[22]
            , (android.widget.ImageButton) bindings[7]
            , (com.nornerix.mbankcore.databinding.ActivityPinBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[26]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[11]
            );
        // Only the include's host and the root had layout tags to clear; every other view was
        // found by id.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll also marks the include dirty, so the first pass refreshes the PIN layout
        // as well as this binding.
        invalidateAll();
    }

    /**
     * Sets 0x2, the full-rebind bit, and invalidates the include too, so a full refresh never
     * skips the PIN layout.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // The include can hold pending work while this binding's own flags are zero, so both must
        // be checked.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Forwarding gives the PIN layout the same lifecycle owner, so any lifecycle-aware data it
     * binds follows this fragment's lifecycle.
     */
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
    /**
     * Only BR._all is handled: it sets bit 0x1 and returns true, which tells the framework to
     * schedule a rebind. Any other field id returns false and starts no pass.
     */
    private boolean onChangeIncludedLayout(com.nornerix.mbankcore.databinding.ActivityPinBinding IncludedLayout, int fieldId) {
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

    /**
     * There are no expressions of its own, so the snapshot goes unused, but zeroing the flags is
     * still what makes hasPendingBindings turn false. executeBindingsOn then runs the include's
     * pending pass inside this one.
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
