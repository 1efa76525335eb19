/*
 * Turns each user-status value into a completable. It fetches the Firebase instance-id token and
 * sends it to the backend in a push registration request.
 */
package app.quiz2

import app.viewmodel2.AppSessionViewModel
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.request.RegisterPushRequest
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.NullableValue

/** Registers this device's push token with the backend for the confirmed user. */
class PushRegistrationMapper(private val viewModel: AppSessionViewModel) : Function<NullableValue<UserStatus>, CompletableSource> {
    /**
     * Tasks.await blocks until the token task ends, so the callable runs on the io scheduler. A
     * failed or interrupted task throws, which fails the single and the completable before any
     * request.
     */
    override fun apply(status: NullableValue<UserStatus>): CompletableSource =
        Single.fromCallable { Tasks.await(FirebaseInstanceId.getInstance().instanceId).token }
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { token -> viewModel.pitchApi.subscribePush(RegisterPushRequest(token)) }
}
