/*
 * RxJava consumer that runs its stored Function0 once for each emission and uses the emission only
 * through a cast to ViewState.
 */
package app.viewmodel2;

import app.events.ViewState;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DeferredActionConsumer implements Consumer<Object> {
    /**
     * Stored from the constructor and read by accept, but both switch branches behave the same for
     * any value.
     */
    public final int kind;
    public final Function0<Unit> action;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Function0<Unit> action = this.action;
                ViewState viewState = (ViewState) obj;
                // A null action fails here before invoke, while a null emission passes the cast
                // and still lets the action run.
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
            default: {
                Function0<Unit> action = this.action;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
        }
    }

    public DeferredActionConsumer(Function0<Unit> action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
