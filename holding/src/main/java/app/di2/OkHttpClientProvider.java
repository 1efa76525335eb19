package app.di2;

import quizkit.QuizKitModule;

import uk.b0_2;

/**
 * The QuizKitModule constructor sets id 0 and the NetworkModule constructor sets id 1 (a
 * JsonHeaderInterceptor).
 */
public final class OkHttpClientProvider implements lh.a_2 {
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
                    b0_2.a_2 builder = new b0_2.a_2();
                    il.a_2 loggingInterceptor = new il.a_2(null, 1);
                    loggingInterceptor.b(il.a_2.a_3.NONE);
                    builder.a(loggingInterceptor);
                    return new b0_2(builder);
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
