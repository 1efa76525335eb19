package live.stream.theq.theqkit.ui.game;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.koin.KoinComponent;
import di.core.KoinContext;
import org.koin.core.instance.InstanceRequest;
import org.koin.core.scope.Scope;

/**
 * Resolves a MediaPresenter from the component's Koin container on each call, using the stored
 * qualifier, parameters and default value.
 */
public final class KoinInjectFunction extends Lambda implements Function0 {
    public final Function0 defaultValue;
    public final KoinComponent koinScope;
    public final String qualifier;
    public final Scope parameters;

    @Override
    public final Object invoke() {
        KoinContext koin = this.koinScope.getKoin();
        String str = this.qualifier;
        Scope parametersDefinition = this.parameters;
        Function0 function0 = this.defaultValue;
        return koin.getInstanceRegistry().resolve(new InstanceRequest(str, Reflection.getOrCreateKotlinClass(MediaPresenter.class), parametersDefinition, function0));
    }

    public KoinInjectFunction(KoinComponent koinComponent, String str, Scope parametersDefinition, Function0 function0) {
        super(0);
        this.koinScope = koinComponent;
        this.qualifier = str;
        this.parameters = parametersDefinition;
        this.defaultValue = function0;
    }
}
