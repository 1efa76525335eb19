/*
 * Hosts the social section: a view pager of question pages with an optional forum tab, a
 * badge-capable tab strip and a filter button. The activity-scoped SocialViewModel is loaded in
 * onCreate and refreshed when the view event is logged. Its quiz LiveData feeds QuizClickHandler.
 * Navigation arguments either open a quiz by id or, when toDiscuss is set, select the forum tab.
 */
package se.velrivik.pitch.ui.fragment.social

import analytics.AnalyticsContextHolder
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import app.analytics.events.FilterSelectionEvent
import app.quiz.QuizClickHandler
import app.quiz.SocialFragmentArgs
import app.quiz.SocialPageListener
import app.quiz.SocialPagerAdapter
import app.quiz.SocialViewModel
import app.quiz.TabItemBindingBuilder
import app.databinding.SocialBinding
import matchview.MatchViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.Completable
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.TabItem
import se.velrivik.pitch.utils.observeInFragment

class SocialFragment : BindingFragment2<SocialBinding>(R.layout.fragment_social),
        Completable {

    companion object {
        object ForumTab
        /**
         * Order matches the pager: unanswered, answered, then the forum only if the current flavor
         * enables it. listOfNotNull drops the null, so with the forum off the list has two
         * entries.
         */
        val tabTypes = listOfNotNull(
                SocialPageFragment.PageType.UNANSWERED,
                SocialPageFragment.PageType.ANSWERED,
                if (KbfcFlavorConfig.instance.current().forumEnabled) ForumTab else null
        )
    }

    val viewModel: SocialViewModel by activityViewModels()
    private val navArgs: SocialFragmentArgs by navArgs()
    /**
     * Starts empty and gets one item per pager page once the binding is created.
     */
    @JvmField val tabs: MutableLiveData<List<TabItem<MutableLiveData<Int>?>>> = MutableLiveData(emptyList())

    /**
     * Lazy so the builder runs on first access. It is kept for the fragment's lifetime, across
     * recreated views, so it is owned by the fragment rather than by one view's lifecycle.
     */
    private val tabBadgeLazy = lazy {
        TabItemBindingBuilder(R.layout.tab_item_with_badge).apply {
            setLifecycleOwner(this@SocialFragment)
            // data binding variable id of the tab item
            setItemVariableId(187)
        }.build()
    }

    /** The tab strip's item binding, as the layout's binding reads it. */
    @JvmField val tabItemBinding = tabBadgeLazy

    override fun logViewEvent() {
        super.logViewEvent()
        // Each logged view event also refreshes the shared view model.
        viewModel.refresh()
    }

    fun trackEvent(label: String) {
        val event = FilterSelectionEvent(
                currentView = MatchViewType.SocialView.name,
                selectedOption = label
        )
        AnalyticsContextHolder.track(event)
    }

    override fun onFinished() {
        with(viewModel) {
            quizEvent.postValue(true)
            pollEvent.postValue(true)
        }
    }

    override fun onBindingCreated(binding: SocialBinding, savedInstanceState: Bundle?) {
        val adapter = SocialPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        // One item per adapter page. Position 0 shows the unanswered count as its badge and 1 is
        // answered. Position 2 is the forum when enabled, and any other position reuses the
        // answered title. postValue lands later, so tabs is still empty right after this call.
        tabs.postValue((0 until adapter.count).map {
            when (it) {
                0 -> TabItem<MutableLiveData<Int>?>(value = viewModel.unansweredCount, title = getString(R.string.unanswered))
                1 -> TabItem<MutableLiveData<Int>?>(value = null, title = getString(R.string.answered))
                2 -> if (KbfcFlavorConfig.instance.current().forumEnabled) {
                    TabItem<MutableLiveData<Int>?>(value = null, title = getString(R.string.forum))
                } else TabItem<MutableLiveData<Int>?>(value = null, title = getString(R.string.answered))
                else -> TabItem<MutableLiveData<Int>?>(value = null, title = getString(R.string.answered))
            }
        })
        binding.viewPager.addOnPageChangeListener(SocialPageListener(this))
        viewModel.quiz.observeInFragment(this, QuizClickHandler(this, binding))
        // A quizId of -1 means no quiz. A real id loads that quiz and takes precedence over
        // toDiscuss.
        if (navArgs.quizId != -1L) {
            viewModel.loadQuiz(navArgs.quizId)
        } else if (navArgs.toDiscuss && hasBinding) {
            this.binding.viewPager.currentItem = tabTypes.indexOf(ForumTab)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadSocialInfo(null)
    }

    override val viewEvent: MatchViewType? = MatchViewType.SocialView

    /** The filter button shows the picked filter's menu title. */
    fun setFilterTitle(title: String) {
        // Calls made with no view bound are dropped, and the title is not kept.
        if (hasBinding) {
            binding.filterButton.text = title
        }
    }
}
