package app.di2;

import android.util.Log;

import api.TimeoutInterceptor;

import app.config.flags.RemoteConfigHolder;
import app.config.flags.RemoteFlag;
import app.modules.PlayerDefenceStatsBinding;

import app.playback.CallbackWrapper;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.velrivik.pitch.utils.Loggers;

/**
 * caseId 0 builds the remote config holder. Any other value yields a new TimeoutInterceptor.
 */
public final class RemoteConfigProvider implements lh.a_2 {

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
        Objects.requireNonNull(Loggers.instance);
        oc.d_2.b_2 settingsBuilder = new oc.d_2.b_2();
        settingsBuilder.a(3600L);
        oc.d_2 settings = new oc.d_2(settingsBuilder, null);
        com.google.firebase.remoteconfig.a_2 remoteConfig = holder.remoteConfig;
        Tasks.c(remoteConfig.b, new oc.b_2(remoteConfig, settings));
        com.google.firebase.remoteconfig.a_2 defaultsTarget = holder.remoteConfig;
        RemoteFlag.Companion companion = RemoteFlag.companion;
        List flags = RemoteFlag.ALL;
        ArrayList pairs = new ArrayList();
        Iterator iterator = flags.iterator();

        while (iterator.hasNext()) {

            RemoteFlag flag = (RemoteFlag) iterator.next();
            ph.g_2 pair;
            // Null flags are skipped instead of producing null pairs.
            if (flag == null) {

                pair = null;

            } else {

                pair = new ph.g_2(flag.key, flag.value);

            }
            if (pair != null) {

                pairs.add(pair);

            }

        }
        Map defaults = qh.w_2.u(pairs);
        Objects.requireNonNull(defaultsTarget);
        HashMap stringDefaults = new HashMap();
        Iterator entryIterator = defaults.entrySet().iterator();

        while (entryIterator.hasNext()) {

            Map.Entry entry = (Map.Entry) entryIterator.next();
            Object value = entry.getValue();
            // Byte arrays are decoded with the platform default charset, and other values go
            // through toString(). A flag whose value is null therefore throws NullPointerException
            // here.
            if (value instanceof byte[]) {

                stringDefaults.put((String) entry.getKey(), new String((byte[]) value));

            } else {

                stringDefaults.put((String) entry.getKey(), value.toString());

            }

        }
        try {

            Date defaultsFetchTime = com.google.firebase.remoteconfig.internal.b_2.f;
            new JSONObject();
            Date fetchTime = com.google.firebase.remoteconfig.internal.b_2.f;
            JSONArray experiments = new JSONArray();
            JSONObject metadata = new JSONObject();
            // By this point every default is a string keyed by the flag key.
            JSONObject configs = new JSONObject(stringDefaults);
            com.google.firebase.remoteconfig.internal.b_2 container = new com.google.firebase.remoteconfig.internal.b_2(configs, fetchTime, experiments, metadata);
            defaultsTarget.e.c(container).r(oc.c_2.b);

        } catch (JSONException e) {

            // A JSON failure is only logged, and the holder is still returned without these
            // defaults.
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            Tasks.e(null);

        }
        // The callback is registered last, after the settings and defaults have been queued.
        holder.remoteConfig.a().b(new CallbackWrapper(holder));
        return holder;

    }

    private TimeoutInterceptor provideTimeoutInterceptor() {

        Objects.requireNonNull((HttpModule) module);
        return new TimeoutInterceptor();

    }

}
