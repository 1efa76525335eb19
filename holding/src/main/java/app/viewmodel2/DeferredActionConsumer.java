package app.viewmodel2;

import app.events.ViewState;

/**
 * Both kinds run the same action, so kind does not change behaviour.
 */
public final class DeferredActionConsumer implements eg.e_2 {
    public final int kind;
    public final ai.a_2 action;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                ai.a_2 action = this.action;
                // The ViewState is not used, but a value of any other type fails this cast before
                // the action runs.
                ViewState viewState = (ViewState) obj;
                o3.j_2.e(action, "$action");
                action.invoke();
                return;
            }
            default: {
                ai.a_2 action = this.action;
                ViewState viewState = (ViewState) obj;
                o3.j_2.e(action, "$action");
                action.invoke();
                return;
            }
        }
    }

    public DeferredActionConsumer(ai.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }
}
