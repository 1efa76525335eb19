/*
 * Phoenix message callback with four behaviours, picked by constructor, that keeps two captured
 * objects in first and second. Kind 0 logs a failed channel leave for a topic. Kind 1 logs a
 * failed join and can hand an Error to a callback. Kinds 2 and 3 decode an envelope's payload into
 * a Comment using the owning repository's Gson and emit it as a new-comment or an updated-comment
 * event. None of the kinds completes or fails an emitter, so each message adds at most one item
 * and the streams stay open.
 */
package app.data;

import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.utils.NavigationUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionListener implements IMessageCallback {

    public final int kind;

    public final Object first;
    public final Object second;

    public SubscriptionListener(ObservableEmitter emitter, StoryRepository repository) {
        this.kind = 2;
        this.first = emitter;
        this.second = repository;
    }

    public SubscriptionListener(ObservableEmitter emitter, DataRepository repository) {
        this.kind = 3;
        this.first = emitter;
        this.second = repository;
    }

    public SubscriptionListener(SocketRepository repository, String topic) {
        this.kind = 0;
        this.first = repository;
        this.second = topic;
    }

    public SubscriptionListener(Channel channel, Function1 onError) {
        this.kind = 1;
        this.first = channel;
        this.second = onError;
    }

    @Override
    public final void onMessage(Envelope it) {
        switch (this.kind) {
            case 0: {
                SocketRepository this$0 = (SocketRepository) this.first;
                String topic = (String) this.second;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Logged at info level only; the failed leave is not reported to any stream or
                // callback.
                NavigationUtils.logger(this$0).getInfo().log("Error leaving channel " + topic + ": " + it);
                return;
            }
            case 1: {
                Channel channel = (Channel) this.first;
                Function1 onError = (Function1) this.second;
                Intrinsics.checkNotNullParameter(channel, "$this_joinWithLogs");
                // The log line uses the channel's topic, so join failures can be told apart per
                // channel.
                NavigationUtils.logger(channel).getInfo().log("Error joining channel " + channel.topic + ": " + it);
                // onError may be null, and then the failure is only logged. Otherwise the Error
                // carries the envelope's text as its message.
                if (onError != null) {
                    String string = it.toString();
                    onError.invoke(new Error(string));
                }
                return;
            }
            case 2: {
                Emitter emitter = (ObservableEmitter) this.first;
                StoryRepository this$02 = (StoryRepository) this.second;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Gson gson = this$02.gson;
                // The payload is turned back into JSON text and parsed again with the repository's
                // Gson, so that Gson's settings decide how fields are read.
                String payload = it.payload.toString();
                Type type = new CommentListToken().getType();
                Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
                Object objE = gson.fromJson(payload, type);
                // A payload that decodes to null fails here with NullPointerException, and one
                // that decodes to something other than a Comment fails at the cast below; in both
                // cases nothing is emitted.
                Intrinsics.checkNotNullExpressionValue(objE, "gson.fromJson(it.payload.toString(), getType<Comment>())");
                Comment comment = (Comment) objE;
                emitter.onNext(new StoryRepository.NewComment(comment));
                return;
            }
            default: {
                Emitter emitter2 = (ObservableEmitter) this.first;
                DataRepository this$03 = (DataRepository) this.second;
                Intrinsics.checkNotNullParameter(emitter2, "$emitter");
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Gson gson2 = this$03.gson;
                String payload2 = it.payload.toString();
                // Decoding works as in kind 2, but the type comes from CommentSocketType and the
                // result is emitted as an updated comment rather than a new one.
                Type type2 = new CommentSocketType().getType();
                Intrinsics.checkNotNullExpressionValue(type2, "object : TypeToken<T>() {}.type");
                Object objE2 = gson2.fromJson(payload2, type2);
                Intrinsics.checkNotNullExpressionValue(objE2, "gson.fromJson(\n                            it.payload.toString(),\n                            getType<Comment>()\n                        )");
                Comment comment2 = (Comment) objE2;
                emitter2.onNext(new DataRepository.OnUpdatedComment(comment2));
                return;
            }
        }
    }
}
