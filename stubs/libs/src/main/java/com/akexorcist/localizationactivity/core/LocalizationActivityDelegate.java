/*
 * Stand-in for Akexorcist's Localization library (com.akexorcist.localizationactivity), which
 * Maven Central does not serve. It keeps an app-chosen language in the "pref_language" preferences
 * and applies it to contexts and resources. Only the members the app calls.
 */
package com.akexorcist.localizationactivity.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * What an Activity forwards to show itself in the stored language. When the stored language
 * changes while the activity is in the background, resuming recreates it in the new language,
 * telling the listeners before ({@link OnLocaleChangedListener#onBeforeLocaleChanged}) and after
 * ({@link OnLocaleChangedListener#onAfterLocaleChanged}).
 */
public class LocalizationActivityDelegate {
    private static final String KEY_ACTIVITY_LOCALE_CHANGED = "activity_locale_changed";

    private final Activity activity;
    private final List<OnLocaleChangedListener> listeners = new ArrayList<>();
    private Locale currentLanguage;
    private boolean localeChanged;

    public LocalizationActivityDelegate(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void addOnLocaleChangedListener(OnLocaleChangedListener listener) {
        listeners.add(listener);
    }

    /** Call before super.onCreate: records the language the activity is created in. */
    public void onCreate() {
        currentLanguage = getLanguage(activity);
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra(KEY_ACTIVITY_LOCALE_CHANGED, false)) {
            localeChanged = true;
            intent.removeExtra(KEY_ACTIVITY_LOCALE_CHANGED);
        }
    }

    /** Call from onResume: recreates the activity if the stored language has changed since. */
    public void onResume(final Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (checkLocaleChange(context)) return;
            if (localeChanged) {
                localeChanged = false;
                for (OnLocaleChangedListener listener : new ArrayList<>(listeners)) {
                    listener.onAfterLocaleChanged();
                }
            }
        });
    }

    public Context attachBaseContext(Context context) {
        return LocalizationUtility.getLocalizedContext(context);
    }

    public Context getApplicationContext(Context applicationContext) {
        return LocalizationUtility.getLocalizedContext(applicationContext);
    }

    public Resources getResources(Resources resources) {
        return LocalizationUtility.getLocalizedResources(activity, resources);
    }

    /** The stored language, or the stored default one. */
    public Locale getLanguage(Context context) {
        return LanguageSetting.getLanguageWithDefault(context, LanguageSetting.getDefaultLanguage(context));
    }

    /** Recreates the activity when the stored language differs from its own; true if it did. */
    private boolean checkLocaleChange(Context context) {
        Locale stored = getLanguage(context);
        if (currentLanguage != null && !currentLanguage.toString().equals(stored.toString())) {
            currentLanguage = stored;
            for (OnLocaleChangedListener listener : new ArrayList<>(listeners)) {
                listener.onBeforeLocaleChanged();
            }
            Intent intent = activity.getIntent();
            if (intent == null) {
                intent = new Intent();
                activity.setIntent(intent);
            }
            intent.putExtra(KEY_ACTIVITY_LOCALE_CHANGED, true);
            activity.recreate();
            return true;
        }
        return false;
    }
}
