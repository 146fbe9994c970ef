package com.nornerix.mbankcore.main;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.nornerix.mbankcore.R;
import com.nornerix.mbankcore.base.BaseActivity;
import com.nornerix.mbankcore.settings.AppSettingFragment;
import com.nornerix.mbankcore.utility.LocaleUtils;

import java.util.Locale;

public class SettingsActivity extends BaseActivity implements AppSettingFragment.AppSettingsInteractionListener {

    // BaseActivity's constructor applies the chosen locale, before onCreate inflates the layout; a
    // second applyOverrideConfiguration would throw.

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
    }

    @Override
    public void onLanguageChanged(Locale locale) {
        // The locale is set and the application configuration updated before recreate(), so the
        // recreated activity's views read strings under the new locale.
        LocaleUtils.setLocale(locale);
        // restart activity to update all textviews
        LocaleUtils.updateConfig(this.getApplication(), this.getBaseContext().getResources().getConfiguration());
        this.recreate();
    }
}
