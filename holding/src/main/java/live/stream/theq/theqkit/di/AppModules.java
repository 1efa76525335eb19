package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;

import di.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import org.koin.dsl.module.ModuleKt;

/**
 * Holds the three module functions. Each one is built once when the class loads, and each getter
 * returns that same object on every call.
 */
public final class AppModules {
    /**
     * SessionModule's GameRepository needs ErrorParser and SessionStore from repositoryModule, so
     * these two are loaded together.
     */
    private static final Function1<KoinContext, ModuleDefinition> sessionModule = ModuleKt.module$default(null, false, false, SessionModule.INSTANCE, 7);
    private static final Function1<KoinContext, ModuleDefinition> repositoryModule = ModuleKt.module$default(null, false, false, RepositoryModule.INSTANCE, 7);
    private static final Function1<KoinContext, ModuleDefinition> screenModule = ModuleKt.module$default(null, false, false, ScreenModule.INSTANCE, 7);

    public static final Function1<KoinContext, ModuleDefinition> getSessionModule() {
        return sessionModule;
    }

    public static final Function1<KoinContext, ModuleDefinition> getRepositoryModule() {
        return repositoryModule;
    }

    public static final Function1<KoinContext, ModuleDefinition> getScreenModule() {
        return screenModule;
    }
}
