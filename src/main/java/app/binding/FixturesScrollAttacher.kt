/*
 * Runnable that, when run, adds a FixturesScrollListener to the fixtures list and posts true to
 * the fragment's loadingState, so both steps happen together.
 */
package app.binding

import app.databinding.FixturesResultsFragmentBinding
import se.velrivik.pitch.ui.fragment.team.FixturesResultsFragment

class FixturesScrollAttacher(
	private val binding: FixturesResultsFragmentBinding,
	private val fragment: FixturesResultsFragment
) : Runnable {

	override fun run() {
		binding.list.addOnScrollListener(FixturesScrollListener(binding, fragment))
		fragment.loadingState.postValue(true)
	}

}
