/*
 * Adapts a Kotlin one-argument function to the androidx.arch Function interface, so apply hands
 * its argument to that function and returns whatever it returns.
 */
package se.velrivik.pitch.utils;

public final class FunctionApplier implements androidx.arch.core.util.Function {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionApplier(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        kotlin.jvm.functions.Function1 function = this.function;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "$tmp0");
        return function.invoke(obj);
    }
}
