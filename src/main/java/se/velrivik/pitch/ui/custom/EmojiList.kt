/*
 * A horizontal row of emoji buttons built from a title array and a drawable array named in the
 * layout attributes, with each item a Pair of title and drawable. Items are shown through a
 * BindingAdapter with the view_emoji layout, and each item's click handler is built around this
 * view; emojiClickListener does nothing by default. The layout manager and adapter are fixed at
 * construction: the setters do nothing and the getters return the view's own instances.
 */
package se.velrivik.pitch.ui.custom

import actions.ViewObjectBinderAdapter
import app.adapter.BindingAdapter
import app.adapter.ItemBinding
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.content.res.AppCompatResources
import app.ui.elements.ElementsBindingBuilder
import app.ui.elements.EmojiItemClickHandler
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.FlavorConfig

/**
 * UI for listing a set of emoji buttons, with support for clicking them
 * to get a callback to handle some operation.
 */
class EmojiList(
    context: Context,
    attrs: AttributeSet?
) : RecyclerView(context, attrs, 0) {

    private val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private val emojiAdapter = BindingAdapter()
    var emojiClickListener: (CharSequence, Drawable?) -> Unit = { _, _ -> }
    private val emojiItemBinding: ItemBinding<Pair<CharSequence, Drawable?>>

    init {
        val bindingBuilder = ElementsBindingBuilder(R.layout.view_emoji)
        // Data binding variable ids of the item and its click listener
        bindingBuilder.setItemVariableId(66)
        bindingBuilder.putExtra(
            118,
            ViewObjectBinderAdapter(EmojiItemClickHandler(this))
        )
        emojiItemBinding = bindingBuilder.build() as ItemBinding<Pair<CharSequence, Drawable?>>

        emojiAdapter.setItemBindings(emojiItemBinding)
        // super is needed because this class's own setters ignore every call.
        super.setLayoutManager(layoutManager)
        super.setAdapter(emojiAdapter)
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.EmojiList)) {
                // A value of 0 means the attribute is absent.
                val emojiTitleResId = getResourceId(R.styleable.EmojiList_emojiTitles, 0)
                val emojiDrawableResId = getResourceId(R.styleable.EmojiList_emojiDrawables, 0)
                // Safe to recycle here because both resource ids have already been read.
                recycle()
                // With showEmojis off, no emojis are set and the list stays empty.
                if (FlavorConfig.config.showEmojis) {
                    val titles: Array<CharSequence> = when {
                        emojiTitleResId != 0 -> context.resources.getTextArray(emojiTitleResId)
                        else -> emptyArray()
                    }
                    val drawableIds: TypedArray? = if (emojiDrawableResId != 0) {
                        context.resources.obtainTypedArray(emojiDrawableResId)
                    } else {
                        null
                    }
                    // Builds one pair per title. A missing drawables array or a failed lookup
                    // leaves the drawable null; for example, 4 titles with no drawables array give
                    // 4 pairs with null drawables.
                    val emojis = titles.mapIndexed { index, title ->
                        val drawable: Drawable? = runCatching {
                            val drawableId = drawableIds?.getResourceId(index, 0) ?: 0
                            AppCompatResources.getDrawable(context, drawableId)
                        }.getOrNull()
                        Pair<CharSequence, Drawable?>(title, drawable)
                    }
                    // Recycled only after mapping, since each lookup reads from it.
                    drawableIds?.recycle()
                    setEmojis(*emojis.toTypedArray())
                }
            }
        }
    }

    override fun getAdapter(): Adapter<*>? = emojiAdapter

    override fun getLayoutManager(): LayoutManager? = layoutManager

    fun setEmojis(vararg emojis: Pair<CharSequence, Drawable?>) {
        // Replaces the whole list with the given pairs, in order.
        emojiAdapter.submitList(emojis.toList())
    }

    fun setOnEmojiClickListener(onEmojiClick: (CharSequence, Drawable?) -> Unit) {
        emojiClickListener = onEmojiClick
    }

    /**
     * Ignored, so the horizontal manager set in init stays in place.
     */
    override fun setLayoutManager(layoutManager: LayoutManager?) {}

    override fun setAdapter(adapter: Adapter<*>?) {}
}
