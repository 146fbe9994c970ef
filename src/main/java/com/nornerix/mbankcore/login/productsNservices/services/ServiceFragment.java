/*
 * Shows a vertical list of service entries, each rendered as plain text or as HTML in a WebView.
 * When its view is created, the fragment builds a ServicePresenter, which registers itself back
 * through setPresenter, and then asks it for the details. The presenter answers through
 * setUpServiceDeatil, which fills a new ServiceAdapter. That adapter is an inner class, so each
 * row holder's layout and the text-or-HTML choice stay within this file.
 */
package com.nornerix.mbankcore.login.productsNservices.services;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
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

public class ServiceFragment extends Fragment implements ServiceContract.View {
    private ServiceContract.Presenter presenter;
    private DaoSession daoSession;
    private TmkSharedPreferences preferences;
    private ArrayList<ProdServiceDetail> productDetails = new ArrayList<>();
    RecyclerView recyclerView;

    public static ServiceFragment newInstance(String param1, String param2) {
        ServiceFragment fragment = new ServiceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    public ServiceFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_product, container, false);
        recyclerView = inflate.findViewById(R.id.recyclerProduct);
        // The DaoSession comes from the application object, so the application class must be
        // MoboScanApplication or this cast fails.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        preferences = new TmkSharedPreferences(getContext());
        // The presenter is not stored here: its constructor calls setPresenter(this), and that is
        // the only way the presenter field gets set. The call on the next line depends on that
        // having already happened.
        new ServicePresenter(this, daoSession, preferences);
        presenter.getServiceDetail();
        return inflate;
    }

    @Override
    public void clearFields() {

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

    @Override
    public void showErrorMsg(String title, String message) {

    }

    @Override
    public void accessTokenFailed(boolean tokenGrantFailed) {

    }

    @Override
    public void setPresenter(ServiceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setUpServiceDeatil(ArrayList<ProdServiceDetail> prodServiceDetails) {
        ServiceAdapter apater = new ServiceAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        apater.addAll(prodServiceDetails);
        recyclerView.setAdapter(apater);
    }

    @Override
    public void showSuccessSms(String msg) {
    }

    public void onButtonPressed(Uri uri) {
    }

    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ViewHolder> {
        private List<ProdServiceDetail> mproductDetails = new ArrayList<>();
        private Context context;

        public ServiceAdapter(Context context) {
            this.context = context;
        }

        /**
         * Appends to any rows already held, then refreshes the whole list.
         */
        public void addAll(List<ProdServiceDetail> svcDetails) {
            mproductDetails.addAll(svcDetails);
            notifyDataSetChanged();

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_product, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // The info string must be non-null, because it is lowercased before the check.
            ProdServiceDetail prodServiceDetail = mproductDetails.get(position);
            viewHolder.cardTitle.setText(prodServiceDetail.getTitle());
            String info = prodServiceDetail.getInfo();

            // The match ignores case, so "<HTML><body>Hi</body></HTML>" goes to the WebView, while
            // text with no "<html>" tag goes to the TextView.
            if (info.toLowerCase().contains("<html>")) {
                // Both branches set the visibility of both views. A recycled holder may still
                // carry the state from its previous row.
                viewHolder.cardDetail.setVisibility(View.GONE);
                viewHolder.webView.setVisibility(View.VISIBLE);
                // With this base URL, relative links and images in the HTML are resolved against
                // the app's assets/products folder.
                viewHolder.webView.loadDataWithBaseURL("file:///android_asset/products/", info, "text/html", "utf-8", null);
            } else {
                viewHolder.webView.setVisibility(View.GONE);
                viewHolder.cardDetail.setVisibility(View.VISIBLE);
                viewHolder.cardDetail.setText(info);
            }

        }

        @Override
        public int getItemCount() {
            return mproductDetails.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView cardTitle, cardDetail;
            CardView cardProductNService;
            WebView webView;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                cardTitle = itemView.findViewById(R.id.cardTitle);
                cardDetail = itemView.findViewById(R.id.cardDetail);
                cardProductNService = itemView.findViewById(R.id.cardProductNService);
                webView = itemView.findViewById(R.id.webview);
            }
        }
    }
}
