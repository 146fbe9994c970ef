/*
 * Shows the accounts stored in the local AccountDetail table as a vertical list, or an empty-state
 * text when the table has none. onCreateView finds the views, onViewCreated gets the DAO session
 * and attaches an adapter, and onResume reloads the table every time the page is shown. The
 * fragment and its adapter share one list object. Refilling that list and calling
 * notifyDataSetChanged is the only way the rows change. onResume relies on onViewCreated having
 * already set daoSession and adapter, which the fragment lifecycle guarantees.
 */
package com.nornerix.mbankcore.settings.accountList;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.AccountDetail;
import com.nornerix.mbankcore.model.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings page listing the customer's accounts as stored by the main screen's accounts call.
 */
public class AccountListFragment extends Fragment {

    RecyclerView rvAccounts;
    TextView tvEmptyAccounts;

    private DaoSession daoSession;
    /**
     * Created once and never replaced, only cleared and refilled, so the adapter's reference to
     * this same list stays valid for the life of the fragment.
     */
    private final List<AccountDetail> accounts = new ArrayList<>();
    private AccountListAdapter adapter;

    public AccountListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_account_list, container, false);
        rvAccounts = view.findViewById(R.id.rvAccounts);
        tvEmptyAccounts = view.findViewById(R.id.tvEmptyAccounts);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hosting activity's Application must be MoboScanApplication; otherwise this cast
        // throws before the list can be set up.
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        // The adapter receives the fragment's list itself rather than a copy, so later changes to
        // accounts are what it displays.
        adapter = new AccountListAdapter(accounts);
        rvAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAccounts.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The accounts call of the main screen may finish after this page was built, so the
        // table is read each time the page comes into view.
        accounts.clear();
        // Every row of the table is loaded with no filtering. The clear on the line above stops
        // rows from a previous visit from being duplicated.
        accounts.addAll(daoSession.getAccountDetailDao().loadAll());
        adapter.notifyDataSetChanged();
        // The list and the empty-state text are switched on the same test, so exactly one of them
        // is visible after each reload.
        rvAccounts.setVisibility(accounts.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptyAccounts.setVisibility(accounts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Binds the rows straight from the list it was given. Its size and contents are exactly those
     * of the fragment's accounts at the time of binding.
     */
    static class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {
        private final List<AccountDetail> accounts;

        AccountListAdapter(List<AccountDetail> accounts) {
            this.accounts = accounts;
        }

        @NonNull
        @Override
        public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account, parent, false);
            return new AccountViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
            AccountDetail account = accounts.get(position);
            holder.tvAccountNumber.setText(account.getAccountNumber());
            holder.tvAccountName.setText(account.getAccountName());
            holder.tvAccountBranch.setText(account.getBranch());
            // The type label starts as the mode's enum constant name, or empty when no mode is
            // set. With a mode named X on a primary account the label becomes "X · PRIMARY"; with
            // no mode it is just "PRIMARY".
            String type = account.getAccountMode() == null ? "" : account.getAccountMode().name();
            // Only a true flag marks the account as primary; this form of the test does not unbox
            // the value, so a null flag counts as not primary.
            if (Boolean.TRUE.equals(account.getPrimaryAccount())) {
                type = type.isEmpty() ? "PRIMARY" : type + " · PRIMARY";
            }
            holder.tvAccountType.setText(type);
        }

        @Override
        public int getItemCount() {
            return accounts.size();
        }

        static class AccountViewHolder extends RecyclerView.ViewHolder {
            TextView tvAccountNumber;
            TextView tvAccountName;
            TextView tvAccountBranch;
            TextView tvAccountType;

            AccountViewHolder(View itemView) {
                super(itemView);
                tvAccountNumber = itemView.findViewById(R.id.tvAccountNumber);
                tvAccountName = itemView.findViewById(R.id.tvAccountName);
                tvAccountBranch = itemView.findViewById(R.id.tvAccountBranch);
                tvAccountType = itemView.findViewById(R.id.tvAccountType);
            }
        }
    }
}
