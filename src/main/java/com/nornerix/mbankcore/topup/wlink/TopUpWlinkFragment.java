/*
 * Runs a two-step top-up form. In the first step the user enters a name and taps Proceed, which
 * validates it and asks the presenter for packages. The reply sets isPackagesReceived and reveals
 * the account, package or amount, and PIN views; a second tap then submits the top-up. The
 * presenter is built in onCreateView and hands itself back through setPresenter, so it exists
 * before onViewCreated unwraps the service and calls initViews and getAccounts. The button and
 * spinner callbacks share the step flag, the chosen account, the amount string and hashResponse,
 * which is the server map that gets the chosen package id and is sent back on submit.
 */
package com.nornerix.mbankcore.topup.wlink;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.WlinkPackage;
import com.nornerix.mbankcore.model.WlinkPackageDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.parceler.Parcels;

public class TopUpWlinkFragment extends Fragment implements TopUpWlinkContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Bundle key shared by getInstance, which stores the Parceler-wrapped service, and
     * onViewCreated, which unwraps it.
     */
    private static final String SERVICE_DETAIL = "service_detail";

    private TopUpWlinkContract.Presenter presenter;

    private ImageButton imageButtonShowInstructions;
    CheckBox cbFavourite;
    SimpleDraweeView txnLogoIV;
    TextInputLayout tilWlinkName;
    EditText etWlinkName;
    TextView tvPayAmount,paymentInfo;
    MaterialSpinner spinnerPackages;
    MaterialSpinner spinnerAccount, spinnerAmount;
    TextInputLayout tilPIN;
    EditText etMpin;
    AppCompatButton topUpButton;
    AppCompatButton cancelButton;
    LinearLayout lvAmount;

    private MaterialDialog progressDialog;

    private ServiceDetail serviceDetail;
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private List<WlinkPackage> wlinkPackages;
    private int selectedItemPosition;
    private AccountDetail selectedAccount;
    /**
     * False during name entry. setUpPackages sets it and Cancel clears it, and the button
     * handlers, isValid and setUpPackagesRelatedViews all branch on it.
     */
    private boolean isPackagesReceived = false;
    /**
     * Amount as the raw string from the server, in hundredths: "4999" is shown as Rs.49.99 but
     * sent unchanged to topUpWlink. It is filled from the chosen package or the map's amount key,
     * and stays "0" if neither supplies one.
     */
    private String amount = "0";
    /**
     * Null until setUpPackages assigns the map from the package reply; the package spinner
     * listener then writes packageId into it.
     */
    private HashMap<String, String> hashResponse;

    /**
     * The screen needs its service in the arguments, because onViewCreated reads it from there
     * before initViews dereferences it.
     */
    public static Fragment getInstance(ServiceDetail serviceDetail) {
        TopUpWlinkFragment fragment = new TopUpWlinkFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE_DETAIL, Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_worldlink, container, false);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = (SimpleDraweeView) view.findViewById(R.id.txnLogoIV);
        tilWlinkName = (TextInputLayout) view.findViewById(R.id.tilWlinkName);
        etWlinkName = (EditText) view.findViewById(R.id.etWlinkName);
        tvPayAmount = (TextView) view.findViewById(R.id.tvPayAmount);
        paymentInfo = (TextView) view.findViewById(R.id.paymentInfo);
        spinnerAmount = (MaterialSpinner) view.findViewById(R.id.spinnerAmount);
        spinnerPackages = (MaterialSpinner) view.findViewById(R.id.spinnerPackages);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        etMpin = (EditText) view.findViewById(R.id.etMpin);
        topUpButton = (AppCompatButton) view.findViewById(R.id.topUpButton);
        cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);
        lvAmount = (LinearLayout) view.findViewById(R.id.lv_amount);

        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // serviceDetail is read when the button is clicked, not when the listener is set,
                // so it only needs to be set by then.
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = cbFavourite.isChecked();
                // The checkbox keeps the state the user clicked; the presenter's favourite
                // callbacks only hide the progress dialog.
                presenter.setFavourite(serviceDetail, isChecked);
            }
        });

        // first click fetches packages, the next one performs the top up
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the first step the presenter's isValid calls back into this view's isValid,
                // and the service's unique identifier is sent as the serial number.
                if (!isPackagesReceived) {
                    if (presenter.isValid())
                        presenter.getPackages(etWlinkName.getText().toString(), serviceDetail.getUniqueIdentifier());
                } else {
                    // Index 0 means no choice, matching the package listener that ignores position
                    // 0. When the reply had no package list the spinner is hidden, so this check
                    // is skipped.
                    if (spinnerPackages.getVisibility() == View.VISIBLE && spinnerPackages.getSelectedItemPosition() == 0) {
                        spinnerPackages.setError("Please select package.");
                        return;
                    }

                    // Account index 0 is likewise treated as no account chosen.
                    if (spinnerAccount.getSelectedItemPosition() == 0) {
                        spinnerAccount.setError("Please select accountNumber");
                        return;
                    }

                    // The package id itself travels in hashResponse.
                    presenter.topUpWlink(serviceDetail, selectedAccount, etWlinkName.getText().toString(), amount, etMpin.getText().toString(), hashResponse);
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the second step Cancel goes back to name entry. Only the flag and the view
                // visibility reset; amount, hashResponse and wlinkPackages keep their values until
                // the next setUpPackages.
                if (isPackagesReceived) {
                    isPackagesReceived = false;
                    setUpPackagesRelatedViews();
                } else {
                    getActivity().finish();
                }
            }
        });

        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
        // The instance is not stored here: the presenter's constructor calls setPresenter on this
        // view, which fills the presenter field.
        new TopUpWlinkPresenter(this, daoSession, preferences, getContext());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are unwrapped before presenter.initViews, because initViews reads
        // serviceDetail straight away. If there are no arguments, serviceDetail stays unset.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable(SERVICE_DETAIL);
            serviceDetail = Parcels.unwrap(parcelable);
        }
        presenter.initViews();
        presenter.getAccounts();
    }

    @Override
    public void initToolbar() {
        // nothing to do here
    }

    @Override
    public void initViews() {
        cbFavourite.setChecked(serviceDetail.isFavourite());
        etWlinkName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The label name shows while the field has focus or holds text. An empty,
                // unfocused field shows the sample label.
                if (hasFocus) {
                    tilWlinkName.setHint(serviceDetail.getLabelName());
                } else if (tilWlinkName != null) {
                    EditText editText = tilWlinkName.getEditText();
                    if (editText != null) {
                        if (!editText.getText().toString().isEmpty()) {
                            tilWlinkName.setHint(serviceDetail.getLabelName());
                        } else {
                            tilWlinkName.setHint(serviceDetail.getLabelSample());
                        }
                    }
                }
            }
        });
        // Icon URL is the base URL plus the serviceIcon path plus the service's icon name.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(uri);
        spinnerPackages.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // setUpPackages assigns hashResponse before wlinkPackages, so once wlinkPackages
                // is non-null the map from the same reply is already in place for the put below.
                if (wlinkPackages != null) {
                    int selectedPosition = spinnerPackages.getSelectedItemPosition();
                    if (selectedPosition == 0) {
                        return;
                    }
                    // Position 1 maps to package 0, because position 0 of the spinner is the empty
                    // choice.
                    WlinkPackage packageDetail = wlinkPackages.get(selectedPosition - 1);
                    String packageId = packageDetail.getId();
                    amount = packageDetail.getAmount();

                    // For example, an amount of "50000" parses to 50000.0, which divided by 100 is
                    // shown as Rs.500.0.
                    tvPayAmount.setText("Your current package recharge amount is Rs."+ Double.parseDouble(amount) / 100);
                    hashResponse.put("packageId", packageId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        setUpPackagesRelatedViews();
    }

    @Override
    public void showProgress(String header, String message) {
        // Each call replaces the stored dialog, so hideProgress dismisses only the latest one.
        progressDialog = Utility.showProgressDialog(getContext(), header, message);
    }

    @Override
    public void hideProgress() {
        // The null check lets hideProgress run from callbacks, such as a failed account fetch,
        // that may come before any progress dialog was shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSuccessSms(String message) {
        // nothing to do here
    }

    @Override
    public void accessTokenFailed(boolean tokenExpired) {
        // Only a real expiry is handled: the flag is saved, and dismissing the notice opens the
        // lock screen tagged with this fragment's class name. A false value does nothing.
        if (tokenExpired) {
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TopUpWlinkFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void showErrorMsg(String header, String message) {
        Utility.showInfoDialog(getContext(), header, message);
    }

    @Override
    public void clearFields() {
        // nothing to do right now
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // The list is cleared first so repeated calls do not add duplicates. Loan accounts are
        // left out, so spinner positions index this filtered list.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        TopUpFragment.AccountSpinnerAdapter adapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        // This fragment is the account spinner's listener, which is why onItemSelected checks the
        // parent id.
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);

    }

    @Override
    public void setPresenter(TopUpWlinkContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void setUpPackages(WlinkPackageDetail wlinkPackageDetail) {
        // The shared views are switched to the second step first. Each branch below then adjusts
        // the package spinner and amount row for the reply.
        paymentInfo.setVisibility(View.VISIBLE);
        isPackagesReceived = true;
        setUpPackagesRelatedViews();
        List<WlinkPackage> packages = wlinkPackageDetail.getPackages();
        // With no package list the amount comes from the map, so the package spinner is hidden and
        // the amount row shown. Otherwise the user picks a package and the spinner listener sets
        // the amount.
        if(packages==null) {
            hashResponse = wlinkPackageDetail.getHashResponse();
            Set<String> keys = hashResponse.keySet();

            for (String key : keys) {
                // Matching ignores case, so a key such as "RESERVE INFO" also fills paymentInfo.
                if (key.toLowerCase().equalsIgnoreCase("Reserve Info") ) {
                    String value = hashResponse.get(key);
                    paymentInfo.setText(value);
                }
                // Keys are lowercased before comparing, so "Amount" matches. A value of "1500"
                // shows Rs.15.0 and is kept as the amount to send.
                if (key != null && (key.toLowerCase().contentEquals("amount"))) {
                    amount = hashResponse.get(key);
                    tvPayAmount.setText("Your current package recharge amount is Rs."+ Double.parseDouble(amount) / 100);
                    // The loop goes on so the reserve info key is still read.
                }
            }
            spinnerPackages.setVisibility(View.GONE);
            lvAmount.setVisibility(View.VISIBLE);
        }else {
            hashResponse = wlinkPackageDetail.getHashResponse();
            Set<String> keys = hashResponse.keySet();

            for (String key : keys) {
                if (key != null &&(key.toLowerCase().equalsIgnoreCase("Reserve Info"))) {
                    String value = hashResponse.get(key);
                    paymentInfo.setText(value);
                }
            }

            // Assigned after hashResponse so the package listener finds the map when a package is
            // chosen.
            this.wlinkPackages = wlinkPackageDetail.getPackages();
            if (wlinkPackages != null && wlinkPackages.size() >= 0) {
                spinnerPackages.setVisibility(View.VISIBLE);
            }
            // The adapter gets the same list the listener indexes with position minus one.
            WlinkPackageSpinnerAdapter adapter = new WlinkPackageSpinnerAdapter(getContext(), packages);
            spinnerPackages.setAdapter(adapter);
        }
    }

    @Override
    public void showSuccess(String header, String message) {
        ResponseFragment.getInstance(header, message).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public boolean isValid() {
        // The name is checked only in the first step; after packages arrive this always returns
        // true.
        boolean isValid = true;
        if (!isPackagesReceived) {
            if (etWlinkName.getText().toString().isEmpty()) {
                etWlinkName.setError("Please enter username");
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Every visibility and label here follows isPackagesReceived alone, so it is called both when
     * packages arrive and when Cancel resets the step.
     */
    private void setUpPackagesRelatedViews() {
        etWlinkName.setEnabled(!isPackagesReceived);
        lvAmount.setVisibility(isPackagesReceived ? View.VISIBLE : View.GONE);
        spinnerAccount.setVisibility(isPackagesReceived ? View.VISIBLE : View.GONE);

        spinnerPackages.setVisibility(isPackagesReceived ? View.VISIBLE : View.GONE);
        tilPIN.setVisibility(isPackagesReceived ? View.VISIBLE : View.GONE);
        topUpButton.setText(isPackagesReceived ? "Top up" : "Proceed");
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.spinnerAccount) {
            if (position >= 0) {
                // Indexes the filtered accountDetails field. A negative position clears the chosen
                // account.
                selectedAccount = accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
            // Clears the "select account" error once any selection event comes from the account
            // spinner.
            spinnerAccount.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // nothing to do here
    }
}
