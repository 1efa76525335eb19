/*
 * Terminal event with final fields carrying a game state, a choice state and an error code string.
 * The constructor rejects null for all three. Equality, hashing and toString use all three fields.
 */
package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.Intrinsics;

import live.stream.theq.theqkit.data.sdk.ChoiceState;
import live.stream.theq.theqkit.data.sdk.GameState;

public final class ErrorSubmissionEvent extends Event {
    private final GameState game;
    private final ChoiceState choice;
    private final String errorCode;

    public ErrorSubmissionEvent(GameState gameState, ChoiceState choiceState, String errorCode) {
        // true with no mask argument makes this event terminal.
        super(true, null);
        Intrinsics.checkNotNullParameter(gameState, "game");
        Intrinsics.checkNotNullParameter(choiceState, "choice");
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.game = gameState;
        this.choice = choiceState;
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ErrorSubmissionEvent) {
                ErrorSubmissionEvent errorSubmissionEvent = (ErrorSubmissionEvent) obj;
                // Any one differing field, including the error code compared as a String, makes
                // the events unequal.
                if (!Intrinsics.areEqual(this.game, errorSubmissionEvent.game) || !Intrinsics.areEqual(this.choice, errorSubmissionEvent.choice) || !Intrinsics.areEqual(this.errorCode, errorSubmissionEvent.errorCode)) {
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
        // Three fields folded with multiplier 31, null counting as 0: game hash 1, choice hash 2
        // and error code "a" (String hash 97) give (1*31+2)*31+97 = 1120.
        int hashCode = (gameState != null ? gameState.hashCode() : 0) * 31;
        ChoiceState choiceState = this.choice;
        int hashCode2 = (hashCode + (choiceState != null ? choiceState.hashCode() : 0)) * 31;
        String str = this.errorCode;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        return "ErrorSubmissionEvent(game=" + this.game + ", choice=" + this.choice + ", errorCode=" + this.errorCode + ")";
    }
}
