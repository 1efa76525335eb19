/*
 * Shows the onboarding chat as a list whose row kinds (opponent, service, own, header, timer,
 * attachment) each come from a lazily built item binding, all combined into one lazily built
 * adapter set. Keyboard and answer-type changes from the activity-scoped chat view model are
 * handed to observer classes. Picked files come back through onActivityResult: the request code
 * sets the answer type, and an RxJava chain on the io scheduler maps the URI to an attachment and
 * sends it as an answer. Links in opponent messages open either an in-app PDF viewer or an
 * external view intent.
 */
package se.velrivik.pitch.ui.fragment.chat

import se.velrivik.pitch.model.entities.chat.FileAttachment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.ChatViewModel
import app.chat.QuestionItemBuilder
import app.chat.QuestionStateSource
import app.data.ResultMapper2
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.response.onboarding.Question
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.StringCallback
import se.velrivik.pitch.utils.StringCallbackWrapper
import app.inscription.ChatQuizObserver
import app.inscription.MultiCaseObserver
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import app.adapter.ItemBindingSetBuilder
import app.pipeline.AnswerSender
import app.quiz2.DeferredAction
import app.quiz2.MappingFunction
import app.databinding.ChatBinding

class ChatFragment : BindingFragment2<ChatBinding>(R.layout.fragment_chat), QuestionStateSource {
    val chatViewModel by activityViewModels<ChatViewModel>()

    /**
     * Each call returns a new LiveData fixed at false, so every question reads as neither answered
     * nor required.
     */
    override fun observeAnswered(question: Question): LiveData<Boolean> = MutableLiveData(false)
    override fun observeRequired(question: Question): LiveData<Boolean> = MutableLiveData(false)



    /**
     * Updated with postValue, so values arrive on the main thread later, and a quick pause and
     * resume can merge into the last value only.
     */
    val foregroundState = MutableLiveData<Boolean>()


    /**
     * Opponent rows get this fragment and the URL handler as extras, so tapped links end up in
     * urlHandler.
     */
    private val opponentMessageBinder: ItemBinding<*> by lazy {
        QuestionItemBuilder(R.layout.onboarding_v2_item_opponent_message).apply {
            setItemVariableId(66)
            setHandler(TextOrImageQuestionFilter)
            putExtra(51, this@ChatFragment)
            putExtra(124, urlHandler)
        }.build()
    }

    private val serviceMessageBinder: ItemBinding<*> by lazy(
        ServiceMessageItemFactory()
    )

    private val serviceTimerBinder: ItemBinding<*> by lazy(
        ServiceTimerItemFactory()
    )

    private val ownMessageBinder: ItemBinding<*> by lazy(
        OwnMessageItemFactory()
    )

    private val headerBinder: ItemBinding<*> by lazy(
        HeaderItemFactory()
    )

    private val attachmentBinder: ItemBinding<*> by lazy(
        AttachmentItemFactory()
    )

    /**
     * Public JvmField Lazy, so the set and every binder in it are built only when the field's
     * value is first read.
     */
    @JvmField val adapter: Lazy<ItemBindingSet> = lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(opponentMessageBinder)
            addItemBinding(serviceMessageBinder)
            addItemBinding(ownMessageBinder)
            addItemBinding(headerBinder)
            addItemBinding(serviceTimerBinder)
            addItemBinding(attachmentBinder)
            setLifecycleOwner(this@ChatFragment)
        }.build()
    }

    /**
     * Null links are ignored. The .pdf check ignores case, so "A.PDF" opens
     * DocumentViewerActivity, while any other URL goes to an ACTION_VIEW intent.
     */
    private val urlHandler: StringCallback = StringCallbackWrapper { link ->
        val url = link ?: return@StringCallbackWrapper
        if (url.endsWith(".pdf", true)) {
            DocumentViewerActivity.start(requireContext(), url)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            requireContext().startActivity(intent)
        }
    }

    override fun onBindingCreated(binding: ChatBinding, savedInstanceState: Bundle?) {

        chatViewModel.keyboard.observe(viewLifecycleOwner, ChatQuizObserver(this))

        chatViewModel.answerTypes.observe(viewLifecycleOwner, MultiCaseObserver(this))


    }

    override fun onPause() {
        super.onPause()
        foregroundState.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        foregroundState.postValue(true)
    }

    /**
     * The chooser lets the user pick an app for GET_CONTENT with the given MIME type; the choice
     * returns to onActivityResult with the same request code.
     */
    fun openFilePicker(mimeType: String, title: String, requestCode: Int) {
        val intent = Intent()
        intent.type = mimeType
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, title),
            requestCode
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results go on. Request code 1 gives audio, 2 video and 3 image; any other code
        // returns early, and a null data URI sends nothing.
        if (resultCode == Activity.RESULT_OK) {
            val type = when (requestCode) {
                2 -> Answer.Type.VIDEO
                3 -> Answer.Type.IMAGE
                1 -> Answer.Type.AUDIO
                else -> return
            }
            data?.data?.let {
                val uri = it

                with(chatViewModel) {
                    val output = attachmentRepository

                    // The URI becomes a FileAttachment through ResultMapper2 (a cast that throws
                    // if the result is another type), then passes through MappingFunction and
                    // AnswerSender, with DeferredAction run when the chain ends. Work runs on the
                    // io scheduler, the disposable is kept by the view model under
                    // "send_attachment", and both the completion and error callbacks do nothing
                    // here.
                    addDisposable(
                        "send_attachment",
                        io.reactivex.rxjava3.core.Single.just(uri).map { ResultMapper2(uri, type, output).apply(it) as FileAttachment }.map(MappingFunction(type))
                            .flatMapCompletable(AnswerSender(this)).doFinally(DeferredAction(this)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe({}, {})
                    )
                }
            }
        }
    }

    /**
     * Answer.Type ordinal -> file picker of the answer-type observer: 1 photo, 2 audio, 3 video,
     * 0 for the types that open no picker.
     */
    object AnswerTypeSwitchMap {
        @JvmField
        val `$SwitchMap$se$velrivik$pitch$model$entities$response$onboarding$Answer$Type` = IntArray(Answer.Type.values().size).also {
            it[Answer.Type.IMAGE.ordinal] = 1
            it[Answer.Type.AUDIO.ordinal] = 2
            it[Answer.Type.VIDEO.ordinal] = 3
        }
    }
}
