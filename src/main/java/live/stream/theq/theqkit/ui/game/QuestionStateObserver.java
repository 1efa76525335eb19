/*
 * Passes question events from observed game state to the question fragment. For a started, ended
 * or result event, it casts the state's current question to the matching type and calls the
 * matching handler. Other events, a null state and a null current question are ignored.
 */
package live.stream.theq.theqkit.ui.game;

import androidx.lifecycle.Observer;

import live.stream.theq.theqkit.data.sdk.GameState;
import live.stream.theq.theqkit.data.sdk.GameState.Companion.GameEvent;
import live.stream.theq.theqkit.data.sdk.QuestionEndState;
import live.stream.theq.theqkit.data.sdk.QuestionResultState;
import live.stream.theq.theqkit.data.sdk.QuestionStartState;

final class QuestionStateObserver<T> implements Observer<GameState> {
    public final QuestionFragment fragment;

    public QuestionStateObserver(QuestionFragment questionFragment) {
        this.fragment = questionFragment;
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
            if (lastEvent == GameEvent.QUESTION_STARTED) {
                // The cast relies on the current question holding a start state for this event;
                // any other type throws ClassCastException.
                QuestionStartState questionStartState = (QuestionStartState) gameState.getCurrentQuestion();
                if (questionStartState != null) {
                    this.fragment.onQuestionStarted(questionStartState);
                }
            } else if (lastEvent == GameEvent.QUESTION_ENDED) {
                // Same reliance on type: after an ended event, the current question must be an end
                // state.
                QuestionEndState questionEndState = (QuestionEndState) gameState.getCurrentQuestion();
                if (questionEndState != null) {
                    this.fragment.onQuestionEnded(questionEndState);
                }
            } else if (lastEvent == GameEvent.QUESTION_RESULT) {
                // After a result event, the current question must be a result state.
                QuestionResultState questionResultState = (QuestionResultState) gameState.getCurrentQuestion();
                if (questionResultState != null) {
                    this.fragment.onQuestionResult(questionResultState);
                }
            }
        }
    }
}
