/*
 * The constructor only stores the request details. Each invoke then asks the component's Koin
 * registry for a MediaPresenter.
 */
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
 * qualifier, scope and parameters.
 */
public final class KoinInjectFunction extends Lambda implements Function0 {
    /**
     * The parameters are sent as a function, not as its result, and go with every request.
     */
    public final Function0 parameters;
    public final KoinComponent koinComponent;
    public final String qualifier;
    public final Scope scope;

    @Override
    public final Object invoke() {
        KoinContext koin = this.koinComponent.getKoin();
        // Nothing is cached here, so each call builds a new request and the result depends on how
        // the definition is registered.
        return koin.getInstanceRegistry().resolve(new InstanceRequest(this.qualifier, Reflection.getOrCreateKotlinClass(MediaPresenter.class), this.scope, this.parameters));
    }

    public KoinInjectFunction(KoinComponent koinComponent, String qualifier, Scope scope, Function0 parameters) {
        // Arity 0, so invoke takes no arguments.
        super(0);
        this.koinComponent = koinComponent;
        this.qualifier = qualifier;
        this.scope = scope;
        this.parameters = parameters;
    }
}
