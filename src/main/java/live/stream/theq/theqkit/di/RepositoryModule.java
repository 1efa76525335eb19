/*
 * Configures a module that registers ErrorParser, SessionStore, GameApi and MediaPresenter. Each
 * is keyed by its Kotlin class with an empty name and qualifier, an empty list, an empty map and
 * both flags false. invoke is the Function1 entry point: it casts its argument to
 * ModuleDefinition, forwards it to configure and returns Unit, and AppModules passes INSTANCE to
 * createPathDefinition. Unlike the session and screen providers, these providers are shared static
 * instances that capture no module.
 */
package live.stream.theq.theqkit.di;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import live.stream.theq.theqkit.api.ErrorParser;
import live.stream.theq.theqkit.api.GameApi;
import live.stream.theq.theqkit.util.SessionStore;
import live.stream.theq.theqkit.ui.game.MediaPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import app.di3.BeanDefinition;
import app.navigation.path.QualifiedName;
import app.di3.Kind;
import org.koin.dsl.context.ModuleDefinition;

final class RepositoryModule extends Lambda implements Function1 {
    public static final RepositoryModule INSTANCE = new RepositoryModule();

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object o) {
        // The cast assumes the caller always passes a ModuleDefinition; any other argument raises
        // ClassCastException.
        configure((ModuleDefinition) o);
        return Unit.INSTANCE;
    }

    /**
     * Registers four beans, all with Kind.Single. ErrorParser and SessionStore must stay here
     * because GameRepositoryProvider resolves both from the registry. The ErrorParser, SessionStore and
     * GameApi providers read from TheQKit.Companion.getInstance() when invoked, so they depend on
     * that call succeeding at that moment.
     */
    public final void configure(ModuleDefinition $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // One Kind value is shared by all four definitions, so changing it here changes the kind
        // of every bean this module registers.
        Kind kind = Kind.Single;
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ErrorParser.class), new ArrayList<>(), new QualifiedName("", null), kind, false, false, new HashMap<>(), ErrorParserProvider.INSTANCE));
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SessionStore.class), new ArrayList<>(), new QualifiedName("", null), kind, false, false, new HashMap<>(), SessionStoreProvider.INSTANCE));
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(GameApi.class), new ArrayList<>(), new QualifiedName("", null), kind, false, false, new HashMap<>(), GameApiProvider.INSTANCE));
        $receiver.getDefinitions().add(new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(MediaPresenter.class), new ArrayList<>(), new QualifiedName("", null), kind, false, false, new HashMap<>(), MediaPresenterProvider.INSTANCE));
    }

    public RepositoryModule() {
        super(1);
    }
}
