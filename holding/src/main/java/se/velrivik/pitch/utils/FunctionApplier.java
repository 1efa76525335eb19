package se.velrivik.pitch.utils;

/**
 * Passes the input straight to the function and returns its result.
 */
public final class FunctionApplier implements m.a_2 {
    public final ai.l_2 function;

    public FunctionApplier(ai.l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        ai.l_2 function = this.function;
        o3.j_2.e(function, "$tmp0");
        return function.invoke(obj);
    }
}
