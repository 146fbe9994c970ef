/*
 * Shows the payment services grouped by category in a searchable list. onCreate takes the
 * DaoSession from the application and builds a PaymentsPresenter, which hands itself back through
 * setPresenter. onViewCreated then sets up the adapter before asking the presenter for services.
 * The services arrive in onServiceFetchedSuccess, which groups them by category name in first-seen
 * order and gives the adapter one PaymentsModel per category. Each change of the search text is
 * passed to the adapter's filter.
 */
package com.nornerix.mbankcore.payments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.home.HorizontalAdapter;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.payments.mvp.PaymentsInterface;
import com.nornerix.mbankcore.payments.mvp.PaymentsPresenter;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.topup.TopUpActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

public class PaymentsFragment extends Fragment implements HorizontalAdapter.HorizontalAdapterInterface,SearchView.OnQueryTextListener,PaymentsInterface.View {
    private DaoSession daoSession;
    TmkSharedPreferences tmkSharedPreferences;
    private PaymentsInterface.Presenter presenter;

    private List<ServiceDetail> serviceDetails;

    SharedPreferences sharedPreferences;
    public static final String mypreference = "mypref";
    public static final String DateNTime = "dateNtime";


    private static final int TYPE_ALL = 0;
    private static final int TYPE_LANDLINE = 2;
    private static final int TYPE_INTERNET = 1;
    private static final int TYPE_TOPUP = 3;
    private static final int TYPE_TV = 4;
    private String[] categories;

    SearchView searchViewPayments;
    Spinner spinnerPaymentCategory;
    RecyclerView recyclerPayments;

    private PaymentsAdapter paymentsAdapter;
    Map<String, ArrayList<ServiceDetail>> stringServiceDetailMap = new LinkedHashMap<>();
    ArrayList<PaymentsAdapter.PaymentsModel> paymentsModelArrayList = new ArrayList<>();

    public PaymentsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContext() is non-null here because onCreate runs after the fragment is attached; the
        // cast needs the application class to be MoboScanApplication.
        daoSession = ((MoboScanApplication) getContext().getApplicationContext()).getDaoSession();
        tmkSharedPreferences = new TmkSharedPreferences(MoboScanApplication.get().getApplicationContext());
        // The presenter registers itself through setPresenter
        new PaymentsPresenter(daoSession, tmkSharedPreferences, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_payments, container, false);
        searchViewPayments = v.findViewById(R.id.searchViewPayments);
        spinnerPaymentCategory = v.findViewById(R.id.spinnerPaymentCategory);
        recyclerPayments = v.findViewById(R.id.recyclerPayments);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initPayments has to come first, because the fetched services end in
        // paymentsAdapter.updateData, which needs the adapter to exist.
        initPayments();
        presenter.getServices();

        // Attached only after the adapter exists, since onQueryTextChange calls
        // paymentsAdapter.getFilter().
        searchViewPayments.setOnQueryTextListener(this);

    }

    /**
     * Categories are stacked vertically; each row's services scroll horizontally inside
     * PaymentsAdapter.
     */
    private void initPayments() {
        recyclerPayments.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        paymentsAdapter = new PaymentsAdapter(getContext());
        recyclerPayments.setAdapter(paymentsAdapter);

    }

    /**
     * For "All" this returns the serviceDetails field itself, not a copy. For any other name it
     * returns a new list of the services whose category name equals that name exactly, with case
     * counting. Entries that equals() reports as already added are skipped.
     */
    private List<ServiceDetail> getPaymentLists(String Category_Name) {
        List<ServiceDetail> paymentLists = new ArrayList<>();

        if (Category_Name.contentEquals("All")) {
            return serviceDetails;
        } else {
            for (ServiceDetail serviceDetail : serviceDetails) {
                if (serviceDetail.getServiceCategoryName().contentEquals(Category_Name) && !paymentLists.contains(serviceDetail)) {
                    paymentLists.add(serviceDetail);
                }
            }
        }
        return paymentLists;
    }


    @Override
    public void onItemClicked(int pos, ServiceDetail serviceDetail) {
        Intent intent = new Intent(getActivity(), TopUpActivity.class);
        Bundle b = new Bundle();
        b.putParcelable("service", Parcels.wrap(serviceDetail));
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens as
        // the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Filters again on every keystroke; the filter runs asynchronously, and an empty string
        // brings back every category.
        paymentsAdapter.getFilter().filter(newText);
        return false;
    }

    /**
     * This and the other empty callbacks below leave progress, error, success and access-token
     * events without effect on the screen; among the presenter callbacks only setPresenter and
     * onServiceFetchedSuccess do anything.
     */
    @Override
    public void showProgress(String title, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showErrorMsg(String title, String msg) {

    }

    @Override
    public void showSuccessSms(String message) {

    }

    @Override
    public void clearFields() {

    }

    @Override
    public void setPresenter(PaymentsInterface.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initToolbar() {

    }

    /**
     * The serviceDetails parameter shadows the field of the same name, and the field is left
     * unchanged here.
     */
    @Override
    public void onServiceFetchedSuccess(ArrayList<ServiceDetail> serviceDetails) {
        // A new LinkedHashMap keeps categories in the order of their first service, and a repeated
        // fetch replaces the old grouping. Example: services A (Internet), B (TV), C (Internet)
        // give Internet → [A, C] and TV → [B], shown as two rows in that order.
        stringServiceDetailMap = new LinkedHashMap<>();
        for (ServiceDetail serviceDetail : serviceDetails
        ) {
            // Both branches put a new one-item list for an unseen category; an empty map always
            // takes the else branch, so the size check only decides whether containsKey is asked
            // first.
            if (stringServiceDetailMap.size() > 0) {
                if (stringServiceDetailMap.containsKey(serviceDetail.getServiceCategoryName())) {
                    stringServiceDetailMap.get(serviceDetail.getServiceCategoryName()).add(serviceDetail);
                } else {
                    ArrayList<ServiceDetail> srList = new ArrayList<>();
                    srList.add(serviceDetail);
                    stringServiceDetailMap.put(serviceDetail.getServiceCategoryName(), srList);
                }
            } else {
                ArrayList<ServiceDetail> srList = new ArrayList<>();
                srList.add(serviceDetail);
                stringServiceDetailMap.put(serviceDetail.getServiceCategoryName(), srList);
            }
        }
        ArrayList<PaymentsAdapter.PaymentsModel> paymentsModels = new ArrayList<>();
        for (Map.Entry<String, ArrayList<ServiceDetail>> stringArrayListEntry : stringServiceDetailMap.entrySet()
        ) {
            // Each model keeps the map's list object itself, not a copy.
            PaymentsAdapter.PaymentsModel paymentsModel = new PaymentsAdapter.PaymentsModel(stringArrayListEntry.getKey(), stringArrayListEntry.getValue());
            paymentsModels.add(paymentsModel);
        }
        // updateData refills the adapter's lists in place, so any search filter that was active is
        // cleared from view.
        paymentsAdapter.updateData(paymentsModels);
    }

    @Override
    public void accessTokenFailed(boolean accessTokenFailed) {

    }
}
