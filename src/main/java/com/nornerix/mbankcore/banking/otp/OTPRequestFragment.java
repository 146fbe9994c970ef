/*
 * Hosts the card-less cash OTP form, with account and bank pickers, a mobile field, an amount and
 * a PIN, plus a second card that shows the charge and asks for confirmation. onCreateView binds
 * the views, wires three buttons and builds the presenter. It then asks the presenter for accounts
 * and card-less banks, whose replies fill the two spinners. Request OTP validates through the
 * presenter and, on success, swaps the form card for the charge card. OK submits the current field
 * values, Cancel swaps back, and a successful request swaps back too. The selected account and
 * bank are held in fields that the spinner listeners set.
 */
package com.nornerix.mbankcore.banking.otp;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.CardLessBank;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;
import java.util.List;

public class OTPRequestFragment extends Fragment implements AdapterView.OnItemSelectedListener, OTPContract.View{

    MaterialSpinner spinnerAccount;
    MaterialSpinner spinnerBank;
    EditText editTextMobileNo;
    TextInputLayout tilAmount;
    EditText editTextAmount;
    TextInputLayout tilPIN;
    EditText edittextPIN;
    Button buttonRequestOTP;
    /**
     * Set by setPresenter inside the OTPPresenter constructor and then again by the assignment in
     * onCreateView; both refer to the same object.
     */
    private OTPContract.Presenter presenter;
    private DaoSession daoSession;
    /**
     * Holds only non-loan accounts in the order the account spinner shows them, so a spinner
     * position indexes this list directly.
     */
    private List<AccountDetail> accountDetails = new ArrayList<>();
    private AccountDetail selectedAccount = null;
    private CardLessBank selectedCardlessBank;
    private TmkSharedPreferences preferences;
    /**
     * The mobile field's original key listener, saved so that editing can be restored when the
     * bank selection is cleared.
     */
    private KeyListener mobileKeyListener;
    CardView otpHolder;
    CardView otpChargeHolder;
    TextView otpChargeTextView;
    Button otpOkButton;
    Button otpCancelButton;
    /**
     * Refreshed from the amount field on each validation and each time the charge card is shown.
     */
    private String amount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_otprequest, container, false);
        otpHolder = (CardView) view.findViewById(R.id.otpHolder);
        spinnerAccount = (MaterialSpinner) view.findViewById(R.id.spinnerAccount);
        spinnerBank = (MaterialSpinner) view.findViewById(R.id.spinnerBank);
        editTextMobileNo = (EditText) view.findViewById(R.id.editTextMobileNo);
        tilAmount = (TextInputLayout) view.findViewById(R.id.tilAmount);
        editTextAmount = (EditText) view.findViewById(R.id.editTextAmount);
        tilPIN = (TextInputLayout) view.findViewById(R.id.tilPIN);
        edittextPIN = (EditText) view.findViewById(R.id.edittextPIN);
        buttonRequestOTP = (Button) view.findViewById(R.id.buttonRequestOTP);

        otpChargeHolder = (CardView) view.findViewById(R.id.otpChargeHolder);
        otpChargeTextView = (TextView) view.findViewById(R.id.otpChargeTextView);
        otpOkButton = (Button) view.findViewById(R.id.otpOkButton);
        otpCancelButton = (Button) view.findViewById(R.id.otpCancelButton);

        buttonRequestOTP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent here; a valid form only moves the user on to the charge
                // confirmation card.
                if (presenter.isValid()){
                    amount=editTextAmount.getText().toString();
                    showBankChargeView(true);
                }
            }
        });
        otpOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The form card is hidden while the charge card shows, so these are the values
                // that passed validation. The account and bank fields are non-null for the same
                // reason. The bank id is joined with "" to turn it into a String.
                presenter.getCardLessCash(editTextAmount.getText().toString(), selectedAccount.getAccountNumber(), editTextMobileNo.getText().toString(),
                        selectedCardlessBank.getCardlessBankId()+"", edittextPIN.getText().toString() );
            }
        });
        otpCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBankChargeView(false);
            }
        });
        // The DaoSession comes from the application object, so the application context must be a
        // MoboScanApplication.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        presenter = new OTPPresenter(this, preferences, daoSession);
        // Both loads are asynchronous, and initViews runs before their replies arrive.
        presenter.getAccounts();
        presenter.getCardLessBanks();
        presenter.initViews();

        return view;

    }

    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {
        // Replies can arrive after the fragment is detached; with no context, nothing is updated.
        if (getContext() == null) {
            return;
        }
        this.accountDetails.clear();
        for (AccountDetail accountDetail : accountDetails) {
            // Loan accounts are dropped. For example, [savings, loan, current] gives a spinner
            // with savings at position 0 and current at position 1.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }
        // Reuses the account adapter from TopUpFragment, with this fragment's onItemSelected as
        // the listener.
        TopUpFragment.AccountSpinnerAdapter adapter=new TopUpFragment.AccountSpinnerAdapter(getContext(),this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(adapter);
    }

    public void getAccounts(){

    }
    @Override
    public void setUpCardLessBank(final ArrayList<CardLessBank> cardLessBanks) {
        if (getContext() == null) {
            return;
        }
        // Each name is placed at its bank's indexOf position, so bankNames lines up with
        // cardLessBanks and a spinner position maps straight back to that list.
        String[] bankNames = new String[cardLessBanks.size()];
        for (CardLessBank cardLessBank : cardLessBanks) {
            bankNames[cardLessBanks.indexOf(cardLessBank)] = cardLessBank.getCardlessBankName();
        }
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(getContext(),android.R.layout.simple_spinner_item, bankNames);
        spinnerBank.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Captured before any selection clears the listener, so it holds the field's own listener.
        mobileKeyListener = editTextMobileNo.getKeyListener();
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a bank locks the mobile field and fills it with the stored username. A
                // negative position, which is not an item, clears the bank, empties the field and
                // makes it editable again.
                if (position>=0){
                    selectedCardlessBank =cardLessBanks.get(position);
                    editTextMobileNo.setKeyListener(null);
                    editTextMobileNo.setText(preferences.getUsername());
                }else {
                    selectedCardlessBank = null;
                    editTextMobileNo.setText("");
                    editTextMobileNo.setKeyListener(mobileKeyListener);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



    }



    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position clears the choice, so checkFormValidity will flag the account
        // spinner.
        if (position>=0){
            selectedAccount=accountDetails.get(position);
        }else {
            selectedAccount=null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Shows exactly one of the two cards. When the charge card is shown, the amount is read again
     * and formatted into otp_charge_msg.
     */
    private void showBankChargeView(boolean bankChargeVisible) {
        otpHolder.setVisibility(bankChargeVisible ? View.GONE : View.VISIBLE);
        otpChargeHolder.setVisibility(bankChargeVisible ? View.VISIBLE : View.GONE);
        if (bankChargeVisible) {
            amount = editTextAmount.getText().toString();
            String message = String.format(getString(R.string.otp_charge_msg), amount);
            otpChargeTextView.setText(message);
        }
    }

    @Override
    public void setPresenter(OTPContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void showSuccessSms(String message) {
        // Shows a fixed success title and returns to the form card; the fields keep their values.
        Utility.showInfoDialog(getContext(),"OTP request successful", message);
        showBankChargeView(false);
    }
    @Override
    public void showErrorMsg(String title, String message) {
        if (getContext() == null) {
            return;
        }
        Utility.showInfoDialog(getContext(), title, message);
    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void initViews() {
        // Starts on the form card, with the charge card hidden.
        showBankChargeView(false);
        Utility.applyHintTypeFaceCorrection(tilPIN, getContext());
        edittextPIN.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears any PIN error left by checkFormValidity.
                tilPIN.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        editTextAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tilAmount.setErrorEnabled(false);
                // Amount rules are checked live only while the form card shows. For example, 750
                // passes the minimum, but 750 % 500 = 250, so it gets the multiple-of-500 error.
                // 25000 gets the maximum error, and 1000 shows no error. checkFormValidity itself
                // checks only that the amount is non-empty.
                if (otpHolder.getVisibility() == View.VISIBLE) {
                    if (s!=null&&!s.toString().isEmpty()){
                        int amount = Integer.valueOf(s.toString());
                        if (amount<500){
                            tilAmount.setError("Amount must be multiple of 500 and minimum 500");
                        }else if (amount%500!=0){
                            tilAmount.setError("Amount must be multiple of 500");
                        }else if (amount >20000){
                            tilAmount.setError("Amount must be maximum of 20000");
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public boolean checkFormValidity() {
        // Every check runs even after one fails, so all missing fields are marked at once.
        boolean isvalid = true;
        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            isvalid = false;
        }
        if (selectedCardlessBank == null) {
            spinnerBank.setError("Please select cardless bank");
            isvalid = false;
        }
        // Stored here too; the Request OTP handler reads the field again after this returns.
        amount = editTextAmount.getText().toString();
        if (amount.isEmpty()) {
            tilAmount.setError("Please enter amount");
            isvalid = false;
        }
        if (edittextPIN.getText().toString().isEmpty()) {
            tilPIN.setError("Please enter pin");
            isvalid = false;
        }
        return isvalid;
    }

    @Override
    public void accessTokenFailed(boolean isExpired) {

    }

    @Override
    public void clearFields() {

    }

}
