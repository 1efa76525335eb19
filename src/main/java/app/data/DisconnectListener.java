/*
 * Socket.IO listener that writes an EVENT_DISCONNECT debug line through the owning
 * UserSessionRepository's logger each time it fires, ignoring the event arguments.
 */
package app.data;

import io.socket.emitter.Emitter;
import kotlin.jvm.internal.Intrinsics;
import se.velrivik.pitch.utils.LoggerKt;

public final class DisconnectListener implements Emitter.Listener {
    public final UserSessionRepository owner;

    public DisconnectListener(UserSessionRepository gwenSocketService) {
        this.owner = gwenSocketService;
    }

    @Override
    public final void call(Object[] objArr) {
        UserSessionRepository gwenSocketService = this.owner;
        Intrinsics.checkNotNullParameter(gwenSocketService, "this$0");
        LoggerKt.logger(gwenSocketService).getDebug().log("EVENT_DISCONNECT");
    }
}
