/*
 * Builds two network bindings, selected by which constructor ran: a purchase service for the
 * billing module, or a configured OkHttpClient for the HTTP module. The three provider fields are
 * generic slots whose contents depend on the case: context, API and purchase DAO for billing;
 * authenticator, interceptor set and cache for HTTP. Every provider is read before any null check,
 * so a failing provider throws before the module is checked.
 */
package app.di2;

import android.content.Context;

import app.dao.GiftApi;
import app.modules.BillingModule;

import app.pipeline.BillingServiceImpl;
import app.pipeline.GiftPurchaseManager;

import api.PitchApi;

import auth.AuthTokenInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ProdEnvironmentConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkProvider implements javax.inject.Provider {

    public final int caseId;
    public final Object source;
    public final javax.inject.Provider contextProvider;
    public final javax.inject.Provider apiProvider;
    public final javax.inject.Provider daoProvider;

    public NetworkProvider(BillingModule source, javax.inject.Provider contextProvider, javax.inject.Provider apiProvider, javax.inject.Provider daoProvider) {
        this.caseId = 0;
        this.source = source;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
    }

    public NetworkProvider(HttpModule source, javax.inject.Provider contextProvider, javax.inject.Provider apiProvider, javax.inject.Provider daoProvider) {
        this.caseId = 1;
        this.source = source;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
    }

    @Override
    public Object get() {

        switch (this.caseId) {
            case 0: {
                BillingModule module = (BillingModule) source;
                Context context = (Context) contextProvider.get();
                PitchApi api = (PitchApi) apiProvider.get();
                GiftApi dao = (GiftApi) daoProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(api, "api");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dao, "dao");
                // A feature-slot flag in the flavor's world entry picks the class: true gives
                // BillingServiceImpl without the DAO, false gives GiftPurchaseManager, which also
                // receives it.
                return FlavorConfig.instance.findWorldEntry().getFeatureSlots() ? new BillingServiceImpl(context, api) : new GiftPurchaseManager(context, api, dao);
            }
            default: {
                HttpModule module = (HttpModule) source;
                AuthTokenInterceptor authenticator = (AuthTokenInterceptor) contextProvider.get();
                Set interceptors = (Set) apiProvider.get();
                okhttp3.Cache cache = (okhttp3.Cache) daoProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authenticator, "authenticator");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interceptors, "interceptors");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cache, "cache");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // OkHttp asks the authenticator for new credentials when a response demands
                // authentication, e.g. a 401.
                clientBuilder.authenticator(authenticator);
                TimeUnit unit = TimeUnit.SECONDS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(unit, "unit");
                // Read and write timeouts are 10 seconds each, while the connect timeout keeps
                // OkHttp's default.
                clientBuilder.readTimeout(10L, unit);
                clientBuilder.writeTimeout(10L, unit);
                // Each interceptor from the injected set is added as an application interceptor,
                // in the set's iteration order, before the logging interceptor.
                Iterator iterator = ((Iterable) interceptors).iterator();

                while (iterator.hasNext()) {

                    clientBuilder.addInterceptor((Interceptor) iterator.next());

                }
                okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                clientBuilder.addInterceptor(loggingInterceptor);
                // The network inspection interceptor is added only when the environment config
                // reports debug.
                if (ProdEnvironmentConfig.instance.isDebug()) {

                    StethoInterceptor stethoInterceptor = new StethoInterceptor();
                    clientBuilder.addNetworkInterceptor(stethoInterceptor);

                }
                // The response cache is a plain builder setting, so its position among the builder
                // calls does not change the result.
                clientBuilder.cache(cache);
                return clientBuilder.build();
            }
        }

    }

}
