package com.nornerix.mbankcore.notice;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.NoticeDetailDao;

import java.util.List;

public class NoticeUIHandler {
    private final FragmentManager fragmentManager;
    private final FrameLayout container;
    private final NoticeDetailDao noticeDetailDao;
    private final Context context;
    private final NoticeListDialog noticeListDialogFragment;

    private final ImageButton imageButton;
    private final TextView textViewnoticeCount;

    public NoticeUIHandler(FragmentManager fragmentManager, FrameLayout container, NoticeDetailDao noticeDetailDao) {
        this.container=container;
        this.noticeDetailDao = noticeDetailDao;
        this.context=container.getContext();
        this.fragmentManager = fragmentManager;
        this.noticeListDialogFragment = new NoticeListDialog();

        textViewnoticeCount=this.container.findViewById(R.id.textViewNotificationCount);
        imageButton=this.container.findViewById(R.id.imageButtonNotice);

        showNoticeCount();
        addClickListeners();
    }

    private void addClickListeners() {
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeListDialogFragment.show(fragmentManager, "NoticeList");
            }
        });
    }

    private void showNoticeCount(){
        List<NoticeDetail> noticeCount = noticeDetailDao.queryBuilder()
                .where(NoticeDetailDao.Properties.ViewedLocally.eq(false))
                .build()
                .list();

        if (noticeCount.size()<=0){
            textViewnoticeCount.setVisibility(View.INVISIBLE);
        }else{
            textViewnoticeCount.setVisibility(View.VISIBLE);
            if (noticeCount.size() > 99){
                textViewnoticeCount.setText("99+");
            } else {
                textViewnoticeCount.setText(String.valueOf(noticeCount.size()));
            }
        }
        container.invalidate();
    }

    public void notifyDataChanged(){
        showNoticeCount();
        if (noticeListDialogFragment != null)
            noticeListDialogFragment.noticeDataChanged();
    }
}
