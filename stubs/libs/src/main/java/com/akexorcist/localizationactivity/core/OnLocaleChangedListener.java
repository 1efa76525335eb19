/*
 * Stand-in for Akexorcist's Localization library (com.akexorcist.localizationactivity), which
 * Maven Central does not serve. It keeps an app-chosen language in the "pref_language" preferences
 * and applies it to contexts and resources. Only the members the app calls.
 */
package com.akexorcist.localizationactivity.core;

/** Told before an activity is recreated for a new language, and after it has resumed in it. */
public interface OnLocaleChangedListener {
    void onBeforeLocaleChanged();

    void onAfterLocaleChanged();
}
