package app.viewmodel2

import android.content.res.Configuration
import io.reactivex.subjects.BehaviorSubject

/** What the screens may need to know about the display; MainActivity updates it on config changes. */
class ScreenInfo {
    val orientation = Orientation()

    class Orientation {
        /** The latest orientation (Configuration.ORIENTATION_*), replayed to new subscribers. */
        val changes: BehaviorSubject<Int> = BehaviorSubject.createDefault(Configuration.ORIENTATION_PORTRAIT)

        fun update(orientation: Int) {
            if (changes.value != orientation) changes.onNext(orientation)
        }
    }
}
