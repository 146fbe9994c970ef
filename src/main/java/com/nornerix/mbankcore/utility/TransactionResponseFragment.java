/*
 * Shows a transaction history reply full screen as a list, with a note in place of the list when
 * it is empty. The factory wraps the history with Parceler under the data key, next to the title.
 * onCreateView binds the views that onViewCreated then fills; the framework runs it first despite
 * its place lower down. The Done button opens the main screen and finishes the host activity.
 */
package com.nornerix.mbankcore.utility;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.transactionhistory.TransactionHistoryListActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.MiniTransactionListHistory;
import com.nornerix.mbankcore.model.TransactionDetail;

import java.util.ArrayList;

import org.parceler.Parcels;

public class TransactionResponseFragment extends DialogFragment {
    private static final String TITLE = "title";
    private static final String DATA = "data";
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvContent;
    RecyclerView rvContent;
    Button btnDone;

    /**
     * This factory stores a wrapped parcel, not a String, under DATA.
     */
    public static TransactionResponseFragment getInstance(String title, MiniTransactionListHistory data) {
        TransactionResponseFragment responseFragment = new TransactionResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putParcelable(DATA, Parcels.wrap(data));
        responseFragment.setArguments(bundle);
        return responseFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        // setStyle must come before the dialog is created. The full-screen layout applies only if
        // a dialog already exists here.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NoActionBar);
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            // getString returns null for a parcel value, so the history branch below handles what
            // the factory stores.
            String data = arguments.getString(DATA);
            if (data != null) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data);
                rvContent.setVisibility(View.GONE);
            } else {
                MiniTransactionListHistory miniMiniTransactionHistory = Parcels.unwrap(arguments.getParcelable(DATA));

                if (miniMiniTransactionHistory != null) {
                    // The adapter is attached even for an empty list, so the list view stays
                    // visible with no rows.
                    ArrayList<TransactionDetail> transactionList = miniMiniTransactionHistory.getTransactionList();
                    TransactionHistoryListActivity.TransactionAdapter transactionAdapter = new TransactionHistoryListActivity.TransactionAdapter(transactionList);
                    rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    rvContent.setAdapter(transactionAdapter);
                    rvContent.setVisibility(View.VISIBLE);
                    // For an empty list, the text view shows a placeholder. Otherwise it is made
                    // invisible, which hides it but keeps its space in the layout.
                    if (transactionList.isEmpty()) {
                        tvContent.setText("No transaction yet.....");
                    } else {
                        tvContent.setVisibility(View.INVISIBLE);
                    }

                }

            }

            // The title is set whichever branch ran, including when the history fails to unwrap.
            String title = arguments.getString(TITLE);

            tvTitle.setText(title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Fields are assigned here because onViewCreated reads them right after this returns.
        View view = inflater.inflate(R.layout.fragment_transaction_response, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        tvTitle = view.findViewById(R.id.tvTitle);
        rvContent = view.findViewById(R.id.rvContent);
        tvContent = view.findViewById(R.id.tvContent);
        btnDone = view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same exit as the statement dialog: start the main screen, then
                // finish the host activity.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }
        });
        return view;
    }

}
