package com.nornerix.mbankcore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.NeaPayment;

import java.util.ArrayList;

/**
 * Lists the NEA bills of one customer: bill date and amount (the amount arrives unscaled and is
 * shown divided by 100, as on the NEA screen). The bills from the first one up to the chosen
 * pay-up-to bill are highlighted.
 */
public class NeaPaymentAdapter extends RecyclerView.Adapter<NeaPaymentAdapter.ViewHolder> {

    private final ArrayList<NeaPayment> payments;

    public NeaPaymentAdapter(ArrayList<NeaPayment> payments) {
        this.payments = payments;
    }

    /**
     * Marks bills 0..position as selected and the rest as not selected.
     */
    public void highlightViewsToPosition(int position) {
        for (int i = 0; i < payments.size(); i++) {
            payments.get(i).setSelected(i <= position);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_nea_payment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NeaPayment payment = payments.get(position);
        holder.tvBillDate.setText(payment.getBillDate());
        String amount = payment.getAmount();
        holder.tvBillAmount.setText(amount != null && !amount.isEmpty()
                ? String.valueOf(Double.valueOf(amount) / 100) : "");
        holder.itemView.setBackgroundColor(payment.isSelected()
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.unreadNoticebg) : 0);
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBillDate;
        TextView tvBillAmount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvBillDate = itemView.findViewById(R.id.tvBillDate);
            tvBillAmount = itemView.findViewById(R.id.tvBillAmount);
        }
    }
}
