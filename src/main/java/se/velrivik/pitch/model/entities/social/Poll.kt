/*
 * Models a poll question whose answered/shared progress is held in one LiveData state, which
 * data-bound poll layouts observe. Calling answer() stores the chosen option, raises that option's
 * count and posts a new state, and hintText, shareGone and questions are all mapped from that
 * state. Each inner PollAnswer reads the enclosing poll's state, selection and option totals to
 * decide whether it is the user's pick and what percentage it shows. The companion builds the poll
 * item binding, which carries a nested binding for the answer rows.
 */
package se.velrivik.pitch.model.entities.social

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import io.branch.indexing.BranchUniversalObject
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import app.adapter.ItemBinding
import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras
import actions.NoArgCallback
import actions.ObjectCallback
import actions.ObjectLambdaAdapter
import actions.ObjectPredicate
import java.util.Date
import kotlin.math.roundToInt

class Poll(
    type: QuestionType,
    title: String,
    id: Long,
    answered: Boolean,
    authorId: String?,
    backgroundImage: String?,
    premium: Boolean,
    teamId: Long,

    @SerializedName("options")
    val options: List<PollAnswer>,

    @SerializedName("selected_option")
    private var selectedOption: Int? = null,

    shared: Boolean = false,
    matchId: Long? = null,
    val publishedAt: Date? = null

) : Question(type, title, id, answered, authorId, backgroundImage, premium, teamId, matchId, shared), ShareItem {

    /**
     * Filled on the first getBranchUniversalObject call and returned as-is afterwards, so later
     * calls with other index modes get the first object; marked transient so Gson leaves it out.
     */
    @Transient
    private var buo: BranchUniversalObject? = null

    /**
     * A poll that arrives already answered starts in SHARED, not ANSWERED, so it shows the second
     * hint text and its full option list.
     */
    @Transient
    val state = MutableLiveData<PollState>(getInitState(answered))

    /**
     * 0 stands for "no string resource" and is used while the poll is UNANSWERED.
     */
    val hintText = Transformations.map(state) {
        when (it) {
            PollState.ANSWERED -> R.string.share_hint_text
            PollState.SHARED -> R.string.share_hint_text_2
            else -> 0
        }
    }

    /**
     * The share controls are hidden only before an answer exists; they appear in both ANSWERED and
     * SHARED.
     */
    val shareGone = Transformations.map(state) {
        it == PollState.UNANSWERED
    }

    enum class PollState {
        UNANSWERED, ANSWERED, SHARED
    }

    /**
     * Adds two entries to the parent's extras: the selected option's text, which is null when
     * nothing is selected or no option matches, and the title.
     */
    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
        return super.getExtras(context).apply {
            put(ShareExtraKey.POLL_OPTION, options.find { it.id == selectedOption }?.text)
            put(ShareExtraKey.TITLE, title)
        }
    }

    /**
     * postValue lets this run off the main thread, but observers see SHARED only after the main
     * thread applies it.
     */
    fun setShared() {
        shared = true
        state.postValue(PollState.SHARED)
    }

    override val objectId: String
        get() = id.toString()

    override val contentType: String
        get() = type.name

    override val deeplinkPath: String
        get() = "${type.name}/$id"

    val withImage: Boolean
        get() = !backgroundImage.isNullOrBlank()

    override fun getLinkTextPrefix(context: Context): String {
        return context.getString(R.string.share_poll_text).replaceExtras(getExtras(context))
    }

    /**
     * True from either the server flag or a local selection made through answer().
     */
    override fun isAnswered(): Boolean {
        return answered || selectedOption != null
    }

    override val isBranchObjectPremium: Boolean get() {
        return premium
    }

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        return buo ?: BranchUniversalObject().apply {
            setCanonicalIdentifier(deeplinkPath)
            setCanonicalUrl("exampleclub://$deeplinkPath")
            setTitle(this@Poll.title)
            setContentDescription(
                context.getString(R.string.share_poll_description).replaceExtras(getExtras(context))
            )
            this@Poll.backgroundImage?.let {
                setContentImageUrl(it)
            }
            setContentIndexingMode(contentIndexMode)
            setLocalIndexMode(localIndexMode)
            buo = this
        }
    }

    /**
     * Once the poll is ANSWERED, only the chosen option is listed; UNANSWERED and SHARED list
     * every option.
     */
    val questions = Transformations.map(state) {
        when (it) {
            PollState.ANSWERED -> options.filter { answer -> answer.id == selectedOption }
            else -> options
        }
    }

    /**
     * Sums the live counts, so it includes increments made by answerOnOption.
     */
    fun calculateParticipantsCount(): Int =
        options.map { it.answers }.sum()

    /**
     * Premium polls skip ANSWERED and go straight to SHARED. An id that matches no option is still
     * stored and still changes the state, but no count goes up.
     */
    fun answer(optionId: Int) {
        selectedOption = optionId
        options.find { it.id == optionId }?.answerOnOption()
        if (premium) {
            state.postValue(PollState.SHARED)
        } else {
            state.postValue(PollState.ANSWERED)
        }
    }

    fun getUserAnswerText(): String {
        return options.find { it.id == selectedOption }?.text ?: ""
    }

    inner class PollAnswer(
        @SerializedName("id")
        val id: Int,

        @SerializedName("answers")
        var answers: Int,

        @SerializedName("order")
        val order: Int,

        @SerializedName("text")
        val text: String,

        ) {
        /**
         * Holds the count for percentage bindings; it starts from the constructor value and is
         * updated only by answerOnOption.
         */
        val answersLD = MutableLiveData<Int>(answers)

        fun answerOnOption() {
            answers += 1
            answersLD.postValue(answers)
        }

        val pollState = state

        fun isPremium(): Boolean = premium

        /**
         * Re-evaluated on each state post, and answer() always posts a state, so a new selection
         * reaches the rows.
         */
        fun isUserAnswer(): LiveData<Boolean> = Transformations.map(pollState) {
            this@Poll.selectedOption == this@PollAnswer.id
        }

        val parentPollId: Long get() = this@Poll.pollId

        fun selectAnswer() {
            answer(id)
        }

        /**
         * With 3 of 8 total answers, 3/8*100 = 37.5, which rounds to 38. When the total is 0, the
         * result is 100 or 0 from isUserAnswer's current value, or 0 if that value is null.
         */
        fun getPercentageAnswered(): LiveData<Int> = Transformations.map(answersLD) {
            when {
                calculateParticipantsCount() != 0 -> {
                    ((it.toFloat() / calculateParticipantsCount()) * 100).roundToInt()
                }
                isUserAnswer().value != null -> {
                    when (isUserAnswer().value!!) {
                        true -> 100
                        false -> 0
                    }
                }
                else -> 0
            }
        }

    }

    /**
     * Gives PollAnswer.parentPollId a read of the poll's id.
     */
    val pollId: Long
        get() = id

    companion object {
        private fun getInitState(answered: Boolean) =
            if (answered) PollState.SHARED else PollState.UNANSWERED

        // Numeric keys are data binding variable ids
        fun binding(
            fragment: Fragment,
            onShare: ObjectCallback<Poll>,
            onSkipShare: ObjectCallback<Poll>,
            onSubscribeClick: NoArgCallback,
            isPollBackgroundLight: ObjectPredicate<Long>,
            onAnswer: (Poll.PollAnswer) -> Unit

        ): ItemBinding<Question> =
            ItemBinding.builder<Question>(R.layout.item_poll)
                .setHandler { it.type == QuestionType.POLL }
                .setItemVariableId(BR.item)
                .putExtra(51, fragment)

                .putExtra(141, onShare)
                .putExtra(143, onSkipShare)
                .putExtra(146, onSubscribeClick)
                .putExtra(14, getAnswerBinding(fragment.viewLifecycleOwner, isPollBackgroundLight, onAnswer, onSubscribeClick))
                .setLifecycleOwner(fragment.viewLifecycleOwner)
                .build()

        /**
         * Passed as an extra to the poll layout to render the answer rows. Each row receives the
         * answer callback wrapped as an ObjectLambdaAdapter, the background predicate and the
         * subscribe callback, and uses the same lifecycle owner so the rows' LiveData updates.
         */
        private fun getAnswerBinding(
            lifecycleOwner: LifecycleOwner,
            isPollBackgroundLight: ObjectPredicate<Long>,
            onAnswer: (PollAnswer) -> Unit,
            onSubscribeClick: NoArgCallback
        ): ItemBinding<PollAnswer> =
            ItemBinding.builder<PollAnswer>(R.layout.item_poll_question)
                .setItemVariableId(BR.item)
                .setLifecycleOwner(lifecycleOwner)
                .putExtra(92, ObjectLambdaAdapter<PollAnswer> { item -> onAnswer(item) })
                .putExtra(59, isPollBackgroundLight)
                .putExtra(146, onSubscribeClick)
                .build()
    }
}
