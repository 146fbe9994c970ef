/*
 * Shows a list of product or loan entries built from ProdServiceDetail rows, with a progress bar
 * and a message line for empty or failed loads. newInstance stores the type in the arguments, and
 * onCreateView reads it back, builds a ProductPresenter with the app's DaoSession and preferences,
 * and asks it to load. The presenter answers through showProgress and hideProgress, then calls
 * either setUpProductDetail or showErrorMsg. ProductAdapter turns each row into a title and a
 * detail that is either plain text or rendered HTML.
 */
package com.nornerix.mbankcore.login.productsNservices.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.nornerix.mbankcore.model.ProdServiceDetail;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Pre-login list of the bank's products, or of its loans when created with {@link #TYPE_LOANS}.
 * Rows look like the services list: a title and its description, the description in a WebView
 * when it holds "&lt;html&gt;".
 */
public class ProductFragment extends Fragment implements ProductContract.View {
    /**
     * The presenter tests only for TYPE_LOANS, so any other type, this one included, loads
     * products.
     */
    public static final String TYPE_PRODUCTS = "products";
    public static final String TYPE_LOANS = "loans";
    private static final String ARG_TYPE = "type";

    /**
     * This is assigned from inside the ProductPresenter constructor through setPresenter, not by
     * an assignment in this class.
     */
    private ProductContract.Presenter presenter;
    /**
     * The three views stay null until onCreateView finds them, which is why the progress methods
     * check for null.
     */
    RecyclerView recyclerView;
    TextView tvMessage;
    ProgressBar progressBar;

    public ProductFragment() {
    }

    /**
     * The type goes into the arguments rather than a field, so a recreated fragment reads the same
     * type again in onCreateView.
     */
    public static ProductFragment newInstance(String type) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        recyclerView = view.findViewById(R.id.recyclerProduct);
        tvMessage = view.findViewById(R.id.tvMessage);
        progressBar = view.findViewById(R.id.progressBar);
        // Falls back to TYPE_PRODUCTS when there are no arguments or no type key, so a fragment
        // built with the plain constructor shows products.
        String type = getArguments() != null ? getArguments().getString(ARG_TYPE, TYPE_PRODUCTS) : TYPE_PRODUCTS;
        // The application context must be a MoboScanApplication, or this cast fails.
        DaoSession daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        TmkSharedPreferences preferences = new TmkSharedPreferences(getContext());
        // The presenter hands itself back through setPresenter.
        new ProductPresenter(this, type, daoSession, preferences);
        // This must come after the constructor call above, because presenter is only assigned by
        // the setPresenter callback made there. showProgress runs at once inside this call, which
        // is why the views are found first.
        presenter.getProductDetail();
        return view;
    }

    @Override
    public void setUpProductDetail(ArrayList<ProdServiceDetail> prodServiceDetails) {
        // A reply that arrives after the view is gone is dropped.
        if (getView() == null) return;
        // Each call sets a new adapter and layout manager, so a second reply replaces the rows
        // rather than adding to them. The list must not be null, because both the adapter's size
        // and isEmpty read it.
        ProductAdapter adapter = new ProductAdapter(prodServiceDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // An empty list, for example zero loans, leaves the RecyclerView empty and shows the
        // nothing_to_show text in its place.
        if (prodServiceDetails.isEmpty()) {
            tvMessage.setText(R.string.nothing_to_show);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(ProductContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Left empty, so ProductPresenter.initToolbar forwards here and nothing further happens.
     */
    @Override
    public void initToolbar() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void showProgress(String title, String message) {
        // Returns quietly when called before onCreateView has found the views. tvMessage is hidden
        // so that an earlier error or empty-list text does not show under the spinner.
        if (progressBar == null) return;
        progressBar.setVisibility(View.VISIBLE);
        tvMessage.setVisibility(View.GONE);
    }

    @Override
    public void hideProgress() {
        if (progressBar != null) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorMsg(String title, String message) {
        if (getView() == null) return;
        // A null message falls back to the nothing_to_show text, so onFailed(null) shows the same
        // line as an empty list.
        tvMessage.setText(message != null ? message : getString(R.string.nothing_to_show));
        tvMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void accessTokenFailed(boolean tokenGrantFailed) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void showSuccessSms(String msg) {

    }

    /**
     * Keeps the list it is given without copying it and holds no other state.
     */
    static class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
        private final List<ProdServiceDetail> details;

        ProductAdapter(List<ProdServiceDetail> details) {
            this.details = details;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ProdServiceDetail detail = details.get(position);
            holder.cardTitle.setText(detail.getTitle());
            // A null info is treated as empty text and takes the plain TextView branch.
            String info = detail.getInfo() != null ? detail.getInfo() : "";
            // Both branches set both views, since a recycled row keeps the other branch's state.
            if (info.toLowerCase().contains("<html>")) {
                holder.cardDetail.setVisibility(View.GONE);
                holder.webView.setVisibility(View.VISIBLE);
                // The asset base URL lets relative links in the HTML, such as images, resolve
                // against the app's products asset folder. The check above lowercases first, so
                // "<HTML>" also takes this branch.
                holder.webView.loadDataWithBaseURL("file:///android_asset/products/", info, "text/html", "utf-8", null);
            } else {
                holder.webView.setVisibility(View.GONE);
                holder.cardDetail.setVisibility(View.VISIBLE);
                holder.cardDetail.setText(info);
            }
        }

        @Override
        public int getItemCount() {
            return details.size();
        }

        /**
         * Looks up the three views once for each inflated row, so onBindViewHolder does not search
         * the layout on every bind.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView cardTitle;
            final TextView cardDetail;
            final WebView webView;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                cardTitle = itemView.findViewById(R.id.cardTitle);
                cardDetail = itemView.findViewById(R.id.cardDetail);
                webView = itemView.findViewById(R.id.webview);
            }
        }
    }
}
