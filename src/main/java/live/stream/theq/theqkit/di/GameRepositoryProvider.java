/*
 * Builds a GameRepository by resolving its two dependencies, ErrorParser and SessionStore, from
 * the instance registry of the module it was created for. It keeps that module as scope. Each
 * SessionModule configure call creates a new provider bound to that call's module, so the lookups
 * go to that module's Koin context.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import live.stream.theq.theqkit.api.ErrorParser;
import live.stream.theq.theqkit.repository.GameRepository;
import live.stream.theq.theqkit.util.SessionStore;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class GameRepositoryProvider extends Lambda<GameRepository> implements Function1<ParameterList, GameRepository> {
    /**
     * Module whose Koin context supplies the registry; set once by the constructor and never
     * reassigned.
     */
    public final ModuleDefinition scope;

    @Override // kotlin.jvm.functions.Function1
    public final GameRepository invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ModuleDefinition module = this.scope;
        // One empty parameter definition is reused for both lookups, and both use an empty name
        // and no scope argument. GameRepository therefore relies on the ErrorParser and
        // SessionStore definitions that RepositoryModule adds being reachable from the same
        // context.
        Function0<ParameterList> parameters = ParameterListKt.emptyParameterDefinition();
        return new GameRepository((ErrorParser) module.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ErrorParser.class), null, parameters)), (SessionStore) this.scope.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(SessionStore.class), null, parameters)));
    }

    public GameRepositoryProvider(ModuleDefinition $receiver) {
        super(1);
        this.scope = $receiver;
    }
}
