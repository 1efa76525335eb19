/*
 * Wraps a Kotlin no-argument function as a java.util.concurrent Callable; call invokes it and
 * returns its result, and any exception it throws passes straight out.
 */
package se.velrivik.pitch.utils;

import java.util.concurrent.Callable;

public final class FunctionCallable implements Callable {
    public final kotlin.jvm.functions.Function0 function;

    public FunctionCallable(kotlin.jvm.functions.Function0 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        kotlin.jvm.functions.Function0 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke();
    }
}
