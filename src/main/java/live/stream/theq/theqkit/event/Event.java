package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of all bus events. The terminal flag decides what observe(true) lets through.
 */
public abstract class Event {
    private final boolean terminal;

    private Event(boolean terminal) {
        this.terminal = terminal;
    }

    /**
     * If bit 0 of the mask is set, terminal becomes false whatever the terminal argument says.
     */
    public Event(boolean terminal, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? false : terminal);
    }

    public Event(boolean terminal, DefaultConstructorMarker defaultConstructorMarker) {
        this(terminal);
    }

    public final boolean isTerminal() {
        return this.terminal;
    }
}
