/*
 * Shows a payment confirmation for text decoded from a scanned QR code and sends it for payment
 * when the confirm button is pressed. onCreate parses the "TEXT" extra as JSON with amount,
 * identifier and service fields, fills the amount label and keeps the three values in fields. The
 * click listener later passes them, with the stored access and secret keys, to the presenter. The
 * result comes back through showToast.
 */
package com.nornerix.mbankcore.qr;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantPaymentActivity extends AppCompatActivity implements MerchantPaymentView {

    private TmkSharedPreferences mSharedPreferences;

    private AppBarLayout appBarlayout;
    private Toolbar toolbar;
    private Button paymentConfirmBtn;
    protected TextView paymentForTv;

    private String txnServiceIdentifier;
    private String txnIdentifier;
    private double txnAmount;


    private MerchantPaymentPresenter mMerchantPaymentPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_payment);
        // initView runs before the presenter and the preferences are assigned. This works because
        // the click listener reads those fields only when the button is tapped.
        initView();

        mMerchantPaymentPresenter = new MerchantPaymentPresenterImpl(this);
        mSharedPreferences = new TmkSharedPreferences(this);


        //INITIALIZE THE PAYMENTINFO WITH THE SCANNED QR TEXT
        String cartDetail = getIntent().getStringExtra("TEXT");
        // With no extra, the fields keep null identifiers and a 0.0 amount.
        if (cartDetail != null) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(cartDetail);
                // For example, {"amount":100,...} gives txnAmount 100.0, which is shown and later
                // sent as "100.0". If a later field is missing, the label is already set but the
                // button is disabled.
                txnAmount = jsonObject.getDouble("amount");
                paymentForTv.setText(getString(R.string.merchant_txn_txt, String.valueOf(txnAmount)));
                txnIdentifier = jsonObject.getString("identifier");
                txnServiceIdentifier = jsonObject.getString("service");
            } catch (JSONException e) {
                e.printStackTrace();
                paymentConfirmBtn.setEnabled(false);
                showToast("Invalid QR code");
            }

        }


    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    private void initView() {
        appBarlayout = (AppBarLayout) findViewById(R.id.appBarlayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        paymentConfirmBtn = (Button) findViewById(R.id.paymentConfirmBtn);
        paymentForTv = (TextView) findViewById(R.id.paymentForTv);


        paymentConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMerchantPaymentPresenter.sendMerchantInfo(
                        mSharedPreferences.getAccessKey(),
                        mSharedPreferences.getSecretKey(),
                        txnServiceIdentifier,
                        txnIdentifier,
                        txnAmount + "");
            }
        });
    }
}
