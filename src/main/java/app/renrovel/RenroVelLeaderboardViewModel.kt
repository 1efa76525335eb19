/*
 * Holds the state shared by the leaderboard handlers: a loading flag that starts false, and an
 * observable player list that they fill or clear.
 */
package app.renrovel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.renrovel.RenroVelPlayer
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.ObservableArrayList

class RenroVelLeaderboardViewModel(app: Application) : AppComponentViewModel(app) {
    val isLoading = MutableLiveData(false)
    val players = ObservableArrayList<RenroVelPlayer>()
}
