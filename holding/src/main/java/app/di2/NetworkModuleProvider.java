package app.di2;

import android.content.Context;

import api.TimeoutInterceptor;

import auth.AccountAuthenticator;
import auth.AuthTokenInterceptor;

import com.google.gson.Gson;

import java.util.Objects;

import quizkit.QuizKitModule;

import retrofit2.Retrofit;

import se.velrivik.pitch.utils.EnumStringConverterFactory;
import se.velrivik.pitch.utils.FlavorConfig;

import uk.b0_2;
import uk.y_2;

/**
 * The caller picks id. 0 builds an AuthTokenInterceptor, 1 builds a b0_2 from three interceptors,
 * and 2 (the QuizKitModule constructor) builds a Retrofit. Any id above 2 also takes the Retrofit
 * branch.
 */
public final class NetworkModuleProvider implements lh.a_2 {
    // Selects which binding this provider supplies
    public final int id;
    public final Object module;
    public final lh.a_2<?> firstProvider;
    public final lh.a_2<?> secondProvider;

    public NetworkModuleProvider(NetworkModule module, lh.a_2 firstProvider, lh.a_2 secondProvider, int id) {
        this.id = id;
        if (id != 1) {
            this.module = module;
            this.firstProvider = firstProvider;
            this.secondProvider = secondProvider;
            return;
        }
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    // Both dependencies are read on each call, so every interceptor gets whatever
                    // the providers return at that moment.
                    Context context = (Context) firstProvider.get();
                    AccountAuthenticator authenticator = (AccountAuthenticator) secondProvider.get();
                    return new AuthTokenInterceptor(context, authenticator);
                }
            case 1:
                {
                    y_2 headerInterceptor = (y_2) firstProvider.get();
                    TimeoutInterceptor timeoutInterceptor = (TimeoutInterceptor) secondProvider.get();
                    b0_2.a_2 builder = new b0_2.a_2();
                    il.a_2 loggingInterceptor = new il.a_2(null, 1);
                    loggingInterceptor.b(il.a_2.a_3.NONE);
                    builder.a(headerInterceptor);
                    builder.a(loggingInterceptor);
                    builder.a(timeoutInterceptor);
                    return new b0_2(builder);
                }
            default:
                {
                    b0_2 client = (b0_2) firstProvider.get();
                    Gson gson = (Gson) secondProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.e(client);
                    // The papi URL is read from FlavorConfig at call time, not at construction.
                    builder.c(FlavorConfig.instance.basePath().getPapiUrl());
                    EnumStringConverterFactory enumConverterFactory = new EnumStringConverterFactory();
                    // The enum converter is added ahead of the Gson one. Retrofit asks converter
                    // factories in the order they were added, and Gson would accept any type.
                    builder.d.add(enumConverterFactory);
                    ym.a_2 gsonConverterFactory = new ym.a_2(gson);
                    builder.d.add(gsonConverterFactory);
                    ag.s_2 scheduler = xg.a_2.c;
                    // Throws NullPointerException right away if the scheduler is still null when
                    // this runs.
                    Objects.requireNonNull(scheduler, "scheduler == null");
                    xm.f_2 callAdapterFactory = new xm.f_2(scheduler, false);
                    builder.e.add(callAdapterFactory);
                    return builder.d();
                }
        }
    }

    public NetworkModuleProvider(QuizKitModule module, lh.a_2 firstProvider, lh.a_2 secondProvider) {
        id = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
