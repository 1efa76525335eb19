/*
 * Provides either a Firebase Remote Config holder or a timeout interceptor; the caseId comes from
 * the module type given to the constructor. For the holder, it sets a one-hour minimum fetch
 * interval and loads every declared flag's value as a string default. It then starts
 * fetch-and-activate and returns the holder at once, while the fetch runs in the background.
 */
package app.di2;

import android.util.Log;

import api.TimeoutInterceptor;

import app.config.flags.RemoteConfigHolder;
import app.config.flags.RemoteFlag;
import app.modules.PlayerDefenceStatsBinding;


import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.velrivik.pitch.utils.Loggers;

public final class RemoteConfigProvider implements javax.inject.Provider {

    public final int caseId;
    public final Object module;

    public RemoteConfigProvider(HttpModule module) {
        this.caseId = 1;
        this.module = module;
    }

    public RemoteConfigProvider(PlayerDefenceStatsBinding module) {
        this.caseId = 0;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: { return provideRemoteConfigHolder(); }
            default: { return provideTimeoutInterceptor(); }
        }
    }

    private RemoteConfigHolder provideRemoteConfigHolder() {

        Objects.requireNonNull((PlayerDefenceStatsBinding) module);
        RemoteConfigHolder holder = new RemoteConfigHolder();
        Objects.requireNonNull(Loggers.INSTANCE);
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 3600 seconds, so values are fetched from the server at most once an hour and are
        // otherwise served from the cache.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig remoteConfig = holder.getRemoteConfig();
        remoteConfig.setConfigSettingsAsync(settings);
        FirebaseRemoteConfig defaultsTarget = holder.getRemoteConfig();
        List flags = RemoteFlag.Companion.getALL();
        HashMap defaults = new HashMap();
        Iterator iterator = flags.iterator();

        while (iterator.hasNext()) {

            RemoteFlag flag = (RemoteFlag) iterator.next();
            // Null entries in the flag list are skipped, and when two flags share a key the later
            // one's value wins.
            if (flag != null) {

                defaults.put(flag.getKey(), flag.getValue());

            }

        }
        // A flag whose value is null throws NullPointerException here.
        HashMap stringDefaults = new HashMap();
        Iterator entryIterator = defaults.entrySet().iterator();

        while (entryIterator.hasNext()) {

            Map.Entry entry = (Map.Entry) entryIterator.next();
            // Defaults are stored as strings, e.g. a Boolean true becomes "true" and an Integer 5
            // becomes "5".
            stringDefaults.put((String) entry.getKey(), entry.getValue().toString());

        }
        defaultsTarget.setDefaultsAsync(stringDefaults);
        // Started after the settings and defaults calls; the listener receives the holder and runs
        // when the fetch task completes, by which time the caller already has the holder.
        holder.getRemoteConfig().fetchAndActivate().addOnCompleteListener(new app.config.flags.RemoteConfigUpdatedListener(holder));
        return holder;

    }

    private TimeoutInterceptor provideTimeoutInterceptor() {

        Objects.requireNonNull((HttpModule) module);
        return new TimeoutInterceptor();

    }

}
