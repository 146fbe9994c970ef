/*
 * Shows a list of statement entries passed in through the launching intent. onCreate binds the
 * layout and sets up the toolbar so its navigation button closes the screen. It then unwraps the
 * list with Parceler and hands it to StatementAdapter inside a vertical RecyclerView. The adapter
 * draws each entry as a striped row with the date, the amount and a debit or credit label.
 */
package com.nornerix.mbankcore.banking.statement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.model.StatementDetail;

import java.util.ArrayList;

import org.parceler.Parcels;

public class AccountStatementListActivity extends BaseActivity {

    Toolbar toolbar;
    LinearLayout listHeader;
    AppCompatTextView txnDateTV;
    AppCompatTextView transactionIDTv;
    AppCompatTextView amountTv;
    RecyclerView recyclerView;
    /**
     * Replaced in onCreate by the unwrapped intent extra, which may be null. The adapter accepts a
     * null list.
     */
    private ArrayList<StatementDetail> statementDetails = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_statement_list);

        toolbar = findViewById(R.id.toolbar);
        listHeader = findViewById(R.id.listHeader);
        txnDateTV = findViewById(R.id.txnDateTV);
        transactionIDTv = findViewById(R.id.transactionIDTv);
        amountTv = findViewById(R.id.amountTv);
        recyclerView = findViewById(R.id.recyclerView);

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Finishing the activity on a navigation click returns to the previous screen in the back
        // stack.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountStatementListActivity.this.finish();
            }
        });

        // Requires the intent to carry extras with a Parcelable under statement_list. If
        // getExtras() returns null, this line throws a NullPointerException.
        statementDetails = Parcels.unwrap(getIntent().getExtras().getParcelable("statement_list"));

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new StatementAdapter(statementDetails));
    }

    public static class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {

        private ArrayList<StatementDetail> statementDetails = new ArrayList<>();

        /**
         * A null list is swapped for an empty one, so getItemCount and onBindViewHolder never see
         * null.
         */
        public StatementAdapter(ArrayList<StatementDetail> statementDetails) {
            this.statementDetails = statementDetails;
            if (this.statementDetails == null) {
                this.statementDetails = new ArrayList<>();
            }
        }

        @NonNull
        @Override
        public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_statement, parent, false);
            return new StatementViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StatementViewHolder holder, int position) {
            StatementDetail statementDetail = statementDetails.get(position);

            // Rows alternate colours: odd positions are white and even positions use the hint
            // colour, so the first row, at position 0, is tinted.
            if (position % 2 != 0) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.amountTv.getContext(), R.color.colorWhite));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.amountTv.getContext(), R.color.color_hint));
            }

            holder.txnDateTV.setText(statementDetail.getTransactionDate());
            // Formats the amount with two decimals in the default locale, so 1234.5 prints as
            // 1234.50 with that locale's decimal separator.
            holder.amountTv.setText(String.format("%.2f", statementDetail.getAmount()));
            holder.drCrTv.setText((statementDetail.getIsCredit()) ? "Cr." : "Dr.");
        }

        @Override
        public int getItemCount() {
            return statementDetails.size();
        }

        /**
         * Looks up the three row views once for each inflated row, so binding avoids repeated
         * findViewById calls.
         */
        class StatementViewHolder extends RecyclerView.ViewHolder {

            AppCompatTextView txnDateTV;
            AppCompatTextView drCrTv;
            AppCompatTextView amountTv;

            public StatementViewHolder(View itemView) {
                super(itemView);
                txnDateTV = itemView.findViewById(R.id.txnDateTV);
                drCrTv = itemView.findViewById(R.id.drCrTv);
                amountTv = itemView.findViewById(R.id.amountTv);
            }
        }
    }
}
