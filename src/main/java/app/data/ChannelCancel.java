/*
 * Cancellation hook that leaves a Phoenix channel when the Rx subscription that owns it is
 * disposed. Leaving returns a push, and two reply handlers are attached to it: one for an "ok"
 * reply and one for an "error" reply. Both handlers get the repository and topic captured at
 * construction.
 */
package app.data;

import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Push;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Cancellable;

public final class ChannelCancel implements Cancellable {

    public final Channel channel;

    public final SocketRepository repository;
    public final String topic;

    public ChannelCancel(Channel channel, SocketRepository socketRepository, String str) {
        this.channel = channel;
        this.repository = socketRepository;
        this.topic = str;
    }

    // Leaves the channel and logs how the leave request ended.
    @Override
    public final void cancel() throws IOException {
        Channel channel = this.channel;
        SocketRepository this$0 = this.repository;
        String topic = this.topic;
        // A null channel or repository fails here with an exception before any leave request is
        // sent; the topic is not checked and may be null.
        Intrinsics.checkNotNullParameter(channel, "$channel");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Push push = channel.leave();
        push.receive("ok", new SocketEventHandler(this$0, topic));
        // SubscriptionListener built this way only logs the failed leave at info level, so an
        // error reply does not reach any stream.
        push.receive("error", new SubscriptionListener(this$0, topic));
    }
}
