package app.data;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.NavigationUtils;

public final class DisconnectListener implements Emitter.Listener {
    public final GwenSocketService owner;

    public DisconnectListener(GwenSocketService gwenSocketService) {
        this.owner = gwenSocketService;
    }

    @Override
    public final void call(Object[] objArr) {
        GwenSocketService gwenSocketService = this.owner;
        Intrinsics.checkNotNullParameter(gwenSocketService, "this$0");
        NavigationUtils.logger(gwenSocketService).debug.log("EVENT_DISCONNECT");
    }
}
