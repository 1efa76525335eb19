/*
 * Reacts to page selection in the teams pager. It maps the selected page to a sport branch, asks
 * the view model to load that sport, and tracks a filter selection analytics event. Scroll
 * progress and scroll state callbacks do nothing.
 */
package app.binding

import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsContextHolder
import app.analytics.events.FilterSelectionEvent
import matchview.MatchViewType
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.ui.fragment.team.TeamsFragment.PagerAdapter.SportBranch

class TeamsPageChangeListener(private val fragment: TeamsFragment) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The page position indexes the config's branches, the same list the pages are built
        // from; an out-of-range position throws.
        val branch = SportBranch.findSportByBranch(FlavorConfig.config().sportBranches[position])
        // Loading happens before the event is tracked, so the view model starts on the new sport
        // even if tracking fails.
        fragment.viewModel.loadSport(branch)

        // The event records the team view type name together with the selected branch's name.
        val event = FilterSelectionEvent(
            MatchViewType.TeamView.name,
            branch.name
        )
        event.track(context = AnalyticsContextHolder.context)
    }
}
