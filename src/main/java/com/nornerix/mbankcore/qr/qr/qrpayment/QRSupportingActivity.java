/*
 * Screen that scans a QR code as soon as it opens, shows the merchant's details, and lets the user
 * pick a non-loan account and enter an amount, remarks and mPIN before sending one of two payment
 * requests. onActivityResult first tries to AES-decrypt the scanned text. If that works,
 * getDatafromQR shows the merchant and stores its code in preferences, and the button later calls
 * QRpay. If it fails, QPay sends the raw text to the server to look up the merchant and sets
 * isQPay, so the button calls QPayPayment with the stored payload. isValid both checks the form
 * and copies amount, remarks and mPin into the fields that the button sends.
 */
package com.nornerix.mbankcore.qr.qr.qrpayment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferContract;
import com.nornerix.mbankcore.banking.fundTransfer.FundTransferPresenter;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.AccountMode;
import com.nornerix.mbankcore.model.BeneficiaryDetail;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ErrorResponse;
import com.nornerix.mbankcore.model.TokenResponse;
import com.nornerix.mbankcore.network.NetworkService;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QPayPaymentResponse;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QPayResponse;
import com.nornerix.mbankcore.qr.qr.qrpayment.QRDAO.QRResponse;
import com.nornerix.mbankcore.topup.TopUpFragment;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import fr.ganfra.materialspinner.MaterialSpinner;

import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class QRSupportingActivity extends AppCompatActivity implements FundTransferContract.View, AdapterView.OnItemSelectedListener {

    /**
     * Set in onCreate and returned by getInstance; it holds the most recently created instance and
     * is never cleared in this class.
     */
    static QRSupportingActivity qrSupportingActivity;
    MaterialSpinner spinnerAccount;

    TextView merchant_email, merchant_name, merchant_number;
    AppCompatButton button;
    /**
     * Only non-loan accounts, in adapter order; onItemSelected uses the spinner position as an
     * index into this list, so the two must stay in step.
     */
    private ArrayList<AccountDetail> accountDetails = new ArrayList<>();

    private FundTransferContract.Presenter presenter;

    TextInputLayout tilAmount;
    TextInputLayout tilPIN, tilRemarks;
    EditText etAmount, etRemarks, edittextPIN;
    AccountDetail selectedAccount;
    /**
     * mPin, amount and remarks are written only by isValid, so they hold stale or null values
     * until the button's validation has run.
     */
    private String mPin;
    String token;
    ProgressDialog progressDialog;
    Retrofit retrofit;
    NetworkService service;
    DaoSession daoSession;
    private String amount;
    /**
     * Set from the spinner selection in onItemSelected and sent with either payment request.
     */
    String accountNumber;
    private String remarks;
    private boolean isCancelClicked = false;
    private String decryptedPin2, decrypteddd;
    private TextView usePinConfirm;
    /**
     * The raw scanned text, kept unchanged so QPayPayment can send the same payload back.
     */
    String payload;
    private TextView useFingerprint, cancelButtonEnterPin;
    private EditText editTextEnterPin;
    private TmkSharedPreferences preferences;
    private Dialog dialogConfirm, dialogmPin;
    private TextView cancelBtn, fingerprintUsePin, fingerprintText;
    private ImageView fingerprintImage;
    /**
     * Becomes true when a scanned code cannot be decrypted; the button checks it to choose
     * QPayPayment over QRpay.
     */
    private boolean isQPay =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrsupporting);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        qrSupportingActivity = this;
        preferences = new TmkSharedPreferences(this);


        initViews();

        retrofit = NetworkUtil.getInstance().getRetrofit();
        service = retrofit.create(NetworkService.class);

        daoSession = ((MoboScanApplication) getApplicationContext()).getDaoSession();

        // Uses the first stored token record; get(0) throws if no token has been saved.
        token = Utility.getToken(daoSession.getTokenResponseDao().loadAll().get(0));

        // The presenter is not kept here; the next lines call presenter, so setPresenter must
        // already have been called on this view by the time the constructor returns.
        new FundTransferPresenter(this, daoSession, this);

        // Passing the activity's own list means clear() empties the input too, so the loop adds
        // nothing and the spinner starts with an empty adapter.
        setUpAccounts(accountDetails);
        presenter.getAccounts();
        presenter.initViews();


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Going through the presenter runs the form validation, which also refreshes
                // amount, remarks and mPin just before they are sent.
                if (QRSupportingActivity.this.presenter.isValid()) {
                    if (isQPay) {
                        Toast.makeText(QRSupportingActivity.this, "From QPay", Toast.LENGTH_SHORT).show();
                        // Shown before the call; every response and failure callback of both
                        // payment requests dismisses it.
                        progressDialog();
                        QPayPayment(token, amount, accountNumber, mPin, payload, remarks);

                    } else {

                        progressDialog();
                       // The merchant code comes from preferences, where getDatafromQR wrote it
                       // when the code was scanned.
                       QRpay(token, mPin, preferences.getMerchantCode(), accountNumber, amount, remarks);
                    }
                }
            }


        });

        // Scanning starts as soon as the screen opens; the scanned text comes back through
        // onActivityResult.
        new IntentIntegrator(QRSupportingActivity.this).setCaptureActivity(QRScannerActivity.class).initiateScan(); // `this` is the current Activity

    }

    public static QRSupportingActivity getInstance() {
        return qrSupportingActivity;
    }


    /**
     * Sends the merchant code, account, amount and remarks as a JSON body, with the mPIN passed
     * separately. Success shows the server's status and message; an error response shows a toast
     * and restarts at MainActivity; a network failure only shows a toast and keeps the form so the
     * user can press the button again. Nothing is sent when there is no network.
     */
    private void QRpay(String token, String mpin, String merchantid, String accountNumber, String Amount, String remarks) {

        if (Utility.isNetworkConnected()) {


            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("merchantCode", merchantid);
            jsonObject.addProperty("accountNumber", accountNumber);
            jsonObject.addProperty("amount", Amount);
            jsonObject.addProperty("remarks", remarks);


            // A fresh service is created from the shared Retrofit instance on each call.
            service = retrofit.create(NetworkService.class);
            service.QRpay("application/json", token, mpin, jsonObject).
                    enqueue(new Callback<QRResponse>() {
                        @Override
                        public void onResponse(Call<QRResponse> call, Response<QRResponse> response) {
                            if (response.isSuccessful()) {
                                dismissProgressDialog();
                                successdialogbox(response.body().getStatus(), response.body().getMessage());

                            } else {
                                // Returns an ErrorResponse when the error body can be parsed; both
                                // branches still leave this screen for MainActivity.
                                Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (object instanceof ErrorResponse) {
                                    dismissProgressDialog();
                                    Toast.makeText(QRSupportingActivity.this, ((ErrorResponse) object).getMessage(), Toast.LENGTH_LONG).show();
                                    // finishAffinity closes this activity and those below it in
                                    // the task, so MainActivity starts as the only screen.
                                    finishAffinity();
                                    startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                } else {
                                    dismissProgressDialog();
                                    Toast.makeText(QRSupportingActivity.this, "No response from server", Toast.LENGTH_LONG).show();
                                    finishAffinity();
                                    startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<QRResponse> call, Throwable t) {
                            dismissProgressDialog();
                            Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Sends the raw scanned text to look up the merchant. A "success" status fills in the merchant
     * details; a "failure" status, code M0001 or any other error returns to MainActivity with a
     * message. Any other status leaves the screen unchanged. It runs right after scanning, usually
     * before any progress dialog exists.
     */
    private void QPay(String token, String payload) {

        if (Utility.isNetworkConnected()) {


            service = retrofit.create(NetworkService.class);
            service.QPay("application/json", token, payload).
                    enqueue(new Callback<QPayResponse>() {
                        @Override
                        public void onResponse(Call<QPayResponse> call, Response<QPayResponse> response) {
                            if (response.isSuccessful()) {
                                dismissProgressDialog();
                                Log.i("success_", response.body().toString());
                                if (response.body().getStatus().equalsIgnoreCase("success")) {
                                    merchant_name.setText(response.body().getDetails().getMerchant_name());
                                    // The merchant's city is shown in the view that holds the
                                    // mobile number for decrypted codes.
                                    merchant_number.setText(response.body().getDetails().getMerchant_city());
                                    // When the code carries an amount, the field is filled in and
                                    // disabled so a fixed-amount code cannot be edited.
                                    if (response.body().getDetails().getAmount() != null) {
                                        etAmount.setText(response.body().getDetails().getAmount());
                                        etAmount.setClickable(false);
                                        etAmount.setEnabled(false);
                                    }

                                } else if (response.body().getStatus().equalsIgnoreCase("failure")) {
                                    dismissProgressDialog();
                                    finishAffinity();
                                    startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                    Toast.makeText(QRSupportingActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                                if (object instanceof ErrorResponse) {
                                    ErrorResponse errorResponse = (ErrorResponse) object;
                                    // M0001 gets its own "Invalid QR code" message; other codes
                                    // show the server's message.
                                    if (errorResponse.getCode().equals("M0001")) {
                                        dismissProgressDialog();
                                         Toast.makeText(QRSupportingActivity.this, "Invalid QR code", Toast.LENGTH_LONG).show();
                                         finishAffinity();
                                         startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                    } else {
                                        dismissProgressDialog();
                                        finishAffinity();
                                        startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                        Toast.makeText(QRSupportingActivity.this, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    dismissProgressDialog();
                                    finishAffinity();
                                    startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                                    Toast.makeText(QRSupportingActivity.this, "QR Failed", Toast.LENGTH_LONG).show();
                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<QPayResponse> call, Throwable t) {
                            Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }


    /**
     * Sends amount, account, mPIN, the original payload and remarks as separate parameters. A
     * parsed error body shows an info dialog and keeps the form for correction; an unparsed error
     * returns to MainActivity.
     */
    private void QPayPayment(String token, String amount, String accountNumber, String mpin, String payload, String remarks) {

        if (Utility.isNetworkConnected()) {

            service = retrofit.create(NetworkService.class);
            service.QPayPayement("application/json", token, amount, accountNumber, mpin, payload, remarks).enqueue(new Callback<QPayPaymentResponse>() {
                @Override
                public void onResponse(Call<QPayPaymentResponse> call, Response<QPayPaymentResponse> response) {


                    if (response.isSuccessful()) {
                        dismissProgressDialog();
                        Log.i("success_", response.body().toString());
                        isQPay = true;
                        successdialogbox(response.body().getStatus(), response.body().getMessage());


                    } else {
                        Object object = Utility.getErrorObjectFromResponse(response, retrofit);
                        if (object instanceof ErrorResponse) {
                            dismissProgressDialog();
                            Utility.showInfoDialog(QRSupportingActivity.this, "Error", ((ErrorResponse) object).getMessage());
                        } else {
                            dismissProgressDialog();
                            Toast.makeText(QRSupportingActivity.this, "QR Process Failed", Toast.LENGTH_LONG).show();
                            finishAffinity();
                            startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                        }
                    }
                }

                @Override
                public void onFailure(Call<QPayPaymentResponse> call, Throwable t) {
                    dismissProgressDialog();

                    Toast.makeText(QRSupportingActivity.this, "Sorry Failed, Please try again", Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * The dialog cannot be dismissed with back or an outside tap, so Ok is the only way out; Ok
     * opens MainActivity and finishes this screen.
     */
    private void successdialogbox(String status, String message) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        alert.setCancelable(false);
        alert.setTitle(status)
                .setMessage(message)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        alert.setCancelable(true);
                        startActivity(new Intent(QRSupportingActivity.this, MainActivity.class));
                        finish();
                    }
                });
        alert.show();

    }

    /**
     * Creates a new dialog on each call and replaces the field. Back and outside taps cannot close
     * it, and Cancel does not stop the request in flight.
     */
    public void progressDialog() {
        progressDialog = new ProgressDialog(QRSupportingActivity.this, R.style.AppCompatAlertDialogStyle);
        progressDialog.setMessage("Your payment is on progress...");
        progressDialog.setTitle("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.setCancelable(true);
            }
        });
        progressDialog.show();
    }

    /**
     * The null check matters because progressDialog exists only after the button is first pressed,
     * while QPay's callbacks can run before that.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // are passed on to super.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        Log.i("QR_", String.valueOf(result));
        if (result != null) {
            // Null contents means the scan was cancelled, and the screen is left as it is.
            if (result.getContents() == null) {
            } else {
                String decode = result.getContents();
                payload = decode;
                // A null result, caused by text that is not valid Base64 or not ciphertext under
                // this key, sends the code down the QPay path.
                String res = decrypt(decode, Constant.CLIENT_ID);
                Log.d("QR_", "->" + res + "<-");
                if (res != null) {
                    getDatafromQR(res);
                    Log.d("QR_encrypted", "" + decode);
                    Log.d("QR_", "->" + res + "<-");
                } else {
                    // Not an app-encrypted code: treat it as a QPay code
                    QPay(token, decode);
                    isQPay = true;
                }
            }

        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }


    /**
     * Reads all four keys before touching any view, so if any key is missing the JSONException is
     * caught and no view and no merchant code is updated.
     */
    private void getDatafromQR(String payload) {
        try {
            JSONObject jsonObject = new JSONObject(payload);
            String name = jsonObject.getString("name");
            String code = jsonObject.getString("code");
            String mobileNumber = jsonObject.getString("mobileNumber");
            String email = jsonObject.getString("email");

            merchant_name.setText(name);
            merchant_number.setText(mobileNumber);
            merchant_email.setText(email);
            // This stored code is what the button later sends through QRpay.
            preferences.setMerchantCode(code);


        } catch (Exception err) {
            err.printStackTrace();
        }
    }


    /**
     * Builds a 16-character key by doubling the given key and keeping the first 16 characters,
     * then uses the same bytes as both the AES key and the CBC IV. For example, a 10-character key
     * "abcdefghij" becomes "abcdefghijabcdefghij" and then "abcdefghijabcdef". A key shorter than
     * 8 characters makes substring throw. That exception, like any failure in Base64 decoding,
     * padding or cipher setup, is caught, and the method returns null.
     */
    public String decrypt(String text, String key) {
        try {
            // Create key and cipher
            String REST_APIKEY_16BYTEPLUS = key + key;
            String REST_APIKEY_16BYTES = REST_APIKEY_16BYTEPLUS.substring(0, 16);
            IvParameterSpec ivSpec = new IvParameterSpec(REST_APIKEY_16BYTES.getBytes("UTF-8"));
            SecretKeySpec newKey = new SecretKeySpec(REST_APIKEY_16BYTES.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, newKey, ivSpec);

            // The plaintext bytes are turned into a String with the platform default charset,
            // which is UTF-8 on Android.
            return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    @Override
    public void setUpAccounts(ArrayList<AccountDetail> accountDetails) {


        // Clearing first means repeated calls replace the list rather than append to it.
        this.accountDetails.clear();

        for (AccountDetail accountDetail : accountDetails) {
            // Loan accounts are left out, so they never appear in the spinner.
            if (accountDetail.getAccountMode() != AccountMode.LOAN) {
                this.accountDetails.add(accountDetail);
            }
        }

        // Reuses the account adapter from TopUpFragment, built on the filtered list.
        TopUpFragment.AccountSpinnerAdapter accountSpinnerAdapter = new TopUpFragment.AccountSpinnerAdapter(this.getApplicationContext(), this.accountDetails);
        spinnerAccount.setOnItemSelectedListener(this);
        spinnerAccount.setAdapter(accountSpinnerAdapter);
    }


    /**
     * Checks every rule instead of stopping at the first failure, so all errors show at once. It
     * also stores amount, remarks and mPin for the payment calls.
     */
    @Override
    public boolean isValid() {
        boolean isValid = true;

        if (selectedAccount == null) {
            spinnerAccount.setError("Please select account");
            isValid = false;
        }

        // A second guard that blocks loan accounts even if one ends up selected.
        if (selectedAccount != null && selectedAccount.getAccountMode() == AccountMode.LOAN) {
            Toast.makeText(QRSupportingActivity.this, "Unavailable for loan account", Toast.LENGTH_LONG).show();
            isValid = false;
        }

        amount = etAmount.getText().toString();

        if (amount.isEmpty()) {
            tilAmount.setError("Please enter amount");
            isValid = false;
        } else {
            try {
                // The limit is inclusive: "5000" passes and "5000.01" fails. Text that is not a
                // number, such as "abc", is rejected through the NumberFormatException.
                if (Double.valueOf(amount) > 5000) {
                    tilAmount.setError("Transaction amount can be only up to 5000");
                    isValid = false;
                }
            } catch (NumberFormatException e) {
                tilAmount.setError("Please enter a valid amount");
                isValid = false;
            }
        }

        remarks = etRemarks.getText().toString();

        mPin = edittextPIN.getText().toString();

        // Remarks and PIN share one check, so both fields get the same error whenever either one
        // is empty.
        if (remarks.isEmpty() || mPin.isEmpty()) {
            tilRemarks.setError("Field should not be empty");
            tilPIN.setError("Field should not be empty");
            isValid = false;
        }
        return isValid;
    }


    @Override
    public void accessTokenFailed(boolean isFailure) {

    }


    @Override
    public void clearFields() {

    }

    /**
     * The only place the presenter field is assigned.
     */
    @Override
    public void setPresenter(FundTransferContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProgress(String s, String s1) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Must run before anything touches a view; onCreate calls it before the presenter and the
     * click listener are set up.
     */
    @Override
    public void initViews() {
        tilPIN = (TextInputLayout) findViewById(R.id.tilMpin);
        tilRemarks = findViewById(R.id.tilRemarks);
        tilAmount = (TextInputLayout) findViewById(R.id.tilAmount);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etRemarks = (EditText) findViewById(R.id.etremarks);
        edittextPIN = (EditText) findViewById(R.id.edittextPIN);
        spinnerAccount = (MaterialSpinner) findViewById(R.id.spinnerAccount);

        merchant_name = findViewById(R.id.merchant_name);
        merchant_number = findViewById(R.id.merchant_number);
        merchant_email = findViewById(R.id.merchant_email);


        button = (AppCompatButton) findViewById(R.id.asProceedBtn);

    }

    @Override
    public void initToolbar() {

    }


    /**
     * The position indexes the filtered accountDetails list. A negative position clears the
     * selection, so isValid then reports "Please select account".
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position >= 0) {
            selectedAccount = accountDetails.get(position);
            accountNumber = selectedAccount.getAccountNumber();

        } else {
            selectedAccount = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    /**
     * The toolbar's up arrow goes through onBackPressed, so it leaves the screen the same way the
     * back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setUpBeneficiaries(ArrayList<BeneficiaryDetail> beneficiaries) {
        // not implemented
    }


    @Override
    public void showSuccessSms(String s) {

    }

    @Override
    public void showSuccessMsg(String s) {

    }

    @Override
    public void showErrorMsg(String s, String s1) {

    }


    /**
     * super finishes this screen, and then MainActivity is started while the rest of the task is
     * finished, so going back always lands on a fresh main screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finishAffinity();

    }

    /**
     * When the screen is destroyed for any reason other than a configuration change, the
     * activities below it in the task are finished as well.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // a configuration change (rotation) recreates this screen and must not close the app
        if (!isChangingConfigurations())
            finishAffinity();
    }

    /**
     * Only logs the restart; no state is reloaded here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        Log.i("restart_", "restarted");

    }
}
