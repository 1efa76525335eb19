/*
 * Shows a player list built from the search view model's filtered players and tracks one selected
 * player. The selector view model holds the selection. The list binding receives that selection as
 * an extra, and PlayerClickHandler toggles it. onViewCreated reads the arguments to choose which
 * players to load and posts the nested scrolling and search flags to LiveData. Touching the
 * results list hides the keyboard.
 */
package app.binding2

import android.annotation.SuppressLint
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.databinding.SearchResultsBinding
import app.viewmodel2.PlayerSearchViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.PlayerListItem
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.NavigationUtils

open class PlayerSelectFragment<T: PlayerListItem> : BindingFragment2<SearchResultsBinding>(R.layout.select_player_fragment) {
    /**
     * The selection lives in a view model so it survives configuration changes.
     */
    class PlayerSelectViewModel<T: PlayerListItem>(app: Application): AndroidViewModel(app) {
        @JvmField val selectedPlayer = MutableLiveData<T>()
    }

    val selectorViewModel by viewModels<PlayerSelectViewModel<T>>()

    val playerViewModel by viewModels<PlayerSearchViewModel<T>>()
    val nestedScrollLiveData = MutableLiveData<Boolean>(false)
    val searchEnabledLiveData = MutableLiveData<Boolean>(true)

    /**
     * Lazy, so playerViewModel is not read until listState is first accessed.
     */
    @JvmField val listState = lazy {playerViewModel.filteredPlayers}

    /**
     * The unchecked cast lets PlayerClickHandler, which expects PlayerListItem, serve any T.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val adapter = lazy {
        // 66 and 177 are the data binding ids of the item and the selected player variables
        PlayerListItemBuilder(R.layout.item_player_selector)
                .setLifecycleOwner(this)
                .setItemVariableId(66)
                .putExtra(177, selectorViewModel.selectedPlayer)
                .setOnItemClickListener(listener = PlayerClickHandler(this as PlayerSelectFragment<PlayerListItem>))
                .build()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindingCreated(binding: SearchResultsBinding, savedInstanceState: Bundle?) {
        binding.resultsList.setOnTouchListener { _, _ ->
            NavigationUtils.hideKeyboard(binding.root)
            // Returning false leaves the touch unconsumed, so the list still scrolls.
            false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getSerializable(ARG_SELECTOR_TYPE) as? PlayerSearchViewModel.Source)?.let {
            playerViewModel.loadPlayers(it)
        }
        // A missing flag reads as false. With no arguments at all, the LiveData keep their
        // defaults, false and true.
        arguments?.let { nestedScrollLiveData.postValue(it.getBoolean(ARG_NESTED_SCROLLING)) }
        arguments?.let { searchEnabledLiveData.postValue(it.getBoolean(ARG_SEARCH_ENABLED)) }
    }

    companion object {
        const val NO_ITEM_INDEX = 0
        const val ARG_NESTED_SCROLLING = "nested_scroll"
        const val ARG_SEARCH_ENABLED = "search_enabled"
        const val ARG_SELECTOR_TYPE = "selector_type"
    }
}
