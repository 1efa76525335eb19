/*
 * Supplies one of two Retrofit API interfaces to dependency injection, chosen by caseId. Each
 * get() asks the injected provider for a Retrofit and returns a new proxy from create.
 */
package app.di2;

import api.ForzaApiV5;
import api.TigresShopApi;

import app.network.ApiModule;

import java.util.Objects;

import retrofit2.Retrofit;

public final class ApiV5Provider implements javax.inject.Provider {

    /**
     * 0 selects ForzaApiV5, and every other value, such as 1 or -1, falls to the TigresShopApi
     * branch.
     */
    public final int caseId;
    public final ApiModule module;
    public final javax.inject.Provider retrofitProvider;

    public ApiV5Provider(ApiModule module, javax.inject.Provider retrofitProvider, int caseId) {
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
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(ForzaApiV5.class);
                // A Kotlin null check on create's result; a null here throws with the quoted
                // expression as its message.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(ForzaApiV5::class.java)");
                return (ForzaApiV5) api;
            }
            default: {
                Retrofit retrofit = (Retrofit) retrofitProvider.get();
                // The module is only null-checked and takes no part in building the API.
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(retrofit, "retrofit");
                Object api = retrofit.create(TigresShopApi.class);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(api, "retrofit.create(TigresShopApi::class.java)");
                return (TigresShopApi) api;
            }
        }
    }

}
