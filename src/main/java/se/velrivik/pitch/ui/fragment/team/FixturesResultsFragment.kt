/*
 * Shows football fixtures and results as a data-bound list, driven by a FixturesViewModel scoped
 * to this fragment alongside a TeamsViewModel shared with the activity. Binding creation hooks the
 * view model's scroll LiveData to position helpers and queues a layout action for the first
 * result. The adapter mixes match cards with section labels. Cards are tagged FOOTBALL and carry
 * the view model, a comment list adapter and handlers pointing back at this fragment, and a
 * composite diff callback keys matches by id while checking score and status getters.
 */
package se.velrivik.pitch.ui.fragment.team

import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import comment.ui.createCommentBuilder
import app.databinding.FixturesResultsFragmentBinding
import pitch.listitems.NoOpLabelClickAction
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListLabelBuilder
import listbinding.ChangedPropertiesGenerator
import app.binding.FixturesLayoutObserver
import app.binding.FixturesResultsLayoutAction
import app.binding.MatchBindingBuilder
import app.binding.MatchDiffCallback
import listbinding.MatchIdMapper
import app.binding.PostPositionFunction
import actions.LongCharSequenceAdapter
import actions.ViewObjectBinderAdapter
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.FixturesViewModel
import app.viewmodel2.TeamsViewModel

class FixturesResultsFragment : BindingFragment2<FixturesResultsFragmentBinding>(R.layout.fragment_fixtures_results) {

    val viewModel: FixturesViewModel by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(FixturesViewModel::class.java)
    }

    /**
     * Comes from the activity's ViewModelStore, so every fragment of the same activity using
     * activityViewModels gets this same TeamsViewModel.
     */
    val sharedViewModel : TeamsViewModel by activityViewModels()

    private val listAdapter: ItemBinding<*> by lazy {
        createCommentBuilder(
            this,
            viewModel,
            onCommentDeleted = FixturesCommentDeletedHandler(this)
        ).build()
    }

    /**
     * Reads variableId through a getter because that field is initialized after this declaration;
     * an initializer would capture 0.
     */
    override val instanceVariableId: Int
        get() = variableId

    override fun onBindingCreated(binding: FixturesResultsFragmentBinding, savedInstanceState: Bundle?) {
        viewModel.scrollIndex.observeInFragmentView(this, PostPositionFunction(binding))
        viewModel.scrollPosition.observeInFragmentView(this, FixturesLayoutObserver(binding, this))

        viewModel.runOnFirstResult(FixturesResultsLayoutAction(binding, this))
    }

    private val variableId: Int = 51

    val loadingState = MutableLiveData<Boolean>(false)

    // Extra keys are data binding variable ids
    private val fixtureCards: ItemBinding<*> by lazy {
        // Layout item_fixture_card is shared with the basketball screen; only the builder, sport
        // branch and handler classes differ in this setup.
        MatchBindingBuilder(
            R.layout.item_fixture_card
        ).apply {
            setItemVariableId(66)
            putExtra(182, TeamsFragment.PagerAdapter.SportBranch.FOOTBALL)
            putExtra(25, listAdapter)
            putExtra(27, viewModel)
            putExtra(139, LongCharSequenceAdapter(FixturesCommentSender(this@FixturesResultsFragment)))
            putExtra(126, ViewObjectBinderAdapter(FixturesMatchClickHandler(this@FixturesResultsFragment)))
        }
            .build()
    }

    @JvmField
    val sectionedAdapter: Lazy<ItemBindingSet> = lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(fixtureCards)
            addItemBinding(
                ItemListLabelBuilder(R.layout.item_list_label).apply {
                    setItemVariableId(66)
                    putExtra(148, ViewObjectBinderAdapter(ItemLabelClickInvoker))
                    setDiffCallback(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                }.build()
            )
            setLifecycleOwner(viewLifecycleOwner)
            setDiffCallback(
                CompositeDiffCallbackBuilder().apply {
                    // Matches are identified by FixturesMatchIdGetter, with the score, status
                    // detail and status getters supplied for detecting changed properties.
                    addBinding(
                        MatchDiffCallback(
                            MatchIdMapper(FixturesMatchIdGetter),
                            ChangedPropertiesGenerator(
                                arrayOf(FixturesMatchScoreGetter, FixturesMatchStatusDetailGetter, FixturesMatchStatusGetter),
                                FixturesMatchIdGetter
                            )
                        )
                    )
                    addBinding(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                }.build()
            )
        }.build()
    }

    /**
     * Marks this fragment's view as the fixtures-and-results match view type.
     */
    override val viewEvent: MatchViewType = MatchViewType.FixturesResultsView
}
