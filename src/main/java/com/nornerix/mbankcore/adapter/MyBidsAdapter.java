/*
 * Holds a list that starts empty and grows through addBids, and binds each bid to a row_my_bid
 * row. Each row shows what the bid is on, its type, the quantity and an amount worked out when the
 * row is bound, not a value taken from the bid.
 */
package com.nornerix.mbankcore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.Bid;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's share bids (row layout row_my_bid): what was bid on, the issue type, the quantity
 * and the bid amount (quantity times share value).
 */
public class MyBidsAdapter extends RecyclerView.Adapter<MyBidsAdapter.ViewHolder> {
    /**
     * The adapter owns this list; callers change it only through addBids.
     */
    private final List<Bid> bids = new ArrayList<>();

    public MyBidsAdapter() {
    }

    /**
     * Appends to the rows already shown.
     */
    public void addBids(List<Bid> bidList) {
        // Nothing is deduplicated, so passing the same bids twice shows them twice. Nothing here
        // clears the list.
        bids.addAll(bidList);
        // The whole list is rebound, not just the new rows.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_bid, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Bid bid = bids.get(position);
        holder.tvBidOn.setText(bid.getBidOn());
        holder.tvBidType.setText(bid.getBidType());
        holder.tvBidQuantity.setText("Quantity: " + bid.getBidQuantity());
        // A bid of quantity 10 with a share value of 100 shows "Amount: 1000". The number is
        // printed in Java's default string form for the type of the product.
        holder.tvBidAmount.setText("Amount: " + (bid.getBidQuantity() * bid.getShareValue()));
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvBidOn;
        final TextView tvBidType;
        final TextView tvBidQuantity;
        final TextView tvBidAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBidOn = itemView.findViewById(R.id.tvBidOn);
            tvBidType = itemView.findViewById(R.id.tvBidType);
            tvBidQuantity = itemView.findViewById(R.id.tvBidQuantity);
            tvBidAmount = itemView.findViewById(R.id.tvBidAmount);
        }
    }
}
