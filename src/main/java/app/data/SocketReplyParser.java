/*
 * Ok-reply callback that parses a socket reply payload with Gson and emits the result into an
 * RxJava emitter, with the kind selecting the response type. Kind 1 is the one LikeRequestSender
 * installs for like fetches.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import se.velrivik.pitch.model.entities.response.SocketResponse;

public final class SocketReplyParser implements IMessageCallback {
    /**
     * 0 parses the payload as a toggle-like response and emits it whole. Any other value parses a
     * SocketResponse and emits only its inner response.
     */
    public final int kind;
    public final io.reactivex.ObservableEmitter emitter;
    public final LikeRepository repository;

    public SocketReplyParser(io.reactivex.ObservableEmitter emitter, LikeRepository likeRepository, int kind) {
        this.kind = kind;
        this.emitter = emitter;
        this.repository = likeRepository;
    }

    @Override
    public final void onMessage(Envelope reply) {
        switch (this.kind) {
            case 0: {
                io.reactivex.Emitter emitter = this.emitter;
                LikeRepository likeRepository = this.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                Gson gson = new Gson();
                String payload = reply.payload.toString();
                // A TypeToken subclass is needed so Gson keeps the full generic type that a plain
                // class literal would lose to erasure.
                Type type = new ToggleLikeSocketResponseType().getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                emitter.onNext(gson.fromJson(payload, type));
                return;
            }
            default: {
                io.reactivex.Emitter emitter = this.emitter;
                LikeRepository likeRepository = this.repository;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                Gson gson = new Gson();
                String payload = reply.payload.toString();
                Type type = new LikeSocketResponseType().getType();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                // Gson reports a payload it cannot parse by throwing from onMessage, and nothing
                // is sent to the emitter in that case.
                emitter.onNext(((SocketResponse) gson.fromJson(payload, type)).getResponse());
                return;
            }
        }
    }
}
