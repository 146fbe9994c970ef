/*
 * Drives the insurance payment form as the view half of a presenter/view pair. onCreateView binds
 * the widgets, builds the presenter and asks it for accounts and insurer names. The presenter
 * answers through the setUp callbacks, which fill spinners, and onItemSelected caches each
 * spinner's choice in a field. Choosing an insurer starts a policy-category fetch, and a picked
 * contact can fill the mobile number. The proceed button sends the cached choices and the text
 * fields to topUpInsurance once validation passes.
 */
package com.nornerix.mbankcore.topup.insurance;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.model.insurance.InsuranceTopUpResponse;
import com.nornerix.mbankcore.model.insurance.PolicyCategoriesResponse;
import com.nornerix.mbankcore.model.insurance.SearchDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.topup.insurance.adapter.InsuranceNameAdapter;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class InsurancePaymentFragment extends Fragment implements InsurancePaymentContract.View,
        AdapterView.OnItemSelectedListener {

    /**
     * Arbitrary request code that onActivityResult matches to know the returned intent comes from
     * the contact picker.
     */
    private static final int REQUEST_PICK_CONTACT = 7777;

    private AccountDetail selectedAccount;
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private ArrayList<SearchDetail> insuranceName = new ArrayList<>();
    private ArrayList<String> policycategories = new ArrayList<>();
    private DaoSession daoSession;
    private InsurancePaymentContract.Presenter presenter;
    private TmkSharedPreferences tmkSharedPreferences;
    private MaterialDialog progressDialog;
    private SearchDetail selectedInsurance;
    /**
     * Backing list for the policy-type spinner; onItemSelected indexes it by position, so it must
     * stay the same list the adapter was given in initViews.
     */
    private List<String> adultList = new ArrayList<>();
    /**
     * Starts empty and becomes null when the policy spinner reports a negative position; isValid
     * rejects both null and empty.
     */
    private String policyCat = "";
    private String policyType = "";

    MaterialSpinner spinnerAccount, spinnerInsurance, spinnerPolicy, spinnerPolicyType;
    Button btnproceed;
    EditText etCustomername, etpolicynum, etmobilenum, etamount, etmpin;
    ImageButton btncontact;
    TextInputLayout tvCustomername, tvpolicynum, tvmobilenum, tvamount, tvmpin;

    public InsurancePaymentFragment() {
        // Required empty public constructor
    }

    /**
     * Wraps the service with Parceler under the "service" key, because a fragment built by the
     * system needs its arguments in a Bundle rather than in constructor parameters.
     */
    public static InsurancePaymentFragment getInstance(ServiceDetail serviceDetail) {
        InsurancePaymentFragment fragment = new InsurancePaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", Parcels.wrap(serviceDetail));
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_insurance_payment, container, false);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        spinnerInsurance = (MaterialSpinner) view.findViewById(R.id.spinnerInsurance);
        spinnerPolicy = (MaterialSpinner) view.findViewById(R.id.spinnerInsurancePolicy);
        spinnerPolicyType = (MaterialSpinner) view.findViewById(R.id.spinnerPolicyType);
        tvCustomername = (TextInputLayout) view.findViewById(R.id.tvcustomername);
        etCustomername = (EditText) view.findViewById(R.id.etCustomername);
        tvpolicynum = (TextInputLayout) view.findViewById(R.id.tvpolicynum);
        etpolicynum = (EditText) view.findViewById(R.id.etpolicynum);
        tvmobilenum = (TextInputLayout) view.findViewById(R.id.tilPhoneNumber);
        etmobilenum = (EditText) view.findViewById(R.id.etPhone);
        btncontact = (ImageButton) view.findViewById(R.id.buttonContacts);
        tvamount = (TextInputLayout) view.findViewById(R.id.tvamount);
        etamount = (EditText) view.findViewById(R.id.etamount);
        tvmpin = (TextInputLayout) view.findViewById(R.id.transferPINET);
        etmpin = (EditText) view.findViewById(R.id.etMpin);
        btnproceed = (Button) view.findViewById(R.id.btnproceed);

        btncontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickContactRequest();
            }
        });


        btnproceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.isValid()) {
                    // Sends the selection cached by onItemSelected together with the current text
                    // of each field. The insurer's slug fills both slug arguments.
                    presenter.topUpInsurance(selectedAccount.getAccountNumber(), etamount.getText().toString(), policyType, etCustomername.getText().toString(),
                            policyCat, etpolicynum.getText().toString(), etmobilenum.getText().toString(), selectedInsurance.getInsuranceSlug(),
                            selectedInsurance.getInsuranceSlug(), etmpin.getText().toString());
                }
            }
        });

        // The presenter is used right after construction, while the presenter field is only
        // assigned in setPresenter, so these calls depend on that constructor having called
        // setPresenter with this view.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        new InsurancePaymentPresenter(this, daoSession, tmkSharedPreferences, getContext());
        // Accounts and insurer names are requested before initViews, so their results can arrive
        // before or after the policy-type spinner and text watchers are set up.
        presenter.getAccounts();
        presenter.getInsuranceName();
        presenter.initViews();
        return view;
    }

    /**
     * Asks the system for one phone-number row from the contacts provider. The result comes back
     * in onActivityResult under REQUEST_PICK_CONTACT.
     */
    private void onPickContactRequest() {
        // Creates an intent that will allow the user to select a contactNumber from their contact list
        Intent chooserIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((BaseActivity) getActivity()).setGettingResult(true);
        // The activity's getting-result flag is raised just before leaving for the picker and is
        // cleared in onActivityResult for every result, cancelled ones included.
        startActivityForResult(chooserIntent, REQUEST_PICK_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity) getActivity()).setGettingResult(false);
        // A cancelled pick or an unknown request code leaves the mobile field untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_PICK_CONTACT:
                    String contactNumber = onContactPicked(data);
                    if (contactNumber != null) {
                        // Keeps only the digits, so a stored number such as "98-123 4567" becomes
                        // "981234567" before it reaches the field.
                        contactNumber = contactNumber.replaceAll("\\D", "");
                        etmobilenum.setText(contactNumber);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Reads the NUMBER column of the first row behind the returned URI. Any exception, such as a
     * null URI, a null cursor or a missing column, is printed and turns into a null return. The
     * cursor is closed on every path.
     */
    private String onContactPicked(Intent data) {
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            cursor = getContext().getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Loan accounts are filtered out, so spinner positions refer to this filtered list. For
        // example, with savings, loan and current accounts the list is savings and current, and
        // position 1 selects current.
        this.accountDetails.clear();
        for (AccountDetail a : accountDetails) {
            if (a.getAccountMode() != AccountMode.LOAN)
                this.accountDetails.add(a);
        }
        TopUpFragment.AccountSpinnerAdapter spinnerArrayAdapter = new TopUpFragment.AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(spinnerArrayAdapter);
    }

    @Override
    public void setUpInsuranceName(ArrayList<SearchDetail> accountDetails) {
        // Copies into the field list that the adapter and onItemSelected share, so a position
        // picked in the spinner indexes the same entries the adapter shows.
        this.insuranceName.clear();
        for (SearchDetail s : accountDetails) {
            this.insuranceName.add(s);
        }
        InsuranceNameAdapter insuranceNameAdapter = new InsuranceNameAdapter(getContext(), this.insuranceName);
        spinnerInsurance.setOnItemSelectedListener(this);
        spinnerInsurance.setAdapter(insuranceNameAdapter);
        // Preselects adapter position 1. If the selection changes, the spinner fires
        // onItemSelected, which loads that insurer's policy categories without a user tap.
        spinnerInsurance.setSelection(1);
    }

    @Override
    public void setUpPolicyCategories(PolicyCategoriesResponse beneficiaryDetailList) {
        // Cleared and refilled in place each time an insurer is chosen, then given to a fresh
        // adapter, so the list matches the latest insurer.
        policycategories.clear();
        for (String details : beneficiaryDetailList.getDetails()) {
            policycategories.add(details);
        }

        ArrayAdapter policy = new ArrayAdapter<>(this.getContext(), R.layout.row_spinner_text, policycategories);
        (spinnerPolicy).setAdapter(policy);
        policy.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerPolicy.setOnItemSelectedListener(this);
    }

    @Override
    public void topUpSuccess(InsuranceTopUpResponse details) {
        // The dialog title is the response status, and the content joins the top-level message and
        // the nested result message with a space and two tabs.
        new MaterialDialog.Builder(getContext())
                .title(details.getStatus())
                .content(details.getMessage() + " \t\t " + details.getDetails().getResultMessage())
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public boolean isValid() {
        // Runs every check rather than stopping at the first failure, so all invalid fields show
        // their error at once.
        boolean valid = true;

        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account number");
            valid = false;
        }
        if (selectedInsurance == null) {
            spinnerInsurance.setError("Please select insurance name");
            valid = false;
        }
        if (policyCat == null || policyCat.isEmpty()) {
            spinnerPolicy.setError("Please select policy categories");
            valid = false;
        }
        // A policy type only fails here when null, which happens only when its spinner reports a
        // negative position.
        if (policyType == null) {
            spinnerPolicyType.setError("Please select policy type");
            valid = false;
        }
        if (etCustomername.getText().toString().isEmpty()) {
            tvCustomername.setError("Customer name is empty");
            valid = false;
        }
        if (etmobilenum.getText().toString().isEmpty()) {
            tvmobilenum.setError("Mobile number is empty");
            valid = false;
        }
        if (etamount.getText().toString().isEmpty()) {
            tvamount.setError("Amount is empty");
            valid = false;
        }
        if (etmpin.getText().toString().isEmpty()) {
            tvmpin.setError("Mpin is empty");
            valid = false;
        }
        return valid;
    }

    @Override
    public void setPresenter(InsurancePaymentContract.Presenter presenter) {
        this.presenter = presenter;

    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String message) {
        // The dialog is kept so hideProgress can dismiss it. Calling hideProgress with no dialog
        // shown does nothing.
        progressDialog = Utility.showProgressDialog(getContext(), title, message);

    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String message) {
        new MaterialDialog.Builder(getContext())
                .title("Insurance payment")
                .content(message)
                .neutralText(R.string.ok)
                .show();
    }

    @Override
    public void initViews() {
        // Policy types come from a string array resource rather than the server. onItemSelected
        // maps a spinner position straight to this list.
        adultList = Arrays.asList(getResources().getStringArray(R.array.policytypearray));
        ArrayAdapter adultsAdapter = new ArrayAdapter<>(this.getContext(), R.layout.row_spinner_text, adultList);
        (spinnerPolicyType).setAdapter(adultsAdapter);
        spinnerPolicyType.setOnItemSelectedListener(this);

        // Each watcher clears the field's error as soon as its text changes, so a message set by
        // isValid disappears while the user corrects the input.
        etCustomername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvCustomername.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etmobilenum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvmobilenum.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvamount.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etmpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvmpin.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean isTokenExpired) {
        // Only an expired token gets handled. The flag is saved to preferences first, and the lock
        // screen, tagged with this class's simple name, opens only after the user dismisses the
        // notice.
        if (isTokenExpired) {
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired",
                    "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            ((BaseActivity) getActivity()).showLockScreen(InsurancePaymentFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void clearFields() {
        // Resets the account and policy-type spinners to position 0 and empties the name, mobile
        // and amount fields. The insurer, policy category, policy number and MPIN keep their
        // values.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        spinnerPolicyType.setSelection(0);
        spinnerPolicyType.setError(null);
        tvCustomername.setErrorEnabled(false);
        etCustomername.setText("");
        tvmobilenum.setErrorEnabled(false);
        etmobilenum.setText("");
        tvamount.setErrorEnabled(false);
        etamount.setText("");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // A single listener serves all four spinners, so the spinner is identified by its view id.
        // A negative position clears the matching cached choice to null.
        if (adapterView.getId() == R.id.spinnerAccount) {
            if (i >= 0)
                selectedAccount = accountDetails.get(i);
            else
                selectedAccount = null;
            spinnerAccount.setError(null);
        } else if (adapterView.getId() == R.id.spinnerInsurance) {
            // Each new insurer selection requests categories by that insurer's slug. The category
            // spinner is rebuilt when setUpPolicyCategories receives the response.
            if (i >= 0) {
                selectedInsurance = insuranceName.get(i);
                presenter.getPolicyCategories(selectedInsurance.getInsuranceSlug());
            } else
                selectedInsurance = null;
        } else if (adapterView.getId() == R.id.spinnerInsurancePolicy) {
            if (i >= 0)
                policyCat = policycategories.get(i);
            else
                policyCat = null;
        } else if (adapterView.getId() == R.id.spinnerPolicyType) {
            if (i >= 0)
                policyType = adultList.get(i);
            else
                policyType = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public void onButtonPressed(Uri uri) {

    }
}
