/*
 * Supplies a new Interceptor on each get(): an ErrorInterceptor for id 0 and a
 * GzipResponseInterceptor for every other id.
 */
package app.di2;

import se.velrivik.pitch.utils.GzipResponseInterceptor;

import okhttp3.Interceptor;

public final class FallbackInterceptorProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final NetworkModule module;

    /**
     * Both branches assign the same field, so id matters only to createInterceptor.
     */
    public FallbackInterceptorProvider(NetworkModule module, int id) {
        this.id = id;
        if (id != 1) {
            this.module = module;
            return;
        }
        this.module = module;
    }

    public Interceptor createInterceptor() {
        switch (id) {
            case 0:
                {
                    return new ErrorInterceptor();
                }
            default:
                {
                    return new GzipResponseInterceptor();
                }
        }
    }

    /**
     * Both cases delegate to createInterceptor, which makes the id choice itself, so either path
     * yields a fresh interceptor of the same kind.
     */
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
