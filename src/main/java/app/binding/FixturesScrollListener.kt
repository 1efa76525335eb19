/*
 * Scroll listener that, on each scroll, finds the first BEFORE match and the last AFTER match in
 * the filtered fixtures. It compares them with the visible rows, then posts the loading and
 * refreshing flags from that comparison.
 */
package app.binding

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.model.entities.MatchStatus
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesScrollListener(
	private val binding: FixturesResultsFragmentBinding,
	private val fragment: FixturesResultsFragment
) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		super.onScrolled(recyclerView, dx, dy)

		val layoutManager = binding.list.layoutManager as LinearLayoutManager
		val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
		val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

		var shouldLoadNext = false
		// Unlike the basketball listener, this starts false, so with no AFTER match, refreshing is
		// posted false.
		var shouldLoadPrevious = false

		with(fragment.viewModel) {
			val firstResult = filteredFixtures.value
				?.indexOfFirst { it is Match && it.matchStatus == MatchStatus.BEFORE }
				.takeIf { it != -1 }
			if (firstResult != null) {
				// Example: first BEFORE match at index 8; a last visible row of 8 or more gives
				// true.
				shouldLoadNext = lastVisibleItem >= firstResult
			}

			val lastResult = filteredFixtures.value?.indexOfLast { it is Match && it.matchStatus == MatchStatus.AFTER }
				.takeIf { it != -1 }
			if (lastResult != null) {
				// True while a row at or before the last AFTER match is visible.
				shouldLoadPrevious = firstVisibleItem <= lastResult
			}

			loading.postValue(shouldLoadNext)
			refreshing.postValue(shouldLoadPrevious)

			// Only true is ever posted here. It is set whenever neither flag holds, including when
			// filteredFixtures is null or has no BEFORE or AFTER match.
			if (!shouldLoadNext && !shouldLoadPrevious) {
				emptyState.postValue(true)
			}
		}
	}

}
