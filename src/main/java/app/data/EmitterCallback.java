/*
 * Turns Phoenix channel replies into events on an RxJava ObservableEmitter. Kind 0 wraps the
 * reply's text in a comment error event. Any other kind emits a deleted-comment event carrying the
 * id from the reply's payload.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import se.velrivik.pitch.model.ForzaException;

public final class EmitterCallback implements IMessageCallback {
    public final io.reactivex.ObservableEmitter emitter;
    public final int kind;
    public EmitterCallback(io.reactivex.ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }
    @Override
    public final void onMessage(Envelope channelReply) {
        switch (this.kind) {
            case 0: {
                io.reactivex.Emitter it = this.emitter;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$emitter");
                    String strReply = channelReply.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(strReply, "it.toString()");
                    ForzaException forzaException = new ForzaException(strReply, -1);
                    // The error goes out through onNext rather than onError, so the stream stays
                    // open for further replies.
                    it.onNext(new StoryRepository.CommentErrorEvent(forzaException));
                    return;
                }
            default: {
                io.reactivex.Emitter it = this.emitter;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "$emitter");
                    // The id is read as a long from the "id" field of the reply's payload.
                    long id = channelReply.payload.path("id").asLong();
                    // The id read from channelReply.payload is emitted as a DeletedCommentEvent.
                    it.onNext(new DataRepository.OnDeletedComment(id));
                    return;
                }
        }
    }
}
