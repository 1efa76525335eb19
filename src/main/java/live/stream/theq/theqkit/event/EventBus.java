/*
 * Process-wide event hub backed by one PublishSubject. publish calls TheQKit's beforePublish hook
 * and then emits the event, and observe returns a filtered view of the same stream.
 */
package live.stream.theq.theqkit.event;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

import live.stream.theq.theqkit.TheQKit;

public final class EventBus {
    public static final EventBus INSTANCE = new EventBus();
    /**
     * A PublishSubject does not replay, so a subscriber sees only events published after it
     * subscribes.
     */
    private static final PublishSubject<Event> subject = PublishSubject.create();

    private EventBus() {
    }

    public final Observable<Event> observe(boolean terminalOnly) {
        // true keeps only terminal events; false passes every event.
        return subject.filter(new TerminalEventFilter<>(terminalOnly));
    }

    public final void publish(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
        TheQKit.Companion.getInstance().getEventHooks().beforePublish();
        subject.onNext(event);
    }
}
