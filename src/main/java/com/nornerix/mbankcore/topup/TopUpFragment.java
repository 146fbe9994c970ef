/*
 * Collects a top-up form (source account, target number or customer id, amount and PIN), checks it
 * locally and hands it to a presenter. getInstance stores a ServiceDetail in the arguments.
 * onCreateView binds the widgets, restores that detail and builds a TopUpPresenter, which then
 * loads accounts and calls back into initViews and setUpAccounts. Spinner callbacks fill
 * selectedAccount and amount, and validate fills number, pin and customerId. The top-up button
 * reads all of these only after validate returns true. A contact picker can fill the phone field
 * with the digits of a chosen number.
 */
package com.nornerix.mbankcore.topup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.ThemedSpinnerAdapter;
import androidx.core.app.ActivityCompat;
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
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.ResponseFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

/**
 * Acts both as the presenter's view and as the item listener for the account and amount spinners;
 * onItemSelected tells the two apart by view id.
 */
public class TopUpFragment extends Fragment implements TopUpContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Request code for the contacts permission only; the contact picker uses
     * Constant.CONTACT_PICKER_REQUEST.
     */
    private static final int REQUEST_CONTACT_PERMISSION = 7654;
    /**
     * Argument key under which getInstance stores the Parcels-wrapped ServiceDetail and
     * onCreateView reads it back.
     */
    private static final String SERVICE = "service";
    /**
     * Service being paid; its identifier, labels, limits and price mode drive initViews and
     * validate.
     */
    private ServiceDetail serviceDetail;
    /**
     * Holds only the non-loan accounts, in spinner order, so a spinner position indexes straight
     * into this list.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Null until the account spinner reports a position of zero or more; a negative position
     * resets it to null.
     */
    private AccountDetail selectedAccount;
    /**
     * In fixed-price mode this comes from the amount spinner; otherwise validate overwrites it
     * with the typed text.
     */
    private String amount;
    private TopUpContract.Presenter presenter;
    private DaoSession daoSession;
    private TmkSharedPreferences tmkSharedPreferences;
    private MaterialDialog progressDialog;
    /**
     * These three are filled only inside validate, so the submit handler sees values from the
     * validation pass that just ran.
     */
    private String customerId;
    private String number;
    private String pin;
    /**
     * Entries of the service's comma-separated price range, indexed by the amount spinner
     * position.
     */
    private String[] range;
    private ImageButton imageButtonShowInstructions;

    CheckBox cbFavourite;
    SimpleDraweeView txnLogoIV;
    MaterialSpinner spinnerAccount;
    TextInputLayout tilPhoneNumber;
    EditText etPhone;
    ImageButton buttonContacts;
    TextInputLayout tilCustomerId;
    EditText etCustomerId;
    TextInputLayout transferAmountET;
    EditText etAmount;
    MaterialSpinner spinnerAmount;
    TextInputLayout transferPINET;
    EditText etMpin;
    AppCompatButton topUpButton;
    AppCompatButton cancelButton;


    public TopUpFragment() {
    }

    /**
     * Builds the fragment with its service in the arguments bundle so the value survives fragment
     * re-creation.
     */
    public static TopUpFragment getInstance(ServiceDetail serviceDetail) {
        TopUpFragment topUpFragment = new TopUpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE, Parcels.wrap(serviceDetail));
        topUpFragment.setArguments(bundle);
        return topUpFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_up_normal, container, false);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = (SimpleDraweeView) view.findViewById(R.id.txnLogoIV);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        tilPhoneNumber = (TextInputLayout) view.findViewById(R.id.tilPhoneNumber);
        etPhone = (EditText) view.findViewById(R.id.etPhone);
        buttonContacts = (ImageButton) view.findViewById(R.id.buttonContacts);
        tilCustomerId = (TextInputLayout) view.findViewById(R.id.tilCustomerId);
        etCustomerId = (EditText) view.findViewById(R.id.etCustomerId);
        transferAmountET = (TextInputLayout) view.findViewById(R.id.transferAmountET);
        etAmount = (EditText) view.findViewById(R.id.etAmount);
        spinnerAmount = (MaterialSpinner) view.findViewById(R.id.spinnerAmount);
        transferPINET = (TextInputLayout) view.findViewById(R.id.transferPINET);
        etMpin = (EditText) view.findViewById(R.id.etMpin);
        topUpButton = (AppCompatButton) view.findViewById(R.id.topUpButton);
        cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);
        // Submission goes ahead only when the presenter's validate passes. Services whose
        // identifier contains the subisu name take the customer-id route, and all others take the
        // plain top-up route.
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter.validate()) {
                    if (serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString())) {
                        presenter.subisuPay(serviceDetail, selectedAccount, customerId, number, amount, pin);
                    } else {
                        presenter.topUp(serviceDetail, selectedAccount, number, amount, pin);
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        imageButtonShowInstructions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utility.showInfoDialog(getContext(), getString(R.string.instruction),
                        serviceDetail.getInstructions()).show();
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isFavourite = cbFavourite.isChecked();
                presenter.setFavourite(serviceDetail, isFavourite);
            }
        });
        buttonContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickContactRequest();
            }
        });

        // The database session comes from the application object; both it and the preferences go
        // to the presenter.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());

        // serviceDetail must be restored before the presenter is created, because initViews and
        // validate read it without null checks.
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE));
        }
        // the presenter registers itself through setPresenter
        new TopUpPresenter(this, daoSession, tmkSharedPreferences, getContext());
        // These calls work only because the presenter constructor above has already set the
        // presenter field through setPresenter.
        presenter.getAccounts();
        presenter.initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Utility.applyHintTypeFaceCorrection(transferPINET, getContext());

        // Asks for contacts access as soon as the view exists; the result comes back in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                != PackageManager.PERMISSION_GRANTED)
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_CONTACT_PERMISSION);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showProgress(String message, String title) {
        // Keeps only the latest dialog, so hideProgress dismisses the most recent one shown.
        progressDialog = Utility.showProgressDialog(getContext(), message, title);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void setPresenter(TopUpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorMsg(String title, String message) {
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showSuccessSms(String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                .title("Top up request sent")
                .content("An SMS with top up request has been sent. You'll soon receive an SMS informing about your " +
                        "request.")
                .neutralText(R.string.ok);
        builder.show();
    }

    @Override
    public void initViews() {
        // The service icon is loaded from the server's serviceIcon path, with the icon name
        // appended to the base URL.
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(uri);
        try {
            // valueOf throws IllegalArgumentException when the identifier matches no enum
            // constant. The catch below then leaves every field in its layout default, and the
            // rest of initViews still runs.
            Constant.Service service = Constant.Service.valueOf(serviceDetail.getUniqueIdentifier());

            switch (service) {
                // The subisu service shows the extra customer-id field, labelled with the
                // service's label name; typing clears its error.
                case subisu_online_topup:
                    tilCustomerId.setVisibility(View.VISIBLE);
                    tilCustomerId.setHint(serviceDetail.getLabelName());
                    etCustomerId.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                            tilCustomerId.setErrorEnabled(false);
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                    break;
                case prabhutv_topup:
                case royalnetwork_topup:
                case simtv_online_topup:
                case virtualnetwork_topup:
                case webnetwork_topup:
                case alisha_topup:
                case eastlink_topup:
                case infonet_topup:
                case metrolink_topup:
                case nettv_online_payment:
                case dishhome_online_payment:
                case dishhome_online_topup:
                case pokharainternet_topup:
                case nt_wimax_internet_topup:
                case nt_ftth_internet_topup:
                    // Account-style services take free text instead of a phone number, so the
                    // contacts button is hidden for them.
                    if (serviceDetail.getLabelName() != null)
                        etPhone.setHint(serviceDetail.getLabelName());
                    etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    tilPhoneNumber.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    buttonContacts.setVisibility(View.GONE);
                    break;
                default:
                    // Other services switch to text input only when they supply their own label;
                    // otherwise the phone defaults stay.
                    if (serviceDetail.getLabelName() != null) {
                        etPhone.setHint(serviceDetail.getLabelName());
                        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    }
            }
        } catch (IllegalArgumentException ie) {
            ie.printStackTrace();
        }

        // True means fixed prices chosen from a spinner; false means a typed amount checked
        // against min and max.
        Boolean priceInput = serviceDetail.getPriceInput();

        cbFavourite.setChecked(serviceDetail.isFavourite());
        // The floating hint shows the label name while the field has focus or holds text, and the
        // sample label while it is empty and unfocused. The subisu service always shows "Phone
        // Number".
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focus) {
                boolean subisu = serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString());
                if (focus) {
                    tilPhoneNumber.setHint(!subisu ? serviceDetail.getLabelName() : "Phone Number");
                } else if (tilPhoneNumber != null) {
                    EditText editText = tilPhoneNumber.getEditText();
                    if (editText != null) {
                        if (!editText.getText().toString().isEmpty()) {
                            tilPhoneNumber.setHint(!subisu ? serviceDetail.getLabelName() : "Phone Number");
                        } else {
                            tilPhoneNumber.setHint(!subisu ? serviceDetail.getLabelSample() : "Phone Number");
                        }
                    }
                }
            }
        });
        // Only one amount input is visible at a time, chosen by the price mode.
        transferAmountET.setVisibility(priceInput ? View.GONE : View.VISIBLE);
        spinnerAmount.setVisibility(priceInput ? View.VISIBLE : View.GONE);

        if (priceInput) {
            String priceRange = serviceDetail.getPriceRange();
            // For example, a range of "100,200,500" gives three spinner entries, and picking
            // position 1 sets amount to "200".
            range = priceRange.split(",");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                    range);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAmount.setAdapter(adapter);
            spinnerAmount.setOnItemSelectedListener(this);
        }

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                transferAmountET.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etMpin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                transferPINET.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // If contacts access is already granted, the phone watcher is attached now; otherwise it
        // is attached once the permission result arrives.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED)
            setUpContacts();
        else
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS},
                    REQUEST_CONTACT_PERMISSION);
    }

    @Override
    public void accessTokenFailed(boolean expired) {
        // Only an expired token is handled. It marks the session expired and, when the dialog
        // closes, shows the host activity's lock screen.
        if (expired) {
            new TmkSharedPreferences(getContext()).setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TopUpFragment.this.getClass().getSimpleName());
                        }
                    });
        }
    }

    @Override
    public void initToolbar() {
    }

    /**
     * Attaches the watcher that clears the phone field's error on typing; it runs only once
     * contacts access is granted.
     */
    private void setUpContacts() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tilPhoneNumber.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Loan accounts are dropped here, so the spinner can never offer one; positions then line
        // up with this.accountDetails.
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN)
                this.accountDetails.add(accountDetail);
        }
        AccountSpinnerAdapter accountSpinnerAdapter = new AccountSpinnerAdapter(getContext(), this.accountDetails);
        // The listener is attached before the adapter so that the selection callbacks reach
        // onItemSelected.
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }

    @Override
    public boolean validate() {
        boolean result = true;

        if (selectedAccount == null) {
            spinnerAccount.setError("Please select an account");
            result = false;
        }

        // In fixed-price mode only a selection is required; the spinner entries are not
        // range-checked.
        if (serviceDetail.getPriceInput()) {
            if (amount == null) {
                spinnerAmount.setError("Please select amount");
                result = false;
            }
        } else {
            // A typed amount is compared as a double with the service limits. For example, with
            // min 10 and max 5000, an amount of 5 fails and 500 passes.
            amount = transferAmountET.getEditText().getText().toString();
            if (amount.isEmpty()) {
                transferAmountET.setError("Please enter amount");
                result = false;
            } else {
                if (serviceDetail.getMaxValue() != null && serviceDetail.getMinValue() != null) {
                    if (Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(amount) ||
                            Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(amount)) {
                        transferAmountET.setError(String.format("amount must be between %1$s and %2$s", serviceDetail
                                .getMinValue(), serviceDetail.getMaxValue()));
                        result = false;
                    }
                }
            }
        }

        // The PIN is trimmed before the empty check, so a PIN of only spaces counts as empty.
        pin = etMpin.getText().toString().trim();
        if (pin.isEmpty()) {
            transferPINET.setError("pin must not be empty");
            result = false;
        }

        // The number is read and checked only while its field is visible.
        if (tilPhoneNumber.getVisibility() == View.VISIBLE) {
            number = etPhone.getText().toString();
            if (number.isEmpty()) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    tilPhoneNumber.setError((serviceDetail.getLabelName()) + " must not be empty");
                } else {
                    tilPhoneNumber.setError("number must not be empty");
                }
                result = false;
            } else {
                // The prefix check runs when a prefix list exists, and it replaces the length
                // check. For example, prefixes "984,985" accept "9851234567" and reject
                // "9801234567".
                if (serviceDetail.getLabelPrefix() != null) {
                    String[] prefixes = serviceDetail.getLabelPrefix().split(",");
                    boolean hasFound = false;
                    for (String prefix : prefixes) {
                        boolean b = number.startsWith(prefix);
                        if (b) {
                            hasFound = true;
                            break;
                        }
                    }
                    if (!hasFound) {
                        etPhone.setError(String.format("number must begin from %1$s", Arrays.toString(prefixes)));
                        result = false;
                    }
                } else {
                    // Without prefixes, the length must fall within min and max inclusive; for
                    // example, min 6 and max 10 rejects a 5-character value.
                    if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                        if ((Double.valueOf(serviceDetail.getLabelMaxLength()) < number.length()) ||
                                (Double.valueOf(serviceDetail.getLabelMinLength()) > number.length())) {
                            etPhone.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "number" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long", serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                            result = false;
                        }
                    }
                }
            }

        }

        // A second guard against loan accounts, with a toast instead of a field error.
        if (selectedAccount != null)
            if (selectedAccount.getAccountMode() == AccountMode.LOAN) {
                Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG)
                        .show();
                result = false;
            }

        // Only identifiers containing the subisu name need a customer id; other services leave
        // customerId unchanged.
        if (serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString())) {
            customerId = etCustomerId.getText().toString();
            if (customerId.isEmpty()) {
                tilCustomerId.setError("Customer id must no be empty");
                result = false;
            }
        }

        return result;
    }

    @Override
    public void showSuccessMsg(String msg) {
        // Shows the result in a ResponseFragment dialog tagged "RESPONSE" in the fragment manager.
        ResponseFragment responseFragment = ResponseFragment.getInstance("Top up request", msg);
        responseFragment.show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Both spinners share this listener. A negative position clears that spinner's value, and
        // any selection clears its error.
        int id = adapterView.getId();
        if (id == R.id.spinnerAccount) {
            if (i >= 0)
                selectedAccount = accountDetails.get(i);
            else
                selectedAccount = null;

            spinnerAccount.setError(null);
        } else if (id == R.id.spinnerAmount) {
            if (i >= 0)
                amount = range[i];
            else
                amount = null;

            spinnerAmount.setError(null);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Attaches the phone watcher only if the first requested permission was granted.
        if (requestCode == REQUEST_CONTACT_PERMISSION && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            setUpContacts();
    }

    @Override
    public void clearFields() {
        // Resets the account to the first entry and empties the phone and PIN fields; the amount
        // and customer id are kept.
        spinnerAccount.setSelection(0);
        spinnerAccount.setError(null);
        tilPhoneNumber.setErrorEnabled(false);
        etPhone.setText("");
        transferPINET.setErrorEnabled(false);
        etMpin.setText("");
    }

    @Override
    public void setUpCashBack(Integer cashback) {
    }

    /**
     * Opens the system phone-number picker. The host activity's result flag is set here and
     * cleared again in onActivityResult.
     */
    public void onPickContactRequest() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((BaseActivity) getActivity()).setGettingResult(true);
        startActivityForResult(intent, Constant.CONTACT_PICKER_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity) getActivity()).setGettingResult(false);
        // Only a successful contact pick is handled; a cancelled or unknown result leaves the
        // phone field as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.CONTACT_PICKER_REQUEST:
                    String number = onContactPicked(data);
                    if (number != null) {
                        // Keeps digits only; for example, "+1 (555) 010-2" becomes "15550102".
                        number = number.replaceAll("\\D", "");
                        etPhone.setText(number);
                    }
                    break;
            }
        }
    }

    /**
     * Reads the NUMBER column from the first row of the picked contact's URI and closes the cursor
     * in every case. Any exception along the way yields null, which the caller ignores.
     */
    private String onContactPicked(@NonNull Intent data) {
        try {
            Uri result = data.getData();
            Cursor cursor = getContext().getContentResolver().query(result, null, null, null, null);
            try {
                cursor.moveToFirst();
                return cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shows each account by its number, using the same row layout for the closed spinner and the
     * drop-down list.
     */
    public static class AccountSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {
        private final ThemedSpinnerAdapter.Helper mDropDownHelper;
        /**
         * The constructor replaces this with the caller's list itself, so the rows show whatever
         * the fragment's list holds.
         */
        List<AccountDetail> accountDetails = new ArrayList<>();

        public AccountSpinnerAdapter(@NonNull Context context, @NonNull List<AccountDetail> accountDetails) {
            this.accountDetails = accountDetails;
            mDropDownHelper = new ThemedSpinnerAdapter.Helper(context);
        }

        @Override
        public int getCount() {
            return accountDetails.size();
        }

        @NonNull
        @Override
        public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
            return getSpinnerView(i, view, viewGroup);
        }

        @Override
        public View getDropDownView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
            return getSpinnerView(i, view, viewGroup);
        }

        @Override
        public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
            mDropDownHelper.setDropDownViewTheme(theme);
        }

        @Override
        public Resources.Theme getDropDownViewTheme() {
            return mDropDownHelper.getDropDownViewTheme();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return -1;
        }

        /**
         * Reuses a recycled row through the ViewHolder stored in its tag and inflates a new row
         * only when none is passed in.
         */
        private View getSpinnerView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            AccountDetail item = accountDetails.get(position);

            ViewHolder holder;

            if (convertView == null) {

                // The inflater comes from the drop-down helper so that rows follow the drop-down
                // theme set through setDropDownViewTheme.
                LayoutInflater inflater = mDropDownHelper.getDropDownViewInflater();
                convertView = inflater.inflate(R.layout.row_spinner_text, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            String name = item.getAccountNumber();

            holder.textView.setText(name);

            return convertView;
        }

        class ViewHolder {
            TextView textView;

            public ViewHolder(View view) {
                textView = (TextView) view.findViewById(R.id.spinnerTextView);
            }
        }
    }
}
