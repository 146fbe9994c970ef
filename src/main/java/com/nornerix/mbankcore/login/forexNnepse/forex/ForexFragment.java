/*
 * Shows the exchange-rate list before login. onCreateView looks up the views, builds a
 * ForexPresenter that registers itself through setPresenter, and asks it for the rates right away.
 * The presenter then calls showProgress, then hideProgress, then either setUpForexDetail or
 * showErrorMsg. The progress bar and tvMessage trade visibility across these callbacks, so each
 * one sets tvMessage explicitly. ForexAdapter binds one ForexDetail to each row of the list.
 */
package com.nornerix.mbankcore.login.forexNnepse.forex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ForexDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-login exchange-rate table: currency, unit, buying and selling rate per row.
 */
public class ForexFragment extends Fragment implements ForexContract.View {
    /**
     * Assigned only by setPresenter, which the ForexPresenter constructor calls. It is therefore
     * non-null as soon as that constructor returns.
     */
    private ForexContract.Presenter presenter;
    RecyclerView recyclerView;
    TextView tvMessage;
    ProgressBar progressBar;

    public ForexFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_forex, container, false);
        recyclerView = rootView.findViewById(R.id.recyclerForex);
        tvMessage = rootView.findViewById(R.id.tvMessage);
        progressBar = rootView.findViewById(R.id.progressBar);
        // Casts the application context to MoboScanApplication, so this throws ClassCastException
        // if the app runs under a different Application class.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
        // The presenter hands itself back through setPresenter.
        new ForexPresenter(this, daoSession, preferences);
        // Runs on every view creation, so coming back to this page after its view was destroyed
        // fetches the rates again.
        presenter.getForexDetail();
        return rootView;
    }

    @Override
    public void setUpForexDetail(ArrayList<ForexDetail> forexDetails) {
        // A reply that arrives after the view is gone is dropped.
        if (getView() == null) return;
        // The layout manager and a new adapter are set on every delivery, which replaces any
        // earlier rows instead of merging with them.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(new ForexAdapter(forexDetails));
        // An empty list still gets an adapter, so the list shows no rows while tvMessage explains
        // why.
        if (forexDetails.isEmpty()) {
            tvMessage.setText(R.string.nothing_to_show);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ForexContract.Presenter presenter) {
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
        // progressBar is null before onCreateView has looked up the views; in that case the call
        // does nothing.
        if (progressBar == null) return;
        progressBar.setVisibility(View.VISIBLE);
        // Hides any earlier error so it does not show next to the spinner.
        tvMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String title, String message) {
        // Unlike showProgress, this checks getView(), so an error that arrives after the view is
        // destroyed is dropped.
        if (getView() == null) return;
        // A null message, such as one from a failure without text, falls back to the
        // nothing-to-show string.
        tvMessage.setText(message != null ? message : getString(R.string.nothing_to_show));
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void accessTokenFailed(boolean needRegenerate) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    /**
     * Rows map one-to-one onto the list it is given, kept by reference. A later change to that
     * list appears only after a notify call.
     */
    static class ForexAdapter extends RecyclerView.Adapter<ForexAdapter.ViewHolder> {
        private final List<ForexDetail> forexDetails;

        ForexAdapter(List<ForexDetail> forexDetails) {
            this.forexDetails = forexDetails;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_forex, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ForexDetail detail = forexDetails.get(position);
            holder.currency.setText(detail.getCurrency());
            holder.unit.setText(detail.getUnit());
            holder.buying.setText(detail.getBuying());
            holder.selling.setText(detail.getSelling());
        }

        @Override
        public int getItemCount() {
            return forexDetails.size();
        }

        /**
         * Looks up the four cells once per holder, so rebinding a recycled row needs no
         * findViewById calls.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView currency;
            final TextView unit;
            final TextView buying;
            final TextView selling;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                currency = itemView.findViewById(R.id.tvCurrency);
                unit = itemView.findViewById(R.id.tvUnit);
                buying = itemView.findViewById(R.id.tvBuying);
                selling = itemView.findViewById(R.id.tvSelling);
            }
        }
    }
}
