package se.velrivik.pitch.ui.fragment

import android.view.View
import se.velrivik.pitch.model.entities.response.Type

/**
 * A tap on a type filter chip shows the feed of that type.
 */
internal class FeedFilterClickAction(private val fragment: FeedFragment) : (View, Type) -> Unit {
    override fun invoke(view: View, type: Type) {
        fragment.feedViewModel.selectType(type)
    }
}
