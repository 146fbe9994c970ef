package com.nornerix.mbankcore.topup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.airlines.AirlinesActivity;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.brokerpayment.payment.BrokerPaymentActivity;
import com.nornerix.mbankcore.creditcard.CreditCardActivity;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.datapack.DataPackPaymentFragment;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.HetaudaKhanepaniFragment;
import com.nornerix.mbankcore.topup.insurance.InsurancePaymentFragment;
import com.nornerix.mbankcore.topup.insurancePay.InsuranceViewFragment;
import com.nornerix.mbankcore.topup.insurancePay.InsuranceViewFragment1;
import com.nornerix.mbankcore.topup.insurancePay.InsuranceViewFragment2;
import com.nornerix.mbankcore.topup.internetPay.InternetPaymentFragment;
import com.nornerix.mbankcore.topup.internetPay.InternetPaymentFragment1;
import com.nornerix.mbankcore.topup.khanePani.KhanePaniFragment;
import com.nornerix.mbankcore.topup.lamkiKhanepani.LamkiKhanepaniFragment;
import com.nornerix.mbankcore.topup.nea.TopUpNeaFragment;
import com.nornerix.mbankcore.topup.tvPayment.TvPaymentFragment;
import com.nornerix.mbankcore.topup.tvPayment.TvPaymentFragment1;
import com.nornerix.mbankcore.topup.wlink.TopUpWlinkFragment;
import com.nornerix.mbankcore.utility.Constant;

import org.parceler.Parcels;

/**
 * Host of every payment screen reached from a service tile. The Parceler-wrapped ServiceDetail
 * arrives under "service", and its unique identifier picks the screen. Identifiers that
 * Constant.Service does not know, and known ones without a screen of their own, get the plain
 * top-up form.
 */
public class TopUpActivity extends BaseActivity {

    private static final String SERVICE = "service";

    private ServiceDetail serviceDetail;
    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            serviceDetail = Parcels.unwrap(bundle.getParcelable(SERVICE));
        }

        // Broker payment has an activity of its own, which needs nothing from the service.
        if (serviceDetail.getUniqueIdentifier().equals(Constant.Service.broker_payment.toString())) {
            startActivity(new Intent(this, BrokerPaymentActivity.class));
            finish();
            return;
        }
        // So has the credit card bill.
        if (serviceDetail.getUniqueIdentifier().equals(Constant.Service.credit_card_payment.toString())) {
            startActivity(new Intent(this, CreditCardActivity.class));
            finish();
            return;
        }

        // Airline tickets have an activity of their own, which pays for this service.
        if (serviceDetail.getUniqueIdentifier().equals(Constant.Service.ARS.toString())) {
            startActivity(new Intent(this, AirlinesActivity.class).putExtras(bundle));
            finish();
            return;
        }

        setContentView(R.layout.activity_top_up);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(serviceDetail.getService());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (savedInstanceState == null) {
            fragment = getFragment(serviceDetail);
            getSupportFragmentManager().beginTransaction().replace(R.id.topUpContainer, fragment).commit();
        } else {
            fragment = getSupportFragmentManager().findFragmentById(R.id.topUpContainer);
        }
    }

    /**
     * Picks the screen for one service.
     */
    private Fragment getFragment(ServiceDetail serviceDetail) {
        Constant.Service service;
        try {
            service = Constant.Service.valueOf(serviceDetail.getUniqueIdentifier());
        } catch (IllegalArgumentException e) {
            return TopUpFragment.getInstance(serviceDetail);
        }
        switch (service) {
            case nea_online_topup:
                return TopUpNeaFragment.getInstance(serviceDetail);
            case worldlink_online_topup:
                return TopUpWlinkFragment.getInstance(serviceDetail);
            case khanepani_online_topup:
                return KhanePaniFragment.getInstance(serviceDetail);
            case khanipani:
                return LamkiKhanepaniFragment.getInstance(serviceDetail);
            case hetauda_kanipani:
                return HetaudaKhanepaniFragment.getInstance(serviceDetail);
            case insurance_payment:
                return InsurancePaymentFragment.getInstance(serviceDetail);
            // Life insurers: look-up by policy number and date of birth.
            case nepal_life_insurance:
            case prabhu_life_insurance:
            case reliance_life_insurance:
            case sura_life_insurance:
            case jyoti_life_insurance:
            case union_life_insurance:
                return InsuranceViewFragment.newInstance(serviceDetail);
            // Non-life insurer whose look-up takes a document number.
            case prabhu_insurance_non_life:
                return InsuranceViewFragment2.newInstance(serviceDetail);
            // Other non-life insurers: look-up by policy number only.
            case sagarmatha_insurance:
            case nlg_insurance:
            case premier_insurance:
            case general_insurance:
            case siddhartha_insurance_non_life:
            case himalayan_general_insurance_non_life:
            case ajod_insurance:
                return InsuranceViewFragment1.newInstance(serviceDetail);
            // Internet providers billed through a package look-up by username.
            case vianet_online_topup:
            case arrownet_topup:
            case broadlink_topup:
            case websurfer_topup:
            case classictech_topup:
            case techmind_topup:
            case barahi_topup:
            case sunfarmer_topup:
            case Sky_topup:
            case reliant_topup:
            case loop_topup:
            case skyinternet_topup:
            case ultranet_topup:
                return InternetPaymentFragment.newInstance(serviceDetail);
            // Internet provider whose look-up takes a customer id beside the username.
            case firstlink_topup:
                return InternetPaymentFragment1.newInstance(serviceDetail);
            // TV services billed through a package look-up by username.
            case prabhutv_ott_topup:
            case mero_tv:
                return TvPaymentFragment.newInstance(serviceDetail);
            // TV service whose look-up takes a customer id beside the username.
            case max_topup:
                return TvPaymentFragment1.newInstance(serviceDetail);
            case ncell_data_pack:
                return DataPackPaymentFragment.newInstance(serviceDetail);
            default:
                return TopUpFragment.getInstance(serviceDetail);
        }
    }

    /**
     * The fragments ask for the contacts permission through this activity, so the answer is
     * handed on to the screen shown.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
