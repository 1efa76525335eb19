/*
 * Terminal event with final fields pairing a game state with a question result state. Equality,
 * hashing and toString use both fields.
 */
package live.stream.theq.theqkit.event;

import kotlin.jvm.internal.Intrinsics;

import live.stream.theq.theqkit.data.sdk.GameState;
import live.stream.theq.theqkit.data.sdk.QuestionResultState;

public final class IncorrectSubmissionEvent extends Event {
    private final GameState game;
    private final QuestionResultState question;

    public IncorrectSubmissionEvent(GameState gameState, QuestionResultState questionResultState) {
        // true with no mask argument makes this event terminal, so observe(true) delivers it.
        super(true, null);
        Intrinsics.checkNotNullParameter(gameState, "game");
        Intrinsics.checkNotNullParameter(questionResultState, "question");
        this.game = gameState;
        this.question = questionResultState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IncorrectSubmissionEvent) {
                IncorrectSubmissionEvent incorrectSubmissionEvent = (IncorrectSubmissionEvent) obj;
                // Equal only to another IncorrectSubmissionEvent whose game and question both
                // match. A CorrectSubmissionEvent with the same fields is still unequal because
                // the instanceof check fails.
                if (!Intrinsics.areEqual(this.game, incorrectSubmissionEvent.game) || !Intrinsics.areEqual(this.question, incorrectSubmissionEvent.question)) {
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
        // Game hash times 31 plus question hash, null counting as 0: hashes 4 and 5 give 4*31+5 =
        // 129.
        int hashCode = (gameState != null ? gameState.hashCode() : 0) * 31;
        QuestionResultState questionResultState = this.question;
        if (questionResultState != null) {
            i = questionResultState.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "IncorrectSubmissionEvent(game=" + this.game + ", question=" + this.question + ")";
    }
}
