/*
 * Event with final fields holding a game state, a choice state and a usedHeart flag. It is
 * terminal, so observers subscribed through observe(true) receive it. equals, hashCode and
 * toString all cover the same three fields.
 */
package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.Intrinsics;

import live.stream.theq.theqkit.data.sdk.ChoiceState;
import live.stream.theq.theqkit.data.sdk.GameState;

public final class ChoiceSelectedEvent extends Event {
    private final GameState game;
    private final ChoiceState choice;
    private final boolean usedHeart;

    public ChoiceSelectedEvent(GameState gameState, ChoiceState choiceState, boolean usedHeart) {
        // true with no mask argument makes this event terminal.
        super(true, null);
        Intrinsics.checkNotNullParameter(gameState, "game");
        Intrinsics.checkNotNullParameter(choiceState, "choice");
        this.game = gameState;
        this.choice = choiceState;
        this.usedHeart = usedHeart;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChoiceSelectedEvent) {
                ChoiceSelectedEvent choiceSelectedEvent = (ChoiceSelectedEvent) obj;
                // Object fields compare through Intrinsics.areEqual, which treats two nulls as
                // equal; the flag compares with !=.
                if (!Intrinsics.areEqual(this.game, choiceSelectedEvent.game) || !Intrinsics.areEqual(this.choice, choiceSelectedEvent.choice) || this.usedHeart != choiceSelectedEvent.usedHeart) {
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
        GameState gameState = this.game;
        int i = 0;
        // Fields are folded with multiplier 31, null counting as 0: game hashes 2 and choice
        // hashes 3 with usedHeart true give (2*31+3)*31+1 = 2016.
        int hashCode = (gameState != null ? gameState.hashCode() : 0) * 31;
        ChoiceState choiceState = this.choice;
        if (choiceState != null) {
            i = choiceState.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        boolean z = this.usedHeart;
        if (z) {
            z = true;
        }
        return i2 + (z ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ChoiceSelectedEvent(game=" + this.game + ", choice=" + this.choice + ", usedHeart=" + this.usedHeart + ")";
    }
}
