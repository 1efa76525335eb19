/*
 * The constructor overload fixes id. The GsonModule constructor sets 0, and get() then builds a
 * Gson with Date and Question adapters. The NetworkModule constructor sets 1, and get() then
 * returns a HealthCheckInterceptor. Each call builds a new object.
 */
package app.di2;

import com.google.gson.GsonBuilder;

import java.util.Date;

import json.GsonModule;

import app.network2.HealthCheckInterceptor;
import app.network2.NetworkManager;

import se.velrivik.pitch.model.entities.social.Question;
import se.velrivik.pitch.utils.DateTypeAdapter;
import se.velrivik.pitch.utils.QuestionTypeAdapter;
import se.velrivik.pitch.utils.SafeTypeAdapterFactory;

public final class GsonWithDateProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    /**
     * Typed Object because it holds either a NetworkModule or a GsonModule, depending on which
     * constructor ran.
     */
    public final Object module;

    public GsonWithDateProvider(NetworkModule module) {
        id = 1;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    GsonBuilder builder = new GsonBuilder();
                    // Complex map key serialization writes maps whose keys are not strings as
                    // arrays of key/value pairs instead of using each key's toString.
                    builder.enableComplexMapKeySerialization();
                    builder.registerTypeAdapter(Date.class, new DateTypeAdapter());
                    builder.registerTypeAdapter(Question.class, new QuestionTypeAdapter());
                    SafeTypeAdapterFactory factory = new SafeTypeAdapterFactory();
                    builder.registerTypeAdapterFactory(factory);
                    return builder.create();
                }
            default:
                {
                    // Reading the singleton makes sure its class is initialized
                    NetworkManager instance = NetworkManager.INSTANCE;
                    return new HealthCheckInterceptor();
                }
        }
    }

    public GsonWithDateProvider(GsonModule module) {
        id = 0;
        this.module = module;
    }
}
