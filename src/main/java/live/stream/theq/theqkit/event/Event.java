package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of all bus events. The terminal flag decides what observe(true) lets through.
 */
public abstract class Event {
    private final boolean terminal;

    private Event(boolean z) {
        this.terminal = z;
    }

    /**
     * If bit 0 of the mask is set, terminal becomes false whatever z says.
     */
    public Event(boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : z);
    }

    public Event(boolean z, DefaultConstructorMarker defaultConstructorMarker) {
        this(z);
    }

    public final boolean isTerminal() {
        return this.terminal;
    }
}
