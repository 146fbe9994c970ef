/*
 * Shows a vertical list of bids in a RecyclerView. onCreateView inflates the layout and keeps the
 * list view in a field. onViewCreated then gives that list a LinearLayoutManager and a
 * MyBidsAdapter, and fills the adapter with two bids built in code; this needs the field to be set
 * before onViewCreated runs.
 */
package com.nornerix.mbankcore.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.adapter.MyBidsAdapter;
import com.nornerix.mbankcore.model.Bid;

import java.util.ArrayList;
import java.util.List;

public class MyBidListFragment extends Fragment {


    RecyclerView recyclerMyBidList;

    public MyBidListFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_bid_list, container, false);
        recyclerMyBidList = view.findViewById(R.id.recyclerMyBidList);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecycler();
    }

    private void initRecycler() {
        //add fake data to arraylist
        MyBidsAdapter adapter = new MyBidsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerMyBidList.setLayoutManager(layoutManager);
        recyclerMyBidList.setAdapter(adapter);
        // The adapter is attached first and filled afterwards, and the two bids go in in the order
        // they are added below.
        addDummyData(adapter);
    }

    /**
     * Builds two Bid objects, an FPO of 22 units at share value 1400 and an IPO of 200 units at
     * 100, and hands them to the adapter in one list. These are the same values that
     * ShareOpenningsFragment's spinner offers for FPO and IPO.
     */
    private void addDummyData(MyBidsAdapter adapter) {
        Bid bid1 = new Bid();
        bid1.setBidOn("Standard Chartered Bank");
        bid1.setBidQuantity(22);
        bid1.setBidType("FPO");
        bid1.setShareValue(1400);


        Bid bid2 = new Bid();
        bid2.setBidOn("Mega Finanace");
        bid2.setBidQuantity(200);
        bid2.setBidType("IPO");
        bid2.setShareValue(100);


        List<Bid> bidList = new ArrayList<>();
        bidList.add(bid1);
        bidList.add(bid2);

        adapter.addBids(bidList);
    }
}
