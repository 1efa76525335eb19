package app.viewmodel2

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.ResultConsumer2
import events.SingleEvent
import java.util.concurrent.TimeUnit
import loaders.PlayersRequestHook
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.toLiveData
import app.events.LoadingState
import app.events.ViewState

class PlayersViewModel(app: Application) : AppComponentViewModel(app) {
    /**
     * True when the last selectOrder picked a different order instance.
     */
    var orderChanged: Boolean = false

    val players = yg.a_2<List<Player>>()
    val refreshState: yg.a_2<ViewState> = yg.a_2.P(LoadingState())
    val refreshStateLiveData: LiveData<ViewState> = refreshState.l().k(100L,
            TimeUnit.MILLISECONDS
    ).toLiveData()
    val refreshEvents = SingleEvent<Unit>()
    val isLoading = MutableLiveData<Boolean>(true)
    val searchQuery = MutableLiveData<String>("")

    /**
     * Only orders flagged visible are offered.
     */
    val visibleOrders = yg.a_2.P(PlayersOrder.values()
            .filter(PlayersOrder::visible)
    )

    val visibleOrdersLiveData = visibleOrders.toLiveData()

    val selectedOrder = yg.a_2.P(qh.g_2.w(PlayersOrder.values()))
    val selectedOrderLiveData = selectedOrder.toLiveData()

    val sortedPlayers: LiveData<List<Player>>

    init {
        // SortPlayersCombiner receives the selected order and the player list.
        sortedPlayers = ag.n_2.i(selectedOrder, players, SortPlayersCombiner()).n(ResultConsumer2(this),
                gg.a_2.d, gg.a_2.c, gg.a_2.c
        ).G(xg.a_2.b)
                .toLiveData()

        addDisposable("data", wg.c_2.h(
                services().players.getPlayers().d(PlayersRequestHook(this)), PlayersErrorLambda(this),
                null, ListLoadedHandler(this), 2
        ))
    }

    fun selectOrder(order: PlayersOrder) {
        // Reference comparison against the current value, read before the new order is pushed.
        orderChanged = selectedOrder.Q() !== order
        selectedOrder.d(order)
    }

  class SortPlayersCombiner : eg.b_2<PlayersOrder, List<Player>, List<Player>> {
    // Sorting by name first keeps players with equal values in alphabetical order
    override fun a(t1: PlayersOrder, t2: List<Player>): List<Player> {
      // sortedWith is stable, so the second sort keeps name order among ties. Example: Ana 3, Ben
      // 5, Cid 3 gives Ben, Ana, Cid.
      return t2.sortedWith(PlayerNameComparator()).sortedWith(PlayerOrderValueComparator(t1))
    }

  }

  class PlayerNameComparator<T : Player> : Comparator<T> {
      /**
       * Natural ordering of name; for strings, uppercase sorts before lowercase.
       */
      override fun compare(o1: T, o2: T): Int = compareValues(o1.name,
              o2.name
      )
      
  }

  /**
   * Holds the order used to read each player's value.
   */
  class PlayerOrderValueComparator<T : Player>(order: PlayersOrder) : Comparator<T> {
      override fun compare(o1: T, o2: T): Int {
          // Swapped arguments give descending values: 5 comes before 3.
          return compareValues(o2.getValue(order), o1.getValue(order))
      }

      private val order = order

  }
}
