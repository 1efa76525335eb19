package app.di2;

import android.content.Context;

import app.pin.PinModule;
import app.prefs.SecurePinPreferences;
import app.retrofit.RetrofitModule;

import di.AndroidKeyStoreSigner;

import java.util.Objects;

import se.velrivik.pitch.utils.ProdEnvironmentConfig;

import uk.b0_2;

/**
 * The PinModule constructor is meant for caseId 0 or 1. Passing 2 would cast the PinModule to
 * RetrofitModule and throw ClassCastException.
 */
public final class MiscProvider implements lh.a_2 {

    public final int caseId;
    public final Object module;
    public final lh.a_2 implProvider;

    public MiscProvider(PinModule module, lh.a_2 implProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.implProvider = implProvider;
    }

    public MiscProvider(RetrofitModule module, lh.a_2 implProvider) {
        this.caseId = 2;
        this.module = module;
        this.implProvider = implProvider;
    }

    @Override
    public Object get() {

        switch (this.caseId) {
            case 0: {
                PinModule pinModule = (PinModule) module;
                AndroidKeyStoreSigner impl = (AndroidKeyStoreSigner) implProvider.get();
                Objects.requireNonNull(pinModule);
                o3.j_2.e(impl, "impl");
                return impl;
            }
            case 1: {
                PinModule pinModule = (PinModule) module;
                Context context = (Context) implProvider.get();
                Objects.requireNonNull(pinModule);
                o3.j_2.e(context, "context");
                // The storage and master-key names select the preference data that is read, so
                // changing them reads a different store.
                return new SecurePinPreferences(context, "pin_prefs_storage", "pin_prefs_master_key", null, null, 24);
            }
            default: {
                RetrofitModule retrofitModule = (RetrofitModule) module;
                b0_2 httpClient = (b0_2) implProvider.get();
                Objects.requireNonNull(retrofitModule);
                o3.j_2.e(httpClient, "client");
                com.google.gson.d_2 gsonBuilder = new com.google.gson.d_2();
                gsonBuilder.k = true;
                // The 'Z' is quoted as a literal, so only timestamps written as
                // yyyy-MM-ddTHH:mm:ssZ, ending in the letter Z, match this pattern.
                gsonBuilder.g = "yyyy-MM-dd'T'HH:mm:ss'Z'";
                // The base URL is read from the environment config each time get() runs.
                return retrofitModule.createRetrofit(httpClient, gsonBuilder.a(), ProdEnvironmentConfig.instance.getBaseUrl());
            }
        }

    }

}
