/*
 * Keeps an internal list that starts empty and grows through addProductsNServices. It binds each
 * ProductNService to a row_product_n_service row showing its name and detail. Rows appear in the
 * order they were added.
 */
package com.nornerix.mbankcore.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain list of name/detail rows (row layout row_product_n_service).
 */
public class ProductNservicesAdapter extends RecyclerView.Adapter<ProductNservicesAdapter.ViewHolder> {
    private final Context context;
    /**
     * The adapter owns this list; the caller's list is copied in by addAll, so later changes the
     * caller makes to its own list are not seen.
     */
    private final List<ProductNService> items = new ArrayList<>();

    public ProductNservicesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the rows already shown.
     */
    public void addProductsNServices(ArrayList<ProductNService> list) {
        // Each call appends, keeping duplicates and rows added earlier; nothing here removes rows.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the context passed to the constructor, not the parent's.
        View view = LayoutInflater.from(context).inflate(R.layout.row_product_n_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ProductNService item = items.get(position);
        holder.tvName.setText(item.getProductName());
        holder.tvDetail.setText(item.getProductDetail());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvDetail;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder reads tvProductName and tvProductDetail from the row layout.
            tvName = itemView.findViewById(R.id.tvProductName);
            tvDetail = itemView.findViewById(R.id.tvProductDetail);
        }
    }
}
