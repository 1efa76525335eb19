/*
 * On every scroll, compares the visible rows of the results list with where upcoming and finished
 * matches sit in the view model's filtered fixtures. It then posts the loading flag and, when it
 * changes, the spinner flag.
 */
package app.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractFixturesBinding
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.BasketballFixturesResultsFragment

class BasketballFixturesScrollListener(
        private val binding: AbstractFixturesBinding,
        private val fragment: BasketballFixturesResultsFragment
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val layoutManager = binding.resultsList.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        var shouldLoadNext = false
        // Starts true, so if there is no finished match in the list, or the list is null, the
        // spinner flag is set on.
        var shouldLoadPrevious = true

        with(fragment.viewModel) {
            val firstResult = filteredFixtures.value
                    ?.indexOfFirst { it is Match && it.matchStatus?.isUpcoming() == true }
                    .takeIf { it != -1 }
            if (firstResult != null) {
                // Example: first upcoming match at index 12; a last visible row of 12 or more
                // gives true, and 11 gives false.
                shouldLoadNext = lastVisibleItem >= firstResult
            }

            val lastResult = filteredFixtures.value?.indexOfLast { it is Match && it.matchStatus?.isResult() == true }
                    .takeIf { it != -1 }
            if (lastResult != null) {
                // True while any row at or before the last finished match is on screen. Example:
                // last finished match at 5 and first visible row 3 gives true.
                shouldLoadPrevious = firstVisibleItem <= lastResult
            }

            // Posted on every scroll event, even when unchanged. The spinner flag below is posted
            // only on a change.
            loading.postValue(shouldLoadNext)

            if (showSpinner.value != shouldLoadPrevious) showSpinner.postValue(shouldLoadPrevious)
        }
    }
}
