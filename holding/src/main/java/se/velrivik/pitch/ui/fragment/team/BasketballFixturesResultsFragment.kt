package se.velrivik.pitch.ui.fragment.team

import app.adapter.CompositeDiffCallbackBuilder
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import comments.createCommentBuilder
import databinding.FragmentBasketballFixturesResultsBinding
import labels.ItemLabelChangeGenerator
import pitch.listitems.ItemLabelClickInvoker
import pitch.listitems.ItemLabelDiffCallback
import pitch.listitems.ItemLabelTitleIdGetter
import pitch.listitems.ItemListLabelBuilder
import listbinding.ChangedPropertiesGenerator
import app.binding.BasketballLayoutObserver
import listbinding.BasketballMatchBindingBuilder
import app.binding.MatchDiffCallback
import listbinding.MatchIdMapper
import listbinding.BasketballResultsLayoutAction
import app.binding.PostIntegerAction
import listeners.ItemClickListener
import listeners.ItemViewClickListener
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.FixturesViewModel2

class BasketballFixturesResultsFragment : BindingFragment2<FragmentBasketballFixturesResultsBinding>(R.layout.fragment_basketball_fixtures_results) {

    private val viewModel: FixturesViewModel2 by lazy {
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(FixturesViewModel2::class.java)
    }

    private val listAdapter: ItemBinding by lazy {
        createCommentBuilder(
            this,
            viewModel,
            onCommentDeleted = BasketballCommentDeletedHandler(this)
        ).build()
    }

    override fun getInstanceVariableId(): Int {
        return variableId
    }

    override fun onBindingCreated(binding: FragmentBasketballFixturesResultsBinding, savedInstanceState: Bundle?) {
        observeInFragmentView(viewModel.scrollToMatchIndex, this, PostIntegerAction(binding))
        observeInFragmentView(viewModel.nextMatchIndex, this, BasketballLayoutObserver(binding, this))

        viewModel.runOnFirstResult(BasketballResultsLayoutAction(binding, this))
    }

    private val variableId: Int = 51

    private val loadingState = MutableLiveData<Boolean>(false)

    // Extra keys are data binding variable ids
    private val fixtureCards: ItemBinding by lazy {
        BasketballMatchBindingBuilder(
            R.layout.item_fixture_card
        ).apply {
            setItemVariableId(66)
            putExtra(182, TeamsFragment.PagerAdapter.SportBranch.BASKETBALL)
            putExtra(25, listAdapter)
            putExtra(27, viewModel)
            putExtra(139, ItemClickListener(BasketballMatchClickHandler(this@BasketballFixturesResultsFragment)))
            putExtra(126, ItemViewClickListener(BasketballMatchViewClickHandler(this@BasketballFixturesResultsFragment)))
        }
            .build()
    }

    private val sectionedAdapter : ItemBindingSet by lazy {
        ItemBindingSetBuilder().apply {
            add(fixtureCards)
            add(
                ItemListLabelBuilder(R.layout.item_list_label).apply {
                    setItemVariableId(66)
                    putExtra(148, ItemViewClickListener(ItemLabelClickInvoker))
                    setDiffCallback(ItemLabelDiffCallback(ItemLabelTitleIdGetter, ItemLabelChangeGenerator))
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
                    addBinding(ItemLabelDiffCallback(ItemLabelTitleIdGetter, ItemLabelChangeGenerator))
                }.build()
            )
        }.build()
    }
}
