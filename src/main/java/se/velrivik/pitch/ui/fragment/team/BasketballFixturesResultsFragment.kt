/*
 * Shows basketball fixtures and results as a data-bound list in a fragment. A fragment-scoped
 * FixturesViewModel2 drives it: on binding creation the fragment observes its scroll and
 * next-match LiveData and registers a setup action for the first result. The list adapter combines
 * match cards and section labels, each with its own diff callback. Every card receives the view
 * model, a comment list adapter and handlers that call back into this fragment.
 */
package se.velrivik.pitch.ui.fragment.team

import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import comment.ui.createCommentBuilder
import app.databinding.AbstractFixturesBinding
import pitch.listitems.NoOpLabelClickAction
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListLabelBuilder
import listbinding.ChangedPropertiesGenerator
import app.binding.BasketballLayoutObserver
import app.binding.MatchBindingBuilderCopy
import app.binding.MatchDiffCallback
import listbinding.MatchIdMapper
import app.binding.FixturesSetupAction
import app.binding.PostIntegerAction
import actions.LongCharSequenceAdapter
import actions.ViewObjectBinderAdapter
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.FixturesViewModel2

class BasketballFixturesResultsFragment : BindingFragment2<AbstractFixturesBinding>(R.layout.fragment_basketball_fixtures_results) {

    /**
     * Scoped to this fragment's own ViewModelStore, so each fragment instance gets its own view
     * model.
     */
    val viewModel: FixturesViewModel2 by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(FixturesViewModel2::class.java)
    }

    private val listAdapter: ItemBinding<*> by lazy {
        createCommentBuilder(
            this,
            viewModel,
            onCommentDeleted = BasketballCommentDeletedHandler(this)
        ).build()
    }

    /**
     * A getter, not an initializer: variableId is declared further down, so an initializer here
     * would read it before it is set and get 0.
     */
    override val instanceVariableId: Int
        get() = variableId

    override fun onBindingCreated(binding: AbstractFixturesBinding, savedInstanceState: Bundle?) {
        viewModel.scrollToMatchIndex.observeInFragmentView(this, PostIntegerAction(binding))
        viewModel.nextMatchIndex.observeInFragmentView(this, BasketballLayoutObserver(binding, this))

        viewModel.runOnFirstResult(FixturesSetupAction(binding, this))
    }

    private val variableId: Int = 51

    /**
     * Starts at false rather than null, so observers get a Boolean from the first value they see.
     */
    val loadingState = MutableLiveData<Boolean>(false)

    // Extra keys are data binding variable ids
    private val fixtureCards: ItemBinding<*> by lazy {
        // Building the card binding reads listAdapter and viewModel, so the first access to
        // fixtureCards also creates both.
        MatchBindingBuilderCopy(
            R.layout.item_fixture_card
        ).apply {
            setItemVariableId(66)
            putExtra(182, TeamsFragment.PagerAdapter.SportBranch.BASKETBALL)
            putExtra(25, listAdapter)
            putExtra(27, viewModel)
            // The qualified this is needed because a bare this inside apply would be the builder.
            putExtra(139, LongCharSequenceAdapter(BasketballCommentSender(this@BasketballFixturesResultsFragment)))
            putExtra(126, ViewObjectBinderAdapter(BasketballMatchClickHandler(this@BasketballFixturesResultsFragment)))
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
                    addBinding(
                        MatchDiffCallback(
                            MatchIdMapper(TeamMatchIdGetter),
                            ChangedPropertiesGenerator(
                                arrayOf(TeamMatchScoreGetter, TeamMatchStatusDetailGetter, TeamMatchStatusGetter),
                                TeamMatchIdGetter
                            )
                        )
                    )
                    addBinding(ItemLabelDiffCallback(ItemLabelTitleIdGetter, NoOpLabelClickAction))
                }.build()
            )
        }.build()
    }
}
