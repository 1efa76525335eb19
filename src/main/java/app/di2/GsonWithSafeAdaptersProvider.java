/*
 * Picks its product by constructor. From a GsonModule (id 0), get() builds a Gson with complex map
 * keys and the SafeTypeAdapterFactory. From a NetworkModule (id 1), it returns a new
 * RetryInterceptor. Nothing is cached between calls.
 */
package app.di2;

import api.RetryInterceptor;

import com.google.gson.GsonBuilder;

import json.GsonModule;

import se.velrivik.pitch.utils.SafeTypeAdapterFactory;

public final class GsonWithSafeAdaptersProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final Object module;

    public GsonWithSafeAdaptersProvider(NetworkModule module) {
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
            // Any id other than 0 lands here; of the two constructors, only the NetworkModule one
            // produces such an id.
            default:
                {
                    return new RetryInterceptor();
                }
        }
    }

    public GsonWithSafeAdaptersProvider(GsonModule module) {
        id = 0;
        this.module = module;
    }
}
