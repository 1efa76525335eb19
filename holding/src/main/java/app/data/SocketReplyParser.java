package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import se.velrivik.pitch.model.entities.response.SocketResponse;

/**
 * Parses the reply's c field with Gson, via toString(). Kind 0 emits the whole object, typed by
 * ToggleLikeSocketResponseType. Other kinds use LikeSocketResponseType, cast the result to
 * SocketResponse and emit only getResponse().
 */
public final class SocketReplyParser implements IMessageCallback {
    public final int kind;
    public final ag.o_2 emitter;
    public final LikeRepository repository;

    public SocketReplyParser(ag.o_2 emitter, LikeRepository likeRepository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = likeRepository;
    }

    @Override
    public final void a(Envelope reply) {
        switch (this.kind) {
            case 0: {
                ag.f_2 emitter = this.emitter;
                LikeRepository likeRepository = this.repository;
                o3.j_2.e(emitter, "$emitter");
                o3.j_2.e(likeRepository, "this$0");
                Gson gson = new Gson();
                String payload = reply.c.toString();
                Type type = new ToggleLikeSocketResponseType().getType();
                o3.j_2.d(type, "object : TypeToken<T>() {}.type");
                emitter.d(gson.fromJson(payload, type));
                return;
            }
            default: {
                ag.f_2 emitter = this.emitter;
                LikeRepository likeRepository = this.repository;
                o3.j_2.e(emitter, "$emitter");
                o3.j_2.e(likeRepository, "this$0");
                Gson gson = new Gson();
                String payload = reply.c.toString();
                Type type = new LikeSocketResponseType().getType();
                o3.j_2.d(type, "object : TypeToken<T>() {}.type");
                // The cast to SocketResponse is needed because only getResponse() is emitted, not
                // the wrapper.
                emitter.d(((SocketResponse) gson.fromJson(payload, type)).getResponse());
                return;
            }
        }
    }
}
