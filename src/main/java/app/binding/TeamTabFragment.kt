/*
 * Builds the team tab's list. Each row type (fixture cards, league tables, squad leaders, coaches,
 * sponsor banner, labels and buttons) gets its own lazily created ItemBinding, and concatAdapter
 * joins them under one composite diff callback. Nested bindings are passed down as extras, so a
 * table row renders its entries with entriesAdapter and a coaches row renders each coach with
 * coachAdapter. State from the shared TeamsViewModel is observed per view, while its three signals
 * are observed once per fragment and each leads to a different destination.
 */
package app.binding

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import actions.LongCharSequenceAdapter
import actions.ObjectLambdaAdapter
import actions.ViewObjectBinderAdapter
import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import app.adapter.diffCallbackOf
import app.viewmodel2.TeamsViewModel
import app.databinding.RecyclerViewsBaseBinding
import comment.ui.createCommentBuilder
import pitch.listitems.ItemButtonDiffCallback
import pitch.listitems.ItemButtonTextIdGetter
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.NoOpButtonClickAction
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListButtonBuilder
import pitch.listitems.ItemListLabelBuilder
import pitch.listitems.NoOpLabelClickAction
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.ui.fragment.team.TeamsFragment
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.StateBindingFragment
import se.velrivik.pitch.utils.observeInFragmentView
import se.velrivik.pitch.utils.observeInOwner
import se.velrivik.pitch.utils.navigateSafe
import se.velrivik.pitch.utils.navigateTo
import se.velrivik.pitch.model.entities.request.PlayersOrder
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Coach
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.model.entities.team.Table
import se.velrivik.pitch.model.entities.team.TableEntry

/**
 * Fragment for one of the tab pages in team view.
 */
class TeamTabFragment :
    StateBindingFragment<RecyclerViewsBaseBinding>(R.layout.fragment_football) {

    /**
     * Scoped to the activity, so every fragment of that activity asking for TeamsViewModel gets
     * this same instance.
     */
    val viewModel: TeamsViewModel by activityViewModels()

    /**
     * Created on first use, which happens when fixtureCardAdapter is built, since that binding
     * passes this as an extra.
     */
    private val pagerAdapter by lazy {
        createCommentBuilder(
            this,
            viewModel,
            onCommentDeleted = CommentDeletedHandler(this)
        ).build()
    }

    /**
     * Holds DEFAULT alone when KbfcFlavorConfig.womenTeamSlug is null, and DEFAULT then WOMEN
     * otherwise. It is computed once, at construction.
     */
    @JvmField val variants = if (KbfcFlavorConfig.womenTeamSlug == null) listOf(ApiVariant.DEFAULT) else listOf(ApiVariant.DEFAULT, ApiVariant.WOMEN)

    /**
     * A plain Lazy rather than a delegate, so callers read .value. Like every binding here that
     * calls viewLifecycleOwner, it must first be read while the fragment has a view, because
     * Fragment.getViewLifecycleOwner throws IllegalStateException otherwise.
     */
    @JvmField
    val variantsAdapter = lazy {
        ItemBinding.builder<ApiVariant>(R.layout.item_teamtab_api_variant)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(66)
            .putExtra(51, this)
            .setOnItemClickListener(listener = VariantClickHandler(this))
            .build()
    }

    /**
     * Fixture cards take no lifecycle owner. Their extras hand the layout the comment pager, the
     * FOOTBALL branch, the view model and two wrapped actions, one sending a comment and one
     * opening match details.
     */
    private val fixtureCardAdapter by lazy {
        ItemBinding.builder<Match>(R.layout.item_fixture_card)
            .setItemVariableId(66)
            .putExtra(25, pagerAdapter)
            .putExtra(182, TeamsFragment.PagerAdapter.SportBranch.FOOTBALL)
            .putExtra(27, viewModel)
            .putExtra(139, LongCharSequenceAdapter(SendCommentAction(this)))
            .putExtra(126, ViewObjectBinderAdapter(OpenMatchDetailsAction(this)))
            .build()
    }

    /**
     * Binds position and item count as well as the item, so each entry row knows where it sits in
     * its table.
     */
    private val entriesAdapter by lazy {
        ItemBinding.builder<TableEntry>(R.layout.item_table_entry)
            .setItemVariableId(42)
            .setPositionVariableId(158)
            .setItemCountVariableId(68)
            .putExtra(60, true)
            .putExtra(118, ObjectLambdaAdapter(TableEntryNavigator(this)))
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * Extra 43 gives the table layout entriesAdapter. Forcing this lazy therefore also builds the
     * entries binding, and both read viewLifecycleOwner.
     */
    private val tableAdapter by lazy {
        ItemBinding.builder<Table>(R.layout.item_table)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(188)
            .putExtra(43, entriesAdapter)
            .build()
    }

    /**
     * One row per order: the order (variable 192) and the player who leads it (154). A tap opens
     * the squad sorted by that order. executePendingBindings makes each row bind at once rather
     * than on the next frame. Rows match by order and are rebound when the player changes.
     */
    private val squadPlayerAdapter by lazy {
        ItemBinding.builder<Pair<PlayersOrder, Player>>(R.layout.item_squad_player)
            .setPositionVariableId(158)
            .setItemCountVariableId(68)
            .putExtra(119, ObjectLambdaAdapter<PlayersOrder> { order ->
                findNavController().navigateTo(ActionTeamToSquad(-1L, order.name))
            })
            .onBindViewBinding { binding, item, _, _ ->
                binding.setVariable(192, item.first)
                binding.setVariable(154, item.second)
                binding.executePendingBindings()
            }
            .setDiffCallback(diffCallbackOf<Pair<PlayersOrder, Player>>({ it.first }, Pair<PlayersOrder, Player>::second))
            .build()
    }

    /**
     * The squad row is the leaders' list (variable 183, a List). The shared squadPlayerAdapter
     * renders its rows.
     */
    private val squadAdapter by lazy {
        ItemBinding.builder<TeamsViewModel.PlayerOrderPairList>(R.layout.item_squad)
            .setItemVariableId(183)
            .putExtra(184, squadPlayerAdapter)
            .build()
    }

    /**
     * Has no extras of its own. It renders a single coach and is reached only through
     * coachesAdapter's extra 23.
     */
    private val coachAdapter by lazy {
        ItemBinding.builder<Coach>(R.layout.item_coach)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(22)
            .setItemCountVariableId(68)
            .setPositionVariableId(158)
            .build()
    }

    /**
     * The item is a whole List<Coach> bound to variable 24, giving one row for all coaches.
     */
    private val coachesAdapter by lazy {
        ItemBinding.builder<List<Coach>>(R.layout.item_coaches)
            .setLifecycleOwner(viewLifecycleOwner)
            .setItemVariableId(24)
            .putExtra(23, coachAdapter)
            .build()
    }

    /**
     * Goes through BannerItemBuilder instead of ItemBinding.builder. It sets no variable ids, so
     * they stay 0, and it adds no click listeners or extras.
     */
    private val sponsorAdapter by lazy {
        BannerItemBuilder(R.layout.item_sponsor_team)
            .setLifecycleOwner(viewLifecycleOwner)
            .build()
    }

    /**
     * Joins every row binding in the order added. The composite callback gives each item type an
     * identity rule and a content rule. For example, two Match items with the same id but scores
     * 1-0 and 2-0 count as the same row with changed content, so that row is updated rather than
     * removed and inserted.
     */
    @JvmField
    val concatAdapter = lazy {
        ItemBindingSetBuilder()
            .addItemBinding(fixtureCardAdapter)
            .addItemBinding(tableAdapter)
            .addItemBinding(squadAdapter)
            .addItemBinding(coachesAdapter)
            .addItemBinding(sponsorAdapter)
            .addItemBinding(
                ItemListLabelBuilder(R.layout.item_list_label)
                    .setItemVariableId(66)
                    .putExtra(148, ViewObjectBinderAdapter(ItemLabelClickInvoker))
                    .setDiffCallback(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                    .build()
            )
            .addItemBinding(
                ItemListButtonBuilder(R.layout.item_list_button)
                    .setItemVariableId(66)
                    .build()
            )
            .setLifecycleOwner(viewLifecycleOwner)
            .setDiffCallback(CompositeDiffCallbackBuilder()
                .addBinding(
                    diffCallbackOf<Match>(
                        { it.id },
                        Match::score
                    )
                )
                .addBinding(diffCallbackOf<Table>({ it.tournamentName }, Table::entries))
                .addBinding(diffCallbackOf<Pair<String, List<Player>>>({ it.first }, Pair<String, List<Player>>::second))
                .addBinding(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                .addBinding(ItemButtonDiffCallback(ItemButtonTextIdGetter, NoOpButtonClickAction))
                .build()
            )
            .build()
    }

    /**
     * Runs for each new view. Observing with viewLifecycleOwner ends the subscription when that
     * view is destroyed, and ErrorStateFilter is the observer.
     */
    override fun onBindingCreated(binding: RecyclerViewsBaseBinding, savedInstanceState: Bundle?) {
        viewModel.stateLive.observeInOwner(viewLifecycleOwner, ErrorStateFilter(this))
    }

    /**
     * The signals are subscribed here, once per fragment instance, not once per view. clearSignal
     * opens fixtures and results, retrySignal opens tables, and resetSignal opens the squad with
     * -1L and no order name.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.clearSignal.observeInFragmentView(this) { findNavController().navigateSafe(R.id.action_team_to_fixturesResults) }
        viewModel.retrySignal.observeInFragmentView(this) { findNavController().navigateSafe(R.id.action_team_to_tables) }
        viewModel.resetSignal.observeInFragmentView(this) {
            findNavController().navigateTo(ActionTeamToSquad(-1L, null))
        }
    }

}
