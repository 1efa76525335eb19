package app.content

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User

/** Java's access to CurrentUser.userSubject, whose values are kotlin.Result<User> (not constructible from Java). */
object UserResults {
    /** Publishes a loaded user as the current one. */
    @JvmStatic
    fun publishUser(user: User) = CurrentUser.userSubject.onNext(Result.success(user))

    /** Publishes a failed load, so RESET_IF_MISSING sees it and resubscribes. */
    @JvmStatic
    fun publishFailure(error: Throwable) = CurrentUser.userSubject.onNext(Result.failure(error))

    /** True when no user was published yet or the last load failed. */
    @JvmStatic
    fun lastLoadMissingOrFailed(): Boolean = CurrentUser.userSubject.value?.isFailure ?: true
}
