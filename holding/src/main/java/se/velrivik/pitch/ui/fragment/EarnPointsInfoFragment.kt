package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.viewmodel2.EarnPointsViewModel
import app.gwen.GwenViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.defaultLogger
import se.velrivik.pitch.utils.observeInFragmentView
import matchview.MatchViewType
import app.adapter.ItemBindingSetBuilder
import actions.ActionClickHandler
import app.binding2.EarnPointsFaqBindingBuilder
import app.binding2.LockedLevelItemBuilder
import app.binding2.PremiumNavigationAction
import app.binding2.UnlockedLevelItemBuilder
import app.databinding.EarnPointsBinding

class EarnPointsInfoFragment : BaseFullscreenFragment<EarnPointsBinding>(R.layout.fragment_info_earn_points) {

    private val REALLY_TRANSPARENT = R.color.transparent

    private val buttonAreaColor = R.color.earn_points_button_area

    /**
     * Activity-scoped so the current level is shared across screens, while pointsViewModel belongs
     * only to this fragment.
     */
    private val levelViewModel: GwenViewModel by activityViewModels()

    private val pointsViewModel: EarnPointsViewModel by viewModels()

    /**
     * These bindings are lazy because viewLifecycleOwner is only valid once the view exists.
     */
    private val faqBinding by lazy {
        val builder = EarnPointsFaqBindingBuilder(R.layout.earn_points_faq)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.build()
    }
    private val unlockedLevelBinding by lazy {
        val builder = UnlockedLevelItemBuilder(R.layout.item_gamf_level_unlocked)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setHandler(UnlockedLevelHandler).build()
    }
    private val lockedLevelBinding by lazy {
        val builder = LockedLevelItemBuilder(R.layout.item_gamf_level_locked)
        builder.setItemVariableId(66)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.setHandler(LockedLevelHandler).build()
    }

    /**
     * The adapter holds both the unlocked and the locked level item bindings.
     */
    private val levelsAdapter by lazy {
        val builder = ItemBindingSetBuilder()
        builder.add(unlockedLevelBinding)
        builder.add(lockedLevelBinding)
        builder.setLifecycleOwner(viewLifecycleOwner)
        builder.build()
    }

    override fun isAnimationEnabled(): Boolean? {
        return KbfcFlavorConfig.instance.uiSettings().animationsEnabled()
    }

    override fun getStatusBarColor(): Boolean? {
        return KbfcFlavorConfig.instance.uiSettings().coloredStatusBar()
    }

    /**
     * Returns a color resource id, not a resolved color value.
     */
    override fun getStatusBarColorRes(): Int? {
        return REALLY_TRANSPARENT
    }

    override fun getNavigationBarColor(): Int? {
        return buttonAreaColor
    }

    override fun getThemeRes(): MatchViewType {
        return MatchViewType.RulesView
    }

    override fun onBindingCreated(binding: EarnPointsBinding, savedInstanceState: Bundle?) {
        binding.points = ActionClickHandler(PremiumNavigationAction(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Levels start at 1 until levelSubject reports the real level. Each emission then replaces
        // this value with level.currentLevel.
        pointsViewModel.setLevels(1)

        levelViewModel
            .levelSubject
            .observeInFragmentView(this) { level ->
                defaultLogger.log("Current level: $level")
                pointsViewModel.setLevels(level.currentLevel)
            }
    }
}
