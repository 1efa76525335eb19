package app.viewmodel2

import android.app.Application
import app.events.HiddenState
import app.events.ViewState
import io.reactivex.subjects.BehaviorSubject
import se.velrivik.pitch.utils.AppComponentViewModel

/**
 * A screen's content state: hidden (content shown) until a load or an error replaces it. Errors
 * from SendCommentErrorLambdaFeed land here, with LoadingStateLambda as their retry.
 */
open class ContentViewModel(app: Application) : AppComponentViewModel(app) {
    val loadingState: BehaviorSubject<ViewState> = BehaviorSubject.createDefault(HiddenState)
}
