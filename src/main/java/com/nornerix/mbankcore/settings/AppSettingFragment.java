/*
 * Shows the channel choice (SMS or internet) and the language choice, restores both from
 * TmkSharedPreferences when the view is created, and writes each tap back to those preferences.
 * Language taps also tell the host activity, which must implement AppSettingsInteractionListener,
 * by passing an English or Nepali Locale. Choosing SMS needs READ_PHONE_STATE. If that permission
 * is missing, the fragment asks for it, marks the BaseActivity as waiting for a result and shows
 * internet as selected. The choice is then completed or reverted in onRequestPermissionsResult.
 */
package com.nornerix.mbankcore.settings;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.persitance.TmkSharedPreferences;
import com.nornerix.mbankcore.utility.Constant;
import com.nornerix.mbankcore.utility.Utility;

import java.util.Locale;

public class AppSettingFragment extends Fragment {
    RadioGroup radioGroupChannel,radioGroupLanguage;
    RadioButton rbSMS, rbInternet, rbEnglish, rbNepali;
    /**
     * Set from the host context in onAttach and cleared in onDestroy; the language click handlers
     * call it.
     */
    private AppSettingsInteractionListener listener;

    /**
     * Created in onViewCreated, after the click handlers are attached in onCreateView but before
     * the view can be tapped.
     */
    private TmkSharedPreferences tmkSharedPreferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View appSettingsView = inflater.inflate(R.layout.fragment_app_setting, container, false);
        initViews(appSettingsView);
        return appSettingsView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException if the host does not implement
        // AppSettingsInteractionListener.
        listener = (AppSettingsInteractionListener) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        listener = null;
    }

    private void initViews(View view) {
        radioGroupChannel = view.findViewById(R.id.radioGroupChannel);
        rbSMS = view.findViewById(R.id.rbSMS);
        rbInternet = view.findViewById(R.id.rbInternet);
        radioGroupLanguage = view.findViewById(R.id.radioGroupLanguage);
        rbEnglish = view.findViewById(R.id.rbEnglish);
        rbNepali = view.findViewById(R.id.rbNepali);

        rbEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // false stores English as the language, and the Nepali button stores true.
                tmkSharedPreferences.setAppLanguage(false);
                listener.onLanguageChanged(new Locale("en", "US"));
            }
        });
        rbSMS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request returns its answer later, so the buttons are set back to
                // internet for now. SMS mode is saved only when a grant arrives in
                // onRequestPermissionsResult, which also undoes the setGettingResult(true) flag.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ((BaseActivity) getActivity()).setGettingResult(true);
                    requestPermissions(
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            Constant.READ_PHONE_STATE_REQ);
                    rbSMS.setChecked(false);
                    rbInternet.setChecked(true);

                } else {
                    rbSMS.setChecked(true);
                    tmkSharedPreferences.setAppSmsMode(true);
                }

            }
        });
        rbInternet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Internet mode needs no permission, so it is saved at once.
                tmkSharedPreferences.setAppSmsMode(false);
            }
        });
        rbNepali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tmkSharedPreferences.setAppLanguage(true);
                listener.onLanguageChanged(new Locale("ne", "NP"));
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tmkSharedPreferences = new TmkSharedPreferences(getContext());
        boolean isLanguageNepali = tmkSharedPreferences.isNepaleseLanguage();
        boolean isSMSMode = tmkSharedPreferences.isSmsMde();
        // Both groups lose their change listeners before check(), so restoring saved state fires
        // no change callbacks; check() does not trigger the per-button click listeners either.
        radioGroupLanguage.setOnCheckedChangeListener(null);
        radioGroupChannel.setOnCheckedChangeListener(null);
        // This relies on child order in the layout: in the channel group index 0 is SMS and 1 is
        // internet, and in the language group index 0 is English and 1 is Nepali.
        radioGroupChannel.check(isSMSMode? radioGroupChannel.getChildAt(0).getId() : radioGroupChannel.getChildAt(1).getId());
        radioGroupLanguage.check(isLanguageNepali ? radioGroupLanguage.getChildAt(1).getId() : radioGroupLanguage.getChildAt(0).getId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constant.READ_PHONE_STATE_REQ) {
            ((BaseActivity) getActivity()).setGettingResult(false);
            // An empty grantResults, as happens when the request is cancelled, is treated as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tmkSharedPreferences.setAppSmsMode(true);
                rbSMS.setChecked(true);
            } else {
                Utility.showInfoDialog(getContext(), "Permission Required", "Permission is required to use the app in SMS mode");
                rbSMS.setChecked(false);
                rbInternet.setChecked(true);
            }
        }
    }

    /**
     * Implemented by the host activity and called with en_US or ne_NP on every tap of a language
     * button, even if that language was already selected.
     */
    public interface AppSettingsInteractionListener {
        void onLanguageChanged(Locale locale);

    }
}
