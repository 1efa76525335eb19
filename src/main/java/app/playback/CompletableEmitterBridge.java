package app.playback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/**
 * An RxJava 3 completable emitter seen through the RxJava 2 emitter interface, for the RxJava 2
 * listeners (the gift purchase consume callback) that finish a completable created with RxJava 3.
 */
final class CompletableEmitterBridge implements io.reactivex.CompletableEmitter {
    private final io.reactivex.rxjava3.core.CompletableEmitter emitter;

    CompletableEmitterBridge(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete() {
        emitter.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        emitter.onError(t);
    }

    @Override
    public boolean tryOnError(Throwable t) {
        return emitter.tryOnError(t);
    }

    @Override
    public void setDisposable(Disposable d) {
        emitter.setDisposable(d == null ? null : io.reactivex.rxjava3.disposables.Disposable.fromAction(d::dispose));
    }

    @Override
    public void setCancellable(Cancellable c) {
        emitter.setCancellable(c == null ? null : c::cancel);
    }

    @Override
    public boolean isDisposed() {
        return emitter.isDisposed();
    }
}
