/*
 * Non-terminal event with final fields holding a game id and a connection-speed flag. Equality,
 * hashing and toString use both fields.
 */
package live.stream.theq.theqkit.event;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class LagRestartEvent extends Event {
    private final UUID gameId;
    private final boolean isFastConnection;

    public LagRestartEvent(UUID gameId, boolean isFastConnection) {
        // Bit 0 of the mask forces terminal to false, so this event reaches only observe(false)
        // subscribers.
        super(false, 1, null);
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        this.gameId = gameId;
        this.isFastConnection = isFastConnection;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LagRestartEvent) {
                LagRestartEvent lagRestartEvent = (LagRestartEvent) obj;
                if (!Intrinsics.areEqual(this.gameId, lagRestartEvent.gameId) || this.isFastConnection != lagRestartEvent.isFastConnection) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UUID uuid = this.gameId;
        // Id hash times 31, plus 1 for a fast connection and 0 otherwise. Two events for the same
        // game therefore have hashes that differ by exactly 1 when only the flag differs.
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        boolean z = this.isFastConnection;
        if (z) {
            z = true;
        }
        return hashCode + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "LagRestartEvent(gameId=" + this.gameId + ", isFastConnection=" + this.isFastConnection + ")";
    }
}
