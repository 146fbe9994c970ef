/*
 * Shows a server reply full screen, either as plain text or as a mini statement with its
 * transaction list and a balance line. A factory stores the title and one payload, under the same
 * key, in the arguments. onCreateView binds the views, and onViewCreated reads the arguments back
 * and picks the text or list layout by the payload's type. The Done button leaves the flow by
 * opening the main screen and finishing the host activity.
 */
package com.nornerix.mbankcore.utility;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.banking.statement.AccountStatementListActivity;
import com.nornerix.mbankcore.main.MainActivity;
import com.nornerix.mbankcore.model.MiniStatementDetail;
import com.nornerix.mbankcore.model.StatementDetail;

import java.util.ArrayList;

import org.parceler.Parcels;

public class ResponseFragment extends DialogFragment {
    /**
     * These are the argument keys. DATA holds either a String or a wrapped parcel, depending on
     * which factory was used.
     */
    private static final String TITLE = "title";
    private static final String DATA = "data";
    Toolbar toolbar;
    TextView tvTitle;
    TextView tvContent;
    LinearLayout listHeader;
    RecyclerView rvContent;
    Button btnDone;

    public static ResponseFragment getInstance(String title, String data) {
        ResponseFragment responseFragment = new ResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DATA, data);
        bundle.putString(TITLE, title);
        responseFragment.setArguments(bundle);
        return responseFragment;
    }

    /**
     * Wraps the statement with Parceler so it can travel in the Bundle; onViewCreated unwraps it.
     */
    public static ResponseFragment getInstance(String title, MiniStatementDetail data) {
        ResponseFragment responseFragment = new ResponseFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        bundle.putParcelable(DATA, Parcels.wrap(data));
        responseFragment.setArguments(bundle);
        return responseFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        // setStyle has to be called before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_NoActionBar);
        // The layout is forced to full screen only if a dialog already exists at this point.
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_response, container, false);
        toolbar = view.findViewById(R.id.toolbar);
        tvTitle = view.findViewById(R.id.tvTitle);
        listHeader = view.findViewById(R.id.listHeader);
        rvContent = view.findViewById(R.id.rvContent);
        tvContent = view.findViewById(R.id.tvContent);
        btnDone = view.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the main screen and finishes the host activity, so Back does not return to
                // it.
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {

            // Bundle.getString yields null when the value under DATA is a parcel. That is how the
            // statement branch gets chosen.
            String data = arguments.getString(DATA);
            if (data != null) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(data);
                rvContent.setVisibility(View.GONE);
                // Text replies hide the list and its header.
                listHeader.setVisibility(View.GONE);
            } else {
                // This is reached for the statement factory. If nothing unwraps, no view is
                // changed and only the title is set.
                MiniStatementDetail miniStatementDetail = Parcels.unwrap(arguments.getParcelable(DATA));
                if (miniStatementDetail != null) {
                    ArrayList<StatementDetail> transactionList = miniStatementDetail.getMinistatementList();
                    AccountStatementListActivity.StatementAdapter statementAdapter = new AccountStatementListActivity.StatementAdapter(transactionList);
                    rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    rvContent.setAdapter(statementAdapter);
                    // Formats to two decimals with the default locale. For example, 1234.5 becomes
                    // 1234.50 where the decimal mark is a dot.
                    String availableBalance = String.format("%.2f", miniStatementDetail.getAvailableBalance());
                    String text = "Available balance is " + availableBalance + " as of " + miniStatementDetail.getBalanceDate();
                    tvContent.setText(text);
                    tvContent.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.VISIBLE);
                    listHeader.setVisibility(View.VISIBLE);

                }

            }

            // The title is set for both payload kinds.
            String title = arguments.getString(TITLE);

            tvTitle.setText(title);
        }
    }

}
