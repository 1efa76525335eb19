/*
 * Socket open callback with two roles chosen by constructor. With a Socket and a
 * CompletableEmitter, it marks the repository connected, publishes the socket and completes the
 * connect call. With a Channel and an ObservableEmitter, it waits for the socket to open and then
 * asks the repository to join that channel, passing callbacks built from the emitter.
 */
package app.data;

import se.velrivik.pitch.utils.ValueHolder;
import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.ISocketOpenCallback;
import org.phoenixframework.channels.Socket;

import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NullableValue;

public final class SocketStateAction implements ISocketOpenCallback {
    public final int kind;
    public final SocketRepository repository;
    /**
     * Typed as Object because it holds a Socket for kind 0 and a Channel for kind 1. The emitter
     * field likewise holds a CompletableEmitter or an ObservableEmitter, so each must match the
     * kind set by its constructor.
     */
    public final Object source;
    public final Object emitter;

    public SocketStateAction(SocketRepository socketRepository, Channel channel, io.reactivex.ObservableEmitter emitter) {
        this.kind = 1;
        this.repository = socketRepository;
        this.source = channel;
        this.emitter = emitter;
    }

    @Override
    public final void onOpen() {
        switch (this.kind) {
            case 0: {
                SocketRepository socketRepository = this.repository;
                Socket socket = (Socket) this.source;
                io.reactivex.CompletableEmitter completableEmitter = (io.reactivex.CompletableEmitter) this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socket, "$s");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completableEmitter, "$emitter");
                // On open, connectedSubject gets TRUE first, then the socket is published, then
                // the emitter completes.
                socketRepository.connectedSubject.onNext(Boolean.TRUE);
                socketRepository.socketSubject.onNext(new ValueHolder<>(socket));
                completableEmitter.onComplete();
                NavigationUtils.logger(socketRepository).getDebug().log("Socket on open");
                return;
            }
            default: {
                SocketRepository socketRepository = this.repository;
                Channel channel = (Channel) this.source;
                io.reactivex.ObservableEmitter emitter = (io.reactivex.ObservableEmitter) this.emitter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(socketRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "$emitter");
                // The channel is checked only here, after the socket has opened, so a null channel
                // fails at open time rather than at construction.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(channel, "channel");
                // Joining happens inside onOpen, so it starts only once the socket connection
                // exists.
                socketRepository.joinChannel(channel, new DisposeAction(emitter, channel), new ObserverErrorForwarder(emitter));
                return;
            }
        }
    }

    public SocketStateAction(SocketRepository socketRepository, Socket socket, io.reactivex.CompletableEmitter completableEmitter) {
        this.kind = 0;
        this.repository = socketRepository;
        this.source = socket;
        this.emitter = completableEmitter;
    }
}
