/*
 * Serves two bindings from one upstream provider. For id 0 it returns the upstream value cast to
 * TheQKitUtils; for any other id it treats that value as a Retrofit and creates a TheQKitApi
 * client from it.
 */
package app.di2;

import quiz.TheQKitApi;
import quiz.TheQKitUtils;

import quizkit.QuizKitModule;

import retrofit2.Retrofit;

public final class TheQKitProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final QuizKitModule module;
    public final javax.inject.Provider<?> dependencyProvider;

    public TheQKitProvider(QuizKitModule module, javax.inject.Provider dependencyProvider, int id) {
        this.id = id;
        if (id != 1) {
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
                    TheQKitUtils theQKitUtils = (TheQKitUtils) dependencyProvider.get();
                    return theQKitUtils;
                }
            // retrofit.create is called on each get(), and the upstream value must be a non-null
            // Retrofit, or this throws ClassCastException or NullPointerException.
            default:
                {
                    Retrofit retrofit = (Retrofit) dependencyProvider.get();
                    return retrofit.create(TheQKitApi.class);
                }
        }
    }
}
