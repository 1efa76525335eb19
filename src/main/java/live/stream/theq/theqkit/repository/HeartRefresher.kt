package live.stream.theq.theqkit.repository

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.stream.theq.theqkit.api.ErrorParser
import live.stream.theq.theqkit.data.sdk.User
import live.stream.theq.theqkit.extensions.parseResponse

/**
 * Reloads the player from the trivia service after a heart was spent, so the screens show the new
 * count. A failed reload keeps the last player.
 */
class HeartRefresher(
    private val scope: CoroutineScope,
    private val errorParser: ErrorParser,
    private val userId: String
) {

    val user = MutableLiveData<User>()

    fun refresh() {
        scope.launch {
            try {
                errorParser.gameApi.getUser(userId).await().parseResponse(errorParser)?.user?.let {
                    user.value = it
                }
            } catch (e: Exception) {
                // Keep the last player
            }
        }
    }
}
