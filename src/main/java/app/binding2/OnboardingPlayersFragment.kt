/*
 * Onboarding screen for picking favourite players, built on the generic player select fragment.
 * When the binding is created, it puts a touch listener on the results list, pushes the player
 * array from the fragment arguments into the view model's players subject, and watches the search
 * field. The nested watcher keeps a typed-filter flag in the shared analytics context in step with
 * whether the field has text.
 */
package app.binding2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer
import app.databinding.SearchResultsBinding
import app.onboarding4.FavouritePlayerSelect
import app.onboarding4.FavouritePlayerSelectAlt
import analytics.AnalyticsContextHolder

class OnboardingPlayersFragment : PlayerSelectFragment<OnboardingPlayer>() {

    override fun onBindingCreated(binding: SearchResultsBinding, savedInstanceState: Bundle?) {
        binding.resultsList.setOnTouchListener(TouchInterceptListener(binding))
        // The as? gives null when the arguments or the array are missing, and then no list is
        // emitted; the element type is not checked at runtime.
        val players = arguments?.getParcelableArray("player_list")?.toList() as? List<OnboardingPlayer>
        if (players != null) {
            playerViewModel.players.onNext(players)
        }
        binding.searchInput.addTextChangedListener(SearchTextWatcher())
    }

    class SearchTextWatcher : TextWatcher {

        /**
         * Only the changed text matters, so the before and after callbacks do nothing.
         */
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        // Records in the analytics state whether a search filter has been typed
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            // Both branches read the stored state under the alternate screen's key, fall back to
            // its default state when none is stored, and write back a copy that differs only in
            // the flag.
            if (text.isNullOrEmpty()) {
                val screen = FavouritePlayerSelectAlt
                val context = AnalyticsContextHolder.context
                val state = context.getState(screen.key) as FavouritePlayerSelect.State?
                context.updateState(screen, (state ?: screen.defaultState() as FavouritePlayerSelect.State).copy(hasTypedFilter = false))
            } else {
                val screen = FavouritePlayerSelectAlt
                val context = AnalyticsContextHolder.context
                val state = context.getState(screen.key) as FavouritePlayerSelect.State?
                context.updateState(screen, (state ?: screen.defaultState() as FavouritePlayerSelect.State).copy(hasTypedFilter = true))
            }
        }

        override fun afterTextChanged(editable: Editable?) = Unit
    }
}
