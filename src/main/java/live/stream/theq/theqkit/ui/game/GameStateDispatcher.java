/*
 * Routes each observed game state to the activity handler that matches its last event. A null
 * state, or a state without a last event, does nothing.
 */
package live.stream.theq.theqkit.ui.game;

import androidx.lifecycle.Observer;

import live.stream.theq.theqkit.data.sdk.GameState;

final class GameStateDispatcher<T> implements Observer<GameState> {
    public final SDKGameActivity activity;

    public GameStateDispatcher(SDKGameActivity sDKGameActivity) {
        this.activity = sDKGameActivity;
    }

    @Override
    public final void onChanged(GameState gameState) {
        GameState.Companion.GameEvent lastEvent;
        if (gameState != null) {
            lastEvent = gameState.getLastEvent();
        } else {
            lastEvent = null;
        }
        if (lastEvent != null) {
            // Each event maps to one handler. Events not listed here fall through with no action.
            switch (lastEvent) {
                case STATUS:
                    this.activity.onGameStatus(gameState);
                    break;
                case QUESTION_STARTED:
                    this.activity.onQuestionStarted(gameState);
                    break;
                case QUESTION_ENDED:
                    this.activity.onQuestionEnded(gameState);
                    break;
                case QUESTION_RESULT:
                    this.activity.onQuestionResult(gameState);
                    break;
                case GAME_WINNERS:
                    this.activity.onGameWinners(gameState);
                    break;
                // GAME_ENDED leaves the screen through goBack and does not pass the state on.
                case GAME_ENDED:
                    this.activity.goBack();
                    break;
            }
        }
    }
}
