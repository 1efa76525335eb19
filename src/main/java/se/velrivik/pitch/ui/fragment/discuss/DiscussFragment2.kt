/*
 * Builds the list bindings for a discussion feed of topics and articles and routes their user
 * actions into the activity-scoped DiscussViewModel. Each item binding picks feed items by type,
 * and both are joined into one ItemBindingSet whose diff callback matches items by FeedIdProperty.
 * Callbacks reach the item layouts as binding extras and either call model methods or post
 * navigation actions to model.navigationEvents. The topics binding embeds a comment binding whose
 * delete results come back through handleCommentDeleted. The lazy bindings use model, so they must
 * be first read only while the fragment is attached to an activity.
 */
package se.velrivik.pitch.ui.fragment.discuss

import actions.LongCharSequenceCallback
import actions.ViewObjectBinderAdapter
import app.adapter.ItemBinding
import app.adapter.ItemBindingSet
import android.view.Gravity
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import comment.ui.createCommentBuilder
import app.databinding.ListItemBinding
import app.navigation.directions.ActionDiscussToArticleDetails
import errors.showError
import app.discuss.ActionPagedDiscussToTopicDetailsNew
import app.discuss.ChangedPropertiesMapper
import app.discuss.FeedContentCallback
import app.discuss.PropertyReader
import app.discuss.feedCellBuilder
import app.discuss.feedItemBuilder
import app.discuss.itemBindingSetBuilder
import app.playback.MultiActionHandler
import se.velrivik.pitch.kbfc.BR
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.request.Order
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.utils.BindingFragment2
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.Loggers
import se.velrivik.pitch.utils.toLiveData
import app.viewmodel2.DiscussViewModel

class DiscussFragment2 : BindingFragment2<ListItemBinding>(R.layout.fragment_discuss_page) {

    companion object {
        /**
         * Only RECENT is listed as a default, so POPULAR is never a default here.
         */
        val defaultSortOrders = listOf(SortOrder.RECENT)
    }

    // Shared with the hosting activity
    val model: DiscussViewModel by lazy {
        // activity!! throws if this is first read before attach or after detach; after the first
        // read the cached model is reused.
        ViewModelProvider(activity!!).get(DiscussViewModel::class.java)
    }

    /**
     * One comments binding is shared by every topic card through the topicCommentsAdapter extra
     * below.
     */
    private val commentsAdapter: ItemBinding<*> by lazy {
        createCommentBuilder(
            lifecycleOwner = this,
            appComponent = model,
            backgroundResId = R.color.discuss_comments_bg,
            onCommentDeleted = ::handleCommentDeleted
        ).build()
    }

    private val topicsAdapter: ItemBinding<*> by lazy {
        ItemBinding.feedCellBuilder(R.layout.item_topic_card_new) {
            // Only TOPIC feed items use this card layout; articles go to articleAdapter.
            setHandler { it.type == Type.TOPIC }
            putExtra(BR.onLike, onLikeToFilteredTopic())
            putExtra(BR.topicCommentsAdapter, commentsAdapter)
            putExtra(BR.onSendComment, onSendComment())
            putExtra(BR.onTopic, onTopic())
            putExtra(BR.onActions, onActionsClicked())
            putExtra(BR.showTags, true)
            putExtra(BR.badWords, model.badWords.toObservable().toLiveData())
            setItemVariableId(BR.topic)
        }
    }

    /**
     * Built eagerly, unlike the other bindings; its callbacks touch model only when a view is
     * clicked, so that is still safe before attach.
     */
    private val articleAdapter: ItemBinding<Feed> =
        ItemBinding.feedItemBuilder<Feed>(R.layout.item_article) {
            setHandler { it.type == Type.ARTICLE }
            putExtra(BR.onTopic, ViewObjectBinderAdapter<Feed> { view, feed ->
                val feedId = feed.id
                // A tap on the comment view opens article details with comments shown, e.g. view
                // id comment gives openComments = true, and any other view gives false.
                val openComments = view.id == R.id.comment
                val action = ActionDiscussToArticleDetails(feedId, openComments)
                model.navigationEvents.postValue(action)
            })
            putExtra(BR.onLike, ViewObjectBinderAdapter<Feed> { _, feed ->
                model.likeArticle(feed)
            })
            setItemVariableId(BR.topic)
        }

    @JvmField
    val concatAdapter: Lazy<ItemBindingSet> = lazy {
        ItemBindingSet.itemBindingSetBuilder {
            addItemBinding(topicsAdapter)
            addItemBinding(articleAdapter)
            // Old and new items are matched by feed id, so an item whose id stays the same is
            // updated in place, not replaced.
            setDiffCallback(FeedContentCallback(PropertyReader(FeedIdProperty), ChangedPropertiesMapper(FeedIdProperty)))
            // Qualified this is needed because inside the builder block plain this is the builder.
            setLifecycleOwner(this@DiscussFragment2)
        }
    }

    private fun onLikeToFilteredTopic() =
        ViewObjectBinderAdapter<Feed> { _, feed ->
            if (CurrentUser.isConfirmed()){
                model.likeTopic(feed)
            } else {
                mainActivity.showChatBubble(
                    R.string.guest_user_like_message
                )
            }
        }

    private fun onSendComment() =
        LongCharSequenceCallback { feedId, comment -> model.createComment(feedId, comment.toString()) }

    private fun onActionsClicked() =
        ViewObjectBinderAdapter<Feed?> { view, feed ->
                val popup = PopupMenu(view.context, view, Gravity.START)
                with(popup) {
                    inflate(R.menu.topic_details)
                    // If the feed has no user and nobody is logged in, both ids are null and the
                    // comparison is true, so the author items show.
                    val isCurrentUserAuthor = feed?.user?.id == CurrentUser.getUser()?.id
                    with(menu) {
                        findItem(R.id.edit_topic).isVisible = isCurrentUserAuthor
                        findItem(R.id.delete_topic).isVisible = isCurrentUserAuthor
                        findItem(R.id.report_topic).isVisible = !isCurrentUserAuthor
                    }
                    // MultiActionHandler gets the possibly null feed and this fragment to handle
                    // the chosen menu item.
                    setOnMenuItemClickListener(MultiActionHandler(feed, this@DiscussFragment2))
                    show()
                }
            }

    private fun onTopic() =
        ViewObjectBinderAdapter<Long> { view, topicId ->
            Loggers.defaultLogger
            // Only the id is passed with topic = null, so the details screen must load the topic
            // itself.
            model.navigationEvents.postValue(
                ActionPagedDiscussToTopicDetailsNew(
                    topicId = topicId,
                    topic = null,
                    showKeyboard = view.id == R.id.comment
                )
            )
        }

    private fun handleCommentDeleted(result: Result<Comment>) {
        // Errors are shown only while a context exists, so a result that arrives after detach is
        // dropped silently.
        if (result.isFailure) {
            context?.let {
                showError(result, it)
            }
        } else {
            model.onCommentDeleted(result.getOrNull())
        }
    }

    /**
     * Maps each sort choice to the Order value sent with requests: RECENT to INSERTED, POPULAR to
     * LIKED.
     */
    enum class SortOrder(val order: Order) {
        RECENT(Order.INSERTED),
        POPULAR(Order.LIKED);
    }
}
