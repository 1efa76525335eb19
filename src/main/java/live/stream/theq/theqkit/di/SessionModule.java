/*
 * Registers a single GameRepository definition with Kind.Single, backed by a
 * GameRepositoryProvider that captures this module so it can look up ErrorParser and SessionStore
 * when invoked. invoke casts its argument to ModuleDefinition, configures it and returns Unit.
 * ScreenFactory resolves the GameRepository defined here whenever it builds a GameViewModel.
 */
package live.stream.theq.theqkit.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import live.stream.theq.theqkit.repository.GameRepository;

import java.util.ArrayList;
import java.util.HashMap;

import app.di3.BeanDefinition;
import app.navigation.path.QualifiedName;
import app.di3.Kind;
import org.koin.dsl.context.ModuleDefinition;

final class SessionModule extends Lambda implements Function1 {
    public static final SessionModule INSTANCE = new SessionModule();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        configure((ModuleDefinition) o);
        return Unit.INSTANCE;
    }

    public final void configure(ModuleDefinition $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Kind kind = Kind.Single;
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(GameRepository.class), new ArrayList<>(), new QualifiedName("", null), kind, false, false, new HashMap<>(), new GameRepositoryProvider($receiver)));
    }

    public SessionModule() {
        super(1);
    }
}
