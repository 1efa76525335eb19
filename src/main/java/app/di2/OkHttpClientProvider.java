package app.di2;

import quizkit.QuizKitModule;

import okhttp3.OkHttpClient;

/**
 * The QuizKitModule constructor sets id 0 and the NetworkModule constructor sets id 1 (a
 * JsonHeaderInterceptor).
 */
public final class OkHttpClientProvider implements javax.inject.Provider {
    // Selects which binding this provider supplies
    public final int id;
    public final Object module;

    public OkHttpClientProvider(NetworkModule module) {
        id = 1;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    // Each call creates its own builder and interceptor, and nothing is shared
                    // between calls.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
                    builder.addInterceptor(loggingInterceptor);
                    return builder.build();
                }
            default:
                {
                    return new JsonHeaderInterceptor();
                }
        }
    }

    public OkHttpClientProvider(QuizKitModule module) {
        id = 0;
        this.module = module;
    }
}
