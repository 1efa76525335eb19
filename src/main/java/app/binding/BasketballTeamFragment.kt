/*
 * Shows the basketball team screen: a gender tab bar above one list whose rows are fixtures,
 * tables, player groups, labels and buttons. Each row type is bound by its own data-binding item
 * builder, and the list combines them with one diff callback per type. Selecting a tab publishes
 * the gender to BasketballViewModel, saves it in settings and reloads the table. When the fragment
 * is resumed it also reloads the shared top-players data. onBindingCreated wires the tabs and
 * observers, and several lazy adapters read viewLifecycleOwner, so they may only be read first
 * after the view exists.
 */
package app.binding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBindingSetBuilder
import app.databinding.TabbedListBinding
import app.viewmodel2.BasketballViewModel
import app.viewmodel2.TeamsViewModel

import actions.LongCharSequenceAdapter
import actions.ObjectLambdaAdapter
import actions.ViewObjectBinderAdapter
import comment.ui.createCommentBuilder
import com.google.android.material.tabs.TabLayout
import pitch.listitems.ItemButtonDiffCallback
import pitch.listitems.ItemButtonTextIdGetter
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListButtonBuilder
import pitch.listitems.ItemListLabelBuilder
import pitch.listitems.NoOpButtonClickAction
import pitch.listitems.NoOpLabelClickAction
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.PlayerGender
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.observeInFragment
import se.velrivik.pitch.utils.observeInOwner

/**
 * The fragment is its own tab listener, registered in onBindingCreated.
 */
class BasketballTeamFragment : StateBindingFragment<TabbedListBinding>(
    R.layout.fragment_basketball
), TabLayout.OnTabSelectedListener {
    /**
     * Both view models are scoped to the host activity, so other fragments of that activity share
     * the same instances and state.
     */
    private val teamViewModel: BasketballViewModel by activityViewModels()
    /**
     * Public alias so helpers such as TeamStateConsumer can read the view model's items through
     * the fragment.
     */
    val viewModel get() = teamViewModel
    private val topPlayersViewModel: TeamsViewModel by activityViewModels()

    /**
     * Built on first use, which is when fixtureCardAdapter is built; ClearFlagAction receives this
     * fragment as the dismiss callback.
     */
    private val resultsAdapter by lazy {
        createCommentBuilder(
            this,
            viewModel,
            onDismiss = ClearFlagAction(this)
        ).build()
    }

    /**
     * The numeric keys are binding variable ids of the card layout; passing resultsAdapter as an
     * extra forces the comment adapter to be created here too.
     */
    private val fixtureCardAdapter by lazy {
        MatchListBindingBuilder(R.layout.item_fixture_card)
            .setItemVariableId(66)
            .putExtra(25, resultsAdapter)
            .putExtra(27, viewModel)
            .putExtra(182, TeamsFragment.PagerAdapter.SportBranch.BASKETBALL)
            .putExtra(139, LongCharSequenceAdapter(MatchViewClickAction))
            .putExtra(126, ViewObjectBinderAdapter(MatchClickNoOp))
            .build()
    }

    /**
     * Reads viewLifecycleOwner, which Fragment only provides while a view exists, so the first
     * access must come after the view is created.
     */
    private val tableEntryAdapter by lazy {
        BasketballTableEntryBindingBuilder(R.layout.item_basketball_table_entry)
            .setItemVariableId(42)
            .setPositionVariableId(158)
            .setItemCountVariableId(68)
            .putExtra(60, true)
            .putExtra(
                118,
                ObjectLambdaAdapter(OpenBasketballTablesAction(this))
            )
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * Each table row gets tableEntryAdapter as an extra, so the entries inside one table are bound
     * by a second, inner binding.
     */
    private val tableAdapter by lazy {
        BasketballTableBindingBuilder(R.layout.item_basketball_table)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(188)
            .putExtra(43, tableEntryAdapter)
            .build()
    }

    private val playerViewAdapter by lazy {
        HardcodedPlayerBindingBuilder2(R.layout.item_player_view)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(154)
            .setItemCountVariableId(68)
            .setPositionVariableId(56)
            .build()
    }

    /**
     * genderData is handed over as an extra so the row layout can follow the selected gender.
     */
    private val playersAdapter by lazy {
        GenderedPlayersBindingBuilder(R.layout.item_players)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(156)
            .putExtra(175, viewModel.genderData)
            .putExtra(155, playerViewAdapter)
            .build()
    }
    /**
     * Uses the same layout and the same playerViewAdapter instance as playersAdapter; only the
     * item builder differs.
     */
    private val playersListAdapter by lazy {
        GenderedCoachesItemBuilder(R.layout.item_players)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(156)
            .putExtra(175, viewModel.genderData)
            .putExtra(155, playerViewAdapter)
            .build()
    }

    @JvmField
    val concatAdapter = lazy {
        ItemBindingSetBuilder()
            .addItemBinding(fixtureCardAdapter)
            .addItemBinding(tableAdapter)
            .addItemBinding(playersAdapter)
            .addItemBinding(playersListAdapter)
            .addItemBinding(ItemListLabelBuilder(R.layout.item_list_label)
                .setItemVariableId(66)
                .putExtra(148, ViewObjectBinderAdapter(ItemLabelClickInvoker))
                .setDiffCallback(
                    ItemLabelDiffCallback(
                        ItemLabelTitleIdGetter,
                        NoOpLabelClickAction
                    )
                )
                .build())
            .addItemBinding(ItemListButtonBuilder(R.layout.item_list_button)
                .setItemVariableId(66)
                .build())
            .setLifecycleOwner(viewLifecycleOwner)
            .setDiffCallback(
                CompositeDiffCallbackBuilder().apply {
                    // The composite holds one callback per row type; match rows are keyed by
                    // Match::id, and score plus the two status properties go to
                    // ChangedPropertiesMapper with that same id getter.
                    val matchId = Match::id
                    addBinding(
                        MatchDiffCallback(
                            PropertyGetter1(matchId),
                            ChangedPropertiesMapper(
                                arrayOf(Match::score, MatchStatusProperty, MatchStatusDetailProperty),
                                matchId
                            )
                        ))
                    addBinding(BasketballTableItemCallback(
                        PropertyGetterB(BasketballTableTournamentNameProperty),
                        ChangedPropertiesMapperB(arrayOf(BasketballTableTournamentNameProperty), BasketballTableTournamentNameProperty)
                    ))
                    addBinding(PlayersOrderDiffer(
                        PropertyGetter4(ListSizeProperty),
                        ChangedPropertiesMapper4(arrayOf(ListSizeGetter), ListSizeProperty)
                    ))
                    addBinding(BasketballPlayerDiffCallback(
                        PropertyGetterFunction(BasketballPlayerFullNameProperty),
                        ChangedPropertiesMapperC(arrayOf(BasketballPlayerFullNameProperty), BasketballPlayerFullNameProperty)
                    ))
                    addBinding(ItemLabelDiffCallback(
                        ItemLabelTitleIdGetter,
                        NoOpLabelClickAction
                    ))
                    addBinding(ItemButtonDiffCallback(
                        ItemButtonTextIdGetter,
                        NoOpButtonClickAction
                    ))
                }.build()
            )
            .build()
    }

    override fun onBindingCreated(binding: TabbedListBinding, savedInstanceState: Bundle?) {
        // Adds one tab per PlayerGender in declaration order, and only the first add sees tabCount
        // == 0, so only the first tab starts selected.
        PlayerGender.values().forEach { gender ->
            val tab = binding.tabLayout.newTab()
                .setText(when (gender) {
                    PlayerGender.MAN -> getString(R.string.man)
                    PlayerGender.WOMAN -> getString(R.string.woman)
                })
            binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
        }
        // Registered after the tabs exist, so the automatic selection of the first tab never
        // reaches onTabSelected.
        binding.tabLayout.addOnTabSelectedListener(this)
        viewModel.genderData.observeInFragment(this, GenderTabSelectHandler(binding))
        // Observed on viewLifecycleOwner, unlike the fragment-owned observers around it.
        viewModel.loadingState.observeInOwner(
            owner = viewLifecycleOwner,
            onNext = TeamStateConsumer(this)
        )
        viewModel.fixturesClicks.observeInFragment(this, FixturesResultsNavigator(this))
        viewModel.tablesClicks.observeInFragment(
            owner = this,
            onNext = SelectGenderAction(this)
        )
    }


    override fun onTabSelected(tab: TabLayout.Tab) {
        // Positions line up with PlayerGender.values() because tabs were added in that order;
        // position 0 maps to the first declared gender.
        val gender = PlayerGender.values()[tab.position]
        // The gender is pushed to the stream, then persisted with apply, then the table is
        // reloaded for it.
        viewModel.mGender.onNext(gender)
        viewModel.settings.gender = gender
        viewModel.settings.apply()
        viewModel.loadBasketballTable()
        // Skipped while not resumed, so the top-players load runs only for selections on a resumed
        // fragment.
        if (isResumed) {
            topPlayersViewModel.loadSport(TeamsFragment.PagerAdapter.SportBranch.BASKETBALL, PlayerGender.values()[tab.position])
        }
    }

    /**
     * Required by OnTabSelectedListener; unselecting or reselecting a tab needs no action.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
