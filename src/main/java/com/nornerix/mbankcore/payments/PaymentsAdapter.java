/*
 * Shows payment categories as a vertical list, and filters that list by a search string. Each row
 * holds a category title, a horizontal list of that category's services and a "more" button.
 * updateData stores the full set in dataList and the shown set in filterData, and onBindViewHolder
 * and getItemCount read only filterData. The PaymentsFilter from getFilter keeps a reference to
 * dataList and matches on a worker thread. Its publishResults then rewrites the adapter's
 * filterData and redraws. Tapping a service starts TopUpActivity for a result, and the more button
 * opens ServiceListActivity with the whole category as JSON.
 */
package com.nornerix.mbankcore.payments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.home.HorizontalAdapter;
import com.nornerix.mbankcore.home.serviceList.ServiceListActivity;
import com.nornerix.mbankcore.model.ServiceDetail;
import com.nornerix.mbankcore.topup.TopUpActivity;
import com.nornerix.mbankcore.utility.Constant;

import java.util.ArrayList;

import org.parceler.Parcels;

public class PaymentsAdapter extends RecyclerView.Adapter<PaymentsAdapter.PaymentsViewHolder> implements Filterable {
    /**
     * Full, unfiltered set of categories; the cached filter holds this same list object, so it has
     * to be refilled in place rather than replaced with a new list.
     */
    private ArrayList<PaymentsModel> dataList = new ArrayList<>();
    private ArrayList<PaymentsModel> data = new ArrayList<>();
    private Context context;

    /**
     * Categories currently on screen, in display order; the positions given to onBindViewHolder
     * index into this list.
     */
    private ArrayList<PaymentsModel> filterData = new ArrayList<>();
    private HorizontalAdapter horizontalAdapter;
    GridLayoutManager gridLayoutManager;

    /**
     * All lists start empty, so nothing is shown until updateData is called.
     */
    public PaymentsAdapter(Context context) {
        this.context = context;
        data.clear();
        filterData.clear();
        filterData.addAll(data);
        data.addAll(data);

    }


    /**
     * Replaces the full set and shows all of it, so any active filter disappears from view until
     * the next query change; the same entries go into both lists, but the caller's list object
     * itself is not kept.
     */
    public void updateData(ArrayList<PaymentsModel> paymentsModels) {
        this.dataList.clear();
        this.filterData.clear();
        this.filterData.addAll(paymentsModels);
        this.dataList.addAll(paymentsModels);
        notifyDataSetChanged();
    }

    @Override
    public PaymentsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payments, parent, false);

        return new PaymentsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PaymentsViewHolder holder, int position) {
        // Position is relative to the filtered list, not to dataList.
        final PaymentsModel paymentsModel = filterData.get(position);
        holder.tvCatName.setText(paymentsModel.getCategoryName());
        // A new layout manager and a new HorizontalAdapter are made on every bind, so a recycled
        // row never keeps the services of the category it showed before; the horizontalAdapter
        // field ends up holding only the most recently bound one.
        holder.rvServices.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        horizontalAdapter = new HorizontalAdapter(context);
        horizontalAdapter.addAll(paymentsModel.getServices());
        holder.rvServices.setAdapter(horizontalAdapter);

        horizontalAdapter.setItemClickListener(new HorizontalAdapter.HorizontalAdapterInterface() {
            @Override
            public void onItemClicked(int position, ServiceDetail serviceDetail) {
                // Started with Constant.TOP_UP_REQ_CODE, so the result goes back to the hosting
                // Activity's onActivityResult; the cast needs the adapter's context to be an
                // Activity or it throws ClassCastException.
                Intent intent = new Intent(context, TopUpActivity.class);
                Bundle b = new Bundle();
                b.putParcelable("service", Parcels.wrap(serviceDetail));
                intent.putExtras(b);
                ((Activity) context).startActivityForResult(intent, Constant.TOP_UP_REQ_CODE);
            }
        });

        // The button shows only for more than four services: 5 services shows it, 4 hides it; the
        // click listener below is set in both cases.
        if (paymentsModel.getServices().size() > 4) {
            holder.mBtnMore.setVisibility(View.VISIBLE);
        } else {
            holder.mBtnMore.setVisibility(View.GONE);
        }
        holder.mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gson serializes the whole category, its name and every service rather than only
                // the ones visible in the row, under the extra "services".
                context.startActivity(new Intent(context, ServiceListActivity.class).putExtra("services", new Gson().toJson(paymentsModel)));
            }
        });


    }

    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public Filter getFilter() {
        // Built once and cached; because updateData refills dataList in place, this filter still
        // sees data loaded later.
        if (paymentsFilter == null) {
            paymentsFilter = new PaymentsFilter(this, dataList);
        }
        return paymentsFilter;
    }

    private PaymentsFilter paymentsFilter;

    /**
     * Matches the query by lowercase substring against category names and against each category's
     * service names.
     */
    private class PaymentsFilter extends Filter {

        private ArrayList<PaymentsModel> data = new ArrayList<>();

        private ArrayList<PaymentsModel> filterData = new ArrayList<>();
        private PaymentsAdapter adapter;

        public PaymentsFilter(PaymentsAdapter paymentsAdapter, ArrayList<PaymentsModel> dataList) {
            this.adapter = paymentsAdapter;
            this.data = dataList;
            filterData = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            filterData = new ArrayList<>();
            FilterResults results = new FilterResults();
            // An empty query, such as a cleared search box, brings back every category.
            if (constraint.length() == 0) {
                filterData.addAll(this.data);
            } else {
                // Example: the query "Net" becomes "net"; a category named "Internet" matches by
                // name, and a category "Utilities" matches if one of its services is named
                // "Internet Bill". Lowercasing uses the default locale.
                String filterPattern = constraint.toString().toLowerCase();
                // Iterates the adapter's dataList, which is the same object as this.data.
                for (PaymentsModel paymentsModel : dataList) {
                    if (paymentsModel.getCategoryName().toLowerCase().contains(filterPattern) || containsService(paymentsModel, filterPattern)) {
                        filterData.add(paymentsModel);
                    }
                }
            }

            // results.values is a list made for this run only. publishResults copies it into the
            // adapter's own list, and later runs never touch it.
            results.values = filterData;
            results.count = filterData.size();


            return results;
        }

        /**
         * Stops at the first service whose lowercased name contains the pattern; a category with
         * an empty service list gives false.
         */
        private boolean containsService(PaymentsModel paymentsModel, String filterPattern) {
            boolean flag = false;
            for (ServiceDetail serviceDetail : paymentsModel.getServices()
            ) {
                if (serviceDetail.getService().toLowerCase().contains(filterPattern)) {
                    flag = true;
                    break;
                }
            }
            return flag;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            adapter.filterData.clear();
            adapter.filterData.addAll((ArrayList<PaymentsModel>) results.values);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Looks up the title, the nested service list and the more button once per inflated
     * row_payments view.
     */
    class PaymentsViewHolder extends RecyclerView.ViewHolder {
        TextView tvCatName;
        RecyclerView rvServices;
        AppCompatButton mBtnMore;

        public PaymentsViewHolder(View itemView) {
            super(itemView);
            tvCatName = itemView.findViewById(R.id.tvCatName);
            mBtnMore = itemView.findViewById(R.id.btn_view_more);
            rvServices = itemView.findViewById(R.id.rvServices);
        }
    }

    /**
     * One category, holding its name and the services in it; the adapter shows one row per
     * instance, and this object's Gson form is what ServiceListActivity receives.
     */
    public static class PaymentsModel {
        private String categoryName;
        private ArrayList<ServiceDetail> services;

        public PaymentsModel(String categoryName, ArrayList<ServiceDetail> services) {
            this.categoryName = categoryName;
            this.services = services;
        }


        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public ArrayList<ServiceDetail> getServices() {
            return services;
        }

        public void setServices(ArrayList<ServiceDetail> services) {
            this.services = services;
        }
    }
}
