/*
 * Fetches the current user at startup and turns the outcome into at most one of four events:
 * sign-in required, unauthorized, confirmed user or error. initialize subscribes under the
 * disposable key "init" and runs UserInitHook on success before the user's status is checked.
 * dispatch and the retry callbacks call it again.
 */
package app.viewmodel2

import android.app.Application
import app.state.ChatMessageState as SingleEvent
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.CurrentEnv
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import se.velrivik.pitch.utils.isDebugOverrideEnabled
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.signal
import startup.UserInitHook
import io.reactivex.rxkotlin.subscribeBy

class AppInitViewModel(app: Application) : AppComponentViewModel(app) {

  val unauthorized = SingleEvent<Unit>()
  val confirmedUser = SingleEvent<Unit>()
  val signInRequired = SingleEvent<Unit>()
  val errors = SingleEvent<Throwable>()

  /** The remote config, read only once the start needs it. */
  val abRepository = lazy { likeDependencies.remoteConfig }

  /** Retry from the error dialog. */
  fun dispatch() = initialize()

  fun initialize() {
    // This is read once, before the fetch, so the 401 branch depends on whether accounts existed
    // when initialize was called.
    val isObserved = accountAuthenticator.hasAccounts()
    addDisposable("init", CurrentUser.fetch()
            .doOnSuccess(UserInitHook(this)).subscribeBy(
            { throwable: Throwable ->
              val forzaException = throwable as? ForzaException
              val forzaCause = throwable.cause as? ForzaException
              // The status code and type come from a ForzaException that is thrown directly or
              // wrapped one level deep as the cause. For any other error both are null, so only
              // the debug sign-in rule or the else branch can match.
              val exception = forzaException ?: forzaCause
              val statusCode = exception?.statusCode
              val type = exception?.getType()
              val errorHint =
                      "code:$statusCode type:$type  message:  ${throwable.localizedMessage}"
              logger.error
                      .logException(errorHint, throwable)
              val requiresSignIn =
                      ProdEnvironmentConfig.instance.isDebug() || (statusCode == 403 && (type == "sign_in_required" || type == "invalid_token"))

              when {
                requiresSignIn -> {
                  signInRequired.signal()
                }
                statusCode == 401 && !isObserved -> {
                  unauthorized.signal()
                }
                type == "invalid_client_version" -> {
                  // no error event for an outdated client version
                }
                else -> {
                  errors.postValue(throwable)
                }
              }
            },
            { user: User ->
              if (user.status == UserStatus.CONFIRMED) {
                confirmedUser.signal()
              } else if (CurrentEnv.isDebugBuild && isDebugOverrideEnabled()) {
                confirmedUser.signal()
              } else {
                unauthorized.signal()
              }
            }
    ))
  }
}
