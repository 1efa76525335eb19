package app.di2;

import android.content.Context;

import app.dao.GiftApi;
import app.modules.BillingModule;

import app.pipeline.BillingServiceImpl;
import app.pipeline.GiftPurchaseManager;

import api.ForzaApi;

import auth.AuthTokenInterceptor;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ProdEnvironmentConfig;

import uk.y_2;

/**
 * Case 0 builds the billing service and case 1 the HTTP client. The three generic providers mean
 * different things in each case, so their order in the constructor matters.
 */
public final class NetworkProvider implements lh.a_2 {

    public final int caseId;
    public final Object source;
    public final lh.a_2 contextProvider;
    public final lh.a_2 apiProvider;
    public final lh.a_2 daoProvider;

    public NetworkProvider(BillingModule source, lh.a_2 contextProvider, lh.a_2 apiProvider, lh.a_2 daoProvider) {
        this.caseId = 0;
        this.source = source;
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
        this.daoProvider = daoProvider;
    }

    public NetworkProvider(HttpModule source, lh.a_2 contextProvider, lh.a_2 apiProvider, lh.a_2 daoProvider) {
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
                ForzaApi api = (ForzaApi) apiProvider.get();
                GiftApi dao = (GiftApi) daoProvider.get();
                Objects.requireNonNull(module);
                o3.j_2.e(context, "context");
                o3.j_2.e(api, "api");
                o3.j_2.e(dao, "dao");
                // The flavor flag picks the implementation. Only the GiftPurchaseManager branch
                // uses dao, yet dao is checked non-null either way.
                return FlavorConfig.instance.findWorldEntry().isEnabled() ? new BillingServiceImpl(context, api) : new GiftPurchaseManager(context, api, dao);
            }
            default: {
                HttpModule module = (HttpModule) source;
                AuthTokenInterceptor authenticator = (AuthTokenInterceptor) contextProvider.get();
                Set interceptors = (Set) apiProvider.get();
                uk.d_2 cache = (uk.d_2) daoProvider.get();
                Objects.requireNonNull(module);
                o3.j_2.e(authenticator, "authenticator");
                o3.j_2.e(interceptors, "interceptors");
                o3.j_2.e(cache, "cache");
                uk.b0_2.a_2 clientBuilder = new uk.b0_2.a_2();
                clientBuilder.g = authenticator;
                TimeUnit unit = TimeUnit.SECONDS;
                o3.j_2.f(unit, "unit");
                clientBuilder.y = vk.c_2.b("timeout", 10L, unit);
                clientBuilder.z = vk.c_2.b("timeout", 10L, unit);
                // Injected interceptors are added in the set's iteration order, before the logging
                // interceptor. An empty set just adds none.
                Iterator iterator = ((Iterable) interceptors).iterator();

                while (iterator.hasNext()) {

                    clientBuilder.a((y_2) iterator.next());

                }
                il.a_2 loggingInterceptor = new il.a_2(null, 1);
                // The level is NONE regardless of build type.
                loggingInterceptor.b(il.a_2.a_3.NONE);
                clientBuilder.a(loggingInterceptor);
                // Stetho is attached only in debug builds, and it goes to a separate list (d) from
                // the interceptors added above.
                if (ProdEnvironmentConfig.instance.isDebug()) {

                    StethoInterceptor stethoInterceptor = new StethoInterceptor();
                    clientBuilder.d.add(stethoInterceptor);

                }
                clientBuilder.k = cache;
                return new uk.b0_2(clientBuilder);
            }
        }

    }

}
