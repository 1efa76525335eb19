package app.data;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.NavigationUtils;

/**
 * Only logs the socket connect event. The event arguments are ignored and no state changes.
 */
public final class ConnectListener implements Emitter.Listener {
    public final GwenSocketService owner;

    public ConnectListener(GwenSocketService gwenSocketService) {
        this.owner = gwenSocketService;
    }

    @Override
    public final void call(Object[] objArr) {
        GwenSocketService gwenSocketService = this.owner;
        Intrinsics.checkNotNullParameter(gwenSocketService, "this$0");
        NavigationUtils.logger(gwenSocketService).debug.log("EVENT_CONNECT");
    }
}
