package live.stream.theq.theqkit.ui.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves a MediaPresenter from the component's Koin container on each call, using the stored
 * qualifier, parameters and default value.
 */
public final class KoinInjectFunction extends Lambda implements Function0 {
    public final Function0 defaultValue;
    public final nm.a_2 koinScope;
    public final String qualifier;
    public final gm.a_2 parameters;

    @Override
    public final Object invoke() {
        cm.b_2 koin = this.koinScope.getKoin();
        String str = this.qualifier;
        gm.a_2 parametersDefinition = this.parameters;
        Function0 function0 = this.defaultValue;
        return koin.a.b(new dm.g_2(str, Reflection.getOrCreateKotlinClass(MediaPresenter.class), parametersDefinition, function0));
    }

    public KoinInjectFunction(nm.a_2 koinComponent, String str, gm.a_2 parametersDefinition, Function0 function0) {
        super(0);
        this.koinScope = koinComponent;
        this.qualifier = str;
        this.parameters = parametersDefinition;
        this.defaultValue = function0;
    }
}
