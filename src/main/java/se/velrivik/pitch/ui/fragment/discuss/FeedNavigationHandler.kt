/*
 * Opens the topic details screen for a tapped feed item, passing the feed id, null as the second
 * argument and a flag for the comment control.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.view.View
import androidx.navigation.fragment.findNavController
import app.navigation.directions.ActionDiscussToTopicDetails
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.navigateSafe

class FeedNavigationHandler(
        private val fragment: DiscussFragment
) : Lambda<Unit>(2), (View, Feed) -> Unit {
    override fun invoke(view: View, model: Feed) {
        fragment.findNavController().navigateSafe(
                ActionDiscussToTopicDetails(
                        model.id,
                        null,
                        view.id == R.id.comment
                )
        )
    }
}
