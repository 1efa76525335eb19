/*
 * Handles one kind of message on a match's socket channel. Each envelope is logged with the match
 * id, its payload is parsed by the repository's Gson into a Comment, and the comment is pushed to
 * the emitter as an OnNewComment event. The four fields are fixed at construction, and matchId
 * only appears in the log line.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.IMessageCallback;
import io.reactivex.ObservableEmitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.utils.NavigationUtils;

public final class CommentChannelListener implements IMessageCallback {
    public final Channel channel;
    public final long matchId;
    public final ObservableEmitter emitter;
    public final DataRepository dataRepository;

    public CommentChannelListener(Channel phxChannel, long matchId, ObservableEmitter emitter, DataRepository dataRepository) {
        this.channel = phxChannel;
        this.matchId = matchId;
        this.emitter = emitter;
        this.dataRepository = dataRepository;
    }

    @Override // phoenix.ReplyListener
    public final void onMessage(Envelope channelReply) {
        Channel phxChannel = this.channel;
        long id = this.matchId;
        ObservableEmitter observableEmitter = this.emitter;
        DataRepository repository = this.dataRepository;
        // These checks throw NullPointerException if the channel, emitter or repository is null,
        // before anything is logged or emitted.
        Intrinsics.checkNotNullParameter(phxChannel, "$this_observeChannel");
        Intrinsics.checkNotNullParameter(observableEmitter, "$emitter");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        NavigationUtils.logger(phxChannel).getInfo().log("Socket channel match " + id + " new comment event: " + channelReply);
        Comment comment = (Comment) repository.gson.fromJson(channelReply.payload.toString(), Comment.class);
        observableEmitter.onNext(new DataRepository.OnNewComment(comment));
    }
}
