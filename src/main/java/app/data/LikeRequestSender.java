/*
 * Sends a likes request for one piece of content over a Phoenix channel when an RxJava Observable
 * is subscribed. The two possible replies are routed back into that Observable's emitter.
 */
package app.data;

import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Push;

import com.google.gson.Gson;

import java.io.IOException;

import se.velrivik.pitch.model.entities.response.LikeRequest;

public final class LikeRequestSender implements io.reactivex.ObservableOnSubscribe {
    public final Channel channel;
    public final LikeRepository repository;
    public final String contentType;
    public final long contentId;

    public LikeRequestSender(Channel channel, LikeRepository likeRepository, String contentType, long contentId) {
        this.channel = channel;
        this.repository = likeRepository;
        this.contentType = contentType;
        this.contentId = contentId;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) throws IOException {
        Channel channel = this.channel;
        LikeRepository likeRepository = this.repository;
        String contentType = this.contentType;
        long contentId = this.contentId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$channel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "$contentType");
        Push push = channel.push("likes",
                new com.fasterxml.jackson.databind.ObjectMapper().readTree(new Gson().toJson(new LikeRequest(contentType, contentId))));
        // An ok reply emits the parsed like response, and an error reply ends the stream with
        // onError. Neither callback completes the emitter.
        push.receive("ok", new SocketReplyParser(emitter, likeRepository, 1));
        push.receive("error", new LikeErrorListener(emitter, 0));
    }
}
