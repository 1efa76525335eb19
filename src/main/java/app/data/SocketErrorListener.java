/*
 * Phoenix socket error callback bound to one repository and one CompletableEmitter. On an error it
 * marks the repository as disconnected, fails the emitter with a ForzaException with code -1, and
 * logs the message at error level.
 */
package app.data;

import org.phoenixframework.channels.IErrorCallback;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.CompletableEmitter;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.utils.NavigationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SocketErrorListener implements IErrorCallback {

    public final SocketRepository repository;

    public final CompletableEmitter emitter;

    public SocketErrorListener(SocketRepository socketRepository, CompletableEmitter completableEmitter) {
        this.repository = socketRepository;
        this.emitter = completableEmitter;
    }

    @Override
    public final void onError(String message) {
        SocketRepository this$0 = this.repository;
        CompletableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        // Disconnected is published first, whether or not the emitter can still accept the error.
        this$0.connectedSubject.onNext(Boolean.FALSE);
        // A null message becomes an empty string, so the exception always has a non-null message.
        ForzaException forzaException = new ForzaException(message == null ? "" : message, -1);
        // tryOnError returns false when the Completable is already finished or disposed; the error
        // then goes to RxJavaPlugins' global handler rather than being silently lost.
        if (!emitter.tryOnError(forzaException)) {
            RxJavaPlugins.onError(forzaException);
        }
        NavigationUtils.logger(this$0).getError().log(Intrinsics.stringPlus("Socket error: ", message));
    }
}
