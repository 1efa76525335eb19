package app.binding

import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsContextHolder
import app.analytics.events.FilterSelectionEvent
import matchview.MatchViewType
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.ui.fragment.team.TeamsFragment.PagerAdapter.SportBranch

class TeamsPageChangeListener(private val fragment: TeamsFragment) : ViewPager.OnPageChangeListener{
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, float: Float, position2 : Int) {
    }

    override fun onPageSelected(position: Int) {
        // The page position indexes SportBranch.values(), so pager page order must match enum
        // declaration order; an out-of-range position throws.
        fragment.viewModel.loadSport(SportBranch.values()[position])

        val event = FilterSelectionEvent(
            MatchViewType.TeamView.name,
            SportBranch.values()[position].name
        )
        // Tracked after the reload is requested, using the same branch name that was selected.
        event.track(context = AnalyticsContextHolder.context)
    }
}
