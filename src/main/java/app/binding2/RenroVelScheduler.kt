/*
 * Handles a RenroVel arriving in the feed: it schedules a one-shot push worker and opens the
 * RenroVel once if its id matches the fragment's renroVelId argument. The worker is queued under a
 * unique name with REPLACE, so each scheduled request replaces any earlier one still pending.
 */
package app.binding2

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import java.util.concurrent.TimeUnit
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.ui.fragment.FeedFragment
import se.velrivik.pitch.utils.RenroVelPushWorker

class RenroVelScheduler(private val fragment: FeedFragment) : (RenroVel?) -> Unit {

    override fun invoke(quiz: RenroVel?) {
        val feedFragment = fragment
        // A null quiz does nothing at all, not even clearing the argument.
        quiz ?: return

        // Schedule a worker that will send the local push
        val duration = quiz.start.time - TimeUnit.MINUTES.toMillis(2) - System.currentTimeMillis()
        if (duration >= 0) {
            val context = feedFragment.requireContext()
            val renroVelId = quiz.id
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val workManager = WorkManager.getInstance(context)
            val request = OneTimeWorkRequestBuilder<RenroVelPushWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf("renroVelId" to renroVelId))
                .setInitialDelay(duration, TimeUnit.MILLISECONDS)
                .addTag("javaClass")
                .build()
            workManager.enqueueUniqueWork("javaClass", ExistingWorkPolicy.REPLACE, request)
        }

        val quizId = feedFragment.arguments?.getString("renroVelId", "")
        // The renroVelId argument is used once: the quiz opens if the ids match, and the argument
        // is cleared even if they do not, so later calls never reopen it.
        if (quizId.isNullOrBlank().not()) {
            if (quiz.id == quizId) {
                val activity = feedFragment.activity
                if (activity != null) {
                    feedFragment.feedViewModel.playQuiz(activity, quiz)
                }
            }

            feedFragment.arguments?.putString("renroVelId", "")
        }
    }
}
