/*
 * Shows a list of TransactionDetail records that arrive in the launching Intent. onCreate sets up
 * the toolbar, reads the Parceler-wrapped list from the extras and gives it to the nested
 * TransactionAdapter. The adapter binds one row_transaction layout per record into a vertical
 * RecyclerView. Nothing here changes the list after that.
 */
package com.nornerix.mbankcore.banking.transactionhistory;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.TransactionDetail;

import java.util.ArrayList;

import org.parceler.Parcels;

public class TransactionHistoryListActivity extends BaseActivity {
    RecyclerView recyclerView;
    LinearLayout linearLayout;
    Toolbar toolbar;
    private ArrayList<TransactionDetail> transactionDetails = new ArrayList<>();

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        linearLayout = (LinearLayout) findViewById(R.id.listHeader);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so it is checked before the up arrow is shown.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar's navigation click finishes this activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // The intent must carry extras holding a Parceler-wrapped Parcelable under the key
        // transaction_list. getExtras() returns null when the intent has no extras, and the next
        // line would then throw.
        Bundle bundle = intent.getExtras();
        Parcelable parcelable = bundle.getParcelable("transaction_list");
        // Parcels.unwrap is generic, so the cast goes through Object. At runtime only the
        // ArrayList type is checked; the element types are not.
        transactionDetails = (ArrayList<TransactionDetail>) (Object) Parcels.unwrap(parcelable);
        recyclerView.setLayoutManager(new LinearLayoutManager(TransactionHistoryListActivity.this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new TransactionAdapter(transactionDetails));
    }

    /**
     * This class is static, so it holds no reference to the activity. It reads from the list it is
     * given.
     */
    public static class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {
        private ArrayList<TransactionDetail> transactionDetails = new ArrayList<>();

        public TransactionAdapter(ArrayList<TransactionDetail> transactionDetails) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            this.transactionDetails = transactionDetails;
            if (this.transactionDetails == null) {
                this.transactionDetails = new ArrayList<>();
            }
        }

        @NonNull
        @Override
        public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_transaction, viewGroup, false);
            return new TransactionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder transactionViewHolder, int i) {
            // Position i indexes the list directly. This holds only while the list stays unchanged
            // after the adapter is built.
            TransactionDetail transactionDetail = transactionDetails.get(i);
            transactionViewHolder.txtDateTV.setText(transactionDetail.getDate());
            transactionViewHolder.txtAccountTV.setText(transactionDetail.getAccountNumber());
            transactionViewHolder.txtServiceTV.setText(transactionDetail.getService());
            transactionViewHolder.txtServiceToTV.setText(transactionDetail.getServiceTo());
            // The amount is shown in the default text form from String.valueOf, with no currency
            // or number formatting.
            transactionViewHolder.txtAmount.setText(String.valueOf(transactionDetail.getAmount()));
            transactionViewHolder.txtStatusTV.setText(transactionDetail.getStatus());

        }

        @Override
        public int getItemCount() {
            return transactionDetails.size();
        }

        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            TextView txtDateTV;
            TextView txtAccountTV;
            TextView txtServiceTV;
            TextView txtServiceToTV;
            TextView txtAmount;
            TextView txtStatusTV;

            /**
             * Looks up the six row TextViews once per holder, so binding only has to set text.
             */
            public TransactionViewHolder(View itemView) {
                super(itemView);
                txtDateTV = (TextView) itemView.findViewById(R.id.txnDateTV);
                txtAccountTV = (TextView) itemView.findViewById(R.id.accountnum);
                txtServiceTV = (TextView) itemView.findViewById(R.id.services);
                txtServiceToTV = (TextView) itemView.findViewById(R.id.serviceTo);
                txtStatusTV = (TextView) itemView.findViewById(R.id.status);
                txtAmount = (TextView) itemView.findViewById(R.id.txtamountTV);

            }
        }
    }
}
