/*
 * Posts to isFavorite whether the user's favorite player id, converted to Long, equals playerId; a
 * null favorite id posts false.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.User

class FavoritePlayerHandler(private val viewModel: FavoritePlayerViewModel, private val playerId: Long) : (User) -> Unit {
    override fun invoke(user: User) {
        val favoritePlayerId = user.favoritePlayerId
        viewModel.isFavorite.postValue(favoritePlayerId != null && favoritePlayerId.toLong() == playerId)
    }

}
