/*
 * Phoenix channel message callback with two behaviours, chosen by which constructor is used. Built
 * with a SocketRepository (kind 0), it only logs the envelope at debug level. Built with an
 * ObservableEmitter (kind 1), it turns the envelope's text into a ForzaException with code -1. The
 * target field holds whichever object was passed, and onMessage casts it back by kind.
 */
package app.data;

import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;
import io.reactivex.Emitter;
import io.reactivex.ObservableEmitter;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.utils.NavigationUtils;

import kotlin.jvm.internal.Intrinsics;

public final class MessageListener implements IMessageCallback {

    public final int kind;

    public final Object target;

    public MessageListener(ObservableEmitter emitter) {
        this.kind = 1;
        this.target = emitter;
    }

    public MessageListener(SocketRepository repository) {
        this.kind = 0;
        this.target = repository;
    }

    @Override
    public final void onMessage(Envelope it) {
        switch (this.kind) {
            case 0: {
                SocketRepository this$0 = (SocketRepository) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                NavigationUtils.logger(this$0).getDebug().log(Intrinsics.stringPlus("onMessage: ", it));
                return;
            }
            default: {
                Emitter emitter = (ObservableEmitter) this.target;
                Intrinsics.checkNotNullParameter(emitter, "$emitter");
                String string = it.toString();
                Intrinsics.checkNotNullExpressionValue(string, "it.toString()");
                ForzaException forzaException = new ForzaException(string, -1);
                // The error is wrapped and sent with onNext, not onError, so the observable stays
                // open and later messages still reach subscribers.
                emitter.onNext(new DataRepository.OnError(forzaException));
                return;
            }
        }
    }
}
