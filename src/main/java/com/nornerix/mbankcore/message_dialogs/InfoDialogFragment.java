package com.nornerix.mbankcore.message_dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.databinding.FragmentInfoDialogBinding;

import java.io.Serializable;

/**
 * Result dialog of a payment: a header in the message's colour with its icon and title, the
 * message text and the kind word ("success", "fail" or the transaction status). Both buttons only
 * report to the listener; the caller decides whether to dismiss.
 */
public class InfoDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message";

    FragmentInfoDialogBinding binding;
    Message message;
    OnClickListener listener;

    public InfoDialogFragment() {
    }

    /**
     * The message is kept in the arguments, so it survives the dialog being recreated.
     */
    public static InfoDialogFragment newInstance(Message message) {
        InfoDialogFragment fragment = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = (Message) getArguments().getSerializable(ARG_MESSAGE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info_dialog, container, false);
        if (message != null) {
            binding.layoutHeader.setBackgroundColor(ContextCompat.getColor(getContext(), message.getColorRes()));
            binding.ivIcon.setImageResource(message.getIconRes());
            binding.tvTitle.setText(message.getTitle());
            binding.tvMessage.setText(message.getMessage());
            binding.tvStatus.setText(message.getKind());
        }
        binding.btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onProceedClick();
                }
            }
        });
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
        return binding.getRoot();
    }

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onProceedClick();

        void onCancelClick();
    }

    /**
     * What the dialog shows. colorRes is a colour resource for the header, iconRes a drawable
     * resource, and kind the word shown under the message.
     */
    public static class Message implements Serializable {
        private final String title;
        private final String message;
        private final int colorRes;
        private final int iconRes;
        private final String kind;

        public Message(String title, String message, int colorRes, int iconRes, String kind) {
            this.title = title;
            this.message = message;
            this.colorRes = colorRes;
            this.iconRes = iconRes;
            this.kind = kind;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public int getColorRes() {
            return colorRes;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getKind() {
            return kind;
        }
    }
}
