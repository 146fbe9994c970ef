/*
 * Runs a top-up screen where the user picks a funding account, enters a phone number or customer
 * id and an amount, and submits. In onCreateView, findViewById binds the widgets and wires the
 * listeners, then getAccounts and initViews are called on the presenter, which calls back into
 * setUpAccounts and initViews here. The two spinners, validate and the listeners share state
 * through the fields selectedAccount, amount, number, customerId and customerPin. On submit,
 * validate must pass first. Then a subisu service pays at once through presenter.subisuPay, and
 * any other service opens ConfirmActivity with the entered values.
 */
package com.nornerix.mbankcore.topup;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.ThemedSpinnerAdapter;
import androidx.cardview.widget.CardView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

/**
 * Serves as the TopUpContract view and as the item-selection listener for both the account and the
 * amount spinners; onItemSelected tells the two apart by view id.
 */
public class TopUpFragment1 extends Fragment implements TopUpContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Request code for contact picking; the code here starts the picker with PICK_CONTACT_REQUEST
     * instead.
     */
    private static final int PICK_CONTACT = 1;
    private static final String SERVICE = "service";
    /**
     * Name of the private SharedPreferences file that holds the last-login text shown in
     * lastLogin.
     */
    public static final String mypreference = "mypref";
    /**
     * Request code passed to requestPermissions for READ_CONTACTS and matched in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CONTACT_PERMISSION = 7654;
    String date;
    public static final String DateNTime = "dateNtime";

    SimpleDraweeView txnLogoIV;
    TextInputLayout tilCustomerId;

    EditText etEnterPin;

    TextInputLayout tilEnterPin;

    TextView tv_customer_id;

    EditText etCustomerId;

    View mLvCustomerId;
    TextInputLayout tilPhoneNumber;
    EditText etPhone;
    AppCompatSpinner spinnerAmount;
    EditText etAmount;
    View mLvAmount;

    View mLvAmount1;

    TextView tv_phone;
    View mLvContacts;

    View mLymPin;

    TextInputLayout transferAmountET;
    TextInputLayout transferPINET;
    CardView cardCashBack;
    TextView transAmount;
    TextView cashBackAmount;
    TextView afterCashBackAmount;
    ImageButton buttonContacts;

    AppCompatButton cancelButton;
    AppCompatButton topUpButton;
    TextView tvCategoryname;
    TextView lastLogin;
    ImageButton imageButtonShowInstructions;
    AppCompatSpinner spinnerAccount;
    CheckBox cbFavourite;

    /**
     * Price choices split from serviceDetail's price range; set only when price input is on, and
     * indexed by the amount spinner's position.
     */
    private String[] range;
    private ServiceDetail serviceDetail;
    private DaoSession daoSession;
    /**
     * Backing list for the account spinner, owned by the fragment and shared by reference with
     * AccountSpinnerAdapter; index 0 is always the "Select Account" placeholder added in
     * setUpAccounts.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    /**
     * Null until a real account is chosen; validate rejects null, so the top-up button does
     * nothing while the placeholder is selected.
     */
    private AccountDetail selectedAccount;
    private String customerId;
    private TopUpContract.Presenter presenter;
    private boolean isCancelClicked = false;
    private TmkSharedPreferences tmkSharedPreferences;
    private MaterialDialog progressDialog;


    public Dialog dialogConfirm, dialogmPin;
    private TextView cancelBtn;
    private ImageView fingerprintImage;
    private TextView fingerprintText;
    private TextView fingerprintUsePin;

    /**
     * Values captured from the spinners or by validate and then read by the top-up click handler
     * and setUpCashBack; they are stale or null until validate has run.
     */
    private String amount, number, customerPin, payingAmount, pin;



    /**
     * Factory that wraps the ServiceDetail with Parceler under the SERVICE key; onCreate unwraps
     * it, and later code dereferences serviceDetail without null checks, so the fragment must be
     * built this way.
     */
    public static TopUpFragment1 getInstance(ServiceDetail serviceDetail) {
        TopUpFragment1 topUpFrag = new TopUpFragment1();
        Bundle bundle = new Bundle();
        bundle.putParcelable(SERVICE, Parcels.wrap(serviceDetail));
        topUpFrag.setArguments(bundle);
        return topUpFrag;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE));
        }
        // Gets the DAO session from the application object, so the host application must be a
        // MoboScanApplication or this cast throws.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        // The new presenter is not stored here; the presenter field is assigned only in
        // setPresenter, so that call must happen before onCreateView uses presenter.
        new TopUpPresenter(this, daoSession, tmkSharedPreferences, getContext());

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Several views below are looked up twice; later assignments simply overwrite earlier ones
        // with the same view.
        View view = inflater.inflate(R.layout.fragment_top_up_normal1, container, false);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = (SimpleDraweeView) view.findViewById(R.id.txnLogoIV);

        spinnerAccount = (AppCompatSpinner) view.findViewById(R.id.spinnerAccount);
        tilPhoneNumber = (TextInputLayout) view.findViewById(R.id.tilPhoneNumber);
        etPhone = (EditText) view.findViewById(R.id.etPhone);
        buttonContacts = (ImageButton) view.findViewById(R.id.buttonContacts);
        mLvContacts = view.findViewById(R.id.lv_contacts);

        mLymPin = view.findViewById(R.id.ly_mPin);

        tilCustomerId = (TextInputLayout) view.findViewById(R.id.tilCustomerId);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        mLvCustomerId = view.findViewById(R.id.lv_customer_id);
        etCustomerId = (EditText) view.findViewById(R.id.etCustomerId);
        tv_customer_id = (TextView) view.findViewById(R.id.tv_customer_id);
        transferAmountET = (TextInputLayout) view.findViewById(R.id.transferAmountET);
        etAmount = (EditText) view.findViewById(R.id.etAmount);
        mLvAmount1 = view.findViewById(R.id.lv_amount1);

        transferPINET = (TextInputLayout) view.findViewById(R.id.transferPINET);
        topUpButton = (AppCompatButton) view.findViewById(R.id.topUpButton);
        cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);
        tvCategoryname = (TextView) view.findViewById(R.id.tvcategoryname);
        lastLogin = (TextView) view.findViewById(R.id.lastLogin);

        cardCashBack = (CardView) view.findViewById(R.id.cashbackCard);
        transAmount = (TextView) view.findViewById(R.id.transAmt);
        cashBackAmount = (TextView) view.findViewById(R.id.cashBackAmt);
        afterCashBackAmount = (TextView) view.findViewById(R.id.afterCashBackAmt);
        imageButtonShowInstructions = (ImageButton) view.findViewById(R.id.imageButtonShowInstructions);
        cbFavourite = (CheckBox) view.findViewById(R.id.cbFavourite);
        txnLogoIV = (SimpleDraweeView) view.findViewById(R.id.txnLogoIV);

        spinnerAmount = (AppCompatSpinner) view.findViewById(R.id.spinnerAmount);
        mLvAmount = view.findViewById(R.id.lv_amount);
        transferPINET = (TextInputLayout) view.findViewById(R.id.transferPINET);
        topUpButton = (AppCompatButton) view.findViewById(R.id.topUpButton);
        cancelButton = (AppCompatButton) view.findViewById(R.id.cancelButton);
        tvCategoryname = (TextView) view.findViewById(R.id.tvcategoryname);
        lastLogin = (TextView) view.findViewById(R.id.lastLogin);
        etEnterPin = (EditText) view.findViewById(R.id.et_enterPin);
        tilEnterPin = (TextInputLayout) view.findViewById(R.id.til_enterPin);

        // The stored date is shown only when a "text" key exists in the preference file; if the
        // date key itself is missing, the literal default "data" is displayed.
        SharedPreferences sp = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        if (sp.getString("text", null) != null) {
            date = sp.getString(DateNTime, "data");
            lastLogin.setText(date);
        } else {
            lastLogin.setText(null);
        }
        // Fills the greeting format string with the service name, e.g. a service named "Ncell"
        // replaces the format argument with "Ncell".
        tvCategoryname.setText(String.format(getString(R.string.hello_1_s), serviceDetail.getService()));
        topUpButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceType")
            @Override
            public void onClick(View v) {
                // validate fills amount, number, customerId and customerPin as a side effect, so
                // it must run before either branch reads them.
                if (presenter.validate()) {
                    // Subisu is recognised by a substring match on the unique identifier, so any
                    // identifier containing that enum name takes the direct-payment path.
                    if (serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString())) {
                        mLymPin.setVisibility(View.VISIBLE);
                        presenter.subisuPay(serviceDetail, selectedAccount, customerId,
                                number, amount, customerPin);
                    } else {
                        // Non-subisu services go to ConfirmActivity with the service and account
                        // as Parceler parcels plus raw text extras; the amount is read from
                        // etAmount, which the amount spinner also fills when prices are fixed.
                        Intent i = new Intent(getActivity(), ConfirmActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable(SERVICE, Parcels.wrap(serviceDetail));
                        bundle.putParcelable("account", Parcels.wrap(selectedAccount));
                        i.putExtra("EDIT_MOBILE", etPhone.getText().toString());
                        i.putExtra("EDIT_AMOUNT", etAmount.getText().toString());
                        i.putExtra("EDIT_ACCOUNTNUM", selectedAccount.getAccountNumber());
                        i.putExtras(bundle);
                        startActivity(i);
                    }
                }
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the phone field's error as soon as the user edits it, so a stale
                // validation message does not linger.
                tilPhoneNumber.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same error-clearing behaviour for the amount field.
                transferAmountET.setError(null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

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
                Utility.showInfoDialog(getContext(), getString(R.string.instruction), serviceDetail.getInstructions()).show();
            }
        });

        cbFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The checkbox state has already toggled when onClick fires, so isChecked gives
                // the new favourite value passed to the presenter.
                boolean box = cbFavourite.isChecked();

                presenter.setFavourite(serviceDetail, box);
            }
        });

        buttonContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickContactRequest();
            }
        });

        // The contacts row and the contacts button start the same picker.
        mLvContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPickContactRequest();
            }
        });
        // Accounts are requested before initViews so the account spinner is filled by
        // setUpAccounts independently of the field setup.
        presenter.getAccounts();
        presenter.initViews();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asks for READ_CONTACTS once the view exists; initViews may ask again, and the answer
        // arrives through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACT_PERMISSION);

        }

    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void initToolbar() {

    }

    @Override
    public void showProgress(String title, String message) {

        // Each call creates a new dialog and keeps only the latest reference, which hideProgress
        // dismisses.
        if (progressDialog == null) {
            progressDialog = Utility.showProgressDialog(getContext(), title, message);
        } else {
            progressDialog = Utility.showProgressDialog(getContext(), title, message);
        }
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(TopUpContract.Presenter presenter) {
        // The only place the presenter field is set; every presenter call in this fragment relies
        // on it.
        this.presenter = presenter;
    }

    @Override
    public void showErrorMsg(String errorTitle, String errorMsg) {

        Utility.showInfoDialog(getContext(), errorTitle, errorMsg);
    }

    @Override
    public void showSuccessSms(String amount) {

        // The amount argument is not used in the message; the dialog text is fixed.
        new MaterialDialog.Builder(getContext())
                .title("Top up request sent")
                .content("An SMS with top up request has been sent. You'll soon receive an SMS informing about your request.")
                .neutralText(R.string.ok).show();

    }


    /**
     * Shapes the form for the current service: PIN row visibility, icon, the label and input type
     * of the main field, the amount widget, and contact permission.
     */
    @Override
    public void initViews() {
        if (serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString())) {
            mLymPin.setVisibility(View.VISIBLE);
        } else mLymPin.setVisibility(View.GONE);
        // The icon is loaded by Fresco from the server base URL plus the service's icon file name.
        Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + serviceDetail.getIcon());
        txnLogoIV.setImageURI(imageUri);

        if (serviceDetail.getLabelName() != null)
            if (!TextUtils.isEmpty(serviceDetail.getLabelName())) ;
        try {
            // valueOf needs an exact enum name, unlike the substring test above; an unknown
            // identifier throws IllegalArgumentException, which is caught below so the rest of
            // initViews still runs.
            Constant.Service service = Constant.Service.valueOf(serviceDetail.getUniqueIdentifier());
            switch (service) {
                // These TV and internet services take a free-text account value, so the field
                // switches to a text input and contact picking is hidden.
                case nettv_online_payment:
                case dishhome_online_payment:
                case dishhome_online_topup:
                case prabhutv_topup:
                case simtv_online_topup:

                case royalnetwork_topup:
                case virtualnetwork_topup:
                case webnetwork_topup:
                case pokharainternet_topup:
                case eastlink_topup:
                case alisha_topup:
                case infonet_topup:
                case metrolink_topup:
                case nt_wimax_internet_topup:
                case nt_ftth_internet_topup:
                    if (serviceDetail.getLabelName() != null) {
                        tv_phone.setText(serviceDetail.getLabelName());
                        etPhone.setHint(serviceDetail.getLabelName());
                    }

                    etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    this.tilPhoneNumber.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    this.buttonContacts.setVisibility(View.GONE);
                    this.mLvContacts.setVisibility(View.GONE);
                    break;

                // Phone-based services keep the contacts button and use a phone keypad; the label
                // replaces the default "phone" caption when one is provided.
                case ntc_postpaid_topup:
                case ncell_prepaid_topup:
                case ntc_prepaid_topup:
                case smartcell_online_payment:
                case utl_online_topup:
                case adslu_online_topup:
                case adslv_online_topup:
                    if (serviceDetail.getLabelName() != null) {
                        tv_phone.setText(serviceDetail.getLabelName());
                        etPhone.setHint(serviceDetail.getLabelName());
                    }

                    etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                    break;

                // Subisu shows the customer-id row and clears its error on each edit; the main
                // phone field keeps its default setup here.
                case subisu_online_topup:

                    tilCustomerId.setVisibility(View.VISIBLE);
                    mLvCustomerId.setVisibility(View.VISIBLE);
                    if (serviceDetail.getLabelName() != null) {
                        tv_customer_id.setText(serviceDetail.getLabelName());
                        etCustomerId.setHint(serviceDetail.getLabelName());
                    }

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

                // For any other known service, the text input type is applied only when a label
                // name exists; otherwise the field keeps its layout defaults.
                default:
                    if (serviceDetail.getLabelName() != null) {
                        tv_phone.setText(serviceDetail.getLabelName());
                        etPhone.setHint(serviceDetail.getLabelName());
                        etPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS);
                    }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }


        // Unboxed in the visibility lines below, so priceInput decides between a free amount field
        // (false) and a fixed-price spinner (true).
        Boolean priceInput = serviceDetail.getPriceInput();
        cbFavourite.setChecked(serviceDetail.isFavourite());

        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the caption shows the label name. On blur, an empty field shows
                // labelSample as its hint and a filled one shows the label name. Subisu always
                // shows "Phone Number".
                boolean isReminderTopup = serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString());
                String default_hint = "Phone Number";
                if (hasFocus) {
                    tv_phone.setHint(isReminderTopup ? default_hint : serviceDetail.getLabelName());
                } else {
                    if (etPhone != null) {
                        if (etPhone != null) {
                            String phone = etPhone.getText().toString();
                            if (!phone.isEmpty()) {
                                etPhone.setHint(isReminderTopup ? default_hint : serviceDetail.getLabelName());
                            } else {
                                etPhone.setHint(isReminderTopup ? default_hint : serviceDetail.getLabelSample());
                            }

                        }
                    }
                }

            }
        });

        // Exactly one amount widget is visible: the text field with its row, or the spinner with
        // its row.
        transferAmountET.setVisibility(priceInput ? View.GONE : View.VISIBLE);
        mLvAmount1.setVisibility(priceInput ? View.GONE : View.VISIBLE);
        spinnerAmount.setVisibility(priceInput ? View.VISIBLE : View.GONE);
        mLvAmount.setVisibility(priceInput ? View.VISIBLE : View.GONE);
        if (priceInput) {
            // Example: a price range "100,200,500" gives three spinner entries. Entries are not
            // trimmed, so spaces after commas stay part of the value.
            range = serviceDetail.getPriceRange().split(",");
            ArrayAdapter<String> ad =
                    new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, range);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerAmount.setAdapter(ad);
            // Selecting a price is handled in onItemSelected, which copies the chosen entry into
            // amount and etAmount.
            spinnerAmount.setOnItemSelectedListener(this);

        }

        // With permission already granted, setUpContacts runs now; otherwise it runs from
        // onRequestPermissionsResult once the user grants it.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            setUpContacts();
        } else {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CONTACT_PERMISSION);
        }

    }

    private void clearCashBack() {
        cashBackAmount.setText("");
    }


    @Override
    public void accessTokenFailed(boolean isExpired) {
        // Acts only on expiry: it sets the expired flag in preferences, then shows the lock screen
        // after the user dismisses the info dialog. The fragment's class name is passed so the
        // activity knows the caller.
        if (isExpired) {
            TmkSharedPreferences sharedPreferences = new TmkSharedPreferences(getContext());
            sharedPreferences.setTokenExpired(true);
            Utility.showInfoDialog(getContext(), "Session Expired", "Your session has expired. Please login again to continue.")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            ((BaseActivity) getActivity()).showLockScreen(TopUpFragment1.this.getClass().getSimpleName());
                        }
                    });
        }
    }


    private void setUpContacts() {

        // Adds a second watcher on etPhone, which turns the error display off entirely rather than
        // just clearing the text.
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

        // Rebuilds the list in place because the adapter holds this same list object.
        this.accountDetails.clear();
        // The placeholder with id 0 at index 0 lets onItemSelected treat position 0 as "no
        // account".
        AccountDetail emptyAccount = new AccountDetail();
        emptyAccount.setAccountNumber("Select Account");
        emptyAccount.setId(0L);
        this.accountDetails.add(emptyAccount);

        for (AccountDetail account : accountDetails) {
            // Loan accounts are left out of the choices. Example: inputs [savings, loan, current]
            // give [placeholder, savings, current].
            if (account.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(account);
            }
        }
        AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(getContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);

    }

    @Override
    public void setUpCashBack(Integer cashBackRate) {

        // Needs amount to hold a numeric string, so validate must have run first. The rate is
        // subtracted as a flat value: amount "500" and cashBackRate 20 give "480.0".
        Double totalAmount = Double.parseDouble(amount);
        totalAmount = totalAmount - cashBackRate;

        afterCashBackAmount.setText(Double.toString(totalAmount));
        // The paying amount is read back from the label, so it has the same "480.0" form shown to
        // the user.
        payingAmount = afterCashBackAmount.getText().toString();

    }


    @Override
    public boolean validate() {
        // Checks every rule rather than stopping at the first failure, so all field errors appear
        // together; a missing account fails silently without a message.
        boolean status = true;
        if (selectedAccount == null)
            status = false;

        // With fixed prices the amount comes from the spinner and is only checked for null;
        // otherwise the typed text is read and range-checked.
        if (serviceDetail.getPriceInput()) {
            if (amount == null)
                status = false;
        } else {
            amount = transferAmountET.getEditText().getText().toString();
            if (amount.isEmpty()) {
                transferAmountET.setError("Please enter amount");
                status = false;
            } else if (serviceDetail.getMaxValue() != null && serviceDetail.getMinValue() != null) {
                // Bounds are inclusive: with min "10" and max "5000", "10" and "5000" pass, while
                // "5" or "5001" set the error.
                if (Double.valueOf(serviceDetail.getMaxValue()) < Double.valueOf(amount)
                        || Double.valueOf(serviceDetail.getMinValue()) > Double.valueOf(amount)) {
                    transferAmountET.setError(String.format("amount must be between %1$s and %2$s", serviceDetail.getMinValue(), serviceDetail.getMaxValue()));
                    status = false;
                }
            }
        }
        // The main field is checked only while its layout is visible.
        if (tilPhoneNumber.getVisibility() == View.VISIBLE) {
            number = etPhone.getText().toString();
            if (number.isEmpty()) {
                if (serviceDetail.getLabelName() != null && !TextUtils.isEmpty(serviceDetail.getLabelName())) {
                    tilPhoneNumber.setError(serviceDetail.getLabelName() + " must not be empty");
                } else {
                    tilPhoneNumber.setError("number must not be empty");
                }
                status = false;
            } else if (serviceDetail.getLabelPrefix() != null) {
                // Example: prefix "98,97" accepts "9841000000" and rejects "0141000000" with
                // "number must begin from [98, 97]"; this error is set on the EditText, not the
                // layout.
                String[] prefixes = serviceDetail.getLabelPrefix().split(",");
                boolean prefixFound = false;
                for (String prefix : prefixes) {
                    if (number.startsWith(prefix)) {
                        prefixFound = true;
                        break;
                    }
                }
                if (!prefixFound) {
                    etPhone.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "number" : serviceDetail.getLabelName()) + " must begin from %1$s", Arrays.toString(prefixes)));
                    status = false;
                }
            } else if (serviceDetail.getLabelMaxLength() != null && serviceDetail.getLabelMinLength() != null) {
                // Length bounds are inclusive: with min "7" and max "10", a 6-character entry
                // fails and a 10-character one passes.
                if (Double.valueOf(serviceDetail.getLabelMaxLength()) < number.length()
                        || Double.valueOf(serviceDetail.getLabelMinLength()) > number.length()) {
                    tilPhoneNumber.setError(String.format((TextUtils.isEmpty(serviceDetail.getLabelName()) ? "number" : serviceDetail.getLabelName()) + " must be at least %1$s and maximum %2$s characters long",
                            serviceDetail.getLabelMinLength(), serviceDetail.getLabelMaxLength()));
                    status = false;
                }
            }
        }

        if (selectedAccount != null) {

            // setUpAccounts already removes loan accounts, so this toast shows only if a loan
            // account reaches selectedAccount some other way.
            if (selectedAccount.getAccountMode() == AccountMode.LOAN) {
                Toast.makeText(getContext(), "Unavailable for loan account", Toast.LENGTH_LONG).show();
                status = false;
            }
        }

        // Subisu needs a customer id and a PIN in addition to the common fields; both are captured
        // here for the subisuPay call.
        boolean isReminderTopup = serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString());
        if (isReminderTopup) {
            customerId = etCustomerId.getText().toString();
            if (customerId.isEmpty()) {
                tilCustomerId.setError("Customer id must no be empty");
                status = false;
            }

        }

        boolean isSubisu = serviceDetail.getUniqueIdentifier().contains(Constant.Service.subisu_online_topup.toString());

        if (isSubisu) {
            customerPin = etEnterPin.getText().toString();
            if (TextUtils.isEmpty(customerPin)) {
                tilEnterPin.setError("Pin must not be empty");
                status = false;
            }
        }

        return status;
    }

    @Override
    public void showSuccessMsg(String message) {
        ResponseFragment.getInstance("Top up request", message).show(getFragmentManager(), "RESPONSE");
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the placeholder, so it maps to null; positions 1 and up index the same
        // list the adapter displays.
        if (adapterView.getId() == R.id.spinnerAccount) {
            if (position > 0) {
                selectedAccount = this.accountDetails.get(position);
            } else {
                selectedAccount = null;
            }
        } else if (adapterView.getId() == R.id.spinnerAmount) {
            // Example: range ["100","200","500"] at position 1 sets amount to "200" and mirrors it
            // into etAmount for the confirm screen.
            amount = range[position];
            if (spinnerAmount != null)
                etAmount.setText(amount);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        if (adapterView.getId() == R.id.spinnerAccount) {
            selectedAccount = accountDetails.get(0);
        } else if (adapterView.getId() == R.id.spinnerAmount) {
            // Falls back to the first price entry when the amount spinner reports nothing
            // selected.
            amount = range[0];
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @Nullable String[] permissions, @Nullable int[] grantResults) {
        // Only the first result is checked, matching the single permission requested.
        if (requestCode == REQUEST_CONTACT_PERMISSION && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                setUpContacts();
            }
        }
    }

    @Override
    public void clearFields() {
        // Resetting to the placeholder goes through onItemSelected when the selection changes,
        // which clears selectedAccount.
        spinnerAccount.setSelection(0);
        tilPhoneNumber.setErrorEnabled(false);
        etPhone.setText("");
        etCustomerId.setText("");

    }

    private static final int PICK_CONTACT_REQUEST = 7777;

    /**
     * Picks from the phone-number list of contacts; the activity is flagged as waiting for a
     * result before leaving and unflagged in onActivityResult.
     */
    public void onPickContactRequest() {
        Intent pickContactIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        ((BaseActivity) getActivity()).setGettingResult(true);
        startActivityForResult(pickContactIntent, PICK_CONTACT_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((BaseActivity) getActivity()).setGettingResult(false);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_CONTACT_REQUEST:
                    // The picked number passes through Utility.deleteCountry before it fills
                    // etPhone, which also clears its error through the watchers.
                    String number1 = Utility.contactPicked(data, getActivity());
                    etPhone.setText(Utility.deleteCountry(number1));
                    break;
            }
        }
    }

    /**
     * Reads the NUMBER column of the first row behind the returned URI; any failure, such as a
     * null intent or empty cursor, is printed and yields null.
     */
    private String onContactPicked(Intent data) {
        try {
            Uri result = data.getData();
            Cursor phones = getContext().getContentResolver().query(result, null, null, null, null);
            phones.moveToFirst();
            return phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows each AccountDetail's account number in both the closed spinner and its drop-down, and
     * keeps the caller's list by reference so changes to it show up on refresh.
     */
    public static class AccountSpinnerAdapter extends BaseAdapter implements ThemedSpinnerAdapter {

        List<AccountDetail> accountDetails = new ArrayList<>();
        /**
         * Helper supplies the inflater and theme for drop-down rows so they follow the theme set
         * on the spinner.
         */
        private final Helper mDropDownHelper;

        public AccountSpinnerAdapter(@NonNull Context context, @NonNull List<AccountDetail> accountDetails) {
            mDropDownHelper = new Helper(context);
            this.accountDetails = accountDetails;
        }

        @Override
        public int getCount() {
            return accountDetails.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return -1;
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

        /**
         * Reuses a recycled row through its ViewHolder tag; only new rows are inflated. Index 0
         * shows the placeholder text "Select Account".
         */
        private View getSpinnerView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
            AccountDetail accountDetail = accountDetails.get(i);
            ViewHolder viewHolder;
            if (view == null) {
                View inflatedView = mDropDownHelper.getDropDownViewInflater().inflate(R.layout.row_spinner_text, viewGroup, false);
                viewHolder = new ViewHolder(inflatedView);
                view = inflatedView;
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.textView.setText(accountDetail.getAccountNumber());

            return view;
        }

        class ViewHolder {
            TextView textView;

            public ViewHolder(View view) {
                textView = view.findViewById(R.id.spinnerTextView);
            }
        }

        /**
         * Drop-down theme handling is delegated to the Helper to meet the ThemedSpinnerAdapter
         * contract.
         */
        @Override
        public Resources.Theme getDropDownViewTheme() {
            return mDropDownHelper.getDropDownViewTheme();
        }

        @Override
        public void setDropDownViewTheme(@Nullable Resources.Theme theme) {
            mDropDownHelper.setDropDownViewTheme(theme);
        }
    }
}
