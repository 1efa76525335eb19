package se.velrivik.pitch.utils;

import java.util.concurrent.Callable;

/**
 * Adapts a no-argument function to Callable and returns whatever it returns.
 */
public final class FunctionCallable implements Callable {
    public final ai.a_2 function;

    public FunctionCallable(ai.a_2 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        ai.a_2 function = this.function;
        o3.j_2.e(function, "$tmp0");
        return function.invoke();
    }
}
