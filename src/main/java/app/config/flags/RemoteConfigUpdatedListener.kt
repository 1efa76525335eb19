package app.config.flags

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import se.velrivik.pitch.utils.Loggers

/** A remote config fetch finished: its success is published on the holder's updates. */
class RemoteConfigUpdatedListener(private val holder: RemoteConfigHolder) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        Loggers.logger.log("Remote config fetched: success=${task.isSuccessful}")
        holder.updates.accept(task.isSuccessful)
    }
}
