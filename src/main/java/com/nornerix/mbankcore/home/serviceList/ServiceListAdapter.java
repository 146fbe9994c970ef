/*
 * Binds service entries to grid cells that show a capitalized name and an icon loaded with Glide
 * from the server, and reports taps through OnServiceSelectionListener. It keeps two lists.
 * serviceDetailArrayList is the full set passed to updateData, and filterData is the subset
 * actually shown, which is the only list that getItemCount and binding read. The inner
 * ServiceFilter searches the full list by service name or category name, and on publish it
 * replaces filterData with the matches.
 */
package com.nornerix.mbankcore.home.serviceList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.ItemRowServicesBinding;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;
import com.nornerix.mbankcore.utility.Utility;

import java.util.ArrayList;

public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.MyViewHolder> implements Filterable {
    Context context;
    OnServiceSelectionListener listener;
    /**
     * Full set from updateData. The filter, once created, holds this same list object, so the list
     * is cleared and refilled rather than reassigned.
     */
    ArrayList<ServiceDetail> serviceDetailArrayList = new ArrayList<>();
    /**
     * Rows currently shown. updateData resets it to the full set and ServiceFilter.publishResults
     * overwrites it with the matches.
     */
    private ArrayList<ServiceDetail> filterData = new ArrayList<>();
    /**
     * Created on the first getFilter call and reused after that.
     */
    ServiceFilter serviceFilter;

    public ServiceListAdapter(Context context) {
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ItemRowServicesBinding binding;

        public MyViewHolder(@NonNull ItemRowServicesBinding itemRowServicesBinding) {
            super(itemRowServicesBinding.getRoot());
            binding = itemRowServicesBinding;
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemRowServicesBinding itemRowServicesBinding = ItemRowServicesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(itemRowServicesBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {


        holder.binding.iconText.setText(Utility.capitalize(filterData.get(position).getService()));
        // The icon URL is NetworkUtil.BASE_URL, then "mbank/serviceIcon/", then the item's icon
        // name. The placeholder drawable shows while the icon loads and again if loading fails.
        Glide.with(context)
                .load(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + filterData.get(position).getIcon())
                .centerInside()
                .apply(new RequestOptions().centerInside())
                .error(R.drawable.placeholder)
                .placeholder(R.drawable.placeholder)
                .into(holder.binding.iconMenu);
        // The item is looked up in filterData at tap time using the position captured at bind. The
        // listener has to be set before any tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCatagorySelected(filterData.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public Filter getFilter() {
        // Built lazily around serviceDetailArrayList, so later updateData calls are visible to the
        // filter without creating it again.
        if (serviceFilter == null) {
            serviceFilter = new ServiceFilter(this, serviceDetailArrayList);
        }
        return serviceFilter;
    }

    public void updateData(ArrayList<ServiceDetail> serviceDetails) {
        // Both lists are cleared and refilled with the given elements. A null argument leaves both
        // empty. notifyDataSetChanged then redraws every row.
        serviceDetailArrayList.clear();
        filterData.clear();
        if (serviceDetails != null) {
            serviceDetailArrayList.addAll(serviceDetails);
            filterData.addAll(serviceDetails);
        }

        notifyDataSetChanged();

    }

    public void setOnServiceSelectionListener(OnServiceSelectionListener listener) {
        this.listener = listener;
    }

    public interface OnServiceSelectionListener {
        void onCatagorySelected(ServiceDetail serviceDetail);
    }

    /**
     * Following android.widget.Filter, performFiltering runs on a worker thread and publishResults
     * runs on the main thread.
     */
    private class ServiceFilter extends Filter {
        private ServiceListAdapter adapter;
        private ArrayList<ServiceDetail> data = new ArrayList<>();
        private ArrayList<ServiceDetail> filterData = new ArrayList<>();

        public ServiceFilter(ServiceListAdapter adapter, ArrayList<ServiceDetail> data) {
            this.adapter = adapter;
            this.data = data;
            filterData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            ArrayList<ServiceDetail> filterData = new ArrayList<>();
            FilterResults results = new FilterResults();

            // An empty constraint returns every item in data. Otherwise the loop reads the
            // adapter's serviceDetailArrayList, which is the same object getFilter passed in as
            // data. Matching is a case-insensitive substring test on the service name or the
            // category name. For example, the query "Top" becomes "top", and that matches a
            // service named "Mobile Topup".
            if (constraint.length() == 0) {
                filterData.addAll(data);
            } else {
                String srchStr = constraint.toString().toLowerCase();
                for (ServiceDetail filter : serviceDetailArrayList) {
                    if (filter.getService().toLowerCase().contains(srchStr) ||
                            filter.getServiceCategoryName().toLowerCase().contains(srchStr)) {
                        filterData.add(filter);
                    }
                }
            }

            // The matches are packed into FilterResults so that publishResults can read them on
            // the main thread.
            results.values = filterData;
            results.count = filterData.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Clears the adapter's shown list, refills it with the matches, then redraws the grid.
            adapter.filterData.clear();
            adapter.filterData.addAll((ArrayList<ServiceDetail>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
