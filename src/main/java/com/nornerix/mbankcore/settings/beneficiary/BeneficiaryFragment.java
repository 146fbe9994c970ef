/*
 * Shows the saved beneficiaries, lets the user add, edit and delete them, and acts as the view for
 * BeneficiaryPresenter. onCreateView builds the presenter, which registers itself through
 * setPresenter, so presenter is set before onViewCreated calls initViews and then
 * getBeneficiaries. A list reaches the page in three ways: a presenter load, the result of a
 * delete, or an add/edit screen returning a result. Each of them goes through showBeneficiaries,
 * which rebuilds the adapter. A delete is confirmed in a dialog before the presenter is asked to
 * perform it.
 */
package com.nornerix.mbankcore.settings.beneficiary;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.settings.beneficiary.addBeneficiary.AddBeneficiaryActivity;
import com.nornerix.mbankcore.utility.Utility;

import org.parceler.Parcels;

import java.util.ArrayList;

/**
 * Settings page listing the saved beneficiaries, with add, edit and delete.
 */
public class BeneficiaryFragment extends Fragment implements BeneficiaryContract.View, BeneficiariesAdapter.BeneficiaryInteractionListener {

    /**
     * The two codes differ so onActivityResult can tell an add from an edit; a successful result
     * from either is handled the same way.
     */
    private static final int REQUEST_ADD_BENEFICIARY = 8765;
    private static final int REQUEST_EDIT_BENEFICIARY = 8766;

    Button btnAddBeneficiary;
    RecyclerView rvBeneficiary;
    TextView tvEmptyBeneficiary;

    private BeneficiaryContract.Presenter presenter;
    private MaterialDialog progressDialog;

    public BeneficiaryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beneficiary, container, false);
        btnAddBeneficiary = view.findViewById(R.id.btnAddBeneficiary);
        rvBeneficiary = view.findViewById(R.id.rvBeneficiary);
        tvEmptyBeneficiary = view.findViewById(R.id.tvEmptyBeneficiary);

        btnAddBeneficiary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the fragment rather than the activity, so the result comes back to
                // this fragment's onActivityResult.
                startActivityForResult(new Intent(getActivity(), AddBeneficiaryActivity.class), REQUEST_ADD_BENEFICIARY);
            }
        });

        // The presenter registers itself through setPresenter.
        new BeneficiaryPresenter(this, ((MoboScanApplication) getActivity().getApplication()).getDaoSession());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets the layout manager before getBeneficiaries can deliver a list and attach an
        // adapter.
        presenter.initViews();
        presenter.getBeneficiaries();
    }

    @Override
    public void initViews() {
        rvBeneficiary.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void showBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries) {
        // Each list gets a new adapter over exactly that list, so the previous rows are replaced
        // as a whole rather than merged.
        rvBeneficiary.setAdapter(new BeneficiariesAdapter(beneficiaries, this));
        // The text is restored here because showListError may have put an error message in this
        // same view.
        tvEmptyBeneficiary.setText("No beneficiaries added yet");
        tvEmptyBeneficiary.setVisibility(beneficiaries.isEmpty() ? View.VISIBLE : View.GONE);
        rvBeneficiary.setVisibility(beneficiaries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBeneficiaryDeleted(ArrayList<BeneficiaryDetail> beneficiaries) {
        showBeneficiaries(beneficiaries);
        // The rows are refreshed before the dialog opens, so the deleted beneficiary is already
        // gone from the list behind it.
        Utility.showInfoDialog(getContext(), "Beneficiary deleted", "The beneficiary has been deleted.");
    }

    @Override
    public void showListError(String message) {
        // The empty-state view is reused to show the load error in place of the list.
        tvEmptyBeneficiary.setText(message);
        tvEmptyBeneficiary.setVisibility(View.VISIBLE);
        rvBeneficiary.setVisibility(View.GONE);
    }

    /**
     * Row taps have no action on this page; editing and deleting go through the row's buttons.
     */
    @Override
    public void onBeneficiaryClicked(BeneficiaryDetail beneficiaryDetail) {

    }

    @Override
    public void onBeneficiaryEdit(BeneficiaryDetail beneficiaryDetail) {
        Intent intent = new Intent(getActivity(), AddBeneficiaryActivity.class);
        // The beneficiary to edit is passed as a Parcel under the "beneficiary" extra, and the
        // request code marks the screen as an edit.
        intent.putExtra("beneficiary", Parcels.wrap(beneficiaryDetail));
        startActivityForResult(intent, REQUEST_EDIT_BENEFICIARY);
    }

    @Override
    public void onBeneficiaryDelete(final BeneficiaryDetail beneficiaryDetail) {
        // Only the positive button calls the presenter; cancel closes the dialog and nothing is
        // deleted.
        new MaterialDialog.Builder(getContext())
                .title("Delete beneficiary")
                .content("Delete " + beneficiaryDetail.getName() + " (" + beneficiaryDetail.getAccountNumber() + ")?")
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        presenter.deleteBeneficiary(beneficiaryDetail);
                    }
                })
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The add/edit screen answers with the whole updated list.
        if ((requestCode == REQUEST_ADD_BENEFICIARY || requestCode == REQUEST_EDIT_BENEFICIARY)
                && resultCode == Activity.RESULT_OK && data != null) {
            // The returned list is expected as a Parcel under "beneficiary_list"; a cancelled
            // result or missing data is filtered out by the condition above.
            ArrayList<BeneficiaryDetail> beneficiaries = Parcels.unwrap(data.getParcelableExtra("beneficiary_list"));
            showBeneficiaries(beneficiaries);
        }
        // super runs for every request code, including those handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void setPresenter(BeneficiaryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String title, String message) {
        progressDialog = Utility.showProgressDialog(getContext(), title, message);
    }

    @Override
    public void hideProgress() {
        // Guards against hideProgress being called before any progress dialog was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token acts; a false value leaves the page unchanged.
        if (expired) {
            // The expired flag is stored before the dialog appears, so it is already saved when
            // the lock screen opens.
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        // The lock screen opens only after the dialog is dismissed. The host
                        // activity must be a BaseActivity, and it is passed this fragment's simple
                        // class name.
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(BeneficiaryFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String message) {

    }
}
