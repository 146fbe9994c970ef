/*
 * Binds a list of banks to a RecyclerView: each row shows the bank name, entries flagged as
 * checked are highlighted, and taps are reported through OnItemClickListener. It holds three list
 * fields: the rows currently shown, the full unfiltered list, and the last filter result.
 * updateList points all three at the caller's list, while the filter replaces only the shown rows.
 * Filtering and updateList synchronize on the adapter, so a background filter pass reads a
 * consistent full list.
 */
package com.nornerix.mbankcore.creditcard.banklist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.LayoutCreditCardBankListBinding;
import com.nornerix.mbankcore.loadFund.banklist.model.Datum;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CreditCardBankListAdapter extends RecyclerView.Adapter<CreditCardBankListAdapter.MyViewHolder> implements Filterable {
    Context context;
    OnItemClickListener listener;

    Map<String, Datum> integerDatumMap = new LinkedHashMap<>();
    /**
     * Rows actually displayed; getItemCount and binding read this list, which is either the
     * caller's list or a filter result.
     */
    ArrayList<Datum> banklistDataArrayList = new ArrayList<>();

    /**
     * Full list that every filter pass searches; an empty query brings it back as the result.
     */
    List<Datum> baseObjectList = new ArrayList<>();
    List<Datum> filterarraylist = new ArrayList<>();
    int prevSelectedPosition = -1;

    public CreditCardBankListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutCreditCardBankListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.binding.tvBankname.setText(banklistDataArrayList.get(position).getBankName());

        int sdk = Build.VERSION.SDK_INT;
        // Only checked entries get the highlight background. Below API 16 the older
        // setBackgroundDrawable call is used, because setBackground is not available there.
        if (banklistDataArrayList.get(position).isChecked()) {
            if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
                holder.binding.rootLayout.setBackgroundDrawable(getDrawable(context, R.drawable.drawable_bank_list_choose));
            } else {
                holder.binding.rootLayout.setBackground(getDrawable(context, R.drawable.drawable_bank_list_choose));
            }
        }
        // The click passes the item and the position captured at bind time, both taken from the
        // rows currently shown. After filtering, that index is a position in the filtered list,
        // not in the full one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClick(banklistDataArrayList.get(position), position);
            }
        });


    }

    @Override
    public Filter getFilter() {

        // A new Filter is returned on each call. Android runs performFiltering off the main thread
        // and publishResults on it.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                Filter.FilterResults results = new Filter.FilterResults();
                String filterPattern = charSequence.toString().toLowerCase();
                synchronized (CreditCardBankListAdapter.this) {
                    // With an empty full list, the previous filter result is reported unchanged.
                    // Matching is a case-insensitive substring test: the query "PLE" is lowered to
                    // "ple" and keeps "Sample Bank", since "sample bank" contains it.
                    if (baseObjectList.size() > 0) {
                        if (filterPattern.isEmpty()) {
                            filterarraylist = baseObjectList;
                        } else {
                            ArrayList<Datum> backList = new ArrayList<>();
                            for (Datum datum : baseObjectList) {
                                if (datum.getBankName().toLowerCase().contains(filterPattern)) {
                                    backList.add(datum);
                                }
                            }
                            filterarraylist = backList;
                        }
                    }

                    results.count = filterarraylist.size();
                    results.values = filterarraylist;
                }
                return results;

            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is either the full list object itself or a new ArrayList; both are
                // ArrayList instances here, so the cast holds.
                banklistDataArrayList = (ArrayList<Datum>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public Drawable getDrawable(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // Lollipop and newer load the drawable through ContextCompat; older versions call
        // Resources directly.
        if (version >= Build.VERSION_CODES.LOLLIPOP) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    @Override
    public int getItemCount() {
        return banklistDataArrayList.size();
    }

    public synchronized void updateList(ArrayList<Datum> bankListArrayList) {
        // Clearing first means a null argument leaves the adapter empty. The list is not copied,
        // so all three fields then share the caller's list object, and later changes the caller
        // makes to it appear on the next redraw.
        banklistDataArrayList.clear();
        baseObjectList.clear();
        filterarraylist.clear();


        if (bankListArrayList != null) {
            banklistDataArrayList = bankListArrayList;
            baseObjectList = bankListArrayList;
            filterarraylist = bankListArrayList;
        }
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Datum Datum, int position);

    }

    /**
     * Keeps the row's data binding so onBindViewHolder can reach its views without looking them
     * up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutCreditCardBankListBinding binding;

        public MyViewHolder(@NonNull LayoutCreditCardBankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
