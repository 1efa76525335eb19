package app.quiz2

import android.app.Activity
import live.stream.theq.theqkit.data.sdk.GameResponse

/**
 * Starts a live trivia game from an activity.
 */
interface GameLauncher {
    fun launchGame(activity: Activity, gameResponse: GameResponse)
}
