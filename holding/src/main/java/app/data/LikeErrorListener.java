package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import se.velrivik.pitch.model.ForzaException;

/**
 * Kind 0 calls onError with a fixed message and drops the reply's details. Other kinds emit a
 * QuizErrorEvent as an item, using the reply's text and code -1, instead of calling onError.
 */
public final class LikeErrorListener implements IMessageCallback {
    public final int kind;
    public final ag.o_2 emitter;

    public LikeErrorListener(ag.o_2 emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public final void a(Envelope reply) {
        switch (this.kind) {
            case 0: {
                ag.f_2 emitter = this.emitter;
                o3.j_2.e(emitter, "$emitter");
                emitter.onError(new Error("get likes error"));
                return;
            }
            default: {
                ag.f_2 emitter = this.emitter;
                o3.j_2.e(emitter, "$emitter");
                String message = reply.toString();
                o3.j_2.d(message, "it.toString()");
                ForzaException exception = new ForzaException(message, -1);
                emitter.d(new QuizRepository.Event.QuizErrorEvent(exception));
                return;
            }
        }
    }
}
