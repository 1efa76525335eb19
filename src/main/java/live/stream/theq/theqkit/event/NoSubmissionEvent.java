/*
 * Non-terminal event with a final game state; equality and hashing use that state alone.
 */
package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.Intrinsics;

import live.stream.theq.theqkit.data.sdk.GameState;

public final class NoSubmissionEvent extends Event {
    private final GameState game;

    public NoSubmissionEvent(GameState gameState) {
        // Bit 0 of the mask forces terminal to false, so only observe(false) subscribers receive
        // this event.
        super(false, 1, null);
        Intrinsics.checkNotNullParameter(gameState, "game");
        this.game = gameState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NoSubmissionEvent) && Intrinsics.areEqual(this.game, ((NoSubmissionEvent) obj).game);
        }
        return true;
    }

    @Override
    public int hashCode() {
        GameState gameState = this.game;
        if (gameState != null) {
            return gameState.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return "NoSubmissionEvent(game=" + this.game + ")";
    }
}
