package listeners

import android.view.View
import app.binding2.StoriesFragment

/** The livestream's floating button: shows or hides the comments (toggles the override). */
class FabClickListener(private val fragment: StoriesFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.setCommentsOverride(null)
    }
}
