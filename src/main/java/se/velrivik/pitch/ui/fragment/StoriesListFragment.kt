/*
 * Pages horizontally through story collections, one StoriesFragment per collection. It switches
 * the activity into or out of immersive mode depending on whether the current page has suspended
 * playback. onBindingCreated parses the arguments into listArgs, installs the pager adapter that
 * the stories stream feeds, runs a scroll task once and wires the bottom sheet's state and slide
 * streams and a page callback to listeners. The ListStateSource methods double as pager
 * navigation: clear steps back one page and exitSelection steps forward one, both wrapping around.
 * Handler callbacks are removed in onDestroyView.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.binding2.CollapseOnStateListener
import app.binding2.ListStateSource
import app.binding2.StateViewBinder
import app.binding2.StoriesFragment
import app.binding2.StoriesListFragmentArgs
import app.binding2.StoriesListSelectHandler
import app.binding2.StoriesPageChangeCallback
import app.binding2.StoryScrollTask
import app.binding2.ScrollThresholdHandler
import app.binding2.BundleUtils
import app.databinding.PagerStateBinding
import app.viewmodel2.StoryViewModel2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.adapter.FragmentPagedAdapter
import se.velrivik.pitch.utils.observeInFragmentView

class StoriesListFragment : BaseFullscreenFragment<PagerStateBinding>(R.layout.fragment_stories_list), ListStateSource {
    var listArgs: StoriesListFragmentArgs? = null
    private val viewModel: StoryViewModel2 by viewModels()

    /**
     * The position is posted, not set, so selectedCount observers get it on a later main-thread
     * pass, and only the last of several quick calls is delivered.
     */
    fun scrollTo(position: Int, smooth: Boolean = true) {
        binding.pager.setCurrentItem(position, smooth)
        selectedCountLiveData.postValue(position)
    }

    override fun applySystemBarStyle() {
        if (!hasBinding) {
            return
        }
        // When the Story is playing we want to hide
        // the system UI.
        val mainActivity = activity as? MainActivity
        // The current page's fragment is looked up only when currentItem is within 0 until
        // itemCount. A missing adapter, an out-of-range index or a page that is not a
        // StoriesFragment all yield null, which leads to hideSystemUi.
        val storiesFragment = (binding.pager.adapter as? StoriesPagerAdapter)?.let { adapter ->
            val currentItem = binding.pager.currentItem
            if (currentItem >= 0 && currentItem < adapter.itemCount) adapter.fragments.get(currentItem) else null
        } as? StoriesFragment
        mainActivity?.run {
            if (storiesFragment != null && storiesFragment.isPlaybackSuspended) {
                showSystemUi()
            } else {
                hideSystemUi()
            }
        }
    }

    /**
     * Kept so onDestroyView can remove it from handler.
     */
    var scrollTask: Runnable? = null

    val handler: Handler = Handler(Looper.getMainLooper())

    override fun clear() {
        if (!hasBinding) {
            return
        }
        // Go to the previous story, wrapping around to the last one
        val currentItem = binding.pager.currentItem
        // With 5 pages, page 0 goes to 4 and page 3 goes to 2. With no adapter at page 0 the
        // method returns without scrolling.
        scrollTo(if (currentItem == 0) (binding.pager.adapter?.itemCount ?: return) - 1 else currentItem - 1)
    }

    private val selectionModeEnabled: Boolean = true

    override fun isSelectionMode(): Boolean {
        return selectionModeEnabled
    }

    val selectedCountLiveData: MutableLiveData<Int> = MutableLiveData()

    override fun selectedCount(): LiveData<Int> {
        return selectedCountLiveData
    }

    override fun onBindingCreated(binding: PagerStateBinding, savedInstanceState: Bundle?) {
        // Missing keys default to -1. If the fragment has no arguments at all, listArgs stays null
        // and createFragment gives every page itemId -1.
        listArgs = arguments?.let { bundle ->
            var position = -1
            if (BundleUtils.hasKey(bundle, "bundle", StoriesListFragmentArgs::class.java, "position")) {
                position = bundle.getInt("position")
            }
            var id = -1L
            if (bundle.containsKey("id")) {
                id = bundle.getLong("id")
            }
            var storyItemId = -1L
            if (bundle.containsKey("storyItemId")) {
                storyItemId = bundle.getLong("storyItemId")
            }
            StoriesListFragmentArgs(position, id, storyItemId)
        }

        // listArgs is assigned above before the adapter exists, because the adapter's
        // createFragment reads it.
        val adapter = StoriesPagerAdapter(this)
        binding.pager.adapter = adapter

        viewModel.stories.observeInFragmentView(this, StoriesListSelectHandler(adapter))

        viewModel.state.observeInFragmentView(this, StateViewBinder(binding))

        // Run once right away on the calling thread and kept in scrollTask so onDestroyView can
        // remove any posting of it from handler.
        scrollTask = StoryScrollTask(adapter, this).also { it.run() }
        val bottomSheetBehavior = BottomSheetBehavior.from(binding.stateView)
        val customBehavior = bottomSheetBehavior as? CustomBottomSheetBehavior<*>
        // A CustomBottomSheetBehavior supplies its own internalCallback, and any other behavior is
        // wrapped in a new observer. Either way the sheet starts expanded and draggable.
        val stateObserver = if (customBehavior == null) {
            // A default bottom sheet behavior gets its own state observer
            BottomSheetStateObserver(bottomSheetBehavior)
        } else {
            customBehavior.internalCallback
        }
        stateObserver.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        stateObserver.behavior.isDraggable = true
        stateObserver.stateLiveData.observeInFragmentView(this, CollapseOnStateListener(this))
        stateObserver.slideLiveData.observeInFragmentView(this, ScrollThresholdHandler(stateObserver, this))
        binding.pager.registerOnPageChangeCallback(StoriesPageChangeCallback(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing queued runnables keeps them from running against a destroyed view and binding.
        scrollTask?.let { runnable -> handler.removeCallbacks(runnable) }
        scrollTask = null
        pendingTask?.let { runnable -> handler.removeCallbacks(runnable) }
        pendingTask = null
        // When the view isn't visible we want to show the
        // system UI (i.e. exit immersive mode)
        (activity as? MainActivity)?.run { showSystemUi() }
    }

    /**
     * Starts as an empty list, so select normally appends to a non-null value.
     */
    private val selectedIdsLiveData: MutableLiveData<MutableList<Long>> = MutableLiveData(ArrayList())

    /**
     * Lazy because requireActivity throws until the fragment is attached; firstLoad exposes this
     * stream.
     */
    private val keyboardHeight by lazy { app.binding2.KeyboardHeightLiveData(requireActivity()) }
    override fun firstLoad(): LiveData<Int?> = keyboardHeight

    override fun selectedIds(): MutableLiveData<MutableList<Long>> {
        return selectedIdsLiveData
    }

    override fun select(id: Long) {
        // A duplicate id is ignored. Otherwise the id is appended to the same list instance the
        // LiveData holds and that list is posted again, which still notifies observers because
        // LiveData dispatches on every post, not on changed content.
        if (selectedIdsLiveData.value?.contains(id) == true) {
            return
        }
        (selectedIdsLiveData.value ?: mutableListOf())
            .also { ids ->
                ids.add(id)
                selectedIdsLiveData.postValue(ids)
            }
    }

    override fun hasSelection(): Boolean {
        return hasSelectionEnabled
    }

    override fun exitSelection() {
        if (!hasBinding) {
            return
        }
        val pager = binding.pager
        // With 5 pages, page 4 wraps to 0 and page 2 goes to 3. With no adapter, itemCount counts
        // as 0, the test becomes currentItem >= -1 and the pager is sent to 0.
        val selectedIndex =
            if (pager.currentItem >= (pager.adapter?.itemCount ?: 0) - 1) {
                0
            } else {
                pager.currentItem + 1
            }
        scrollTo(selectedIndex)
    }

    /**
     * Removed from handler and cleared in onDestroyView, like scrollTask.
     */
    var pendingTask: Runnable? = null

    private val hasSelectionEnabled: Boolean = true

    /**
     * Inner so createFragment can read the enclosing fragment's listArgs.
     */
    inner class StoriesPagerAdapter(fragment: Fragment) :
        FragmentPagedAdapter<StoryCollection>(
            fragment,
            StoryCollectionDiffCallback()
        ) {

        /**
         * One StoriesFragment per collection; the page the list was opened on starts at the story
         * item the arguments name, every other page at its own first unwatched item.
         */
        override fun createFragment(item: StoryCollection?, position: Int): Fragment = StoriesFragment().apply {
            val args = listArgs
            // Example: listArgs with position 2 and storyItemId 77 gives page 2 itemId 77, and
            // every other page -1.
            val itemId = if (args != null && position == args.position) args.storyItemId else -1L
            arguments = androidx.core.os.bundleOf("collection" to item, "itemId" to itemId, "position" to position)
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Keeps the pager's inner list from taking part in nested scrolling with its parents.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * Items match by id; contents match by StoryCollection's equals, so a changed collection with
     * the same id is rebound rather than replaced.
     */
    class StoryCollectionDiffCallback : DiffUtil.ItemCallback<StoryCollection>() {
        override fun areItemsTheSame(
            oldItem: StoryCollection,
            newItem: StoryCollection
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: StoryCollection,
            newItem: StoryCollection
        ): Boolean {
            return oldItem == newItem
        }
    }
}
