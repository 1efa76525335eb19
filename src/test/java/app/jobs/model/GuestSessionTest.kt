package app.jobs.model

import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The 401 path without a session: a device with no account calls the backend, which answers 401;
 * the app's token authenticator registers a guest and sends the call again with the guest's token,
 * which the account store then holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestSessionTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun callWithoutSessionAnswered401RegistersAGuestAndIsSentAgain() {
        server = AppStart.StandInServer(user = "new")
        val store = app.component.accountAuthenticator
        assertNull(store.getStoredAuthToken())

        val user = app.component.pitchApi.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()

        assertNotNull(user.id)
        val guestToken = store.getStoredAuthToken()
        assertNotNull("the guest's token is not stored", guestToken)
        // The stored token is the registered guest's own: the backend knows it as that user.
        val again = app.component.pitchApi.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(user.id, again.id)
        assertEquals(guestToken, store.getStoredAuthToken())
    }
}
