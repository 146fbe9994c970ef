/*
 * RecyclerView adapter that lists brokers by name and can be searched. brokerList holds every
 * broker, and filterData holds the rows on screen. updateAdapter fills both lists. The cached
 * BrokerFilter rebuilds filterData from brokerList with a case-insensitive substring match on the
 * name. A tapped row hands its broker to the listener set with setOnBrokerListSelected.
 */
package com.nornerix.mbankcore.brokerpayment.brokerlist;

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
import com.nornerix.mbankcore.brokerpayment.brokerlist.model.Broker;
import com.nornerix.mbankcore.databinding.LayoutCreditCardBankListBinding;

import java.util.ArrayList;
import java.util.List;

public class BrokerListAdapter extends RecyclerView.Adapter<BrokerListAdapter.MyViewHolder> implements Filterable {
    BrokerFilter brokerFilter;
    /**
     * Full unfiltered list. The cached filter holds this same list object, so it must only be
     * changed in place, with clear and addAll; if it were reassigned, the filter would keep
     * searching the old list.
     */
    List<Broker> brokerList = new ArrayList<>();
    /**
     * Rows on screen; every adapter position indexes into this list.
     */
    public List<Broker> filterData = new ArrayList<>();
    private final Context context;
    OnBrokerListSelected listener;

    public BrokerListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(
                LayoutCreditCardBankListBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent,
                        false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.binding.tvBankname.setText(filterData.get(position).getName());

        // Below API 16 the older setBackgroundDrawable is used; from API 16 on, setBackground is
        // used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            holder.binding.rootLayout.setBackgroundDrawable(getDrawable(context, R.drawable.drawable_bank_list_choose));
        } else {
            holder.binding.rootLayout.setBackground(getDrawable(context, R.drawable.drawable_bank_list_choose));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broker reported is the one at the position captured when the row was bound.
                listener.onBrokerListClicked(filterData.get(position));

            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from the filtered list, so the rows shown always match the last filter
        // result.
        return filterData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        LayoutCreditCardBankListBinding binding;

        public MyViewHolder(@NonNull LayoutCreditCardBankListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    public void updateAdapter(List<Broker> data) {
        brokerList.clear();
        // Both lists get the same items, so the whole list is shown until the filter runs again.
        filterData.clear();
        if (data != null) {
            brokerList.addAll(data);
            filterData.addAll(data);
        }
        // A full refresh is needed because the whole list may have changed.
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and cached, so every search uses one filter bound to
        // brokerList.
        if (brokerFilter == null) {
            brokerFilter = new BrokerFilter(this, brokerList);
        }
        return brokerFilter;
    }

    public void setOnBrokerListSelected(OnBrokerListSelected listSelected) {
        listener = listSelected;
    }

    public interface OnBrokerListSelected {
        void onBrokerListClicked(Broker data);
    }

    public Drawable getDrawable(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        // From API 21 on, ContextCompat loads the drawable; on older versions the Resources lookup
        // is used.
        if (version >= 21) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }

    }


    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread; only
     * publishResults touches the adapter's list that is shown on screen.
     */
    private class BrokerFilter extends Filter {

        private BrokerListAdapter adapter;
        private List<Broker> data = new ArrayList<>();
        private List<Broker> filterData = new ArrayList<>();


        public BrokerFilter(BrokerListAdapter adapter, List<Broker> data) {
            this.adapter = adapter;
            // This is the adapter's brokerList object, not a copy.
            this.data = data;
            this.filterData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constrain) {
            // The filter makes a new result list on each run. publishResults copies it, so the
            // adapter never shares it.
            this.filterData = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty query copies every broker, which restores the full list.
            if (constrain.length() == 0) {
                this.filterData.addAll(data);
            } else {
                // Both the query and each name are lowercased, so matching ignores case. Example:
                // for brokers "Alpha" and "Beta Capital", the query "TA" becomes "ta", which
                // matches only "beta capital".
                String query = constrain.toString().toLowerCase();
                // brokerList is the same object as data, so this loop and the empty-query branch
                // read the same list.
                for (Broker broker : brokerList) {
                    String bankFilter = broker.getName().toLowerCase();
                    if (bankFilter.contains(query)) {
                        this.filterData.add(broker);

                    }
                }
            }
            results.values = this.filterData;
            results.count = this.filterData.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The shown list is refilled in place and the adapter refreshed, which keeps the
            // adapter's own list instance.
            adapter.filterData.clear();
            adapter.filterData.addAll((ArrayList<Broker>) results.values);
            adapter.notifyDataSetChanged();

        }
    }
}
