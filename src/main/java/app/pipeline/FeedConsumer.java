/*
 * Forwards each accepted value unchanged to the subject's onNext, whatever kind holds.
 */
package app.pipeline;

import io.reactivex.subjects.Subject;

public final class FeedConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final Subject target;

    public FeedConsumer(Subject target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        this.target.onNext(value);
    }
}
