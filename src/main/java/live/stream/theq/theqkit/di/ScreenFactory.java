/*
 * Creates a GameViewModel from a GameRepository resolved through the registry of the captured
 * module, so view models depend on SessionModule's GameRepository definition. The incoming
 * parameter list is checked for null but not forwarded; the lookup uses a fresh empty parameter
 * definition.
 */
package live.stream.theq.theqkit.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import live.stream.theq.theqkit.repository.GameRepository;
import live.stream.theq.theqkit.ui.game.GameViewModel;

import org.koin.core.instance.InstanceRequest;
import org.koin.core.parameter.ParameterList;
import org.koin.core.parameter.ParameterListKt;
import org.koin.dsl.context.ModuleDefinition;

final class ScreenFactory extends Lambda<GameViewModel> implements Function1<ParameterList, GameViewModel> {
    /**
     * Captured at construction; ScreenModule.configure passes its own receiver here.
     */
    public final ModuleDefinition scope;

    @Override // kotlin.jvm.functions.Function1
    public final GameViewModel invoke(ParameterList it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ModuleDefinition module = this.scope;
        return new GameViewModel((GameRepository) module.getKoinContext().getInstanceRegistry().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(GameRepository.class), null, ParameterListKt.emptyParameterDefinition())));
    }

    public ScreenFactory(ModuleDefinition $receiver) {
        super(1);
        this.scope = $receiver;
    }
}
