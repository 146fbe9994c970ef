/*
 * Shows stock-exchange details in a RecyclerView. onCreateView inflates the layout, builds a
 * NepsePresenter (which registers itself through setPresenter) and asks it to fetch right away.
 * The model's callback later arrives at setUpNepseDetail, which fills a new adapter with the rows.
 * The inner adapter binds the text fields of each NepseDetail into one row layout. Most BaseView
 * hooks have empty bodies, so progress and error signals from the presenter produce no visible
 * output.
 */
package com.nornerix.mbankcore.login.forexNnepse.nepse;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.NepseDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class NepseFragment extends Fragment implements NepseContract.View {
    private TmkSharedPreferences tmkSharedPreferences;
    private DaoSession daoSession;
    private NepseContract.Presenter presenter;
    RecyclerView recyclerView;
    private ArrayList<NepseDetail> nepseDetails = new ArrayList<>();

    public NepseFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored; the fragment receives an empty argument bundle.
     */
    public static NepseFragment newInstance(String param1, String param2) {
        NepseFragment fragment = new NepseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_nepse, container, false);
        recyclerView = rootView.findViewById(R.id.recyclernepse);
        // The host application object must be a MoboScanApplication, because the DaoSession is
        // read from it.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(getContext());

        // The presenter's constructor calls setPresenter(this), and that call is what assigns the
        // presenter field, so this line must run before the next one or the field would still be
        // null.
        new NepsePresenter(this, daoSession, tmkSharedPreferences);
        // The request is asynchronous; its rows arrive later in setUpNepseDetail.
        presenter.getNepseDetail();
        return rootView;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void accessTokenFailed(boolean needRegenerate) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setUpNepseDetail(ArrayList<NepseDetail> nepseDetails) {
        // Each call builds a new adapter and layout manager, so a second result replaces the rows
        // shown instead of appending to them.
        NepseAdapter adapter = new NepseAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // addAll copies the rows into the adapter's own list and then notifies the RecyclerView.
        adapter.addAll(nepseDetails);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void setPresenter(NepseContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Failure messages forwarded by the presenter land here; the body is empty, so nothing is
     * displayed.
     */
    @Override
    public void showErrorMsg(String error, String successMessage) {

    }

    /**
     * Minimal adapter that holds its own copy of the rows and inflates one adapter_nepse layout
     * per item.
     */
    private class NepseAdapter extends RecyclerView.Adapter<NepseAdapter.ViewHolder> {
        private Context context;
        private List<NepseDetail> mnepseDetails = new ArrayList<>();

        public NepseAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends rather than replaces, then redraws every row, because notifyDataSetChanged gives
         * no finer-grained change information.
         */
        public void addAll(List<NepseDetail> nepseDetails) {
            mnepseDetails.addAll(nepseDetails);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nepse, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Position indexes straight into the copied list, whose size getItemCount reports, so
            // positions stay within range.
            NepseDetail nepseDetail = mnepseDetails.get(position);
            holder.tradedCompany.setText(nepseDetail.getTradedCompany());
            holder.noOfTransaction.setText(nepseDetail.getNoOftransaction());
            holder.maxPrice.setText(nepseDetail.getMaxPrice());
            holder.minPrice.setText(nepseDetail.getMinPrice());
            holder.closingPrice.setText(nepseDetail.getClosingPrice());
            holder.tradedShares.setText(nepseDetail.getTradedShares());
            holder.amount.setText(nepseDetail.getAmount());
            holder.previousClosing.setText(nepseDetail.getPreviousClosing());
            holder.difference.setText(nepseDetail.getDifference());

        }

        @Override
        public int getItemCount() {
            return mnepseDetails.size();
        }

        /**
         * Caches the nine TextView lookups once per inflated row, so binding does not repeat
         * findViewById.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tradedCompany;
            TextView noOfTransaction;
            TextView maxPrice;
            TextView minPrice;
            TextView closingPrice;
            TextView tradedShares;
            TextView amount;
            TextView previousClosing;
            TextView difference;

            public ViewHolder(View itemView) {
                super(itemView);
                tradedCompany = itemView.findViewById(R.id.tradedCompany);
                noOfTransaction = itemView.findViewById(R.id.noOftransaction);
                maxPrice = itemView.findViewById(R.id.maxprice);
                minPrice = itemView.findViewById(R.id.minPrice);
                closingPrice = itemView.findViewById(R.id.closingprice);
                tradedShares = itemView.findViewById(R.id.tradedShares);
                amount = itemView.findViewById(R.id.amount);
                previousClosing = itemView.findViewById(R.id.previousClosing);
                difference = itemView.findViewById(R.id.difference);
            }
        }
    }
}
