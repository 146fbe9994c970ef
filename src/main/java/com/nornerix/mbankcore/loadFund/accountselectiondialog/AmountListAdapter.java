/*
 * Shows preset amounts, colors each label white when its model is checked and black otherwise, and
 * passes the tapped model to OnAmountSelectedListener. The whole list is replaced by updatePrice.
 * To recolor the rows, the owner changes the checked flags and calls updatePrice again.
 */
package com.nornerix.mbankcore.loadFund.accountselectiondialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.databinding.ItemRowAmountBinding;

import java.util.ArrayList;

public class AmountListAdapter extends RecyclerView.Adapter<AmountListAdapter.MyViewHolder> {
    Context context;
    OnAmountSelectedListener listener;

    public AmountListAdapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRowAmountBinding binding;

        public MyViewHolder(@NonNull ItemRowAmountBinding itemRowAmountBinding) {
            super(itemRowAmountBinding.getRoot());
            this.binding = itemRowAmountBinding;
        }
    }

    /**
     * Items shown. Only updatePrice changes what this list contains.
     */
    ArrayList<AmountModel> amountModelArrayList = new ArrayList<>();

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemRowAmountBinding itemRowAmountBinding = ItemRowAmountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemRowAmountBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        int sdk = Build.VERSION.SDK_INT;
        holder.binding.tvAmount.setText(amountModelArrayList.get(position).getAmount());
        // Both branches set a color because a recycled view would otherwise keep the previous
        // row's color.
        if (amountModelArrayList.get(position).isChecked()) {
            holder.binding.tvAmount.setTextColor(Color.WHITE);
        } else {
            holder.binding.tvAmount.setTextColor(Color.BLACK);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is read at tap time from the position captured at bind. The listener
                // has to be set before any tap.
                listener.onClick(amountModelArrayList.get(position));
            }
        });

    }

    /**
     * Uses ContextCompat on API 21 and above, and falls back to the Resources lookup on older
     * versions.
     */
    public Drawable getDrawable(Context context, int drawableId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(context, drawableId);
        } else {
            return context.getResources().getDrawable(drawableId);
        }
    }

    @Override
    public int getItemCount() {
        return amountModelArrayList.size();
    }

    /**
     * Copies the given elements into this adapter's own list before notifying. A null argument
     * leaves the row empty.
     */
    public void updatePrice(ArrayList<AmountModel> amountModels) {
        amountModelArrayList.clear();
        if (amountModels != null) {
            amountModelArrayList.addAll(amountModels);
        }
        notifyDataSetChanged();
    }

    public void setOnAmountSelectedListener(OnAmountSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnAmountSelectedListener {
        void onClick(AmountModel amountModel);
    }
}
