/*
 * Reacts to Phoenix channel messages for likes, comments, joins and leaves. A like error reply
 * becomes an error on the like emitter, and a new-comment message becomes a NewComment event on
 * the story emitter. Join and leave replies are logged, and a join also runs an optional callback.
 * The constructor used fixes which of these happens.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.IMessageCallback;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.SocketError;
import se.velrivik.pitch.model.entities.response.SocketResponse;
import se.velrivik.pitch.utils.NavigationUtils;

/**
 * One IMessageCallback type serves four channel callbacks. Each constructor fixes classId and what
 * first and second hold, and onReply casts them back by that id.
 */
public final class SocketEventHandler implements IMessageCallback {
    /**
     * Set only by the constructors: 0 for like errors, 1 for leave, 2 for join and 3 for new
     * comments; any value other than 0 to 2 runs the comment branch.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    @Override // phoenix.ReplyListener
    public final void onMessage(Envelope channelReply) {
        // classId selects which channel callback this instance stands for
        switch (this.classId) {
            case 0:
                ObservableEmitter observableEmitter = (ObservableEmitter) this.first;
                LikeRepository likeRepository = (LikeRepository) this.second;
                Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                // The payload is read as a SocketResponse whose response is a SocketError, using
                // the generic type from ToggleLikeErrorSocketType; its error then ends the
                // emitter's stream, since onError is terminal in RxJava.
                SocketError socketError = (SocketError) ((SocketResponse) new Gson().fromJson(channelReply.payload.toString(), new ToggleLikeErrorSocketType().getType())).getResponse();
                observableEmitter.onError(socketError.getError());
                return;
            case 1:
                SocketRepository socketRepository = (SocketRepository) this.first;
                String channelName = (String) this.second;
                Intrinsics.checkNotNullParameter(socketRepository, "this$0");
                // A leave reply only produces a log line, and nothing is emitted.
                NavigationUtils.logger(socketRepository).getInfo().log("Left channel " + channelName + ": " + channelReply);
                return;
            case 2:
                Channel phxChannel = (Channel) this.first;
                Function0 onJoined = (Function0) this.second;
                Intrinsics.checkNotNullParameter(phxChannel, "$this_joinWithLogs");
                NavigationUtils.logger(phxChannel).getInfo().log("Joined channel " + phxChannel.topic + " successfully: " + channelReply);
                // onJoined may be null, in which case the join is only logged.
                if (onJoined != null) {
                    onJoined.invoke();
                }
                return;
            default:
                ObservableEmitter commentEmitter = (ObservableEmitter) this.first;
                StoryRepository storyRepository = (StoryRepository) this.second;
                Intrinsics.checkNotNullParameter(commentEmitter, "$emitter");
                Intrinsics.checkNotNullParameter(storyRepository, "this$0");
                // Unlike the like-error branch, this uses the story repository's own Gson instance
                // and calls onNext, so the stream stays open for further comments.
                Comment comment = (Comment) storyRepository.gson.fromJson(channelReply.payload.toString(), Comment.class);
                commentEmitter.onNext(new StoryRepository.NewComment(comment));
                return;
        }
    }

    public SocketEventHandler(ObservableEmitter observableEmitter, LikeRepository likeRepository) {
        this.classId = 0;
        this.first = observableEmitter;
        this.second = likeRepository;
    }

    public SocketEventHandler(ObservableEmitter observableEmitter, StoryRepository storyRepository) {
        // Id 3 has no case of its own and is handled by the default branch.
        this.classId = 3;
        this.first = observableEmitter;
        this.second = storyRepository;
    }

    public SocketEventHandler(SocketRepository socketRepository, String channelName) {
        this.classId = 1;
        this.first = socketRepository;
        this.second = channelName;
    }

    public SocketEventHandler(Channel phxChannel, Function0 onJoined) {
        this.classId = 2;
        this.first = phxChannel;
        this.second = onJoined;
    }
}
