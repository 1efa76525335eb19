/*
 * Picks its product by constructor. From a QuizKitModule (id 0), get() builds a Gson with complex
 * map key serialization and the SafeTypeAdapterFactory. From a NetworkModule (id 1), it returns a
 * new TimeoutInterceptor. Each call creates a fresh object.
 */
package app.di2;

import api.TimeoutInterceptor;

import com.google.gson.GsonBuilder;

import quizkit.QuizKitModule;

import se.velrivik.pitch.utils.SafeTypeAdapterFactory;

public final class SafeGsonProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final Object module;

    public SafeGsonProvider(NetworkModule module) {
        id = 1;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    GsonBuilder builder = new GsonBuilder();
                    builder.enableComplexMapKeySerialization();
                    SafeTypeAdapterFactory factory = new SafeTypeAdapterFactory();
                    builder.registerTypeAdapterFactory(factory);
                    return builder.create();
                }
            // Every id besides 0 reaches this branch, and of the two constructors only the
            // NetworkModule one produces such an id.
            default:
                {
                    return new TimeoutInterceptor();
                }
        }
    }

    public SafeGsonProvider(QuizKitModule module) {
        id = 0;
        this.module = module;
    }
}
