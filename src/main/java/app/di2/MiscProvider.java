/*
 * Provides three unrelated bindings, chosen by caseId: a keystore signer passed through unchanged,
 * encrypted PIN preferences built over a Context, and the app's Retrofit. The first two come from
 * the PinModule constructor with a caller-given id, while the RetrofitModule constructor fixes the
 * id at 2. What implProvider yields changes with the case: a signer, a Context or an OkHttpClient.
 */
package app.di2;

import android.content.Context;

import app.pin.PinModule;
import app.prefs.SecurePinPreferences;
import app.retrofit.RetrofitModule;

import di.AndroidKeyStoreSigner;

import java.util.Objects;

import se.velrivik.pitch.utils.ProdEnvironmentConfig;

import okhttp3.OkHttpClient;

public final class MiscProvider implements javax.inject.Provider {

    public final int caseId;
    /**
     * Typed as Object because it holds either module; each branch casts it back to the type its
     * constructor took.
     */
    public final Object module;
    public final javax.inject.Provider implProvider;

    /**
     * caseId should be 0 or 1 here, because any other value reaches the Retrofit branch and fails
     * its cast of module to RetrofitModule.
     */
    public MiscProvider(PinModule module, javax.inject.Provider implProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.implProvider = implProvider;
    }

    public MiscProvider(RetrofitModule module, javax.inject.Provider implProvider) {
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(impl, "impl");
                // The implementation is returned unchanged; the branch only narrows it to the
                // bound type.
                return impl;
            }
            case 1: {
                PinModule pinModule = (PinModule) module;
                Context context = (Context) implProvider.get();
                Objects.requireNonNull(pinModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Key names are encrypted deterministically with AES-SIV so lookups by key still
                // work, while values use AES-GCM.
                return new SecurePinPreferences(context, "pin_prefs_storage", "pin_prefs_master_key",
                        androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            }
            default: {
                RetrofitModule retrofitModule = (RetrofitModule) module;
                OkHttpClient httpClient = (OkHttpClient) implProvider.get();
                Objects.requireNonNull(retrofitModule);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(httpClient, "client");
                com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
                // Maps whose keys are objects are written as arrays of key and value pairs instead
                // of keying on each key's toString.
                gsonBuilder.enableComplexMapKeySerialization();
                // Times are written as yyyy-MM-ddTHH:mm:ssZ, ending in the letter Z: UTC. Gson's ISO
                // 8601 writer and reader keep that form in UTC, whatever the device's time zone.
                gsonBuilder.registerTypeAdapter(java.util.Date.class, (com.google.gson.JsonSerializer<java.util.Date>) (date, type, context) ->
                        new com.google.gson.JsonPrimitive(com.google.gson.internal.bind.util.ISO8601Utils.format(date)));
                gsonBuilder.registerTypeAdapter(java.util.Date.class, (com.google.gson.JsonDeserializer<java.util.Date>) (json, type, context) -> {
                    try {
                        return com.google.gson.internal.bind.util.ISO8601Utils.parse(json.getAsString(), new java.text.ParsePosition(0));
                    } catch (java.text.ParseException e) {
                        // A malformed date fails the Gson read with the raw string as the message
                        // and the parse error as the cause.
                        throw new com.google.gson.JsonSyntaxException(json.getAsString(), e);
                    }
                });
                // The API answers social questions as polls and quizzes, told apart by their "type".
                gsonBuilder.registerTypeAdapter(se.velrivik.pitch.model.entities.social.Question.class, new se.velrivik.pitch.utils.QuestionTypeAdapter());
                // The base URL always comes from the production environment config, whatever the
                // build type.
                return retrofitModule.createRetrofit(httpClient, gsonBuilder.create(), ProdEnvironmentConfig.instance.baseUrl());
            }
        }

    }

}
