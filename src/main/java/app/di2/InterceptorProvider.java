/*
 * Builds a header interceptor from a Context taken from contextProvider: DefaultHeadersInterceptor
 * for id 0 and AuthHeaderInterceptor for any other id. Both the Context and the interceptor are
 * obtained anew on each get().
 */
package app.di2;

import android.content.Context;

import okhttp3.Interceptor;

public final class InterceptorProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final NetworkModule module;
    public final javax.inject.Provider<Context> contextProvider;

    /**
     * The raw Provider parameter is stored in a Provider<Context> field unchecked, so a provider
     * of another type only fails, with ClassCastException, when createInterceptor reads a Context
     * from it.
     */
    public InterceptorProvider(NetworkModule module, javax.inject.Provider contextProvider, int id) {
        this.id = id;
        if (id != 1) {
            this.module = module;
            this.contextProvider = contextProvider;
            return;
        }
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public Interceptor createInterceptor() {
        switch (id) {
            case 0:
                {
                    Context context = contextProvider.get();
                    return new DefaultHeadersInterceptor(context);
                }
            default:
                {
                    Context context = contextProvider.get();
                    return new AuthHeaderInterceptor(context);
                }
        }
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return createInterceptor();
            default:
                return createInterceptor();
        }
    }
}
