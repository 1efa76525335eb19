/*
 * Stand-in for Akexorcist's Localization library (com.akexorcist.localizationactivity), which
 * Maven Central does not serve. It keeps an app-chosen language in the "pref_language" preferences
 * and applies it to contexts and resources. Only the members the app calls.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;

import java.util.Locale;

/** What an Application forwards to apply the stored language app-wide. */
public class LocalizationApplicationDelegate {

    public void setDefaultLanguage(Context context, Locale locale) {
        LanguageSetting.setDefaultLanguage(context, locale);
    }

    public Context attachBaseContext(Context context) {
        return LocalizationUtility.getLocalizedContext(context);
    }

    public Context onConfigurationChanged(Context context) {
        return LocalizationUtility.getLocalizedContext(context);
    }

    public Context getApplicationContext(Context applicationContext) {
        return LocalizationUtility.getLocalizedContext(applicationContext);
    }
}
