package app.di2;

import api.ForzaApi;
import api.GwenApi;
import api.GwenService;

import app.network.ApiModule;

import java.util.Objects;

import retrofit2.Retrofit;

import se.velrivik.pitch.utils.NullableValue;

/**
 * caseId picks the service: 0 gives ForzaApi, 1 gives GwenApi, and any other value gives
 * GwenService built from an optional Retrofit.
 */
public final class ApiServiceProvider implements lh.a_2 {

    public final int caseId;
    public final ApiModule module;
    public final lh.a_2 retrofitProvider;

    public ApiServiceProvider(ApiModule module, lh.a_2 retrofitProvider, int caseId) {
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
                o3.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(ForzaApi.class);
                o3.j_2.d(api, "retrofit.create(ForzaApi::class.java)");
                return (ForzaApi) api;
            }
            case 1: {
                Retrofit retrofit = (Retrofit) retrofitProvider.get();
                Objects.requireNonNull(module);
                o3.j_2.e(retrofit, "retrofit");
                Object api = retrofit.create(GwenApi.class);
                o3.j_2.d(api, "retrofit.create(GwenApi::class.java)");
                return (GwenApi) api;
            }
            default: {
                // In this case the provider must yield a NullableValue rather than a Retrofit. An
                // empty value makes get() return null instead of a service.
                NullableValue nullableRetrofit = (NullableValue) retrofitProvider.get();
                Objects.requireNonNull(module);
                o3.j_2.e(nullableRetrofit, "retrofit");
                Retrofit retrofit = (Retrofit) nullableRetrofit.value;
                return retrofit == null ? null : (GwenService) retrofit.create(GwenService.class);
            }
        }
    }

}
