/*
 * Stand-in for Akexorcist's Localization library (com.akexorcist.localizationactivity), which
 * Maven Central does not serve. It keeps an app-chosen language in the "pref_language" preferences
 * and applies it to contexts and resources. Only the members the app calls.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.Locale;

/** Applies the stored language to contexts, resources and configurations. */
public final class LocalizationUtility {
    private LocalizationUtility() {
    }

    /** The context itself when it already uses the stored language, else a context that does. */
    public static Context getLocalizedContext(Context baseContext) {
        Configuration configuration = localizedConfiguration(baseContext, baseContext.getResources().getConfiguration());
        return configuration == null ? baseContext : baseContext.createConfigurationContext(configuration);
    }

    /** The resources themselves when they already use the stored language, else resources that do. */
    public static Resources getLocalizedResources(Context baseContext, Resources baseResources) {
        Configuration configuration = localizedConfiguration(baseContext, baseResources.getConfiguration());
        return configuration == null ? baseResources : baseContext.createConfigurationContext(configuration).getResources();
    }

    public static Locale getLocaleFromConfiguration(Configuration configuration) {
        LocaleList locales = configuration.getLocales();
        return locales.isEmpty() ? Locale.getDefault() : locales.get(0);
    }

    /** A copy of the configuration set to the stored language, or null when it already has it. */
    static Configuration localizedConfiguration(Context context, Configuration base) {
        Locale current = LanguageSetting.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context));
        if (getLocaleFromConfiguration(base).toString().equalsIgnoreCase(current.toString())) return null;
        LocaleList locales = new LocaleList(current);
        LocaleList.setDefault(locales);
        Configuration configuration = new Configuration(base);
        configuration.setLocale(current);
        configuration.setLocales(locales);
        return configuration;
    }
}
