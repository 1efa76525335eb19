package app.data;

import org.phoenixframework.channels.Channel;

import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.NavigationUtils;

public final class ChannelJoinAction implements ag.p_2 {
    public final ai.p_2 setupFun;
    public final Channel channel;
    public final PhxSocketService owner;
    public final String channelName;

    public ChannelJoinAction(ai.p_2 setupFun, Channel channel, PhxSocketService socketService, String channelName) {
        this.setupFun = setupFun;
        this.channel = channel;
        this.owner = socketService;
        this.channelName = channelName;
    }

    /**
     * setupFun runs first with the channel and emitter, so its handlers exist before the join is
     * logged and ChannelCancel is attached.
     */
    @Override
    public final void a(io.reactivex.ObservableEmitter emitter) {
        ai.p_2 setup = this.setupFun;
        Channel phxChannel = this.channel;
        PhxSocketService socketService = this.owner;
        String str = this.channelName;
        Intrinsics.checkNotNullParameter(setup, "$setupFun");
        Intrinsics.checkNotNullParameter(phxChannel, "$channel");
        Intrinsics.checkNotNullParameter(socketService, "this$0");
        setup.invoke(phxChannel, emitter);
        NavigationUtils.logger(socketService).debug.log(Intrinsics.stringPlus("Joining channel ", str));
        // The emitter must be an ng.e_2.a_2, or the cast below throws ClassCastException.
        ChannelCancel listener = new ChannelCancel(phxChannel, socketService, str);
        ((ng.e_2.a_2) emitter).b(listener);
    }
}
