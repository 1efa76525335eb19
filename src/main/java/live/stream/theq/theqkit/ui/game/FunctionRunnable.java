/*
 * Adapts a Kotlin no-argument function to a Runnable; run invokes it and discards its return
 * value.
 */
package live.stream.theq.theqkit.ui.game;

import kotlin.jvm.functions.Function0;

final class FunctionRunnable implements Runnable {
    private final Function0 function;

    public FunctionRunnable(Function0 function0) {
        this.function = function0;
    }

    @Override
    public final void run() {
        this.function.invoke();
    }
}
