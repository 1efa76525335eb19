package app.data;

import org.phoenixframework.channels.ISocketCloseCallback;

import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;

/**
 * Runs when the socket closes. It publishes a NullableValue holding null on socketSubject, then
 * completes the emitter.
 */
public final class SocketCloseAction implements ISocketCloseCallback {
    public final SocketRepository repository;
    public final ag.b_2 emitter;

    public SocketCloseAction(SocketRepository socketRepository, ag.b_2 completableEmitter) {
        this.repository = socketRepository;
        this.emitter = completableEmitter;
    }

    @Override
    public final void a() {
        SocketRepository socketRepository = this.repository;
        ag.b_2 completableEmitter = this.emitter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketRepository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completableEmitter, "$emitter");
        // The subject is updated before the emitter is completed.
        socketRepository.socketSubject.d(new NullableValue<>(null, 1));
        ((jg.d_2.a_2) completableEmitter).a();
        NavigationUtils.logger(socketRepository).debug.log("Socket on close");
    }
}
