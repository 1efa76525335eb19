/*
 * Builds a Retrofit through RemoteModule.createRetrofit from an OkHttpClient and a Gson given by
 * two upstream providers; only the base URL differs by id. Ids 0 and 1 join the production base
 * URL with a flavor path, and id 2 picks the host config's production or staging URL. Any other id
 * wraps an optional Retrofit in a NullableValue. The client, the Gson and a new Retrofit are all
 * obtained on each get().
 */
package app.di2;

import com.google.gson.Gson;

import remote.RemoteModule;

import retrofit2.Retrofit;

import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ProdEnvironmentConfig;

import okhttp3.OkHttpClient;

public final class RetrofitProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final RemoteModule module;
    public final javax.inject.Provider<OkHttpClient> clientProvider;
    public final javax.inject.Provider<Gson> gsonProvider;

    /**
     * Every branch assigns the same three fields, so id changes nothing here and is read only by
     * get() and provideRetrofit.
     */
    public RetrofitProvider(RemoteModule module, javax.inject.Provider clientProvider, javax.inject.Provider gsonProvider, int id) {
        this.id = id;
        if (id != 1) {
            if (id != 2) {
                if (id != 3) {
                    this.module = module;
                    this.clientProvider = clientProvider;
                    this.gsonProvider = gsonProvider;
                    return;
                }
                this.module = module;
                this.clientProvider = clientProvider;
                this.gsonProvider = gsonProvider;
                return;
            }
            this.module = module;
            this.clientProvider = clientProvider;
            this.gsonProvider = gsonProvider;
            return;
        }
        this.module = module;
        this.clientProvider = clientProvider;
        this.gsonProvider = gsonProvider;
    }

    public Retrofit provideRetrofit() {
        switch (id) {
            case 0:
                {
                    OkHttpClient client = clientProvider.get();
                    Gson gson = gsonProvider.get();
                    return module.createRetrofit(client, gson,
                            ProdEnvironmentConfig.instance.baseUrl()
                            + FlavorConfig.instance.flavor.imagebeamPath());
                }
            case 1:
                {
                    OkHttpClient client = clientProvider.get();
                    Gson gson = gsonProvider.get();
                    return module.createRetrofit(client, gson,
                            ProdEnvironmentConfig.instance.baseUrl()
                            + FlavorConfig.instance.flavor.reactCorePath());
                }
            // Reached from get() only for id 2. The choice between production and staging is made
            // on each call from ProdEnvironmentConfig.
            default:
                {
                    OkHttpClient client = clientProvider.get();
                    Gson gson = gsonProvider.get();
                    return module.createRetrofit(client, gson,
                            ProdEnvironmentConfig.instance.isProduction() ? FlavorConfig.instance.hostConfig().productionUrl()
                            : FlavorConfig.instance.hostConfig().stagingUrl());
                }
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return provideRetrofit();
            case 1:
                return provideRetrofit();
            case 2:
                return provideRetrofit();
            // Any id outside 0 to 2, negatives included, lands here and yields a NullableValue
            // instead of a Retrofit, so its consumer must unwrap it.
            default:
                {
                    OkHttpClient client = clientProvider.get();
                    Gson gson = gsonProvider.get();
                    // A null path gives a NullableValue holding null instead of an exception. A
                    // non-null path is appended directly to the base URL, so any separating slash
                    // must come from one of the two strings.
                    String path = FlavorConfig.instance.optionalApiPath();
                    // No Retrofit instance when the flavor has no such path
                    Retrofit retrofit = path == null ? null
                            : module.createRetrofit(client, gson, ProdEnvironmentConfig.instance.baseUrl() + path);
                    return new NullableValue<>(retrofit);
                }
        }
    }
}
