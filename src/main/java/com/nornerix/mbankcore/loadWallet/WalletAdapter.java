/*
 * RecyclerView adapter that shows each wallet's icon and name and reports taps to a listener. It
 * keeps two lists: data holds everything added, and filterData is what is displayed. addAll fills
 * both lists, and the name filter rebuilds filterData from data. Icons load from the server's
 * service-icon path into a Fresco SimpleDraweeView.
 */
package com.nornerix.mbankcore.loadWallet;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.WalletDetail;
import com.nornerix.mbankcore.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> implements Filterable {
    /**
     * This is the full list, and the filter searches it.
     */
    private List<WalletDetail> data = new ArrayList<>();
    /**
     * This is the displayed list, read by getItemCount and onBindViewHolder.
     */
    private List<WalletDetail> filterData = new ArrayList<>();
    private WalletFilter walletFilter;
    private Context context;
    private WalletAdapterInterface listener;

    public WalletAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to both lists, so calling it twice shows every wallet twice. A null argument adds
     * nothing but still triggers a refresh.
     */
    public void addAll(List<WalletDetail> wallet) {
        if (wallet != null) {
            filterData.addAll(wallet);
            data.addAll(wallet);
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wallet_item, parent,
                false);
        return new WalletAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is captured at bind time and reused by the click handler below.
        final int adapterposition = holder.getAdapterPosition();

        final WalletDetail wallet = filterData.get(adapterposition);

        final String title= wallet.getName();

        // For example, an icon value of "a.png" gives BASE_URL + "mbank/serviceIcon/a.png".
        Uri uri = Uri.parse(NetworkUtil.BASE_URL + "mbank/serviceIcon/" + wallet.getIcon());

        holder.walleticon.setImageURI(uri);
        holder.wallettitle.setText(title);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Taps are ignored until setItemClickListener has been called.
                if(listener != null){
                    listener.onItemClicked(adapterposition, wallet);
                }
            }
        });

    }



    @Override
    public int getItemCount() {
        return filterData.size();
    }

    @Override
    public Filter getFilter() {
        if (walletFilter == null) {
            // The filter is built once and holds a reference to data itself, so wallets added
            // later are still searched.
            walletFilter = new WalletFilter(this, (ArrayList<WalletDetail>) data);
        }
        return walletFilter;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected SimpleDraweeView walleticon;
        protected AppCompatTextView wallettitle;
        public ViewHolder(View view) {
            super(view);

            this.walleticon = view.findViewById(R.id.walletIconIv);
            this.wallettitle=view.findViewById(R.id.walletTitleTv);
        }
    }


    private class WalletFilter extends Filter {

        private ArrayList<WalletDetail> walletDetails;
        private ArrayList<WalletDetail> filterWallet;
        private WalletAdapter adapter;

        public WalletFilter(WalletAdapter adapter, ArrayList<WalletDetail> walletDetails) {
            super();
            this.adapter = adapter;
            this.walletDetails = walletDetails;
            filterWallet = new ArrayList<>();
        }

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The result list is reused and cleared on each run. Filter runs performFiltering on a
            // worker thread.
            filterWallet.clear();
            final FilterResults results = new FilterResults();
            // An empty query restores every wallet. Any other query keeps names that contain it,
            // ignoring case; for example, "wal" keeps "My Wallet".
            if (charSequence.length() == 0) {
                filterWallet.addAll(walletDetails);
            } else {
                final String filterPattern = charSequence.toString().toLowerCase();
                for (final WalletDetail walletDetail : walletDetails) {
                    if (walletDetail.getName().toLowerCase().contains(filterPattern)) {
                        filterWallet.add(walletDetail);
                    }
                }
            }
            results.values = filterWallet;
            results.count = filterWallet.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // This runs on the main thread. Copying into filterData, instead of sharing
            // filterWallet, stops the next filtering pass from changing the displayed list.
            adapter.filterData.clear();
            adapter.filterData.addAll((ArrayList<WalletDetail>) filterResults.values);
            adapter.notifyDataSetChanged();
        }
    }

    public void setItemClickListener(WalletAdapterInterface listener) {
        this.listener = listener;
    }

    /**
     * LoadWalletActivity implements this interface. It receives the bind-time position and the
     * wallet that was tapped.
     */
    public interface WalletAdapterInterface{
        public void onItemClicked(int position, WalletDetail walletDetail);
    }

}
