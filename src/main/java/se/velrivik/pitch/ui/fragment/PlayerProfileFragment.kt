/*
 * Shows one player's profile in a fullscreen layout. The player id from the navigation arguments
 * goes to the view model when the fragment is created and again on each refresh. The bound view is
 * wired to the app bar offset, the edit button and the favourite state. The offset listener is one
 * instance held for the fragment's life, so the object added when the binding is created is the
 * same one removed when the view is destroyed.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import com.google.android.material.appbar.AppBarLayout
import app.databinding.PlayerProfileBinding8
import app.ui.handlers.ShareDialogClickListener
import app.inscription.MultiCaseObserver
import app.binding2.OffsetChangeListener
import app.binding2.PlayerProfileFragmentArgs
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import app.viewmodel2.FavoritePlayerViewModel

class PlayerProfileFragment : BaseFullscreenFragment<PlayerProfileBinding8>(R.layout.fragment_player_profile)   {

    companion object {
        const val DEFAULT_FLAGS =
            View.SYSTEM_UI_FLAG_VISIBLE
    }

    val viewModel: FavoritePlayerViewModel by viewModels()

    /** Top padding of the profile layout; the toolbar takes the status bar height itself, so none is added here. */
    @JvmField val topPadding: androidx.lifecycle.LiveData<Int> = androidx.lifecycle.MutableLiveData(0)

    @ColorRes
    public override var statusBarColorRes: Int = android.R.color.transparent

    private val appBarOffsetListener: AppBarLayout.OnOffsetChangedListener = OffsetChangeListener(this)

    override fun onBindingCreated(binding: PlayerProfileBinding8, savedInstanceState: Bundle?) {
        binding.apply {
            appBar.addOnOffsetChangedListener(appBarOffsetListener)

            // Push the toolbar below the status bar, only once per view
            if (toolbar.getTag(R.id.tag_window_inset_applied) != true) {
                val identifier = toolbar.resources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the platform has no such dimension, and the padding
                // then grows by 0. With a 63 px status bar and a top padding of 8 px, the
                // toolbar's top padding becomes 71 px.
                val statusBarHeight = if (identifier != 0) toolbar.resources.getDimensionPixelSize(identifier) else 0
                toolbar.setPadding(
                    toolbar.paddingLeft,
                    toolbar.paddingTop + statusBarHeight,
                    toolbar.paddingRight,
                    toolbar.paddingBottom
                )
                toolbar.setTag(R.id.tag_window_inset_applied, true)
            }

            editButton.setOnClickListener(ShareDialogClickListener(this@PlayerProfileFragment))

            // Inside apply, this is the binding, so the observer is given the binding rather than
            // the fragment; because it is tied to viewLifecycleOwner, it stops when the view does.
            viewModel.isFavorite.observe(viewLifecycleOwner, MultiCaseObserver(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onBindingCreated means a view rebuilt from the back stack
        // does not request the player again; only refresh does.
        loadPlayerFromArguments()
    }

    override fun onDestroyView() {
        // Runs before super, so the binding is read while the view still exists.
        binding.appBar.removeOnOffsetChangedListener(appBarOffsetListener)

        super.onDestroyView()
    }

    /** Pull-to-refresh (the screen's binding): the player is loaded again. */
    fun refresh() = loadPlayerFromArguments()

    private fun loadPlayerFromArguments() {
        val args = PlayerProfileFragmentArgs.fromBundle(requireArguments())
        viewModel.loadPlayer(args.playerId)
    }
}
