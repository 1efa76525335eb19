/*
 * Shows a single story in a bottom sheet and serves as the list state source for it. The story is
 * requested once, when the fragment is created. While the view lives, the sheet's state, its slide
 * offset and the loaded story are each passed to their own action object. Selection mode and
 * selection are both reported as off, and clearing or exiting selection closes the screen by
 * popping the back stack.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding.SingleStoryBinding
import app.binding2.ListStateSource
import app.binding2.ProgressThresholdAction
import app.binding2.ShowStoryFragmentAction
import app.binding2.SingleStoryFragmentArgs
import app.binding2.SingleStoryNavigator
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.custom.CustomBottomSheetBehavior
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.BottomSheetStateObserver
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.StoryViewModel

class SingleStoryFragment :
    BaseFullscreenFragment<SingleStoryBinding>(R.layout.fragment_single_story),
    ListStateSource{
    val viewModel: StoryViewModel by viewModels()

    private val pageLiveData = MutableLiveData(0)
    val selectedIdsLiveData = MutableLiveData<MutableList<Long>>(ArrayList())

    override fun selectedIds() = selectedIdsLiveData

    /**
     * Built on the first call to firstLoad, which needs the fragment to be attached to an
     * activity.
     */
    private val keyboardHeight by lazy { app.binding2.KeyboardHeightLiveData(requireActivity()) }
    override fun firstLoad(): LiveData<Int?> = keyboardHeight

    override fun onBindingCreated(binding: SingleStoryBinding, savedInstanceState: Bundle?) {
        binding.let {
            val sheetBehavior = BottomSheetBehavior.from<View>(it.multiStateView)
            val customBehavior = (sheetBehavior as? CustomBottomSheetBehavior)
            // Reuses the custom behaviour's callback when there is one and it is not null;
            // otherwise a new observer wraps the plain behaviour.
            val sheetObserver = customBehavior?.internalCallback ?: BottomSheetStateObserver(sheetBehavior)
            sheetObserver.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            sheetObserver.behavior.isHideable = true
            sheetObserver.stateLiveData.observeInFragmentView(
                this@SingleStoryFragment,
                SingleStoryNavigator(this@SingleStoryFragment)
            )

            sheetObserver.slideLiveData.observeInFragmentView(
                this@SingleStoryFragment,
                ProgressThresholdAction(sheetObserver, this@SingleStoryFragment)
            )

            viewModel.storyResult.observeInFragmentView(
                this@SingleStoryFragment,
                ShowStoryFragmentAction(this@SingleStoryFragment)
            )

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs is declared below but read lazily, so the arguments are parsed here on first
        // access.
        viewModel.loadStory(navArgs.id, navArgs.storyItemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
       (activity as? MainActivity)?.showSystemUi()
    }

    override fun selectedCount(): LiveData<Int> = pageLiveData
    override fun isSelectionMode() = false
    override fun hasSelection() = false
    override fun select(id: Long) {
        // The list is changed in place and the same object is posted. With [3], select(5) gives
        // [3, 5] and select(3) changes nothing. Observers learn of the change only once the post
        // reaches the main thread.
        if (selectedIdsLiveData.value?.contains(id) != true) {
            val ids = selectedIdsLiveData.value ?: mutableListOf()
            ids.add(id)
            selectedIdsLiveData.postValue(ids)
        }
    }

    override fun clear() {
        findNavController().popBackStack()
    }

    override fun exitSelection() {
        findNavController().popBackStack()
    }

    private val navArgs: SingleStoryFragmentArgs by navArgs()
}
