/*
 * Stand-in for Akexorcist's Localization library (com.akexorcist.localizationactivity), which
 * Maven Central does not serve. It keeps an app-chosen language in the "pref_language" preferences
 * and applies it to contexts and resources. Only the members the app calls.
 */
package com.akexorcist.localizationactivity.core;

import android.content.Context;

import java.util.Locale;

/**
 * The stored languages: the current one under "key_language" and the default one under
 * "key_default_language" in the "pref_language" preferences, each as Locale.toString().
 */
public final class LanguageSetting {
    private static final String PREFERENCE_LANGUAGE = "pref_language";
    private static final String KEY_CURRENT_LANGUAGE = "key_language";
    private static final String KEY_DEFAULT_LANGUAGE = "key_default_language";

    private LanguageSetting() {
    }

    public static void setDefaultLanguage(Context context, Locale locale) {
        preferences(context).edit().putString(KEY_DEFAULT_LANGUAGE, locale.toString()).apply();
    }

    /** The stored default language, English when none is stored. */
    public static Locale getDefaultLanguage(Context context) {
        Locale locale = parse(preferences(context).getString(KEY_DEFAULT_LANGUAGE, null));
        return locale != null ? locale : Locale.ENGLISH;
    }

    /** Stores the current language and makes it the JVM default. */
    public static void setLanguage(Context context, Locale locale) {
        Locale.setDefault(locale);
        preferences(context).edit().putString(KEY_CURRENT_LANGUAGE, locale.toString()).apply();
    }

    /** The stored current language, or null when none has been stored. */
    public static Locale getLanguage(Context context) {
        return parse(preferences(context).getString(KEY_CURRENT_LANGUAGE, null));
    }

    /** The stored current language; when none is stored, the given default, which is then stored. */
    public static Locale getLanguageWithDefault(Context context, Locale defaultLocale) {
        Locale locale = getLanguage(context);
        if (locale != null) return locale;
        setLanguage(context, defaultLocale);
        return defaultLocale;
    }

    private static android.content.SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_LANGUAGE, Context.MODE_PRIVATE);
    }

    private static Locale parse(String value) {
        if (value == null || value.isEmpty()) return null;
        String[] parts = value.split("_");
        switch (parts.length) {
            case 1: return new Locale(parts[0]);
            case 2: return new Locale(parts[0], parts[1]);
            case 3: return new Locale(parts[0], parts[1], parts[2]);
            default: return null;
        }
    }
}
