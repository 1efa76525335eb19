/*
 * Shows one article with its comments in a full-screen fragment built on CommentsViewModel.
 * onCreate passes the navigation argument's article id to the view model and subscribes to its
 * refresh and error signals. onBindingCreated then wires the toolbar, emoji picker and comment
 * input to view-model LiveData. onDestroy clears the secure window flag and queues a background
 * WorkManager job that reports the article view. The nested ImageItemBuilder collects settings
 * through chained setters and turns them into an ItemBinding for ImageDescription items.
 */
package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import actions.ViewObjectBinder
import actions.ViewObjectBinderAdapter
import app.adapter.ItemBinding
import app.adapter.ItemBindingSetBuilder
import app.binding2.ActionArticleDetailsToManageArticle
import app.binding2.AppendCharSequenceListener
import app.binding2.ArticleCommentAction
import app.binding2.ArticleDetailsFragmentArgs
import app.binding2.ArticleMenuVisibilityListener
import app.binding2.EditTextClearListener
import app.binding2.FeedBindingBuilder
import app.callbacks.ViewDispatchListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.GsonBuilder
import comment.ui.createCommentBuilder
import app.databinding.ArticleDetailsBinding
import app.ui.handlers.FragmentPositiveHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import matchview.MatchViewType
import se.velrivik.pitch.gwen.events.ViewEvent
import se.velrivik.pitch.gwen.events.ViewType
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ImageDescription
import se.velrivik.pitch.service.GwenEventWorker
import se.velrivik.pitch.utils.BaseFullscreenFragment
import se.velrivik.pitch.utils.NavigationUtils
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.setSecureForActivity
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.observeInFragmentView
import app.viewmodel2.CommentsViewModel

/**
 * The base fragment receives R.layout.fragment_article_details, and every place that reads views
 * casts binding to ArticleDetailsBinding, so that layout must produce this binding class.
 */
class ArticleDetailsFragment : BaseFullscreenFragment<ViewDataBinding>(R.layout.fragment_article_details) {
    override val instanceVariableId: Int = 51
    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * and is cleared only when the fragment is finally removed.
     */
    val viewModel: CommentsViewModel by viewModels()

    val navArgs by navArgs<ArticleDetailsFragmentArgs>()

    /** The toolbar's title (a string resource id; 0 keeps the layout's title). */
    @JvmField val titleRes = androidx.lifecycle.MutableLiveData(0)

    /** The screen's MultiStateView state, as a MultiStateView.ViewState ordinal (content). */
    @JvmField val viewStateLive = androidx.lifecycle.MutableLiveData(com.kennyc.view.MultiStateView.ViewState.CONTENT.ordinal)

    /**
     * Built eagerly when the fragment is constructed, with the fragment itself as lifecycle owner
     * rather than its view lifecycle. No click listeners are registered, and the default handler
     * accepts every ImageDescription.
     */
    val imageAdapter: ItemBinding<ImageDescription> = ImageItemBuilder(R.layout.item_image).apply {
        setItemVariableId(66)
        setLifecycleOwner(this@ArticleDetailsFragment)
    }.build()

    override val viewEvent: MatchViewType = MatchViewType.ArticleView

    /**
     * Confirmed users like the topic through the view model. Any other user gets a chat bubble
     * whose bottom margin is the measured height of the comment input's parent, which is 0 until
     * that view has been measured.
     */
    val likeAction: ViewObjectBinder<Feed> = ViewObjectBinderAdapter<Feed> { _, _ ->
        if (CurrentUser.isConfirmed()) {
            viewModel.likeTopic()
        } else {
            mainActivity.showChatBubble(
                R.string.guest_user_like_message,
                bottomMargin = ((binding as ArticleDetailsBinding).commentInput.parent as android.view.View).measuredHeight
            )
        }
    }

    /**
     * Lazy, so the view model and fragment exist by the time the comment builder first reads them.
     */
    val commentAdapter by lazy {
        createCommentBuilder(this, viewModel, onCommentDeleted = CommentDeletedHandler(this)).build()
    }
    
    /**
     * Each bound article text item receives likeAction as an extra under variable id 123.
     */
    val articleTextBinding by lazy {
        FeedBindingBuilder(R.layout.view_article_text).apply {
            setItemVariableId(9)
            putExtra(123, likeAction)
        }.build()
    }

    /**
     * getViewLifecycleOwner throws while the fragment has no view, so the first access to this
     * lazy value must happen while the view exists. The article text binding is added before the
     * comment binding.
     */
    val contentAdapter by lazy {
        ItemBindingSetBuilder().apply {
            addItemBinding(articleTextBinding)
            addItemBinding(commentAdapter)
            setLifecycleOwner(viewLifecycleOwner)
        }.build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A negative id leaves the view model's current ids untouched. Otherwise clearPages runs
        // only after the new feedId is set on the factory.
        if (navArgs.articleId >= 0) {
            viewModel.pendingId = navArgs.articleId
            viewModel.articleId = navArgs.articleId
            viewModel.commentsFactory.feedId = navArgs.articleId
            viewModel.commentsFactory.clearPages()
        }
        // These subscriptions belong to the view model's disposables, not to the view, and are
        // observed on the main thread because they navigate and show toasts. Every refreshSignal
        // emission pops this screen off the back stack.
        viewModel.addDisposable(
            viewModel.refreshSignal.observeOn(AndroidSchedulers.mainThread()).subscribe {
                findNavController().popBackStack()
            }
        )
        viewModel.addDisposable(
            viewModel.errorSignal.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // While the fragment is detached, context is null and the error toast is skipped.
                context?.let { ctx ->
                    ctx.showToast(it.errorMessage(ctx))
                }
            }
        )

        // Each article emission passes its isPremium value to setSecureForActivity; nothing
        // happens while no activity is attached.
        viewModel.article.observeInFragmentView(this) {
            activity?.let {activity ->
                activity.setSecureForActivity(it.isPremium)
            }
        }
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The smart cast lets the following lines reach the layout's named views directly.
        binding as ArticleDetailsBinding
        binding.emojis.setOnEmojiClickListener( AppendCharSequenceListener(binding) )
        binding.toolbar.setOnMenuItemClickListener(ViewDispatchListener(this))

        viewModel.isEmpty.observeInFragmentView( this, EditTextClearListener(binding) )
        viewModel.isAuthor.observeInFragmentView( this, ArticleMenuVisibilityListener(binding) )
        // Each loaded article runs the access check (and opens the keyboard when asked to).
        val articleLoaded = ArticleCommentAction(this, binding)
        viewModel.article.observeInFragmentView(this) { articleLoaded() }
    }

    /**
     * Passing false clears whatever secure setting the article observer applied before the screen
     * goes away.
     */
    override fun onDestroy() {
        activity?.let {
            it.setSecureForActivity(false)
        }
        // Report the article view in the background once a network connection is available
        val event = ViewEvent(ViewType.ARTICLE)
        // onDestroy runs before onDetach, so requireContext still finds the context here.
        val context = requireContext()
        // The event is stored as Gson JSON under "KEY_EVENT", so GwenEventWorker must read that
        // same key.
        val inputData = Data.Builder()
            .putString("KEY_EVENT", GsonBuilder().create().toJson(event))
            .build()
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        // Each onDestroy call, including one caused by a configuration change, queues one new
        // request under this tag.
        val request = OneTimeWorkRequestBuilder<GwenEventWorker>()
            .setConstraints(constraints)
            .addTag("GwenEventWorker-OneShot")
            .setInputData(inputData)
            .build()
        WorkManager.getInstance(context).enqueue(request)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // runCatching turns a navigation exception into a false return instead of a crash; the
            // article id passed is pendingId.
            R.id.edit_article -> return runCatching {
                NavigationUtils.navigateTo(
                    findNavController(),
                    ActionArticleDetailsToManageArticle(viewModel.pendingId)
                )
            }.isSuccess
            R.id.delete_article -> {
                // With no context the dialog is skipped, but the menu item is still reported as
                // handled.
                context?.also { ctx ->
                    MaterialAlertDialogBuilder(ctx).apply {
                        setMessage(ctx.getString(R.string.are_you_sure_you_want_to_delete_this_article))
                        setPositiveButton(ctx.getString(R.string.close)) { dialog, _ -> dialog.dismiss() }
                        // Replaces the default close button with the delete confirmation
                        setPositiveButton(R.string.yes, FragmentPositiveHandler(this@ArticleDetailsFragment))
                        // A null listener means pressing No only dismisses the dialog.
                        setNegativeButton(R.string.no, null)
                    }.show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Each setter stores one value and returns the builder for chaining. build() takes a snapshot,
     * so later setter calls do not affect a binding that was already built.
     */
    class ImageItemBuilder(private val layoutResId: Int) :
            ItemBinding.Builder<ImageDescription> {

        private val extras = SparseArray<Any>()

        /**
         * Keyed by view id; the key -1 stands for the item's root view.
         */
        private val clickListeners =
                SparseArray<(View, ImageDescription) -> Unit>()

        private var itemVariableId: Int = 0

        private var itemCountVariableId: Int = 0

        private var positionVariableId: Int = 0

        private var lifecycleOwner: LifecycleOwner? = null

        /**
         * The default accepts every ImageDescription, so canHandle reduces to a type check.
         */
        private var handler: (ImageDescription) -> Boolean = { true }

        private var diffCallback: DiffUtil.ItemCallback<ImageDescription>? = null

        /**
         * The default does nothing, and no setter here replaces it, so binding sets no variables.
         */
        private var bindingHandler: (ViewDataBinding, ImageDescription, position: Int, count: Int) -> Unit =
                { _, _, _, _ -> }

        override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<ImageDescription> {
            this.itemCountVariableId = itemCountVariableId
            return this
        }

        override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<ImageDescription> {
            this.itemVariableId = itemVariableId
            return this
        }

        override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<ImageDescription> {
            this.positionVariableId = positionVariableId
            return this
        }

        override fun setOnItemClickListener(
            variableId: Int,
            listener: (view: View, item: ImageDescription) -> Unit
        ): ItemBinding.Builder<ImageDescription> {
            // put replaces any listener already stored under the same view id.
            clickListeners.put(variableId, listener)
            return this
        }

        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<ImageDescription> {
            this.lifecycleOwner = owner
            return this
        }

        override fun setHandler(
            handler: (ImageDescription) -> Boolean
        ): ItemBinding.Builder<ImageDescription> {
            this.handler = handler
            return this
        }

        override fun putExtra(variableId: Int, extra: Any?): ItemBinding.Builder<ImageDescription> {
            extras.put(variableId, extra)
            return this
        }

        /**
         * Most values are copied into locals, and extras and clickListeners are cloned, so
         * setupClickListeners and canHandle use the values as they were at this call.
         */
        override fun build(): ItemBinding<ImageDescription> {

            val clickListeners = clickListeners.clone()
            val itemVariableId = itemVariableId
            val positionVariableId = positionVariableId
            val itemCountVariableId = itemCountVariableId
            val lifecycleOwner = lifecycleOwner
            val extras = extras.clone()
            val layoutResId = layoutResId
            val handler = handler
            val diffCallback = diffCallback

            return object : ItemBinding<ImageDescription> {

                override val itemVariableId: Int = this@ImageItemBuilder.itemVariableId

                override val itemCountVariableId: Int = this@ImageItemBuilder.itemCountVariableId

                override val positionVariableId: Int = this@ImageItemBuilder.positionVariableId

                override val lifecycleOwner: LifecycleOwner? = this@ImageItemBuilder.lifecycleOwner

                override val extras: SparseArray<Any> = this@ImageItemBuilder.extras.clone()

                override val layoutResId: Int = this@ImageItemBuilder.layoutResId

                override val diffCallback: DiffUtil.ItemCallback<ImageDescription>? =
                    this@ImageItemBuilder.diffCallback

                /**
                 * For example, an ImageDescription with the default handler gives true, a String
                 * gives false without calling handler, and a custom handler can reject individual
                 * images.
                 */
                override fun canHandle(item: Any?): Boolean {
                    return item is ImageDescription &&
                            handler.invoke(item)
                }

                override fun onBindViewBinding(
                    binding: ViewDataBinding,
                    model: Any?,
                    position: Int,
                    count: Int
                ) {
                    // The cast assumes model is an ImageDescription; any other type throws
                    // ClassCastException. bindingHandler is read from the builder when binding
                    // happens.
                    bindingHandler.invoke(binding, model as ImageDescription, position, count)
                }

                override fun setupClickListeners(view: View, model: Any?) {
                    // A SparseArray is walked by index, using keyAt and valueAt in step.
                    for (index in 0 until clickListeners.size()) {
                        val viewId = clickListeners.keyAt(index)
                        val listener = clickListeners.valueAt(index)
                        // A key of -1 means the click listener goes on the item's root view
                        val listenerView = if (viewId == -1) view else view.findViewById<View>(viewId)
                        // Each view gets a new listener holding the model bound at this point, so
                        // a recycled view picks up its new item on the next bind.
                        val onClickListener = ImageClickListener(listener, model)
                        listenerView.setOnClickListener(onClickListener)
                    }
                }

            }

        }

        /**
         * The item is kept as Any? and cast only on click, so a non-ImageDescription item throws
         * at click time, not at bind time.
         */
        class ImageClickListener(
            private val listener: (view: View, item: ImageDescription) -> Unit,
            private val item: Any?
        ) : View.OnClickListener {
            override fun onClick(view: View) {
                listener.invoke(view, item as ImageDescription)
            }
        }

    }

}
