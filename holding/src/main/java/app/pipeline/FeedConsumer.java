package app.pipeline;

import yg.a_2;

/**
 * Every value goes to target.d unchanged, whatever kind holds.
 */
public final class FeedConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final a_2 target;

    public FeedConsumer(a_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        this.target.d(value);
    }
}
