package app.jobs.model

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.start.AppStart
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import se.velrivik.pitch.ui.ForzaApplication

/**
 * The daily DbSyncWorker as WorkManager runs it once its day has passed: the feed rows the start
 * stored from the backend are dropped and the open feed loads them again, so a row that went stale
 * in forza.db holds the backend's content again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DbSyncWorkerTest {

    private var server: AppStart.StandInServer? = null

    @After
    fun stopServer() {
        server?.close()
    }

    private val app get() = RuntimeEnvironment.getApplication() as ForzaApplication

    @Test
    fun periodicSyncReloadsTheFeedRowsFromTheBackend() {
        server = AppStart.StandInServer(user = "confirmed")
        AppStart.signIn(app)
        val activity = AppStart.launch()
        val database = app.component.database
        ModelJobs.await(30_000) { ModelJobs.feedRows(database).isNotEmpty() }
        AppStart.settle(activity)
        val stored = ModelJobs.feedRows(database)
        assertTrue("no feed rows stored at the start: " + AppStart.describe(activity), stored.isNotEmpty())
        // A row of the first page other than its front item (a changed front item makes the feed reload at once).
        val (rowId, rowTitle) = stored[1]
        assertNotNull(rowTitle)

        // The row goes stale in the database.
        val feedDao = database.feedDao()
        val row = feedDao.getById(rowId).subscribeOn(Schedulers.io()).blockingGet()
        feedDao.insertAsync(row.copy(mTitle = "stale $rowTitle")).subscribeOn(Schedulers.io()).blockingAwait()
        AppStart.settle(activity)
        assertEquals("stale $rowTitle", ModelJobs.feedRows(database).first { it.first == rowId }.second)

        // The start enqueued the daily sync (network required, first run a day later).
        val workManager = WorkManager.getInstance(app) as WorkManagerImpl
        assertSame("WorkManager belongs to another app", app, workManager.applicationContext)
        val work = workManager.getWorkInfosForUniqueWork("DbSyncWorker-Periodic").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // The day has passed and the network is up: WorkManager starts the worker.
        workManager.startWork(work.id.toString())

        // The open feed loads the dropped rows again from the backend.
        ModelJobs.await(30_000) { ModelJobs.feedRows(database).any { it.first == rowId && it.second == rowTitle } }
        AppStart.settle(activity)
        val synced = ModelJobs.feedRows(database)
        assertEquals(rowTitle, synced.firstOrNull { it.first == rowId }?.second)
        assertTrue(synced.toString(), synced.map { it.first }.containsAll(stored.take(10).map { it.first }))
        // A periodic work that succeeded waits for its next period, not retried.
        val after = workManager.getWorkInfosForUniqueWork("DbSyncWorker-Periodic").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, after.state)
        assertEquals(0, after.runAttemptCount)
    }
}
