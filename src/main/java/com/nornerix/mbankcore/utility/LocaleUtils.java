/*
 * Holds one process-wide locale and pushes it into Android resources. setLocale must run first,
 * because both updateConfig overloads do nothing while the stored locale is null. The two
 * overloads are split at API level 17, so on any device only one of them acts.
 */
package com.nornerix.mbankcore.utility;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;

import java.util.Locale;

public class LocaleUtils {
    private static Locale sLocale;

    public static void setLocale(Locale locale) {
        sLocale = locale;
        if (sLocale != null) {
            Locale.setDefault(sLocale);
        }
    }

    /**
     * This must run before the wrapper first loads its resources, because
     * applyOverrideConfiguration is rejected after that point.
     */
    public static void updateConfig(ContextThemeWrapper wrapper) {
        if (sLocale != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Configuration configuration = new Configuration();
            configuration.setLocale(sLocale);
            wrapper.applyOverrideConfiguration(configuration);
        }
    }

    public static void updateConfig(Application app, Configuration configuration) {
        if (sLocale != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Copies the caller's configuration so that only the copy gets the new locale.
            Configuration config = new Configuration(configuration);
            // We must use the now-deprecated config.locale property
            // because Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
            config.locale = sLocale;
            Resources res = app.getBaseContext().getResources();
            DisplayMetrics dm = res.getDisplayMetrics();
            res.updateConfiguration(config, dm);
        }
    }
}
