/*
 * Supplies a LiveData<Boolean> favorite flag for a given Match.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import se.velrivik.pitch.model.entities.team.Match

interface MatchFavoriteSource {
    fun observeFavorite(feed: Match): LiveData<Boolean>
}
