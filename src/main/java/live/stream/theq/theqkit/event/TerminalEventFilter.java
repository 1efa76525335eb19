/*
 * Predicate behind EventBus.observe: an event passes when it is terminal or when terminalOnly is
 * false.
 */
package live.stream.theq.theqkit.event;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class TerminalEventFilter<T> implements Predicate<Event> {
    public final boolean terminalOnly;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Event it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // With terminalOnly true, an ExitGameEvent (not terminal) is dropped and a GameWonEvent
        // (terminal) passes.
        return it.isTerminal() || !this.terminalOnly;
    }

    public TerminalEventFilter(boolean terminalOnly) {
        this.terminalOnly = terminalOnly;
    }
}
