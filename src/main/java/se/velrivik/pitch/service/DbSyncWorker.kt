package se.velrivik.pitch.service

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.data.paging.FeedPagingSource
import app.data.paging.TopicPagingSource
import io.reactivex.Completable
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Enqueued once a day by ForzaApplication (on a connected network): drops the cached feed and
 * discussion lists, so the screens load them fresh from the backend instead of showing day-old
 * content. A failure is retried by WorkManager.
 */
class DbSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        val database = ForzaApplication.from(applicationContext).component.database
        return runCatching {
            Completable.mergeArray(
                FeedPagingSource(database.feedDao()).clearAll(),
                TopicPagingSource(database.forumDao2()).clearAll()
            ).blockingAwait()
            Result.success()
        }.getOrElse { Result.retry() }
    }
}
