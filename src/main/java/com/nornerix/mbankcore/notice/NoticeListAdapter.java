/*
 * Shows notices in a RecyclerView, newest first, with a day-and-month header above the first
 * notice of each day. The constructor and setNotices sort the supplied list in place with the
 * newestFirst comparator. onBindViewHolder relies on that order when it compares each row's day
 * text with the row above. Notices not yet viewed get a highlight background, and a tap goes to
 * the NoticeItemClickListener together with the row's current position.
 */
package com.nornerix.mbankcore.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.utility.Utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * RecyclerView's Adapter for notices
 */

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.NoticeViewHolder>{
    /**
     * Shared parser for the created timestamps in onBindViewHolder; its pattern matches the one
     * the comparator uses.
     */
    private DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    private List<NoticeDetail> notices;
    private final NoticeItemClickListener listener;
    private Context context;

    // Newest first; the date headers in onBindViewHolder rely on this order.
    private final Comparator<NoticeDetail> newestFirst = new Comparator<NoticeDetail>() {
        @Override
        public int compare(NoticeDetail noticeDetail, NoticeDetail otherNoticeDetail) {
            String date1 = noticeDetail.getCreated();
            String date2 = otherNoticeDetail.getCreated();
            try {
                DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
                DateTime fd = formatter.parseDateTime(date1);
                DateTime sd = formatter.parseDateTime(date2);
                return sd.compareTo(fd);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                return 0;
            }
        }
    };

    public NoticeListAdapter(Context context, List<NoticeDetail> notices, NoticeItemClickListener listener) {
        this.notices = notices;

        // The sort works on the caller's list object itself, so the caller sees the new order too.
        Collections.sort(this.notices, newestFirst);

        this.listener = listener;
        this.context=context;
    }

    public void setNotices(List<NoticeDetail> notices) {
        // clear empties the previously supplied list object before the field is pointed at the new
        // list, which is then sorted in place and redrawn.
        this.notices.clear();
        this.notices = notices;
        Collections.sort(this.notices, newestFirst);
        notifyDataSetChanged();
    }

    @Override
    public NoticeListAdapter.NoticeViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NoticeListAdapter.NoticeViewHolder holder, int position) {
        final NoticeDetail noticeDetail = notices.get(holder.getAdapterPosition());
        holder.textViewNoticeTitle.setText(noticeDetail.getTitle());
        holder.textViewNoticeDetail.setText(noticeDetail.getDescription());
        holder.textViewTimeOfNoticePost.setText(Utility.dateIntervalToDisplay(noticeDetail.getCreated()));
        // Both branches set a colour because a recycled holder keeps the background of the notice
        // it showed last.
        if(!noticeDetail.getViewedLocally())
            holder.llNoticeLayout.setBackgroundColor(ResourcesCompat.getColor(holder.llNoticeLayout.getResources(),R.color.unreadNoticebg,null));
        else
            holder.llNoticeLayout.setBackgroundColor(ResourcesCompat.getColor(holder.llNoticeLayout.getResources(),android.R.color.transparent,null));
        holder.llNoticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it reflects where the row sits after any
                // later changes to the list.
                listener.onNoticeItemClicked(noticeDetail,holder.getAdapterPosition());
            }
        });

        // The header text is the day of month followed by the English short month name; the year
        // is not part of it.
        DateTime dt = formatter.parseDateTime(noticeDetail.getCreated());
        String str = String.format(Locale.ENGLISH,"%d %s",dt.getDayOfMonth(),dt.monthOfYear().getAsShortText());
        holder.tvDate.setText(str);
        // The header shows on the first row and on any row whose day text differs from the row
        // above. Because the list is sorted newest first, notices from one day sit together, so
        // only the top one of each day gets a header.
        if (position == 0){
            holder.dateViewHolder.setVisibility(View.VISIBLE);
        }else {
            NoticeDetail previousNotice = notices.get(position-1);
            try {
                DateTime previousDT = formatter.parseDateTime(previousNotice.getCreated());
                String previousDistinctDateString = String.format(Locale.ENGLISH,"%d %s",previousDT.getDayOfMonth(),previousDT.monthOfYear().getAsShortText());
                if (previousDistinctDateString.compareTo(str) == 0){
                    holder.dateViewHolder.setVisibility(View.GONE);
                }else{
                    holder.dateViewHolder.setVisibility(View.VISIBLE);
                }
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the row_notice views so that binding does not look them up again.
     */
    class NoticeViewHolder extends RecyclerView.ViewHolder{
        LinearLayout dateViewHolder;
        TextView tvDate;
        LinearLayout llNoticeLayout;
        TextView textViewNoticeTitle;
        TextView textViewNoticeDetail;
        TextView textViewTimeOfNoticePost;
        public NoticeViewHolder(View itemView) {
            super(itemView);
            dateViewHolder = itemView.findViewById(R.id.dateViewHolder);
            tvDate=itemView.findViewById(R.id.tvDate);
            llNoticeLayout = itemView.findViewById(R.id.llNoticeLayout);
            textViewNoticeTitle=itemView.findViewById(R.id.textViewNoticeTitle);
            textViewNoticeDetail = itemView.findViewById(R.id.textViewNoticeDetail);
            textViewTimeOfNoticePost = itemView.findViewById(R.id.textViewTimeOfNoticePost);
        }
    }

    @Override
    public int getItemCount() {
        return notices.size();
    }

    /**
     * Implemented by NoticeListDialog, which marks the clicked notice read and forwards it to its
     * host.
     */
    interface NoticeItemClickListener{
        void onNoticeItemClicked(NoticeDetail noticeDetail, int position);
    }
}
