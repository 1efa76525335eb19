package startup

import analytics.AnalyticsContextHolder
import io.reactivex.functions.Consumer
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.utils.AppComponentViewModel

/**
 * Runs on the user the start fetched, before the start decides where to go: analytics events
 * from then on carry the user's id.
 */
class UserInitHook(private val viewModel: AppComponentViewModel) : Consumer<User> {
    override fun accept(user: User) {
        AnalyticsContextHolder.setUserId(user.id)
    }
}
