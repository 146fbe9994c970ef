package com.nornerix.mbankcore.favourites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.home.serviceList.ServiceListAdapter;
import com.nornerix.mbankcore.model.DaoSession;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Constant;

import org.parceler.Parcels;

import java.util.ArrayList;

/**
 * Favourites tab of the main screen: the stored services marked favourite (the flag is kept on
 * this device only and set from the payment screens). A tile opens the payment screen of that
 * service.
 */
public class FavouritesFragment extends Fragment implements ServiceListAdapter.OnServiceSelectionListener {

    RecyclerView rvFavourites;
    TextView tvEmptyFavourites;

    private DaoSession daoSession;
    private ServiceListAdapter adapter;

    public FavouritesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favourites, container, false);
        rvFavourites = view.findViewById(R.id.rvFavourites);
        tvEmptyFavourites = view.findViewById(R.id.tvEmptyFavourites);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        daoSession = ((MoboScanApplication) getActivity().getApplication()).getDaoSession();
        adapter = new ServiceListAdapter(getContext());
        adapter.setOnServiceSelectionListener(this);
        rvFavourites.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvFavourites.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The pager resumes only the page in view, so the list is read again each time the tab is
        // shown and after returning from a payment screen, where the flag may have changed.
        showFavourites();
    }

    private void showFavourites() {
        ArrayList<ServiceDetail> favourites = new ArrayList<>();
        for (ServiceDetail serviceDetail : daoSession.getServiceDetailDao().loadAll()) {
            if (serviceDetail.isFavourite()) {
                favourites.add(serviceDetail);
            }
        }
        adapter.updateData(favourites);
        rvFavourites.setVisibility(favourites.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmptyFavourites.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCatagorySelected(ServiceDetail serviceDetail) {
        Intent intent = new Intent(getActivity(), TopUpActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("service", Parcels.wrap(serviceDetail));
        intent.putExtras(bundle);
        startActivityForResult(intent, Constant.TOP_UP_REQ_CODE);
    }
}
