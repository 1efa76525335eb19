package app.jobs.model

import app.data.StoryRepository
import app.jobs.feed.Backend
import app.start.AppStart
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Live updates over the Phoenix socket: a story card names its comment channel, the app's
 * SocketRepository connects with the session's token and joins it, and a comment that another account
 * posts comes pushed on that channel to StoryRepository's observer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LiveCommentsSocketTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun commentPostedOnACardIsPushedToItsChannel() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity)
        val stories = app.component.subComponent.storyRepository
        val sockets = app.component.subComponent.socketRepository

        val loading = stories.loadStoryCollection(701).subscribeOn(Schedulers.io()).toFuture()
        assertTrue("story 701 not loaded", ModelJobs.await { loading.isDone })
        val card = loading.get().items.first()
        val channel = card.socketChannel
        assertNotNull("card ${card.id} names no comment channel", channel)

        val events = CopyOnWriteArrayList<Any>()
        val subscription = stories.commentChannelObserver(channel!!).subscribeOn(Schedulers.io())
            .subscribe({ events += it }, { events += it })
        try {
            assertTrue("socket not connected", ModelJobs.await { sockets.connectedSubject.value == true })
            // The join's answer comes over the open socket.
            ModelJobs.await(1_000) { false }
            assertTrue(events.toString(), events.isEmpty())

            // Another fan comments on the card from her own phone.
            val text = "Heja från läktaren ${System.nanoTime()}"
            val posted = JsonParser.parseString(
                Backend.call("POST", "feed/cards/${card.id}/comments", """{"text":"$text"}""", Backend.saraSignsIn())).asJsonObject
            assertTrue(events.toString(), ModelJobs.await { events.isNotEmpty() })
            val pushed = events.single() as StoryRepository.NewComment
            assertEquals(posted.get("id").asLong, pushed.comment.id)
            assertEquals(text, pushed.comment.commentText)
        } finally {
            subscription.dispose()
        }
    }
}
