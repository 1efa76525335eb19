/*
 * Socket close callback that clears the published socket, completes the pending Completable and
 * logs the close.
 */
package app.data;

import se.velrivik.pitch.utils.ValueHolder;
import org.phoenixframework.channels.ISocketCloseCallback;

import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;

public final class SocketCloseAction implements ISocketCloseCallback {
    public final SocketRepository repository;
    public final io.reactivex.CompletableEmitter emitter;

    public SocketCloseAction(SocketRepository socketRepository, io.reactivex.CompletableEmitter completableEmitter) {
        this.repository = socketRepository;
        this.emitter = completableEmitter;
    }

    @Override
    public final void onClose() {
        SocketRepository socketRepository = this.repository;
        io.reactivex.CompletableEmitter completableEmitter = this.emitter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketRepository, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completableEmitter, "$emitter");
        // An empty holder, rather than no emission, tells socketSubject subscribers there is no
        // open socket. It is published before onComplete, so anything reacting to completion
        // already sees the cleared state. connectedSubject is not updated here.
        socketRepository.socketSubject.onNext(new ValueHolder<>(null));
        completableEmitter.onComplete();
        NavigationUtils.logger(socketRepository).getDebug().log("Socket on close");
    }
}
