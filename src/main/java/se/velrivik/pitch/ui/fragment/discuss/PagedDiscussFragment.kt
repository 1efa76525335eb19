/*
 * Hosts the paged discussion screen: a view pager of child fragments with titled tabs, a floating
 * action button and keyboard-driven bar handling. Once the binding exists, onBindingCreated wires
 * the listeners, installs the adapter, publishes one tab title per page and starts routing
 * view-model navigation events. The view model comes from the activity's store, so any fragment of
 * that activity that resolves it the same way gets the same instance.
 */
package se.velrivik.pitch.ui.fragment.discuss

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.databinding.PagedDiscussBinding
import app.discuss.DiscussBarsCallback
import app.discuss.DiscussNavigator
import app.discuss.DiscussPagerAdapter
import app.discuss.ItemBindingBuilder
import app.discuss.PagedDiscussPageListener
import app.ui.handlers.ViewActionClickListener
import matchview.MatchViewType
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.observeInOwner
import app.viewmodel2.DiscussViewModel

class PagedDiscussFragment : BindingFragment2<PagedDiscussBinding>(R.layout.fragment_discuss_paged) {

    /**
     * Resolved lazily, so the first read must happen while the fragment is attached to an
     * activity.
     */
    val viewModel: DiscussViewModel by lazy(ViewModelInitializer(true, this))
    override val instanceVariableId: Int = 51
    override val viewEvent: MatchViewType = MatchViewType.ForumView
    /**
     * Starts empty and is filled each time the view is created; every item's badge slot is null.
     */
    val tabTitles = MutableLiveData<List<TabItem<MutableLiveData<Int>?>>>(emptyList())
    /**
     * Reads viewLifecycleOwner, so the first access must come after the view exists.
     */
    val tabBadgeBinding by lazy {
        ItemBindingBuilder(R.layout.tab_item_with_badge).apply {
            setLifecycleOwner(viewLifecycleOwner)
            setItemVariableId(187)
        }.build()
    }

    override fun onBindingCreated(binding: PagedDiscussBinding, savedInstanceState: Bundle?) {
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, DiscussBarsCallback(this))
        binding.fab.setOnClickListener(ViewActionClickListener(this))
        // Built on childFragmentManager so the page fragments are nested under this fragment.
        val adapter = DiscussPagerAdapter(childFragmentManager)
        binding.pager.adapter = adapter
        // postValue hands the list to the main thread later, so observers see the titles only
        // after this method returns.
        tabTitles.postValue(
            (0 until adapter.count).map {
                TabItem<MutableLiveData<Int>?>(
                    null,
                    when (it) {
                        0 -> getString(R.string.recent)
                        1 -> getString(R.string.popular)
                        else -> getString(R.string.answered)
                    }
                )
            }
        )
        binding.pager.addOnPageChangeListener(PagedDiscussPageListener(this))
        viewModel.navigationEvents.observeInOwner(viewLifecycleOwner, DiscussNavigator(this))
    }

    /** Role ordinal -> 1 for the role whose create button opens the article editor (club accounts publish articles), 0 for the others. */
    object RoleSwitchMap {
        @JvmField
        val `$SwitchMap$se$velrivik$pitch$model$entities$Role` = IntArray(se.velrivik.pitch.model.entities.Role.values().size).also {
            it[se.velrivik.pitch.model.entities.Role.CLUB.ordinal] = 1
        }
    }
}
