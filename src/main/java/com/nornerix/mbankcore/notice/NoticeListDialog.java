/*
 * Shows all stored notices as a full-screen dialog list and reports taps and dismissal to the
 * host. onCreate loads every NoticeDetail through the application's DAO session, and onViewCreated
 * hands that list to a NoticeListAdapter. The listener is attached in onResume and cleared in
 * onPause, so callbacks reach the host only while the dialog is resumed. Tapping a notice cancels
 * its system notification, flags it as viewed, saves it and reloads the list. Only then is the
 * host told to close the list and show the detail.
 */
package com.nornerix.mbankcore.notice;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nornerix.mbankcore.MoboScanApplication;
import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.model.NoticeDetailDao;

import java.util.List;

/**
 * List of notice Fragment
 */

public class NoticeListDialog extends DialogFragment implements NoticeListAdapter.NoticeItemClickListener {

    RecyclerView rvContent;
    Button btnDone;

    FrameLayout flNotification;
    TextView textViewNotificationCount;
    ImageButton imageButtonNotice;
    ImageView ivSettings;
    TextView tvBalance;
    ImageView ivRefreshBalance;
    TextView tvTitle;
    Toolbar toolbar;

    /**
     * Host callback, set only between onResume and onPause and null the rest of the time.
     */
    private ShowNoticeDetailListener listener;
    private List<NoticeDetail> noticeDetails;
    private NoticeDetailDao noticeDetailDao;

    private NoticeListAdapter noticeListAdapter;

    public interface ShowNoticeDetailListener {
        void showNoticeInDetail(NoticeDetail noticeDetail);
        void onNoticeListDismissed();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Dialog dialog = getDialog();
        int style = DialogFragment.STYLE_NO_TITLE;
        int theme = R.style.AppTheme_NoActionBar;
        // Style and theme are set here so that they apply when the dialog is created later.
        setStyle(style, theme);
        // The window is resized only if a dialog already exists at this point.
        if (dialog != null){
            dialog.getWindow().setLayout(android.app.ActionBar.LayoutParams.MATCH_PARENT, android.app.ActionBar.LayoutParams.MATCH_PARENT);
        }
        // Needs the fragment to be attached, because it reaches the Application through the
        // activity.
        noticeDetailDao = ((MoboScanApplication)getActivity().getApplication()).getDaoSession().getNoticeDetailDao();
        noticeDetails = noticeDetailDao.loadAll();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_notice_list_dialog, container, false);

        toolbar = view.findViewById(R.id.toolbar);

        flNotification = view.findViewById(R.id.flNotification);
        textViewNotificationCount = view.findViewById(R.id.textViewNotificationCount);
        imageButtonNotice = view.findViewById(R.id.imageButtonNotice);
        ivSettings = view.findViewById(R.id.ivSettings);
        tvBalance = view.findViewById(R.id.tvBalance);
        ivRefreshBalance = view.findViewById(R.id.ivRefreshBalance);
        tvTitle = view.findViewById(R.id.tvTitle);
        rvContent = view.findViewById(R.id.rvContent);
        btnDone = view.findViewById(R.id.btnDone);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rvContent.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter sorts noticeDetails in place and calls back into onNoticeItemClicked on a
        // tap.
        noticeListAdapter = new NoticeListAdapter(getContext(),noticeDetails,this);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvContent.setAdapter(noticeListAdapter);
    }

    public void noticeDataChanged(){
        // Does nothing until onViewCreated has built the adapter. After that it reloads every
        // notice from the database, so changes such as the viewed flag show in the list.
        if(noticeListAdapter!=null){
            noticeDetails = noticeDetailDao.loadAll();
            noticeListAdapter.setNotices(noticeDetails);
            noticeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a host context that implements ShowNoticeDetailListener receives callbacks.
        if (getContext() instanceof ShowNoticeDetailListener)
            listener = (ShowNoticeDetailListener) getContext();
    }

    @Override
    public void onPause() {
        super.onPause();
        listener = null;
    }

    @Override
    public void onNoticeItemClicked(NoticeDetail noticeDetail, int position) {
        // With no listener the tap is ignored entirely, and the notice is not marked as read
        // either.
        if (listener != null) {
            markNoticeAsRead(noticeDetail);
            // The host is told the list is closing before it is asked to show the chosen notice.
            listener.onNoticeListDismissed();
            listener.showNoticeInDetail(noticeDetail);
        }
    }

    // notify the listener however the list gets dismissed
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener!=null){
            listener.onNoticeListDismissed();
        }
        super.onDismiss(dialog);
    }

    private void markNoticeAsRead(NoticeDetail noticeDetail) {
        try {
            // The notice id, cast to int, serves as the id of its system notification. A null
            // context or service is caught here, so the viewed flag is still saved.
            NotificationManager manager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel((int)noticeDetail.getId());
        }catch(NullPointerException e){
            e.printStackTrace();
        }
        // Saving the flag and reloading the list removes the row's unread background.
        noticeDetail.setViewedLocally(true);
        noticeDetailDao.update(noticeDetail);
        noticeDataChanged();
    }
}
