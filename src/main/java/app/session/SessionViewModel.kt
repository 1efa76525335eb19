package app.session

import android.app.Application
import app.data.UserSessionRepository
import se.velrivik.pitch.utils.AppComponentViewModel

/**
 * Missing in the first commit; written from its caller (app.pipeline.MultiMapper): a view model
 * that reaches the user session repository.
 */
class SessionViewModel(app: Application) : AppComponentViewModel(app) {
    val sessionRepository: UserSessionRepository
        get() = userSessionRepository
}
