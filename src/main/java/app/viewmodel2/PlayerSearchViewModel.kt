/*
 * Holds a player list and a text query, and exposes the players whose full name contains the
 * query. The query live data writes into a private subject that combineLatest pairs with players.
 * So filteredPlayers updates when either changes, but only after players has emitted once.
 * loadPlayers fills players from the players service, turning squad members into jersey entries
 * for the shop.
 */
package app.viewmodel2

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.QueryLiveData
import se.velrivik.pitch.utils.toLiveData
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale

class PlayerSearchViewModel<T : PlayerListItem> (app: Application): AppComponentViewModel(app) {

    val players = BehaviorSubject.create<List<PlayerListItem>>()
    val query: MutableLiveData<String>
    val filteredPlayers: LiveData<List<PlayerListItem>>

    init {
        // Starts empty, so the whole list shows until a query is typed.
        val filterSubject = BehaviorSubject.createDefault("")
        @Suppress("UNCHECKED_CAST")
        query = QueryLiveData(filterSubject) as MutableLiveData<String>
        filteredPlayers = Observable.combineLatest(players, filterSubject) { players: List<PlayerListItem>, filter: String ->
            val filteredPlayers = ArrayList<PlayerListItem>()
            players.forEach { player ->
                if ((player.fullName ?: "").lowercase(Locale.ROOT).contains(filter.lowercase(Locale.ROOT))) {
                    filteredPlayers.add(player)
                }
            }
            @Suppress("USELESS_CAST")
            filteredPlayers as List<PlayerListItem>
        }.toLiveData()
    }

    /**
     * Loads the squad into players: as themselves for onboarding, as jersey inscriptions (last
     * name and shirt number) for the shop.
     */
    fun loadPlayers(source: Source) {
        addDisposable("players", services().players.getPlayers()
            .map { squad ->
                when (source) {
                    Source.ONBOARDING -> squad
                    // A missing image URL or last name becomes an empty string.
                    Source.SHOP -> squad.map { JerseyPlayer(it.imageUrl.orEmpty(), it.lastName.orEmpty(), it.lineupShirtNumber.toString()) }
                }
            }
            .subscribe({ players.onNext(it) }, {
                // A failure still emits an empty list, so filteredPlayers is not left without a
                // value.
                Log.w("PlayerSearchViewModel", "Loading players failed", it)
                players.onNext(emptyList())
            }))
    }

    enum class Source {
        ONBOARDING, SHOP
    }
}
