/*
 * Error-reply callback for socket pushes that reports failure through an RxJava emitter in one of
 * two ways, chosen by kind.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import se.velrivik.pitch.model.ForzaException;

public final class LikeErrorListener implements IMessageCallback {
    /**
     * 0 ends the stream with onError and ignores the reply. Any other value emits a QuizEvent
     * error item built from the reply text, which leaves the stream open for further events.
     */
    public final int kind;
    public final io.reactivex.ObservableEmitter emitter;

    public LikeErrorListener(io.reactivex.ObservableEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public final void onMessage(Envelope reply) {
        switch (this.kind) {
            case 0: {
                io.reactivex.Emitter emitter = this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                emitter.onError(new Error("get likes error"));
                return;
            }
            default: {
                io.reactivex.Emitter emitter = this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                String message = reply.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "it.toString()");
                // The whole reply envelope text becomes the exception message.
                ForzaException exception = new ForzaException(message, -1);
                emitter.onNext(new QuizRepository.QuizEvent.Error(exception));
                return;
            }
        }
    }
}
