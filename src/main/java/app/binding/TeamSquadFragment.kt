/*
 * Squad screen with one tab per PlayerGender, kept in step both ways with the activity-scoped view
 * model's genderFilter. Selecting a tab posts a gender to the filter, and the filter's observer
 * selects the tab at that gender's ordinal, so the tab order must follow PlayerGender.values().
 * The lazy item bindings describe player rows, player lists and coach lists. Both list bindings
 * receive the player-row binding and the gender filter as extras. sectionItems gathers them with
 * label and button rows into one set.
 */
package app.binding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import app.databinding.TabsListBinding
import app.viewmodel2.VolleyballSquadViewModel
import actions.ViewObjectBinderAdapter
import com.google.android.material.tabs.TabLayout
import pitch.listitems.ItemButtonDiffCallback
import pitch.listitems.NoOpButtonClickAction
import pitch.listitems.ItemButtonTextIdGetter
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListButtonBuilder
import pitch.listitems.ItemListLabelBuilder
import pitch.listitems.NoOpLabelClickAction
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.observeInOwner

class TeamSquadFragment : StateBindingFragment<TabsListBinding>(R.layout.fragment_volleyball),
    TabLayout.OnTabSelectedListener {
    val viewModel by activityViewModels<VolleyballSquadViewModel>()

    /**
     * Lazy because viewLifecycleOwner exists only once the view is created; reading it earlier
     * throws.
     */
    private val playerViewItem: ItemBinding<*> by lazy {
        HardcodedPlayerBindingBuilder(R.layout.item_player_view).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(154)
            setItemCountVariableId(68)
            setPositionVariableId(56)
        }.build()
    }

    private val playerListItem: ItemBinding<*> by lazy {
        PlayersItemBuilder(R.layout.item_players).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(156)
            putExtra(155, playerViewItem)
            putExtra(175, viewModel.genderFilter)
        }.build()
    }

    private val coachListItem: ItemBinding<*> by lazy {
        // The built binding accepts only GenderedCoaches items, while it reuses the players layout
        // and the same two extras as playerListItem.
        GenderedCoachesItemBuilder2(R.layout.item_players).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(156)
            putExtra(155, playerViewItem)
            putExtra(175, viewModel.genderFilter)
        }.build()
    }

    @JvmField
    val sectionItems: Lazy<ItemBindingSet> = lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(playerListItem)
            addItemBinding(coachListItem)
            addItemBinding(ItemListLabelBuilder(R.layout.item_list_label).apply {
                setItemVariableId(66)
                putExtra(148, ViewObjectBinderAdapter(ItemLabelClickInvoker))
                setDiffCallback(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
            }.build())
            addItemBinding(ItemListButtonBuilder(R.layout.item_list_button).apply {
                setItemVariableId(66)
            }.build())
            setLifecycleOwner(viewLifecycleOwner)
            // The set-level diff callback is built only from the label and button callbacks.
            setDiffCallback(CompositeDiffCallbackBuilder().apply {
                addBinding(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                addBinding(ItemButtonDiffCallback(ItemButtonTextIdGetter, NoOpButtonClickAction))
            }.build())
        }.build()
    }

    private fun PlayerGender.getDisplayName() = when (this) {
        PlayerGender.MAN -> getString(R.string.man)
        PlayerGender.WOMAN -> getString(R.string.woman)
    }

    override fun onBindingCreated(binding: TabsListBinding, savedInstanceState: Bundle?) {
        // Tabs are added in values() order, so tab position i corresponds to values()[i];
        // onTabSelected relies on this.
        PlayerGender.values().forEach { gender ->
            binding.tabLayout.run {
                val tab = newTab().apply {
                    text = gender.getDisplayName()
                }
                addTab(tab)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(this)
        viewModel.genderFilter.observeInOwner(viewLifecycleOwner) { gender ->
            binding.tabLayout.getTabAt(gender.ordinal)?.select()
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Uses postValue, so the observer above sees the change on a later main-thread pass, not
        // during this callback.
        viewModel.genderFilter.postValue(PlayerGender.values()[tab.position])
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
