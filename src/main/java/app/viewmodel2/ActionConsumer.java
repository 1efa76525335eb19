/*
 * RxJava consumer that runs the stored Kotlin action once for each emission and uses the emitted
 * value only through a cast to ViewState.
 */
package app.viewmodel2;

import app.events.ViewState;

public final class ActionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function0 action;

    @Override
    public final void accept(Object obj) {
        // Both branches run identical steps, so every kind value leads to the same behaviour.
        switch (this.kind) {
            case 0: {
                kotlin.jvm.functions.Function0 action = this.action;
                ViewState viewState = (ViewState) obj;
                // A null action fails here, before invoke, but only after the cast has run, so a
                // non-ViewState emission throws ClassCastException first.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
            default: {
                kotlin.jvm.functions.Function0 action = this.action;
                ViewState viewState = (ViewState) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "$action");
                action.invoke();
                return;
            }
        }
    }

    public ActionConsumer(kotlin.jvm.functions.Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
