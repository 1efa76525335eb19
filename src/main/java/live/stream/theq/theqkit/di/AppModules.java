/*
 * Holds three module definitions, for session, repository and screen beans. Each is built once,
 * when the class loads, by passing the matching configure lambda to createPathDefinition with an
 * empty first argument and both flags false. The getters hand back that same stored object on
 * every call, so callers share one definition per module.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;

import di.core.KoinContext;
import org.koin.dsl.context.ModuleDefinition;
import app.di4.PathDefinitionKtKt;

public final class AppModules {
    private static final Function1<KoinContext, ModuleDefinition> sessionModule = PathDefinitionKtKt.createPathDefinition("", false, false, SessionModule.INSTANCE);
    private static final Function1<KoinContext, ModuleDefinition> repositoryModule = PathDefinitionKtKt.createPathDefinition("", false, false, RepositoryModule.INSTANCE);
    private static final Function1<KoinContext, ModuleDefinition> screenModule = PathDefinitionKtKt.createPathDefinition("", false, false, ScreenModule.INSTANCE);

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
