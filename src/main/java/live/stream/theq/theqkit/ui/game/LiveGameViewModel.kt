package live.stream.theq.theqkit.ui.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.data.sdk.ApiException
import live.stream.theq.theqkit.data.sdk.ChoiceState
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.extensions.parseResponse
import live.stream.theq.theqkit.repository.GameRepository
import live.stream.theq.theqkit.repository.HeartRefresher
import live.stream.theq.theqkit.repository.LiveGame
import live.stream.theq.theqkit.repository.submit

/**
 * The native game screens' shared model: loads the signed-in player, then holds the running game
 * the activity and the question fragment observe.
 */
internal class LiveGameViewModel(
    private val gameRepository: GameRepository,
    private val errorParser: ErrorParser
) : ViewModel() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val liveGame = MutableLiveData<LiveGame>()

    /** Why the game could not be joined. */
    val error = MutableLiveData<String>()

    /** Joins the game once; later calls keep the game already joined. */
    fun start(game: GameResponse) {
        if (liveGame.value != null) return
        val userId = gameRepository.session.userId
        if (userId == null) {
            error.value = "Not signed in to the trivia service"
            return
        }
        gameRepository.game = game
        scope.launch {
            try {
                val user = errorParser.gameApi.getUser(userId).await().parseResponse(errorParser)?.user
                    ?: throw ApiException(null, "The player could not be loaded")
                liveGame.value = LiveGame(game, user, errorParser, HeartRefresher(scope, errorParser, userId))
            } catch (e: Exception) {
                error.value = e.message
            }
        }
    }

    /** Sends the player's choice; nothing is sent before the game is joined. */
    fun submitChoice(choice: ChoiceState, usedHeart: Boolean) {
        liveGame.value?.submit(choice, usedHeart)
    }

    override fun onCleared() {
        liveGame.value?.close()
        scope.cancel()
    }

    /** Builds the model around the kit's game repository and REST client. */
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val kit = TheQKit.getInstance()
            return LiveGameViewModel(kit.gameRepository, kit.errorParser) as T
        }
    }
}
