/*
 * Shows a map of customer detail fields as a RecyclerView list, one row per entry, with the key as
 * the title and the value as the text. updateMap merges new pairs into the backing map and
 * refreshes every row. onBindViewHolder finds the entry for a row by turning the keys and the
 * values into arrays and indexing both at the row position. Known keys get fixed readable titles,
 * dueAmount and balance values get an "Rs. " prefix, and other values are capitalized or replaced
 * by "N/A".
 */
package com.nornerix.mbankcore.topup.internetPay.paymentDetails;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.databinding.LayoutCustomerDetailsBinding;
import com.nornerix.mbankcore.utility.Utility;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class CustomerDetailsAdapter extends RecyclerView.Adapter<CustomerDetailsAdapter.MyViewholder> {

    /**
     * Typed as HashMap but built as a LinkedHashMap, so iteration follows insertion order. That
     * order makes index i of the key array and index i of the value array the same entry, and it
     * keeps row positions stable. A repeated key overwrites its value but keeps its first
     * position.
     */
    HashMap<String,String> linkedHashMap=new LinkedHashMap<>();
    Context context;

    public CustomerDetailsAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutCustomerDetailsBinding binding = LayoutCustomerDetailsBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewholder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewholder holder, int position) {
        // The default title is the capitalized key, or "N/A" for a null key, and the chain below
        // overwrites it for recognized keys. Each toArray call builds a new array of all entries.
        holder.binding.tvTitle.setText(((linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position])!=null)?Utility.capitalize(linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position]):"N/A");
        // The default value is the capitalized value, or "N/A" when null. An empty string is kept
        // here and only becomes "N/A" in the final else branch.
        holder.binding.tvValue.setText(((linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position])!=null)?Utility.capitalize(linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]):"N/A");
        // Keys match ignoring case, so "CustomerName" and "customername" both give "Customer
        // Name". Only the first matching branch runs.
        if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("customerName")) {
            holder.binding.tvTitle.setText("Customer Name");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("customerAddress")) {
            holder.binding.tvTitle.setText("Customer Address");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("currentPlan")) {
            holder.binding.tvTitle.setText("Current Plan");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("accountStatus")) {
            holder.binding.tvTitle.setText("Account Status");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("dueAmount")) {
            holder.binding.tvTitle.setText("Due Amount");
            // The due amount is shown uncapitalized with a currency prefix, so "1500" becomes "Rs.
            // 1500".
            holder.binding.tvValue.setText((linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]!=null)?"Rs. " + linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]:"N/A");
        }else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("contactNo")) {
            holder.binding.tvTitle.setText("Contact Number");
        }else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("expiryDate")) {
            holder.binding.tvTitle.setText("Expiry Date");
        }else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("smartCardId")) {
            holder.binding.tvTitle.setText("Smart Card Id");
        }else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("noOfTv")) {
            holder.binding.tvTitle.setText("No Of TV");
        }  else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("stbId")) {
            holder.binding.tvTitle.setText("Setup box Id");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("casId")) {
            holder.binding.tvTitle.setText("CAS/CHIP ID");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("openPlanId")) {
            holder.binding.tvTitle.setText("Open Plan Id");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("customerId")) {
            holder.binding.tvTitle.setText("Customer Id");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("billAmount")) {
            holder.binding.tvTitle.setText("Bill Amount");
            // The bill amount stays capitalized and gets no currency prefix.
            holder.binding.tvValue.setText((linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]!=null)?Utility.capitalize(linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]):"N/A");
        }  else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("dueDate")) {
            holder.binding.tvTitle.setText("Due Date");
        } else if (linkedHashMap.keySet().toArray(new String[linkedHashMap.size()])[position].equalsIgnoreCase("balance")) {
            // Balance keeps the capitalized key as its title, and only its value gets the "Rs. "
            // prefix.
            holder.binding.tvValue.setText((linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]!=null)?"Rs. " + linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]:"N/A");
        } else {
            // Unrecognized keys also map an empty value to "N/A", so {"plan": ""} shows title
            // "Plan" with value "N/A" rather than blank text.
            holder.binding.tvValue.setText((linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position] != null && !TextUtils.isEmpty(linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]))?Utility.capitalize(linkedHashMap.values().toArray(new String[linkedHashMap.size()])[position]):"N/A");
        }
    }

    @Override
    public int getItemCount() {
        // One row per map entry, so the count grows as updateMap adds new keys.
        return linkedHashMap.size();
    }

    /**
     * Merges rather than replaces, so entries from earlier calls stay. A null map adds nothing but
     * still triggers a full rebind of every row.
     */
    public void updateMap(Map<String, String> details) {
        if (details != null) linkedHashMap.putAll(details);
        notifyDataSetChanged();
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach tvTitle and tvValue directly.
     */
    public class MyViewholder extends RecyclerView.ViewHolder {

        LayoutCustomerDetailsBinding binding;

        public MyViewholder(@NonNull LayoutCustomerDetailsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
