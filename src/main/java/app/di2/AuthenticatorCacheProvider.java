/*
 * Supplies one of three network objects, chosen by id, from a single upstream provider whose
 * expected type changes with that id. Each get() call asks the upstream provider again and builds
 * a new object, so nothing is cached here. A provider of the wrong type for the id is not caught
 * at construction; it fails with ClassCastException when get() casts its value.
 */
package app.di2;

import android.content.Context;

import auth.AuthTokenInterceptor;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

/**
 * The caller picks id. 0 passes the dependency's AuthTokenInterceptor through, and 1 builds a
 * okhttp3.Cache in a Context cache directory. Any other value builds an OkHttpClient from a header interceptor.
 */
public final class AuthenticatorCacheProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final NetworkModule module;
    public final javax.inject.Provider<?> dependencyProvider;

    /**
     * All three branches store the same two arguments, so id has no effect on construction and
     * only steers get().
     */
    public AuthenticatorCacheProvider(NetworkModule module, javax.inject.Provider dependencyProvider, int id) {
        this.id = id;
        if (id != 1) {
            if (id != 2) {
                this.module = module;
                this.dependencyProvider = dependencyProvider;
                return;
            }
            this.module = module;
            this.dependencyProvider = dependencyProvider;
            return;
        }
        this.module = module;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    AuthTokenInterceptor accountAuthenticator = (AuthTokenInterceptor) dependencyProvider.get();
                    return accountAuthenticator;
                }
            case 1:
                {
                    Context context = (Context) dependencyProvider.get();
                    // getExternalCacheDir returns null when external storage is not available, and
                    // the internal cache dir is used instead, so the cache always gets a
                    // directory.
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        externalCacheDir = context.getCacheDir();
                    }
                    // 100 MiB
                    return new okhttp3.Cache(externalCacheDir, 104857600L);
                }
            default:
                {
                    Interceptor headerInterceptor = (Interceptor) dependencyProvider.get();
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    // At level NONE the logging interceptor forwards traffic without logging. It
                    // is added after the header interceptor, and OkHttp runs application
                    // interceptors in the order added, so the header interceptor acts on each
                    // request first.
                    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                    builder.addInterceptor(headerInterceptor);
                    builder.addInterceptor(loggingInterceptor);
                    return builder.build();
                }
        }
    }
}
