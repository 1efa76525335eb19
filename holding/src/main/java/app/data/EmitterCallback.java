package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import se.velrivik.pitch.model.ForzaException;

public final class EmitterCallback implements IMessageCallback {
    public final ag.o_2 emitter;
    public final int kind;
    public EmitterCallback(ag.o_2 emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }
    @Override
    public final void a(Envelope channelReply) {
        // Kind 0 reports an error. Every other kind reports a deleted comment.
        switch (this.kind) {
            case 0: {
                ag.f_2 it = this.emitter;
                    o3.j_2.e(it, "$emitter");
                    String strReply = channelReply.toString();
                    o3.j_2.d(strReply, "it.toString()");
                    // The reply's text becomes the message, with -1 as the code.
                    ForzaException forzaException = new ForzaException(strReply, -1);
                    it.d(new StoryRepository.CommentErrorEvent(forzaException));
                    return;
                }
            default: {
                ag.f_2 it = this.emitter;
                    o3.j_2.e(it, "$emitter");
                    long id = channelReply.c.f();
                    // The id read from channelReply.c.f() is emitted as a DeletedCommentEvent.
                    it.d(new DataRepository.DeletedCommentEvent(id));
                    return;
                }
        }
    }
}
