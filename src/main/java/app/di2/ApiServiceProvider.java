/*
 * Builds network API objects for dependency injection, with one class covering three bindings
 * picked by the caseId given at construction. Each get() takes a Retrofit from the injected
 * provider and returns the proxy that Retrofit.create builds for the chosen interface. Nothing is
 * cached here.
 */
package app.di2;

import api.PitchApi;
import api.GwenApi;
import api.GwenService;

import app.network.ApiModule;

import java.util.Objects;

import retrofit2.Retrofit;

import se.velrivik.pitch.utils.NullableValue;

public final class ApiServiceProvider implements javax.inject.Provider {

    /**
     * 0 gives PitchApi, 1 gives GwenApi, and any other value runs the GwenService branch.
     */
    public final int caseId;
    public final ApiModule module;
    public final javax.inject.Provider retrofitProvider;

    public ApiServiceProvider(ApiModule module, javax.inject.Provider retrofitProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            case 0: {
                Retrofit retrofit = (Retrofit) retrofitProvider.get();
                Objects.requireNonNull(module);
                // Throws NullPointerException naming retrofit if the provider gave null, before
                // create is tried.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(PitchApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(PitchApi::class.java)");
                return (PitchApi) api;
            }
            case 1: {
                Retrofit retrofit = (Retrofit) retrofitProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(GwenApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(GwenApi::class.java)");
                return (GwenApi) api;
            }
            default: {
                // In this branch the provider yields a NullableValue wrapper, not a bare Retrofit,
                // so the cast differs from the two branches above.
                NullableValue nullableRetrofit = (NullableValue) retrofitProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nullableRetrofit, "retrofit");
                Retrofit retrofit = (Retrofit) nullableRetrofit.getValue();
                // An empty wrapper resolves the binding to null: when getValue() returns null, no
                // service is created.
                return retrofit == null ? null : (GwenService) retrofit.create(GwenService.class);
            }
        }
    }

}
