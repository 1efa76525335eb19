/*
 * Shows a full-screen information page about earning points. It has an FAQ item binding and a
 * level list made from two item bindings, one for unlocked and one for locked levels, joined into
 * one set. The points model starts at level 1 and then follows the current level from the
 * activity-scoped model's level data. The button calls a premium navigation action. The status bar
 * is transparent, the navigation bar uses the button-area colour and the flavour config decides
 * whether transitions run.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.viewmodel2.EarnPointsViewModel
import app.gwen.GwenViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.observeInFragmentView
import matchview.MatchViewType
import app.adapter.ItemBindingSetBuilder
import actions.NoArgCallbackAdapter
import app.binding2.EarnPointsFaqBindingBuilder
import app.binding2.LevelEarnItemBuilderAlt
import app.binding2.PremiumNavigationAction
import app.binding2.LevelEarnItemBuilder
import app.databinding.EarnPointsBinding

class EarnPointsInfoFragment : BaseFullscreenFragment<EarnPointsBinding>(R.layout.fragment_info_earn_points) {

    private val REALLY_TRANSPARENT = R.color.transparent

    private val buttonAreaColor = R.color.earn_points_button_area

    /**
     * This is scoped to the activity, so its level data is shared with other screens in the same
     * activity.
     */
    @JvmField
    val gwenViewModel: Lazy<GwenViewModel> = activityViewModels()

    /**
     * This is scoped to this fragment, so its levels reset with each new fragment instance.
     */
    val pointsViewModel: EarnPointsViewModel by viewModels()

    /**
     * This is lazy because viewLifecycleOwner throws if it is read before the view exists, so the
     * first access must come after the view is created.
     */
    @JvmField
    val faqBinding = lazy {
        val builder = EarnPointsFaqBindingBuilder(R.layout.earn_points_faq)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.build()
    }
    /**
     * Both level bindings use variable 66 for the item and differ only in layout and handler.
     */
    private val unlockedLevelBinding by lazy {
        val builder = LevelEarnItemBuilder(R.layout.item_gamf_level_unlocked)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setHandler(UnlockedLevelHandler).build()
    }
    private val lockedLevelBinding by lazy {
        val builder = LevelEarnItemBuilderAlt(R.layout.item_gamf_level_locked)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setHandler(LockedLevelHandler).build()
    }

    /**
     * Both level bindings go into one set so a single list can show unlocked and locked levels.
     */
    @JvmField
    val pointsBinding = lazy {
        val builder = ItemBindingSetBuilder()
        builder.addItemBinding(unlockedLevelBinding)
        builder.addItemBinding(lockedLevelBinding)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.build()
    }

    /**
     * `!= false` treats a null setting as enabled.
     */
    override val transitionEnabled: Boolean
        get() = KbfcFlavorConfig.instance.uiSettings().animationsEnabled() != false

    override val lightStatusBar: Boolean?
        get() = KbfcFlavorConfig.instance.uiSettings().coloredStatusBar()

    override val statusBarColor: Int?
        get() = REALLY_TRANSPARENT

    override val navigationBarColor: Int?
        get() = buttonAreaColor

    override val viewEvent: MatchViewType?
        get() = MatchViewType.RulesView

    override fun onBindingCreated(binding: EarnPointsBinding, savedInstanceState: Bundle?) {
        binding.points = NoArgCallbackAdapter(PremiumNavigationAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets level 1 so the list has content before any level data arrives.
        pointsViewModel.setLevels(1)

        gwenViewModel.value
            .levelData
            .observeInFragmentView(this) { level ->
                Loggers.logger.log("Current level: $level")
                // Each emission replaces the levels with the level number from that emission, for
                // example 3.
                pointsViewModel.setLevels(level.currentLevel)
            }
    }
}
