/*
 * Loads money from a chosen bank account into a wallet. onCreate takes the wallet from the intent
 * extras, or else from the first stored row. It then builds the presenter, asks it for accounts
 * and service info, and wires the listeners. The presenter answers through the View callbacks:
 * setUpAccounts, setServiceCharge, onServiceInfoFetched, setSuccess and the error and progress
 * methods. On proceed, presenter.validate gates the flow, the entered PIN is compared with the
 * stored one, and proceedload receives the captured inputs. Typing an amount asks for a live
 * service charge, and the contacts row can fill the first field from a picked phone contact.
 */
package com.nornerix.mbankcore.loadWallet.loadtoesewa;

import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.message_dialogs.InfoDialogFragment;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.LoadDetails;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.parceler.Parcels;

public class LoadToEsewaActivity extends BaseActivity implements LoadToEsewaContract.View {

    private LoadToEsewaContract.Presenter presenter;
    Toolbar toolbar;
    ImageButton imageButtonback;
    EditText et_enterPin, etamount, etcustomername, etwalletid;
    AppCompatButton proceedbtn;
    CoordinatorLayout mRoolLayout;
    TextInputLayout tvcustomername, tvwalletid, tvamount, til_enterPin,mTilServiceCharge;
    /**
     * Copies of the three inputs. Only validate writes them and the proceed handler reads them, so
     * they hold old text until validate has run for the current input.
     */
    String walletid, customername, amount;
    private TextView fingerprintUsePin, fingerprintTitle;
    private TextView useFingerprint, cancelButton;
    TextView mTvWalletId, mTvCustomerName;
    private ImageView fingerprintImage;
    private FingerprintManager fingerprintManager;
    private KeyguardManager keyguardManager;
    private EditText editTextEnterPin;
    private String decryptedPin2;
    private String mPin,storedMpin;
    private TextView fingerprintText, cancelBtn, usePinConfirm;
    TextView mEetServiceCharge;
    public Dialog dialogConfirm, dialogmPin;
    private SlidingUpPanelLayout mLayout;
    private AccountDetail selectedAccount;
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();
    private boolean isCancelClicked = false;
    public static final String ID = "id";
    private TmkSharedPreferences tmkSharedPreferences;
    private TmkSharedPreferences preferences;
    /**
     * Stays null when the activity starts without extras, and is then passed as null to
     * proceedload.
     */
    Integer selectedWalletId;
    private WalletDetail walletDetail;
    LinearLayout mLvContacts,mCvInfo,mRlInfo;
    private DaoSession daoSession;
    ImageView mDirectionPointer;
    WebView mTvInfo;
    TextView mTvTermsAndCondition;

    /**
     * Both maps are keyed by account id and rebuilt together in setUpAccounts, with 0L as the
     * placeholder key. Insertion order gives the spinner item order, so position 0 is always the
     * placeholder entry.
     */
    Map<Long, AccountDetail> accountDetailMap = new LinkedHashMap<>();
    Map<Long, String> stringLinkedHashMap = new LinkedHashMap<>();;
    private MaterialDialog progressDialog;

    AppCompatSpinner materialSpinneraccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_to_esewa);

        toolbar = findViewById(R.id.toolbar);
        imageButtonback = findViewById(R.id.imageButtonback);
        materialSpinneraccount = findViewById(R.id.spinnerAccount);
        preferences = new TmkSharedPreferences(this);
        mTvCustomerName=findViewById(R.id.tv_customer_name);
        tvcustomername = findViewById(R.id.tvcustomername);
        tvwalletid = findViewById(R.id.tvwalletid);
        mTvWalletId=findViewById(R.id.tv_wallet_id);
        mTvInfo=findViewById(R.id.tv_info);
        til_enterPin = findViewById(R.id.til_enterPin);
        et_enterPin = findViewById(R.id.et_enterPin);
        tvamount = findViewById(R.id.tvamount);
        etcustomername = findViewById(R.id.etcustomername);
        etwalletid = findViewById(R.id.etwalletid);
        etamount = findViewById(R.id.etAmount);
        proceedbtn = findViewById(R.id.asProceedBtn);
        mTilServiceCharge=findViewById(R.id.til_service_charge);
        mEetServiceCharge=findViewById(R.id.etServiceCharge);
        mRoolLayout = findViewById(R.id.root_layout);
        mLayout = findViewById(R.id.sliding_layout);
        mLvContacts = findViewById(R.id.lv_contacts);
        mCvInfo=findViewById(R.id.card_info);

        mRlInfo=findViewById(R.id.rv_info);

        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(this);
        // Without the tapped wallet in the extras, the field labels come from the first stored
        // wallet row, which must exist or get(0) throws.
        walletDetail = daoSession.getWalletDetailDao().loadAll().get(0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // selectedWalletId is set only when extras are present; without them proceedload
            // receives a null id.
            walletDetail = Parcels.unwrap(bundle.getParcelable(ID));
            selectedWalletId = walletDetail.getId();
        }
        mTvCustomerName.setText(walletDetail.getDescOneFieldName()+"*");
        mTvWalletId.setText(walletDetail.getDescTwoFieldName());

        // The presenter field is filled only through setPresenter. This construction must
        // therefore lead to that call before getAccount runs on the next lines, or presenter is
        // still null there.
        new LoadToEsewaPresenter(this, daoSession, tmkSharedPreferences);

        presenter.getAccount();
        presenter.initViews();

        imageButtonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        proceedbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customername, walletid and amount fields used below are filled only by this
                // activity's validate, so they are current only if presenter.validate reaches it.
                if (presenter.validate()) {

                    try {
                        mPin = et_enterPin.getText().toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        storedMpin = preferences.getMpin();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The PIN is checked against the stored value on the device. On a mismatch
                    // only a toast is shown and nothing goes to the presenter.
                    if (mPin.equals(storedMpin)) {
                        // The account argument is the spinner's selected text, which is the
                        // account number shown in the list, not the account id.
                        presenter.proceedload(customername, walletid, Utility.getValueFromSpinner(materialSpinneraccount), selectedWalletId, amount, mPin);
                    } else {
                        Toast.makeText(LoadToEsewaActivity.this, "MPin does not match.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the amount clears the charge field and its error. Any other text, even
                // a non-number, asks the presenter for a fresh charge on every keystroke, keyed by
                // the wallet id and the literal WALLET.
                if (TextUtils.isEmpty(s.toString())) {
                    mEetServiceCharge.setText("");
                    mTilServiceCharge.setError(null);
                } else {
                    presenter.getServiceCharge(etamount.getText().toString(), String.valueOf(walletDetail.getId()), "WALLET");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mLvContacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContactsPicked(view);
            }
        });

        presenter.getServiceInfo(String.valueOf(walletDetail.getId()), "WALLET");


    }

    public void onContactsPicked(View view) {
        // 7777 is the request code checked in onActivityResult
        startActivityForResult(new Intent(
                Intent.ACTION_PICK,
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI), Constant.CONTACT_PICKER_REQUEST);
    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Everything is rebuilt on each call, so repeated deliveries add no duplicates. Loan-mode
        // accounts are left out of the spinner and both maps. For example, accounts 5 (savings)
        // and 6 (loan) give the spinner items "Select Account" and the number of account 5.
        this.accountDetails.clear();
        stringLinkedHashMap.clear();
        stringLinkedHashMap.put(0L, "Select Account");
        accountDetailMap.clear();
        accountDetailMap.put(0L, new AccountDetail());
        for (AccountDetail accountDetail : accountDetails) {
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                accountDetailMap.put(accountDetail.getId(), accountDetail);
                stringLinkedHashMap.put(accountDetail.getId(), accountDetail.getAccountNumber());
                this.accountDetails.add(accountDetail);
            }
        }

        Utility.setValueToSpinner(this, materialSpinneraccount, stringLinkedHashMap.values().toArray(new String[stringLinkedHashMap.size()]), "");

    }

    @Override
    public boolean validate() {
        LoadToEsewaActivity.this.customername = etcustomername.getText().toString();
        LoadToEsewaActivity.this.walletid = etwalletid.getText().toString();
        LoadToEsewaActivity.this.amount = etamount.getText().toString();


        // isValid is only ever cleared, never set back to true. Every check runs even after one
        // fails, so all errors show in one pass.
        boolean isValid = true;

        // Position 0 holds the placeholder label, so matching that text means no real account was
        // chosen.
        if (Utility.getValueFromSpinner(materialSpinneraccount).equalsIgnoreCase("Select Account")) {
            showSnackbarMessage("Please select the account");
            isValid = false;
        }

        if (LoadToEsewaActivity.this.customername.isEmpty()) {
            this.tvcustomername.setError(String.format("Please enter the %1$s.", walletDetail.getDescOneFieldName()));
            isValid = false;
        } else if (this.isNumber(this.customername)) {
            if (!this.customername.startsWith("98") || this.customername.length() != 10) {
                this.etcustomername.setError("Invalid Phone Number");
                isValid = false;
            }

        }

        if (LoadToEsewaActivity.this.walletid.isEmpty()) {
            this.tvwalletid.setError(String.format("Please enter the %1$s.", walletDetail.getDescTwoFieldName()));
            isValid = false;
        }

        if (LoadToEsewaActivity.this.amount.isEmpty()) {
            this.tvamount.setError("Please enter the amount");
            isValid = false;
        }
        // The amount must parse as a whole number of at least 100. So 99, 100.5 and 1e3 fail,
        // while 100 passes. An empty amount is reported only by the check above.
        if (!amount.isEmpty() && (!isNumber(amount) || Long.parseLong(amount) < 100)) {
            this.etamount.setError("Sorry, No transaction for below than Rs 100");
            isValid = false;
        }

        if (selectedAccount != null) {

            if (selectedAccount.getAccountMode() == AccountMode.LOAN) {
                Toast.makeText(LoadToEsewaActivity.this, "Unavailable for loan account", Toast.LENGTH_LONG).show();
                isValid = false;
            }
        }
        // Only emptiness is checked here; the match against the stored PIN happens in the proceed
        // handler.
        if (TextUtils.isEmpty(et_enterPin.getText().toString())) {
            til_enterPin.setError("Pin must not be empty");
            isValid = false;
        }

        return isValid;

    }

    private void showSnackbarMessage(String message) {
        Snackbar.make(mRoolLayout, message, Snackbar.LENGTH_LONG).show();
    }


    @Override
    public void setSuccess(LoadDetails loadDetails) {
        // The inputs are cleared before the receipt dialog appears, so the dialog text comes only
        // from loadDetails.
        clearFields();
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message("Load to\t " + loadDetails.getWalletName(), "Balance of Rs.\t " + loadDetails.getAmount() + "successfully loaded to "  + loadDetails.getDescOneFieldValue() + "from account\t" + loadDetails.getAccountNumber(),
                R.color.greenLight, R.drawable.ic_action_check, "success"));
        dialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
            @Override
            public void onProceedClick() {
                dialogFragment.dismissAllowingStateLoss();
            }

            @Override
            public void onCancelClick() {
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");

    }

    @Override
    public void setServiceCharge(double serviceCharge) {
        // The charge is shown as Java's double text, so a charge of 10 appears as 10.0.
        mEetServiceCharge.setText(String.valueOf(serviceCharge));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate, so on first start the service info is requested
        // twice.
        if (walletDetail != null && walletDetail.getId() != null)
            presenter.getServiceInfo(String.valueOf(walletDetail.getId()), "WALLET");
    }


    @Override
    public void onfetchedFailed(String response) {

    }


    @Override
    public void setServiceChargedFaied(String response) {
        Toast.makeText(getApplicationContext(),  response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onServiceInfoFetched(String data) {
        if (data != null) {
            mRlInfo.setVisibility(View.VISIBLE);
            // The asset folder base URL makes relative links in the HTML resolve to bundled
            // product files. A null payload hides the info block instead.
            mTvInfo.loadDataWithBaseURL("file:///android_asset/products/", data, "text/html", "utf-8", null);
        } else {
            mRlInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(LoadToEsewaContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void showProgress(String title, String msg) {
        // Only the latest dialog is kept, and hideProgress dismisses that one.
        progressDialog = Utility.showProgressDialog(this, title, msg);
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String title, String msg) {
        // The title argument is not shown. The heading is fixed and only msg varies.
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message("Transaction Failure!!", msg,
                R.color.colorRed, R.drawable.ic_action_remove, "fail"));
        dialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
            @Override
            public void onProceedClick() {
                dialogFragment.dismissAllowingStateLoss();
            }

            @Override
            public void onCancelClick() {
                dialogFragment.dismissAllowingStateLoss();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void showSuccessSms(String message) {
        // The message argument is not shown; the text is fixed. The fields are cleared only
        // through the proceed button, not on cancel.
        InfoDialogFragment dialogFragment = InfoDialogFragment.newInstance(new InfoDialogFragment.Message("Load request sent", "An  load request has been sent. You'll soon be informed about your request.",
                R.color.greenLight, R.drawable.ic_action_check, "success"));
        dialogFragment.setOnClickListener(new InfoDialogFragment.OnClickListener() {
            @Override
            public void onProceedClick() {
                dialogFragment.dismissAllowingStateLoss();
                clearFields();

            }

            @Override
            public void onCancelClick() {
                dialogFragment.dismissAllowingStateLoss();

            }
        });
        dialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Opens the main screen without finishing this one, so this screen stays on the back stack.
     */
    public void intent() {
        startActivity(new Intent(getApplicationContext(), MainActivity.class));

    }

    @Override
    public void initViews() {
        // These watchers only drop the error on each input's layout as the user types. etamount
        // already has the charge watcher from onCreate, so amount edits run both.
        etcustomername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvcustomername.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etwalletid.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvwalletid.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvamount.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void accessTokenFailed(boolean isFailed) {

    }


    @Override
    public void clearFields() {
        // Resets the spinner to the placeholder. Clearing etamount also fires the amount watchers,
        // whose empty branch blanks the charge field again.
        materialSpinneraccount.setSelection(0);
        tvcustomername.setErrorEnabled(false);
        etcustomername.setText("");
        tvwalletid.setErrorEnabled(false);
        etwalletid.setText("");
        mEetServiceCharge.setText("");
        tvamount.setErrorEnabled(false);
        etamount.setText("");
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any text that Long.parseLong rejects counts as not a number, including empty text, decimals,
     * spaces and values outside the long range. A leading minus sign is accepted.
     */
    private boolean isNumber(String string) {
        try {
            Long.parseLong(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked number goes through Utility.deleteCountry into the first field. validate then
        // applies the phone number rule to it.
        if (resultCode == RESULT_OK && requestCode == Constant.CONTACT_PICKER_REQUEST) {
            String number = Utility.contactPicked(data, this);
            etcustomername.setText(Utility.deleteCountry(number));
        }

    }
}
