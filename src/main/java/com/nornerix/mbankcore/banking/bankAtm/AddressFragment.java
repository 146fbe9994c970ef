/*
 * Lists the bank's branches by reading a bundled JSON file, parsing it with Gson into BranchData,
 * and turning each branch into a name and detail row. The rows are shown in a vertical
 * RecyclerView through ProductNservicesAdapter, reusing the product and service item type. The
 * view is bound in onCreateView and filled in onViewCreated.
 */
package com.nornerix.mbankcore.banking.bankAtm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.ProductNService;
import com.nornerix.mbankcore.adapter.ProductNservicesAdapter;
import com.nornerix.mbankcore.model.branches.Branch;
import com.nornerix.mbankcore.model.branches.BranchData;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class AddressFragment extends Fragment {
    RecyclerView recyclerAddresses;

    public AddressFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address, container, false);
        // Bound here so initBranches, which runs from onViewCreated, finds the list already
        // inflated.
        recyclerAddresses = (RecyclerView) view.findViewById(R.id.recyclerAddresses);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBranches();
    }

    private void initBranches() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerAddresses.setLayoutManager(layoutManager);
        ProductNservicesAdapter adapter = new ProductNservicesAdapter(getContext());
        recyclerAddresses.setAdapter(adapter);
        // The adapter is attached first and then given its data, so the rows appear once the list
        // is added.
        adapter.addProductsNServices(getProductList());

    }

    private ArrayList<ProductNService> getProductList() {
        // Reads the branches.json file through Utility.readFromfile using this fragment's context.
        // Gson then maps the text onto BranchData.
        String strJson = Utility.readFromfile("branches.json", getContext());
        Gson gson = new Gson();
        BranchData userResponse = gson.fromJson(strJson, BranchData.class);

        ArrayList<Branch> listBranch = userResponse.getBranches();
        List<String> listNames = new ArrayList<>();
        List<String> listAddress = new ArrayList<>();

        // Names and descriptions are collected into two lists in the same loop, so index i in both
        // refers to the same branch.
        for (Branch branch : listBranch) {
            listNames.add(branch.getName());
            listAddress.add(branch.getDescription());

        }
        ArrayList<ProductNService> listData = new ArrayList<>();
        // Pairs the lists by index. With three branches, three rows are built, each showing a
        // branch name as the product name and its description as the detail.
        for (int i = 0; i < listNames.size(); i++) {
            ProductNService data = new ProductNService();
            data.setProductName(listNames.get(i));
            data.setProductDetail(listAddress.get(i));
            listData.add(data);
        }
        return listData;

    }

}
