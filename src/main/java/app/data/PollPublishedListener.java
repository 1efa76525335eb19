/*
 * Phoenix channel callback for poll-published events in the quiz flow. Each message is logged,
 * then parsed with the QuizRepository's Gson into a QuizRepository.QuizEvent.PollPublished. The
 * event is emitted to the wrapped emitter only when its match id passes the filter.
 */
package app.data;

import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import io.reactivex.Emitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.NavigationUtils;

public final class PollPublishedListener implements IMessageCallback {
    public final Channel channel;
    public final QuizRepository owner;
    public final Long expectedId;
    public final io.reactivex.ObservableEmitter emitter;

    public PollPublishedListener(Channel phxChannel, QuizRepository quizRepository, Long expectedId, io.reactivex.ObservableEmitter emitter2) {
        this.channel = phxChannel;
        this.owner = quizRepository;
        this.expectedId = expectedId;
        this.emitter = emitter2;
    }

    @Override
    public final void onMessage(Envelope channelReply) {
        Channel phxChannel = this.channel;
        QuizRepository quizRepository = this.owner;
        Long matchId = this.expectedId;
        Emitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(phxChannel, "$this_observeChannel");
        Intrinsics.checkNotNullParameter(quizRepository, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        NavigationUtils.logger(phxChannel).getDebug().log(Intrinsics.stringPlus("on poll published: ", channelReply));
        Gson gson = quizRepository.gson;
        // The payload is turned back into JSON text so that Gson can map it using the
        // PollResponseType type token.
        String payload = channelReply.payload.toString();
        Type type = new PollResponseType().getType();
        Intrinsics.checkNotNullExpressionValue(type, "object : TypeToken<T>() {}.type");
        Object parsed = gson.fromJson(payload, type);
        // Throws if Gson returns null, so a null event never reaches the filter or the emitter.
        Intrinsics.checkNotNullExpressionValue(parsed, "gson.fromJson(\n                    it.payload.toString(),\n                    getType<SocketEvent.PollPublished>()\n                )");
        QuizRepository.QuizEvent.PollPublished pollPublished = (QuizRepository.QuizEvent.PollPublished) parsed;
        // without an expected match every published poll is passed on
        if (matchId == null || Intrinsics.areEqual(pollPublished.getMatchId(), matchId)) {
            emitter.onNext(pollPublished);
        }
    }
}
