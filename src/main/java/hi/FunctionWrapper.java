package hi;

import kotlin.jvm.functions.Function1;

/**
 * A Function1 that hands each value to the wrapped function; app.pipeline.DispatchingConsumer
 * invokes it.
 */
public final class FunctionWrapper implements Function1<Object, Object> {
    private final Function1<Object, ?> function;

    public FunctionWrapper(Function1<Object, ?> function) {
        this.function = function;
    }

    @Override
    public Object invoke(Object value) {
        return function.invoke(value);
    }
}
