/*
 * Provides the subscribe logic for an Observable backed by a Phoenix channel. The caller's setup
 * function first attaches handlers to the channel and emitter, then the channel is joined. Finally
 * ChannelCancel is registered, so disposing the subscription acts on that channel.
 */
package app.data;

import org.phoenixframework.channels.Channel;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ChannelJoinAction implements io.reactivex.ObservableOnSubscribe {
    public final kotlin.jvm.functions.Function2 setupFun;
    public final Channel channel;
    public final SocketRepository owner;
    public final String channelName;

    public ChannelJoinAction(kotlin.jvm.functions.Function2 setupFun, Channel channel, SocketRepository socketService, String channelName) {
        this.setupFun = setupFun;
        this.channel = channel;
        this.owner = socketService;
        this.channelName = channelName;
    }

    @Override
    public final void subscribe(io.reactivex.ObservableEmitter emitter) {
        kotlin.jvm.functions.Function2 setup = this.setupFun;
        Channel phxChannel = this.channel;
        SocketRepository socketService = this.owner;
        String channelName = this.channelName;
        Intrinsics.checkNotNullParameter(setup, "$setupFun");
        Intrinsics.checkNotNullParameter(phxChannel, "$channel");
        Intrinsics.checkNotNullParameter(socketService, "this$0");
        // Setup runs before join so the handlers are bound before the channel starts receiving
        // replies or events.
        setup.invoke(phxChannel, emitter);
        NavigationUtils.logger(socketService).getDebug().log(Intrinsics.stringPlus("Joining channel ", channelName));
        try {
            phxChannel.join();
        } catch (Exception e) {
            // A join that throws ends the stream with that error, and the cancel hook is never
            // installed.
            emitter.onError(e);
            return;
        }
        ChannelCancel listener = new ChannelCancel(phxChannel, socketService, channelName);
        emitter.setCancellable(listener);
    }
}
