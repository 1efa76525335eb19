/*
 * The two upstream providers mean different things per id. For id 0 they give a Context and an
 * AccountAuthenticator, for id 1 a header Interceptor and a TimeoutInterceptor, and on the
 * Retrofit branch an OkHttpClient and a Gson. The casts in get() are the only type check, so a
 * mismatch appears as ClassCastException on the first get(). Every call builds a new object.
 */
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

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

/**
 * The caller picks id. 0 builds an AuthTokenInterceptor, 1 builds an OkHttpClient from three interceptors,
 * and 2 (the QuizKitModule constructor) builds a Retrofit. Any id above 2 also takes the Retrofit
 * branch.
 */
public final class NetworkModuleProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    /**
     * Typed Object because it holds a NetworkModule or a QuizKitModule, depending on the
     * constructor.
     */
    public final Object module;
    public final javax.inject.Provider<?> firstProvider;
    public final javax.inject.Provider<?> secondProvider;

    /**
     * Both branches store the same values, and id is kept as given, so passing 2 here also reaches
     * the Retrofit branch.
     */
    public NetworkModuleProvider(NetworkModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, int id) {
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
                    Context context = (Context) firstProvider.get();
                    AccountAuthenticator authenticator = (AccountAuthenticator) secondProvider.get();
                    return new AuthTokenInterceptor(context, authenticator);
                }
            case 1:
                {
                    Interceptor headerInterceptor = (Interceptor) firstProvider.get();
                    TimeoutInterceptor timeoutInterceptor = (TimeoutInterceptor) secondProvider.get();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                    builder.addInterceptor(headerInterceptor);
                    builder.addInterceptor(loggingInterceptor);
                    // OkHttp runs application interceptors in the order added, so on each request
                    // the header interceptor acts first, then logging at level NONE, and the
                    // timeout interceptor last.
                    builder.addInterceptor(timeoutInterceptor);
                    return builder.build();
                }
            default:
                {
                    OkHttpClient client = (OkHttpClient) firstProvider.get();
                    Gson gson = (Gson) secondProvider.get();
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.client(client);
                    // The base URL is read from FlavorConfig.instance each time get() runs, not
                    // when the provider is built.
                    builder.baseUrl(FlavorConfig.instance.basePath().getPapiUrl());
                    EnumStringConverterFactory enumConverterFactory = new EnumStringConverterFactory();
                    // Retrofit asks converter factories in the order added, so the enum converter
                    // gets the first chance at each type and Gson handles whatever it declines.
                    builder.addConverterFactory(enumConverterFactory);
                    retrofit2.converter.gson.GsonConverterFactory gsonConverterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                    builder.addConverterFactory(gsonConverterFactory);
                    io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
                    Objects.requireNonNull(scheduler, "scheduler == null");
                    // Calls made through the resulting Retrofit subscribe on the io scheduler by
                    // default, so requests run off the caller's thread.
                    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.createWithScheduler(scheduler);
                    builder.addCallAdapterFactory(callAdapterFactory);
                    return builder.build();
                }
        }
    }

    public NetworkModuleProvider(QuizKitModule module, javax.inject.Provider firstProvider, javax.inject.Provider secondProvider) {
        id = 2;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
