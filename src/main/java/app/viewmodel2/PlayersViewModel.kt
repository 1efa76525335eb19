/*
 * Holds the player list and the chosen sort order as Rx subjects and exposes them as LiveData.
 * Construction starts the player request under the key "data". PlayersRequestHook runs on
 * subscribe, and results and errors go to ListLoadedHandler and PlayersErrorLambda. sortedPlayers
 * recombines whenever either the order or the list changes, so selectOrder alone triggers a
 * resort.
 */
package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.ResultConsumer2
import app.state.ChatMessageState
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import loaders.PlayersRequestHook
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData
import app.events.LoadingState
import app.events.ViewState

class PlayersViewModel(app: Application) : AppComponentViewModel(app) {
    var orderChanged: Boolean = false

    val players = BehaviorSubject.create<List<Player>>()
    @JvmField
    val refreshState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(LoadingState())
    /**
     * distinctUntilChanged drops repeated states. With the 100 ms debounce, a state that is
     * replaced within 100 ms never reaches the UI.
     */
    val refreshStateLiveData: LiveData<ViewState> = refreshState.distinctUntilChanged().debounce(100L,
            TimeUnit.MILLISECONDS
    ).toLiveData()
    val refreshEvents = ChatMessageState<Unit>()
    @JvmField
    val isLoading = MutableLiveData<Boolean>(true)
    @JvmField
    val searchQuery = MutableLiveData<String>("")

    @JvmField
    val visibleOrders = BehaviorSubject.createDefault(PlayersOrder.values()
            .filter(PlayersOrder::visible)
    )

    val visibleOrdersLiveData = visibleOrders.toLiveData()

    @JvmField
    val selectedOrder = BehaviorSubject.createDefault(PlayersOrder.values().first())
    @JvmField
    val selectedOrderLiveData = selectedOrder.toLiveData()

    @JvmField
    val sortedPlayers: LiveData<List<Player>>

    init {
        // selectedOrder is seeded, so the first emission waits only for a player list. After that,
        // each new order or list yields a freshly sorted list, which passes through
        // ResultConsumer2 before reaching the LiveData.
        sortedPlayers = Observable.combineLatest(selectedOrder, players, SortPlayersCombiner()).doOnNext(ResultConsumer2(this)
        ).subscribeOn(Schedulers.computation())
                .toLiveData()

        addDisposable("data", services().players.getPlayers().doOnSubscribe(PlayersRequestHook(this)).subscribeBy(
                onError = PlayersErrorLambda(this), onSuccess = ListLoadedHandler(this)
        ))
    }

    /** The binding's LiveData getters (the @JvmField fields above have none). */
    fun getSearchQuery(): LiveData<String> = searchQuery
    fun getSelectedOrder(): LiveData<PlayersOrder> = selectedOrderLiveData
    fun getRefreshState(): LiveData<ViewState> = refreshStateLiveData
    fun getSortedPlayers(): LiveData<List<Player>> = sortedPlayers
    fun getVisibleOrders(): LiveData<List<PlayersOrder>> = visibleOrdersLiveData
    fun isLoading(): LiveData<Boolean> = isLoading

    /** The selected order as the squad rows read it. */
    @JvmField val widget: LiveData<PlayersOrder> = selectedOrderLiveData

    fun selectOrder(order: PlayersOrder) {
        // Enum constants are compared by identity. Selecting the current order again leaves
        // orderChanged false, but it still re-emits and resorts.
        orderChanged = selectedOrder.value !== order
        selectedOrder.onNext(order)
    }

  class SortPlayersCombiner : BiFunction<PlayersOrder, List<Player>, List<Player>> {
    // Sorting by name first keeps players with equal values in alphabetical order
    override fun apply(t1: PlayersOrder, t2: List<Player>): List<Player> {
      // Example with values A=3, C=5, B=3: sorting by name gives A, B, C, then the stable sort by
      // value descending gives C, A, B.
      return t2.sortedWith(PlayerNameComparator()).sortedWith(PlayerOrderValueComparator(t1))
    }

  }

  class PlayerNameComparator<T : Player> : Comparator<T> {
      override fun compare(o1: T, o2: T): Int = compareValues(o1.name,
              o2.name
      )
      
  }

  /**
   * Sorts by getValue(order) descending, because the arguments are swapped.
   */
  class PlayerOrderValueComparator<T : Player>(order: PlayersOrder) : Comparator<T> {
      override fun compare(o1: T, o2: T): Int {
          return compareValues(o2.getValue(order), o1.getValue(order))
      }

      private val order = order

  }
}
