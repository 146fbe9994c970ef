/*
 * Binds each banner to a row_banner row: Glide loads the banner's image into ivBanner, and a tap
 * reports the row's position to the listener. The adapter works on the caller's own list, so rows
 * show whatever that list holds at the time the RecyclerView last rebinds.
 */
package com.nornerix.mbankcore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.BannerDetail;

import java.util.List;

/**
 * Full-width banner images for the home screen carousel. The list is the caller's own: it is
 * refilled in place and followed by notifyDataSetChanged.
 */
public class BannerSnapperAdapter extends RecyclerView.Adapter<BannerSnapperAdapter.BannerViewHolder> {

    private final List<BannerDetail> banners;
    private final OnBannerClickListener listener;

    public BannerSnapperAdapter(List<BannerDetail> banners, OnBannerClickListener listener) {
        // Only the reference is kept, not a copy, so the caller's later refills show up here once
        // it notifies.
        this.banners = banners;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_banner, parent, false);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BannerViewHolder holder, int position) {
        // The image value is the banner's URL as the server (or the host's banner list) gives it.
        Glide.with(holder.ivBanner.getContext())
                .load(banners.get(position).getImage())
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .into(holder.ivBanner);
        // Each bind sets a fresh listener, which replaces the one left by an earlier binding of
        // this recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; taps then do nothing.
                if (listener != null) {
                    // The position is read at tap time rather than taken from the bind, so it
                    // stays correct after rows move; it is RecyclerView.NO_POSITION if the row is
                    // being removed.
                    listener.onBannerClicked(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBanner;

        BannerViewHolder(View itemView) {
            super(itemView);
            ivBanner = itemView.findViewById(R.id.ivBanner);
        }
    }

    public interface OnBannerClickListener {
        void onBannerClicked(int position);
    }
}
