/*
 * Non-terminal event with a final game id; equality and hashing use that id alone.
 */
package live.stream.theq.theqkit.event;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class HeartUsedEvent extends Event {
    private final UUID gameId;

    public HeartUsedEvent(UUID gameId) {
        // Bit 0 of the mask forces terminal to false, so only observers that call observe(false)
        // receive this event.
        super(false, 1, null);
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        this.gameId = gameId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof HeartUsedEvent) && Intrinsics.areEqual(this.gameId, ((HeartUsedEvent) obj).gameId);
        }
        return true;
    }

    @Override
    public int hashCode() {
        UUID uuid = this.gameId;
        if (uuid != null) {
            return uuid.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "HeartUsedEvent(gameId=" + this.gameId + ")";
    }
}
