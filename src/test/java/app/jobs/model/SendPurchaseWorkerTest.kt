package app.jobs.model

import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.api.SendPurchaseWorker
import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest
import se.velrivik.pitch.ui.ForzaApplication

/**
 * SendPurchaseWorker as WorkManager runs it: each purchase confirmation stored in forza.db is sent
 * to the backend, and only the ones the backend took are deleted; a refused one stays stored for
 * the next run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SendPurchaseWorkerTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun pendingPurchaseIsDeletedOnlyAfterTheBackendTookIt() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val api = app.component.pitchApi
        // Precondition: the user starts with no active subscription, so any subscription seen
        // afterwards came from this worker run.
        assertNull(api.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet().activeSubscription)

        val pending = app.component.database.confirmPurchaseDao
        // The nanoTime suffix keeps each store token unique across runs against the same backend.
        val taken = ConfirmPurchaseRequest(app.packageName, "subscription.1month", "store-token-${System.nanoTime()}")
        val refused = ConfirmPurchaseRequest(app.packageName, "subscription.withdrawn", "store-token-${System.nanoTime()}")
        // Chained with andThen, so the taken request is stored before the refused one.
        pending.insertAsync(taken).andThen(pending.insertAsync(refused)).subscribeOn(Schedulers.io()).blockingAwait()

        val work = OneTimeWorkRequest.from(SendPurchaseWorker::class.java)
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(work)
        // ModelJobs.await keeps the main looper running while the worker proceeds; isFinished is
        // true for succeeded, failed or cancelled states, and the limit is 30 seconds.
        assertTrue("worker did not finish", ModelJobs.await(30_000) { workManager.getWorkInfoById(work.id).get().state.isFinished })
        // The run as a whole still succeeds even though one confirmation was refused.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(work.id).get().state)

        // The backend granted the sent purchase; only the refused one is still stored.
        assertEquals("subscription.1month", api.getCurrentUser().subscribeOn(Schedulers.io()).blockingGet().activeSubscription?.productId)
        // Exactly one stored confirmation remains, and it is the refused request.
        assertEquals(listOf(refused), pending.getAll().subscribeOn(Schedulers.io()).blockingGet())
    }
}
