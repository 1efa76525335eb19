/*
 * Applies a tapped content-type filter to the feed view model, then reports the choice as an
 * analytics event.
 */
package se.velrivik.pitch.ui.fragment

import analytics.AnalyticsContextHolder
import android.view.View
import app.analytics.events.FilterSelectionEvent
import se.velrivik.pitch.model.entities.response.Type
import matchview.MatchViewType

internal class FeedTypeClickAction(private val fragment: FeedFragment) : (View, Type) -> Unit {

    override fun invoke(view: View, type: Type) {
        fragment.feedViewModel.selectType(type)
        val contentTypeString = type.name
        // The event carries the feed view's name and the enum name of the chosen type.
        FilterSelectionEvent(MatchViewType.FeedView.name, contentTypeString).track(AnalyticsContextHolder.context)
    }
}
