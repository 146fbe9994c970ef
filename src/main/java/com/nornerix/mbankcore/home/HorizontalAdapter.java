/*
 * Shows home-screen services in a RecyclerView and supports case-insensitive filtering by service
 * name. data holds every service added, and filterData holds the rows currently displayed;
 * getItemCount and binding read only filterData. The lazily created ServiceFilter keeps a
 * reference to the same data list, so items added or cleared later are seen by subsequent
 * filtering, and publishResults copies the matches into filterData before refreshing.
 */
package com.nornerix.mbankcore.home;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.ViewHolder> implements Filterable {

    private List<ServiceDetail> data;
    private Context context;
    private HorizontalAdapterInterface listener;
    private ServiceFilter serviceFilter;
    private List<ServiceDetail> filterData;

    public HorizontalAdapter(Context context) {
        data = new ArrayList<>();
        filterData = new ArrayList<>();
        this.context = context;
    }

    /**
     * The same items go into both lists, so a freshly added batch is shown unfiltered, even if a
     * filter was active before.
     */
    public void addAll(List<ServiceDetail> data) {
        this.filterData.addAll(data);
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }

    public void clearAdapter() {
        this.data.clear();
        this.filterData.clear();
        this.notifyDataSetChanged();
    }

    public void setItemClickListener(HorizontalAdapterInterface listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.adapter_home_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is captured at bind time; the click handler reports that index within
        // filterData, not within the full data list.
        final int pos = holder.getAdapterPosition();
        final ServiceDetail detail = filterData.get(pos);
        // Lowercased, then upper-cased with StringUtils, so the title always displays in capitals.
        String title = detail.getService().toLowerCase();
        // The icon URL is BASE_URL followed by the service icon path and the detail's icon name,
        // loaded by the Fresco view.
        Uri imageUri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + detail.getIcon());
        holder.homeIconIv.setImageURI(imageUri);
        holder.homeTitleTv.setText(StringUtils.upperCase(title));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.onItemClicked(pos, detail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public Filter getFilter() {
        if (serviceFilter == null) {
            // The cast holds because data is always the ArrayList created in the constructor, and
            // the filter shares that list rather than copying it.
            serviceFilter = new ServiceFilter(this, (ArrayList<ServiceDetail>) data);
        }
        return serviceFilter;
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {

        protected SimpleDraweeView homeIconIv;
        protected AppCompatTextView homeTitleTv;

        public ViewHolder(final View itemView) {
            super(itemView);
            homeIconIv = (SimpleDraweeView) itemView.findViewById(R.id.homeIconIv);
            homeTitleTv = (AppCompatTextView) itemView.findViewById(R.id.homeTitleTv);
        }
    }

    public interface HorizontalAdapterInterface {
        void onItemClicked(int position, ServiceDetail serviceDetail);
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * the adapter's lists change only on the main thread.
     */
    private class ServiceFilter extends Filter {
        private ArrayList<ServiceDetail> data;
        private ArrayList<ServiceDetail> filterData;
        private HorizontalAdapter adapter;

        public ServiceFilter(HorizontalAdapter adapter, ArrayList<ServiceDetail> data) {
            this.adapter = adapter;
            this.data = data;
            this.filterData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // The match list is reused on every call, so results.values always points to the same
            // object, which publishResults copies out immediately.
            filterData.clear();
            FilterResults results = new FilterResults();
            // An empty constraint restores every item; otherwise a match is a case-insensitive
            // substring, so "Pay" keeps "Bill Payment" but drops "Transfer".
            if (constraint.length() == 0) {
                filterData.addAll(data);
            } else {
                String filterString = constraint.toString().toLowerCase();
                for (ServiceDetail detail : data) {
                    if (detail.getService().toLowerCase().contains(filterString)) {
                        filterData.add(detail);
                    }
                }
            }
            results.values = filterData;
            results.count = filterData.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Replacing filterData in place, rather than assigning results.values, keeps the
            // adapter's list separate from the filter's reusable match list.
            adapter.filterData.clear();
            adapter.filterData.addAll((ArrayList<ServiceDetail>) results.values);
            adapter.notifyDataSetChanged();
        }
    }
}
