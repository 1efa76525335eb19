/*
 * Registers one GameViewModel definition with Kind.Factory, unlike the Kind.Single used by the
 * session and repository modules. Each configure call builds a new ScreenFactory that captures the
 * receiver, so the factory resolves GameRepository from that module's context. invoke casts its
 * argument to ModuleDefinition, forwards it to configure and returns Unit.
 */
package live.stream.theq.theqkit.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import live.stream.theq.theqkit.ui.game.GameViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import app.di3.BeanDefinition;
import app.navigation.path.QualifiedName;
import app.di3.Kind;
import org.koin.dsl.context.ModuleDefinition;

final class ScreenModule extends Lambda implements Function1 {
    public static final ScreenModule INSTANCE = new ScreenModule();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        configure((ModuleDefinition) o);
        return Unit.INSTANCE;
    }

    public final void configure(ModuleDefinition $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(GameViewModel.class), new ArrayList<>(), new QualifiedName("", null), Kind.Factory, false, false, new HashMap<>(), new ScreenFactory($receiver)));
    }

    public ScreenModule() {
        super(1);
    }
}
