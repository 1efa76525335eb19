package app.jobs.binding

import androidx.recyclerview.widget.RecyclerView
import app.jobs.model.ModelJobs
import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The list framework on the feed screen from the app's start: the list shows the backend's cards,
 * and a card whose row changes in forza.db is updated in place, found by the list's diff callback
 * (one change, nothing inserted or removed).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedListBindingTest {

    private var server: java.io.Closeable? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun feedListShowsTheCardsAndUpdatesAChangedOneInPlace() {
        server = AppStart.StandInServer(user = "confirmed")
        val (activity, binding) = FeedScreen.open(app)
        // A card below the first (a changed first card makes the feed reload it from the backend).
        val (rowId, rowTitle) = ModelJobs.feedRows(app.component.database)[1]
        // The screen's list that shows the feed's cards.
        val list: RecyclerView = listOf(binding.firstList, binding.secondList, binding.thirdList, binding.listView, binding.elementsListView)
            .first { (it.adapter as? androidx.paging.PagedListAdapter<*, *>)?.currentList?.any { item -> item is Feed } == true }
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as androidx.paging.PagedListAdapter<Any, *>
        val shown = { (0 until adapter.itemCount).mapNotNull { list.findViewHolderForAdapterPosition(it) } }
        val position = adapter.currentList!!.indexOfFirst { (it as? Feed)?.id == rowId }
        assertTrue("card $rowId not in the list", position > 0)
        // The user scrolls to it.
        list.scrollToPosition(position)
        AppStart.settle(activity) { shown().any { rowTitle in FeedScreen.texts(it.itemView) } }
        assertTrue(AppStart.describe(activity), shown().any { rowTitle in FeedScreen.texts(it.itemView) })

        val changes = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changes += "all" }
            override fun onItemRangeChanged(start: Int, count: Int) { changes += "changed $start+$count" }
            override fun onItemRangeChanged(start: Int, count: Int, payload: Any?) { changes += "changed $start+$count" }
            override fun onItemRangeInserted(start: Int, count: Int) { changes += "inserted $start+$count" }
            override fun onItemRangeRemoved(start: Int, count: Int) { changes += "removed $start+$count" }
            override fun onItemRangeMoved(from: Int, to: Int, count: Int) { changes += "moved $from>$to" }
        })
        val count = adapter.itemCount
        // The card's row changes in forza.db: the paged feed emits a new list, and the diff finds one changed card.
        val feedDao = app.component.database.feedDao()
        val row = feedDao.getById(rowId).subscribeOn(Schedulers.io()).blockingGet()
        feedDao.insertAsync(row.copy(mTitle = "Ny rubrik $rowTitle")).subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(changes.toString(), ModelJobs.await { shown().any { "Ny rubrik $rowTitle" in FeedScreen.texts(it.itemView) } })
        assertEquals(count, adapter.itemCount)
        assertTrue(changes.toString(), changes.isNotEmpty() && changes.all { it.startsWith("changed") })
    }
}
