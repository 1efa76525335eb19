package app.jobs.shell

import android.content.Intent
import android.os.Looper
import app.start.AppStart
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.service.MessagingService

/** Push job 1: a new Firebase token reaches the app's messaging service and is registered with the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushTokenTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    @Test
    fun aNewPushTokenIsRegisteredWithTheBackend() {
        server = ShellSteps.signedIn(RuntimeEnvironment.getApplication() as ForzaApplication)
        val log = ShellSteps.requestLog()
        // Firebase's NEW_TOKEN intent through the service's handleIntent (zzc in firebase-messaging 20.1.5),
        // on a worker thread as Firebase runs it (it refuses the main thread); the main looper runs meanwhile.
        val service = Robolectric.setupService(MessagingService::class.java)
        val intent = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-from-firebase")
        val worker = Thread { service.zzc(intent) }.apply { start() }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        Thread.sleep(300)
        val requests = log().filter { it.contains("/push/subscribe") }
        assertTrue(requests.toString(), requests.any { it.startsWith("HTTP 2") })
    }
}
