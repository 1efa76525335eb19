/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, forwarding each emitted item to the
 * callback cast to Boolean or to Feed depending on the kind chosen at construction.
 */
package se.velrivik.pitch.model.entities;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.model.entities.response.Feed;

public final class FeedConsumer implements Consumer {

    public final int kind;
    public final Function1 callback;

    public FeedConsumer(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 casts the item to Boolean and any other kind casts it to Feed, so a kind that
        // doesn't match the stream's item type throws ClassCastException when an item arrives.
        switch (this.kind) {
            case 0:
                this.callback.invoke((Boolean) obj);
                return;
            default:
                Function1 callback = this.callback;
                Feed feed = (Feed) obj;
                Intrinsics.checkNotNullParameter(callback, "$tmp0");
                callback.invoke(feed);
                return;
        }
    }
}
