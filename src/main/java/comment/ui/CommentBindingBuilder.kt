/*
 * Collects the settings for binding Comment rows in a list adapter and turns them into an
 * ItemBinding. Callers chain the setters, each of which returns the builder, and then call
 * build(). The result casts each item to Comment when binding and installs click listeners keyed
 * by view id. The secondary constructor fills the builder the same way createCommentBuilder does
 * and also adds a whole-row tap listener.
 */
package comment.ui

import android.util.SparseArray
import android.view.View

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction

import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.kbfc.R
import actions.ViewObjectBinderAdapter
import app.di.AppComponent
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class CommentBindingBuilder(val layoutResId: Int): ItemBinding.Builder<Comment> {

    /**
     * The topic screens' form: the comment rows createCommentBuilder makes (item_comment with the
     * delete menu and default padding), [dimension] as the rows' background colour and [action] run
     * on a tap of a row. With [closeCurrentFragmentOnClick] a tap also leaves the screen (when the
     * owner is a Fragment).
     */
    constructor(
        lifecycleOwner: LifecycleOwner,
        appComponent: AppComponent,
        action: (View, Comment) -> Unit = { _, _ -> },
        closeCurrentFragmentOnClick: Boolean = false,
        @ColorRes dimension: Int = android.R.color.transparent,
    ) : this(R.layout.item_comment) {
        // The ids 66, 128, 151 and 13 match those createCommentBuilder sets; this body runs only
        // after the primary constructor and all property initializers, so extras and
        // clickListeners already exist.
        setItemVariableId(66)
        setLifecycleOwner(lifecycleOwner)
        putExtra(128, ViewObjectBinderAdapter(CommentDeleteAction(DefaultDismissHandler, appComponent, DefaultCommentDeletedHandler)))
        putExtra(151, R.dimen.item_comment_padding_bottom_default)
        putExtra(13, dimension)
        // Key -1 makes setupClickListeners attach the listener to the row's root view, so a tap
        // anywhere on the row runs action.
        setOnItemClickListener(-1) { view, comment ->
            action(view, comment)
            // The safe cast means a non-Fragment owner only gets action; for a Fragment,
            // navigateUp leaves the current destination.
            if (closeCurrentFragmentOnClick) (lifecycleOwner as? Fragment)?.findNavController()?.navigateUp()
        }
    }
    private var lifecycleOwner: LifecycleOwner? = null
    private val extras = SparseArray<Any>()
    private val clickListeners = SparseArray<(View, Comment) -> Unit>()
    /**
     * Extra filter for canHandle, applied only after the item is known to be a Comment.
     */
    private var handler: (Comment) -> Boolean = AlwaysTruePredicate
    private var bindHandler: (ViewDataBinding, Comment, Int, Int) -> Unit = NoOpItemAction
    private var itemVariableId = 0
    private var positionVariableId = 0
    private var itemCountVariableId = 0
    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun build(): ItemBinding<Comment> {
        return object: ItemBinding<Comment> {
            override val itemVariableId: Int = this@CommentBindingBuilder.itemVariableId
            override val positionVariableId: Int = this@CommentBindingBuilder.positionVariableId
            override val itemCountVariableId: Int = this@CommentBindingBuilder.itemCountVariableId
            override val layoutResId: Int = this@CommentBindingBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@CommentBindingBuilder.lifecycleOwner
            /**
             * Extras and click listeners are cloned, so changes to the builder after build() do
             * not reach this binding.
             */
            override val extras: SparseArray<Any> = this@CommentBindingBuilder.extras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@CommentBindingBuilder.diffCallback
            private val clickListeners = this@CommentBindingBuilder.clickListeners.clone()
            private val handler = this@CommentBindingBuilder.handler

            override fun canHandle(item: Any?): Boolean {
                // A null or non-Comment item returns false without calling the predicate.
                return item is Comment && handler(item)
            }

            @Suppress("NAME_SHADOWING")
            override fun onBindViewBinding(viewBinding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // Throws ClassCastException if the item is not a Comment, so the adapter should
                // only pass items for which canHandle returned true.
                val item = item as Comment
                bindHandler(viewBinding, item, position, itemCount)
            }

            @Suppress("NAME_SHADOWING")
            override fun setupClickListeners(rootView: View, item: Any?) {
                val clickListeners = clickListeners
                for(index in 0 until clickListeners.size()) {
                    val viewResId = clickListeners.keyAt(index)
                    val handler = clickListeners.valueAt(index)
                    // Any other key is looked up with findViewById under the root; each listener
                    // carries this row's item.
                    val view = if(viewResId == -1) rootView else rootView.findViewById<View>(viewResId)
                    view.setOnClickListener(CommentClickListener(handler, item))
                }
            }
        }
    }

    override fun putExtra(variableId: Int, value: Any?): ItemBinding.Builder<Comment> {
        // SparseArray.put replaces an earlier value under the same variable id, so the last call
        // wins.
        extras.put(variableId, value)
        return this
    }

    override fun setHandler(predicate: (Comment) -> Boolean): ItemBinding.Builder<Comment> {
        handler = predicate
        return this
    }

    override fun setItemCountVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        itemCountVariableId = variableId
        return this
    }

    override fun setItemVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        itemVariableId = variableId
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Comment> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun setOnItemClickListener(
        viewResId: Int,
        handler: (View, Comment) -> Unit
    ): ItemBinding.Builder<Comment> {
        // One handler per view id: registering -1 twice keeps only the second handler.
        clickListeners.put(viewResId, handler)
        return this
    }

    override fun setPositionVariableId(variableId: Int): ItemBinding.Builder<Comment> {
        positionVariableId = variableId
        return this
    }
}
