/*
 * Binds one PaymentDetailsModel to the fourteen value text views of a transfer-details screen; the
 * title views and the finish button are only looked up, never written. A model enters through
 * setPaymentdetailModel or setVariable, which set bit 0x1 of mDirtyFlags and ask for a rebind,
 * while invalidateAll sets bit 0x2 instead. A later executeBindings takes and clears the flags
 * under the object lock and, when either bit is set, copies the model's strings, those of its
 * nested account detail and two NPR-prefixed amounts into the views. Changes made inside the model
 * after it is set are not observed, so the setter or invalidateAll must be called again to refresh
 * the screen.
 */
package com.nornerix.mbankcore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nornerix.mbankcore.BR;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel;

/**
 * The view fields and mPaymentdetailModel are inherited from the abstract binding; this class adds
 * only the dirty-flag bookkeeping and the binding pass.
 */
public class FragmentBlankTransferFragmentsDetailsBindingImpl extends FragmentBlankTransferFragmentsDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views that a binding pass never writes are listed: the fourteen titles at slots 15
        // to 28 and the finish button at 29. The value views at slots 1 to 14 are absent here and
        // are located through the layout tags that the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_transaction_id_title, 15);
        sViewsWithIds.put(R.id.tv_transaction_date_title, 16);
        sViewsWithIds.put(R.id.tv_service_name_title, 17);
        sViewsWithIds.put(R.id.tv_initiator_title, 18);
        sViewsWithIds.put(R.id.tv_amount_title, 19);
        sViewsWithIds.put(R.id.tv_charge_title, 20);
        sViewsWithIds.put(R.id.tv_status_title, 21);
        sViewsWithIds.put(R.id.tv_remarks_title, 22);
        sViewsWithIds.put(R.id.tv_customer_bank_name_title, 23);
        sViewsWithIds.put(R.id.tv__customer_branch_title, 24);
        sViewsWithIds.put(R.id.tv_account_number_title, 25);
        sViewsWithIds.put(R.id.tv_benificiary_bank_name_title, 26);
        sViewsWithIds.put(R.id.tv_benificiary_bank_branch_title, 27);
        sViewsWithIds.put(R.id.tv_benificiary_account_number_title, 28);
        sViewsWithIds.put(R.id.btn_finish, 29);
    }
    /**
     * Root FrameLayout at slot 0, held only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentBlankTransferFragmentsDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the slot count: slot 0 is the root, 1 to 14 are the tagged value views and 15 to
        // 29 are the id-only views. It must exceed the highest slot, 29, or the later views stay
        // unmapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentBlankTransferFragmentsDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. The casts must follow the parent constructor's parameter order, and each index
        // must match a slot that mapBindings filled.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the layout tags on the root and on the fourteen value views now that they are
        // held in fields.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvAmount.setTag(null);
        this.tvBenificiaryAccountNumber.setTag(null);
        this.tvBenificiaryBankBranch.setTag(null);
        this.tvBenificiaryBankName.setTag(null);
        this.tvCharge.setTag(null);
        this.tvCustomerBankName.setTag(null);
        this.tvCustomerBranchName.setTag(null);
        this.tvInatiter.setTag(null);
        this.tvRemarks.setTag(null);
        this.tvServiceName.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTransactionDate.setTag(null);
        this.tvTransactionId.setTag(null);
        // setRootTag ties this binding to the root view; invalidateAll then schedules the first
        // pass, so it runs even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2 and overwrites any pending 0x1; because executeBindings tests the mask
     * 0x3, a full invalidation and a model change take the same path.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is left, from construction until a binding pass has taken the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.paymentdetailModel and returns false for any other id, so the caller learns
     * the variable was not used. A value of another type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.paymentdetailModel == variableId) {
            setPaymentdetailModel((PaymentDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets bit 0x1, notifies listeners of this binding and asks for a rebind.
     * Null is accepted; the next pass then reads no model fields.
     */
    public void setPaymentdetailModel(@Nullable PaymentDetailsModel PaymentdetailModel) {
        this.mPaymentdetailModel = PaymentdetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.paymentdetailModel);
        super.requestRebind();
    }

    /**
     * Always false: the model is not observed, so edits to its fields never trigger a rebind by
     * themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing model or account detail leaves the matching
        // views with null text.
        java.lang.String paymentdetailModelAccountDetailAccountNumber = null;
        java.lang.String paymentdetailModelCustomerBank = null;
        com.nornerix.mbankcore.model.AccountDetail paymentdetailModelAccountDetail = null;
        java.lang.String paymentdetailModelAccountDetailBank = null;
        java.lang.String paymentdetailModelDateAndTime = null;
        java.lang.String paymentdetailModelAmountInNPRPaymentdetailModelCharge = null;
        java.lang.String tvAccountNumbernull = null;
        java.lang.String paymentdetailModelServiceType = null;
        com.nornerix.mbankcore.connectIps.pojo.PaymentDetailsModel paymentdetailModel = mPaymentdetailModel;
        java.lang.String paymentdetailModelCustomerBankBranch = null;
        java.lang.String paymentdetailModelTransactionId = null;
        java.lang.String paymentdetailModelAmountInNPRPaymentdetailModelAmount = null;
        java.lang.String paymentdetailModelCharge = null;
        java.lang.String paymentdetailModelInitiater = null;
        java.lang.String paymentdetailModelStatus = null;
        java.lang.String paymentdetailModelAccountDetailBranch = null;
        java.lang.String paymentdetailModelAmount = null;
        java.lang.String paymentdetailModelCustomerAccountNumber = null;
        java.lang.String paymentdetailModelRemarks = null;

        // The mask 0x3 matches both a new model (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (paymentdetailModel != null) {
                    // read paymentdetailModel.customerBank
                    paymentdetailModelCustomerBank = paymentdetailModel.getCustomerBank();
                    // read paymentdetailModel.accountDetail
                    paymentdetailModelAccountDetail = paymentdetailModel.getAccountDetail();
                    // read paymentdetailModel.dateAndTime
                    paymentdetailModelDateAndTime = paymentdetailModel.getDateAndTime();
                    // read paymentdetailModel.charge
                    paymentdetailModelCharge = paymentdetailModel.getCharge();
                    // read paymentdetailModel.serviceType
                    paymentdetailModelServiceType = paymentdetailModel.getServiceType();
                    // read paymentdetailModel.customerBankBranch
                    paymentdetailModelCustomerBankBranch = paymentdetailModel.getCustomerBankBranch();
                    // read paymentdetailModel.transactionId
                    paymentdetailModelTransactionId = paymentdetailModel.getTransactionId();
                    // read paymentdetailModel.amount
                    paymentdetailModelAmount = paymentdetailModel.getAmount();
                    // read paymentdetailModel.initiater
                    paymentdetailModelInitiater = paymentdetailModel.getInitiater();
                    // read paymentdetailModel.status
                    paymentdetailModelStatus = paymentdetailModel.getStatus();
                    // read paymentdetailModel.customerAccountNumber
                    paymentdetailModelCustomerAccountNumber = paymentdetailModel.getCustomerAccountNumber();
                    // read paymentdetailModel.remarks
                    paymentdetailModelRemarks = paymentdetailModel.getRemarks();
                }


                // Beneficiary bank, branch and account number come from the nested account detail.
                // If the model or its accountDetail is null, these three stay null.
                if (paymentdetailModelAccountDetail != null) {
                    // read paymentdetailModel.accountDetail.accountNumber
                    paymentdetailModelAccountDetailAccountNumber = paymentdetailModelAccountDetail.getAccountNumber();
                    // read paymentdetailModel.accountDetail.bank
                    paymentdetailModelAccountDetailBank = paymentdetailModelAccountDetail.getBank();
                    // read paymentdetailModel.accountDetail.branch
                    paymentdetailModelAccountDetailBranch = paymentdetailModelAccountDetail.getBranch();
                }


                // read paymentdetailModel.customerAccountNumber
                tvAccountNumbernull = (paymentdetailModelCustomerAccountNumber);
                // read ("NPR " + paymentdetailModel.charge)
                paymentdetailModelAmountInNPRPaymentdetailModelCharge = ("NPR " + paymentdetailModelCharge);
                // read ("NPR " + paymentdetailModel.amount)
                paymentdetailModelAmountInNPRPaymentdetailModelAmount = ("NPR " + paymentdetailModelAmount);
            }
            // Same mask again: the views are written only when the values above were recomputed,
            // and a pass with no dirty bits leaves them untouched.
            if ((dirtyFlags & 0x3L) != 0) {

                // tvAccountNumber shows the customer's account number; the beneficiary's number
                // comes from the account detail and goes to tvBenificiaryAccountNumber.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountNumber, tvAccountNumbernull);
                // The amount is shown with an NPR prefix; for example, an amount of "1500" is
                // displayed as "NPR 1500".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, paymentdetailModelAmountInNPRPaymentdetailModelAmount);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenificiaryAccountNumber, paymentdetailModelAccountDetailAccountNumber);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenificiaryBankBranch, paymentdetailModelAccountDetailBranch);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBenificiaryBankName, paymentdetailModelAccountDetailBank);
                // The charge follows the same rule; for example, "25" is displayed as "NPR 25".
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCharge, paymentdetailModelAmountInNPRPaymentdetailModelCharge);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerBankName, paymentdetailModelCustomerBank);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerBranchName, paymentdetailModelCustomerBankBranch);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInatiter, paymentdetailModelInitiater);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemarks, paymentdetailModelRemarks);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, paymentdetailModelServiceType);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, paymentdetailModelStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionDate, paymentdetailModelDateAndTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTransactionId, paymentdetailModelTransactionId);
            }
    }
    /* flag mapping
        flag 0 (0x1L): paymentdetailModel
        flag 1 (0x2L): null
    flag mapping end*/
}
