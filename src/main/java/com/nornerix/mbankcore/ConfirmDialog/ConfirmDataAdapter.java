/*
 * Shows a fixed set of label/value pairs as a list, one row_confirm_data row per pair, label in
 * tvTitle and value in tvValue. The pairs are read once in the constructor and shown in the map's
 * insertion order.
 */
package com.nornerix.mbankcore.ConfirmDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import com.nornerix.mbankcore.R;

/**
 * Lists label/value pairs, one row each, in the map's iteration order.
 */
public class ConfirmDataAdapter extends RecyclerView.Adapter<ConfirmDataAdapter.ConfirmDataViewHolder> {

    private final ArrayList<Map.Entry<String, String>> entries;
    private final Context context;

    public ConfirmDataAdapter(LinkedHashMap<String, String> data, Context context) {
        // The entries are copied into a list so that onBindViewHolder can reach them by position.
        // Keys added to or removed from the map afterwards are not shown.
        this.entries = new ArrayList<>(data.entrySet());
        this.context = context;
    }

    @NonNull
    @Override
    public ConfirmDataViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_confirm_data, parent, false);
        return new ConfirmDataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmDataViewHolder holder, int position) {
        Map.Entry<String, String> entry = entries.get(position);
        holder.tvTitle.setText(entry.getKey());
        holder.tvValue.setText(entry.getValue());
    }

    @Override
    public int getItemCount() {
        // The count is fixed at construction, so an empty map gives an empty list.
        return entries.size();
    }

    static class ConfirmDataViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvValue;

        ConfirmDataViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvValue = itemView.findViewById(R.id.tvValue);
        }
    }
}
