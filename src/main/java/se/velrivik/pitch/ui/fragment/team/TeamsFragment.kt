/*
 * Shows a tab strip and pager with one page per sport branch from the flavor config, each page
 * created from the fragment class that SportBranch maps it to. Binding creation wires up the
 * adapter and tabs and attaches page-change, trend-visibility and keyboard listeners. It then
 * loads the current page's sport in the activity-scoped TeamsViewModel. Page count, titles and
 * pages all index sportBranches by position, so that list's order is the tab order.
 */
package se.velrivik.pitch.ui.fragment.team

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import app.config.Sport
import app.databinding.TeamsFragmentBinding
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.observeInFragmentView
import app.binding.BasketballTeamFragment
import app.binding.ItemBindingBuilder
import app.binding.StringItemCallback
import app.binding.TeamSquadFragment
import app.binding.TeamTabFragment
import app.binding.TeamsBackCallback
import app.binding.TeamsPageChangeListener
import app.binding.TeamsVisibilityAction
import app.viewmodel2.TeamsViewModel
import kotlin.reflect.KClass

class TeamsFragment : BindingFragment2<TeamsFragmentBinding>(R.layout.fragment_teams) {

    override val viewEvent: MatchViewType
        get() = MatchViewType.TeamView

    val viewModel by activityViewModels<TeamsViewModel>()

    @JvmField
    val matchResultBuilder = lazy {
        ItemBindingBuilder(R.layout.item_match_result).apply {
            // data binding variable id of the item
            setItemVariableId(83)
            // The first lambda returns each item unchanged, and the second returns the new item.
            setDiffCallback(StringItemCallback({ it: Any -> it }, { _: Any, newItem: Any -> newItem }))
        }.build()
    }

    override fun onBindingCreated(binding: TeamsFragmentBinding, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = PagerAdapter(parent = this)
        // Tab titles come from the adapter's getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(TeamsPageChangeListener(this))

        viewModel.sportTrendsLive.observeInFragmentView(this, TeamsVisibilityAction(binding))

        // Tied to viewLifecycleOwner so that the listener ends with the view.
        KeyboardVisibilityEvent.setEventListener(requireActivity(), viewLifecycleOwner, TeamsBackCallback(this))

        // The pager position indexes the config's branches, the same list the pages are built
        // from.
        viewModel.loadSport(
            PagerAdapter.SportBranch.findSportByBranch(
                FlavorConfig.config().sportBranches[binding.viewPager.currentItem]
            )
        )
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
     * others stay STARTED.
     */
    class PagerAdapter(val parent: Fragment) : FragmentPagerAdapter(
        parent.childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int = FlavorConfig.config().sportBranches.size

        override fun getItem(position: Int): Fragment {
            val sport = FlavorConfig.config().sportBranches[position]
            // Created by class name through the child fragment factory. FragmentPagerAdapter calls
            // this only when it holds no fragment for the position.
            return parent.childFragmentManager.fragmentFactory.instantiate(
                parent.requireContext().classLoader,
                SportBranch.findSportByBranch(sport).fragmentClass.java.name
            )
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Example: Sport.BASKETBALL maps to BASKETBALL, which gives the tab
            // R.string.basketball.
            val res = SportBranch.findSportByBranch(FlavorConfig.config().sportBranches[position]).titleResId
            return parent.getText(res)
        }

        /**
         * Links each Sport to its page fragment, tab title and two stadium placeholders, where 0
         * means no drawable.
         */
        enum class SportBranch(
            val fragmentClass: KClass<out Fragment>,
            @StringRes val titleResId: Int,
            @DrawableRes private val defaultStadiumBackground: Int,
            @DrawableRes private val defaultHomeStadiumBackground: Int,
        ) {
            FOOTBALL(
                TeamTabFragment::class,
                R.string.football,
                R.drawable.ic_stadium_placeholder_away,
                R.drawable.ic_stadium_placeholder
            ),
            BASKETBALL(
                BasketballTeamFragment::class,
                R.string.basketball,
                R.drawable.ic_basketball_stadium_placeholder,
                R.drawable.ic_basketball_stadium_placeholder
            ),

            /**
             * Both placeholders are 0, so this branch gets no stadium drawable.
             */
            VOLLEYBALL(
                TeamSquadFragment::class,
                R.string.volleyball,
                0,
                0
            );

            /**
             * Falls back to whichever drawable is set when only one is nonzero. BASKETBALL uses
             * one drawable for both slots, while FOOTBALL picks the home drawable only when isHome
             * is true.
             */
            fun getStadiumPlaceholderDrawable(isHome: Boolean, context: Context): Drawable? {
                return when {
                    defaultStadiumBackground == 0 && defaultHomeStadiumBackground == 0 -> null
                    defaultStadiumBackground == 0 -> AppCompatResources.getDrawable(
                        context, defaultHomeStadiumBackground
                    )
                    defaultHomeStadiumBackground == 0 -> AppCompatResources.getDrawable(
                        context, defaultStadiumBackground
                    )
                    else -> AppCompatResources.getDrawable(
                        context,
                        if (isHome) defaultHomeStadiumBackground else defaultStadiumBackground
                    )
                }
            }

            companion object {
                /**
                 * Exhaustive over Sport with no else branch, so a new Sport value fails to compile
                 * until it is mapped here.
                 */
                fun findSportByBranch(branch: Sport): SportBranch = when (branch) {
                    Sport.FOOTBALL -> FOOTBALL
                    Sport.BASKETBALL -> BASKETBALL
                    Sport.VOLLEYBALL -> VOLLEYBALL
                }
            }
        }
    }
}
