package app.jobs.model

import android.content.Intent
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
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The app's update-user broadcast: the receiver the manifest declares for its action fetches the
 * current user again, so a change made on the backend (here: the name, changed from another
 * client) reaches the signed-in user the app holds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UpdateUserBroadcastTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun updateUserBroadcastRefreshesTheUserFromTheBackend() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        AppStart.settle(activity) { AppStart.currentDestination(activity) == R.id.feed }
        val before = CurrentUser.getUser() ?: error("no user at the start: " + AppStart.describe(activity))

        // The name changes on the backend; the user the app holds does not know yet.
        val name = "Ny${System.nanoTime() % 10_000}"
        val request = UserRequest(name, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        app.component.pitchApi.updateUser(before.id, request).subscribeOn(Schedulers.io()).blockingGet()
        AppStart.settle(activity)
        assertEquals(before.firstName, CurrentUser.getUser()?.firstName)

        app.sendBroadcast(Intent("se.velrivik.pitch.action.UPDATE_USER").setPackage(app.packageName))
        assertTrue("user not refreshed: " + CurrentUser.getUser()?.firstName, ModelJobs.await { CurrentUser.getUser()?.firstName == name })
        assertEquals(before.id, CurrentUser.getUser()?.id)
    }
}
