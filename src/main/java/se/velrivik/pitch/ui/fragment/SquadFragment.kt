/*
 * Shows the squad screen: the view model supplies the sorted players, and lazily built item
 * bindings render the sort options and the player rows under a sort sheet with two overlays.
 * onCreate preselects an order from the navigation arguments before any view exists.
 * onBindingCreated wires the app bar offset, the sorted-player stream and the refresh events to
 * their listeners. Closing the sheet and picking an order both end in hideOverlays.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.binding2.PlayerItemBindingBuilder
import app.binding2.PlayersLayoutListener
import app.binding2.PlayersOrderBuilder
import app.binding2.SquadFragmentArgs
import app.binding2.SquadOffsetListener
import app.binding2.SquadScrollObserver
import app.databinding.SquadBinding
import app.viewmodel2.PlayersViewModel
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.animateThen
import se.velrivik.pitch.utils.observeInFragmentView

class SquadFragment : BindingFragment2<SquadBinding>(R.layout.fragment_squad) {
    /**
     * Scoped to the fragment rather than its view, so onCreate can select an order on it before
     * the view exists, and the order survives view recreation.
     */
    val viewModel: PlayersViewModel by viewModels()

    override val instanceVariableId: Int = 51

    val args: SquadFragmentArgs by navArgs()

    @JvmField
    val sortOptionItems = lazy {
        PlayersOrderBuilder(R.layout.item_sort_option).also { builder ->
            builder.setLifecycleOwner(viewLifecycleOwner)
            builder.setItemVariableId(181)
            // Each sort option item gets this fragment under 51, the same variable id that
            // instanceVariableId uses for the screen's own binding.
            builder.putExtra(51, this)
        }.build()
    }

    @JvmField
    val playerItems = lazy {
        PlayerItemBindingBuilder(R.layout.item_squad_player_detail).also { builder ->
            builder.setItemVariableId(154)
            builder.putExtra(51, this)
            builder.setLifecycleOwner(viewLifecycleOwner)
        }.setOnItemClickListener(-1, SquadPlayerClickAction(this)).build()
    }

    /** The sort sheet's close target and its overlay (the screen's binding). */
    fun closeSortOptions() {
        hideOverlays()
    }

    /** An order was picked in the sort sheet (its binding selects it first): the sheet closes. */
    fun onOrderChanged() {
        hideOverlays()
    }

    /** The squad view model, for the player rows' binding. */
    fun getVmSquad(): PlayersViewModel = viewModel

    /**
     * Returns false without touching anything when the main overlay is not visible, and true once
     * hiding has started. Only overlay's visibility is checked, so overlay2 and sortOptions get
     * their exit animations whenever overlay is showing. Each view is set invisible in the block
     * handed to animateThen. closeSortOptions and onOrderChanged ignore the result.
     */
    fun hideOverlays(): Boolean {
        // Nothing to hide while the overlay isn't visible
        if (binding.overlay.visibility != View.VISIBLE) {
            return false
        }
        binding.overlay.animateThen(R.anim.overlay_fade_out) {
            binding.overlay.isVisible = false
        }
        binding.overlay2.animateThen(R.anim.overlay_fade_out) {
            binding.overlay2.isVisible = false
        }
        binding.sortOptions.animateThen(R.anim.top_sheet_out) {
            binding.sortOptions.isVisible = false
        }
        return true
    }

    override val viewEvent: MatchViewType = MatchViewType.PlayersView

    override fun onBindingCreated(binding: SquadBinding, savedInstanceState: Bundle?) {
        binding.appBar.addOnOffsetChangedListener(SquadOffsetListener(this))
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is added again on the next onBindingCreated.
        viewModel.sortedPlayers.observe(viewLifecycleOwner, SquadScrollObserver(this, binding))
        viewModel.refreshEvents.observeInFragmentView(this, PlayersLayoutListener(binding))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getOrderByName returning null for an unknown or missing name leaves the view model's
        // current order in place.
        PlayersOrder.getOrderByName(args.orderName)?.let { viewModel.selectOrder(it) }
    }
}
