package app.di2;

import android.content.Context;

import auth.AuthTokenInterceptor;

import java.io.File;

import uk.b0_2;
import uk.y_2;

/**
 * The caller picks id. 0 passes the dependency's AuthTokenInterceptor through, and 1 builds a
 * uk.d_2 in a Context cache directory. Any other value builds a b0_2 from a header interceptor.
 */
public final class AuthenticatorCacheProvider implements lh.a_2 {
    // Selects which binding this provider supplies
    public final int id;
    public final NetworkModule module;
    public final lh.a_2<?> dependencyProvider;

    public AuthenticatorCacheProvider(NetworkModule module, lh.a_2 dependencyProvider, int id) {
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
                    // getExternalCacheDir() returns null when shared storage is unavailable, and
                    // the internal cache directory is used instead.
                    File externalCacheDir = context.getExternalCacheDir();
                    if (externalCacheDir == null) {
                        externalCacheDir = context.getCacheDir();
                    }
                    // 100 MiB
                    return new uk.d_2(externalCacheDir, 104857600L);
                }
            default:
                {
                    y_2 headerInterceptor = (y_2) dependencyProvider.get();
                    b0_2.a_2 builder = new b0_2.a_2();
                    il.a_2 loggingInterceptor = new il.a_2(null, 1);
                    loggingInterceptor.b(il.a_2.a_3.NONE);
                    // This matches the id 1 branch of NetworkModuleProvider without the timeout
                    // interceptor, with header before logging.
                    builder.a(headerInterceptor);
                    builder.a(loggingInterceptor);
                    return new b0_2(builder);
                }
        }
    }
}
