/*
 * Shows a water customer's pending bills and turns the selection into a payment for the
 * confirmation screen. onCreate reads the details, identifiers and mobile number from the intent
 * extras, then fills the header and the bill list and wires the proceed button. The adapter calls
 * onBillSelected whenever the selection changes, which rebuilds paymentData and the total label.
 * The proceed button reads those shared fields, so it depends on at least one selection callback
 * having run; it forwards the details, payment data, identifiers and total to the confirmation
 * activity.
 */
package com.nornerix.mbankcore.topup.hetaudaKhanepani.hetaudaKhanepaniBill;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetail;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaKhanepaniDetails;
import com.nornerix.mbankcore.model.hetaudaKhanepani.HetaudaWaterSeperation;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.adapter.HetaudaKhanepaniAdapter;
import com.nornerix.mbankcore.topup.hetaudaKhanepani.confirmation.HetaudaKhanepaniConfirmationActivity;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * Lists the pending water bills of one customer. Tapping a bill selects it with every earlier
 * bill; the totals of the selection go to the confirmation screen, which takes the account and
 * mPIN.
 */
public class HetaudaKhanepaniBillActivity extends BaseActivity implements HetaudaKhanepaniAdapter.KhanepaniBillSelectionListener {

    private HetaudaKhanepaniDetails hetaudaKhanepaniDetails;
    private String uniqueIdentifier, customerId, mobileNumber;
    /**
     * Starts empty so the proceed check works before any selection arrives; each callback replaces
     * it with a fresh copy.
     */
    private List<HetaudaWaterSeperation> selectedBills = new ArrayList<>();
    /**
     * Null until the first onBillSelected call; proceed relies on a non-empty selectedBills to
     * mean this has been set.
     */
    private HetaudaKhanepaniPaymentData paymentData;
    private TextView tvTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hetauda_khanepani_bill);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tvCustomerName = findViewById(R.id.tvCustomerName);
        TextView tvMeterNumber = findViewById(R.id.tvMeterNumber);
        RecyclerView rvBills = findViewById(R.id.rvBills);
        tvTotal = findViewById(R.id.tvTotal);
        Button btnProceed = findViewById(R.id.btnProceed);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Hetauda KhanePani");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            hetaudaKhanepaniDetails = Parcels.unwrap(bundle.getParcelable("hetaudakhanepani"));
            uniqueIdentifier = bundle.getString("UNIQUE_IDENTIFIER");
            customerId = bundle.getString("CUSTOMER_ID");
            mobileNumber = bundle.getString("Mobile_Num");
        }
        // The details parcel under "hetaudakhanepani" is required: without the extras,
        // hetaudaKhanepaniDetails is null and this call throws a NullPointerException.
        HetaudaKhanepaniDetail detail = hetaudaKhanepaniDetails.getDetail();
        tvCustomerName.setText(detail.getCustomerName());
        tvMeterNumber.setText(detail.getMeterNumber());

        HetaudaKhanepaniAdapter adapter = new HetaudaKhanepaniAdapter(this, this);
        rvBills.setLayoutManager(new LinearLayoutManager(this));
        rvBills.setAdapter(adapter);
        // The adapter gets a new list rather than the detail's own list object.
        adapter.addAll(new ArrayList<>(detail.getHetaudaWaterSeperations()));

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection is turned away before paymentData is read, so the intent
                // never carries a null payment.
                if (selectedBills.isEmpty()) {
                    Utility.showInfoDialog(HetaudaKhanepaniBillActivity.this, "Info", "Please select the bills to pay.");
                    return;
                }
                Intent intent = new Intent(HetaudaKhanepaniBillActivity.this, HetaudaKhanepaniConfirmationActivity.class);
                Bundle extras = new Bundle();
                extras.putParcelable(HetaudaKhanepaniConfirmationActivity.HETAUDAKHANEPANI_PAYMENT, Parcels.wrap(hetaudaKhanepaniDetails));
                extras.putParcelable(HetaudaKhanepaniConfirmationActivity.DATA, Parcels.wrap(paymentData));
                intent.putExtra("UNIQUE_IDENTIFIER", uniqueIdentifier);
                intent.putExtra("CUSTOMER_ID", customerId);
                intent.putExtra("Mobile_Num", mobileNumber);
                // Sent as text from String.valueOf, e.g. 680.0 becomes "680.0".
                intent.putExtra("TOTAL_AMT", String.valueOf(paymentData.getTotalPayableCost()));
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
    }

    /**
     * Works out the payment of the selected bills: the bill amounts, less their rebates and the
     * customer's advance. paymentTillDate is the date of the last selected bill.
     */
    @Override
    public void onBillSelected(List<HetaudaWaterSeperation> bills) {
        // A copy, because the adapter hands over a view of its own list.
        selectedBills = new ArrayList<>(bills);
        HetaudaKhanepaniDetail detail = hetaudaKhanepaniDetails.getDetail();

        double billsPayable = 0;
        double discount = 0;
        for (HetaudaWaterSeperation bill : selectedBills) {
            // A null amount or rebate counts as zero rather than failing.
            if (bill.getAmount() != null) billsPayable += bill.getAmount();
            if (bill.getRebate() != null) discount += bill.getRebate();
        }
        double advance = 0;
        if (detail.getAdvanceAvailable() != null && !detail.getAdvanceAvailable().isEmpty()) {
            // A non-numeric advance makes parseDouble throw NumberFormatException; null or empty
            // text leaves the advance at zero.
            advance = Double.parseDouble(detail.getAdvanceAvailable());
        }
        // Always zero here, so it adds nothing to the total.
        double fine = 0;

        paymentData = new HetaudaKhanepaniPaymentData();
        paymentData.setBills(selectedBills);
        paymentData.setCustomerDetails(detail);
        // An empty list would make get(-1) throw IndexOutOfBoundsException.
        paymentData.setPaymentTillDate(selectedBills.get(selectedBills.size() - 1).getDate());
        paymentData.setBillsPayable(billsPayable);
        paymentData.setDiscount(discount);
        paymentData.setFine(fine);
        paymentData.setAdvance(advance);
        // Example: bills of 500 and 300 with rebates of 20 and 0 and an advance of 100 give 800 -
        // 20 + 0 - 100 = 680. An advance larger than the net bills makes the total negative.
        paymentData.setTotalPayableCost(billsPayable - discount + fine - advance);

        // The double is concatenated directly, so 680 shows as "680.0".
        tvTotal.setText("Total payable: Rs. " + paymentData.getTotalPayableCost());
    }
}
