/*
 * Shows help text in a full-screen dialog: the general FAQ by default, or sign-in help when the
 * fragment was given arguments. Both texts are string resources read as HTML.
 */
package com.nornerix.mbankcore.login.faq;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.nornerix.mbankcore.R;

public class FAQFragment extends DialogFragment {
    TextView tvFaq;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog = getDialog();
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        // STYLE_NO_TITLE removes the dialog's title area.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        tvFaq = view.findViewById(R.id.tvFaq);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The FAQ text is always set first and is replaced by the next step whenever arguments
        // exist, so even an empty argument Bundle selects the sign-in help.
        tvFaq.setText(Html.fromHtml(getString(R.string.faq_string)));

        // any arguments mean the dialog was opened from sign-in
        if (getArguments() != null) {
            tvFaq.setText(Html.fromHtml(getString(R.string.signin_help)));
        }

    }

}
