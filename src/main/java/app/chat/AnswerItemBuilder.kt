/*
 * Collects the settings for Answer rows through chained setters and turns them into an ItemBinding
 * in build(). Each setter stores one value and returns the same builder. build() copies the ids,
 * layout, lifecycle owner and handler, and clones the extras and click-listener arrays, so setter
 * calls made after build() leave an existing binding unchanged; each build() call yields its own
 * snapshot. The binding's canHandle accepts only an Answer that the handler approves, and its bind
 * and click-setup paths cast the item to Answer, so callers should check canHandle first. Click
 * setup wraps each registered callback in an AnswerClickListener tied to the current item.
 */
package app.chat

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import se.velrivik.pitch.model.entities.response.onboarding.Answer

class AnswerItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<Answer>{

    /**
     * Extras are keyed by int, and putExtra with a key already present replaces the earlier value.
     */
    private val mExtras: SparseArray<Any> = SparseArray()

    /**
     * The filter canHandle applies after the Answer type check; setHandler replaces it as a whole.
     */
    private var handler: (Answer) -> Boolean = AlwaysTruePredicate

    /**
     * The binding variable ids stay 0 unless their setters are called.
     */
    private var itemVariableId: Int = 0
    private var positionVariableId: Int = 0
    private var itemCountVariableId: Int = 0

    /**
     * Read through the builder on every bind rather than copied in build(), so a binding sees the
     * builder's current value.
     */
    private var bindingCallback: (ViewDataBinding, Answer, Int, Int) -> Unit = NoOpItemAction

    /**
     * Maps a view id, or View.NO_ID for the row root, to one callback; registering the same id
     * twice keeps only the last callback.
     */
    private val mClickListeners: SparseArray<(View, Answer) -> Unit> = SparseArray()

    private var lifecycleOwner: LifecycleOwner? = null

    private var diffCallback: DiffUtil.ItemCallback<*>? = null

    override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<Answer> {
        this.itemVariableId = itemVariableId
        return this
    }

    override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<Answer> {
        this.positionVariableId = positionVariableId
        return this
    }

    override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<Answer> {
        this.itemCountVariableId = itemCountVariableId
        return this
    }

    override fun setHandler(handler: (Answer) -> Boolean): ItemBinding.Builder<Answer> {
        this.handler = handler
        return this
    }

    override fun putExtra(key: Int, value: Any?): ItemBinding.Builder<Answer> {
        this.mExtras.put(key, value)
        return this
    }

    override fun setOnItemClickListener(viewId: Int, onClick: (View, Answer) -> Unit): ItemBinding.Builder<Answer> {
        this.mClickListeners.put(viewId, onClick)
        return this
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?): ItemBinding.Builder<Answer> {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    override fun build(): ItemBinding<Answer> {
        return object : ItemBinding<Answer> {

            override val itemVariableId: Int = this@AnswerItemBuilder.itemVariableId
            override val positionVariableId: Int = this@AnswerItemBuilder.positionVariableId
            override val itemCountVariableId: Int = this@AnswerItemBuilder.itemCountVariableId
            override val layoutResId: Int = this@AnswerItemBuilder.layoutResId
            override val lifecycleOwner: LifecycleOwner? = this@AnswerItemBuilder.lifecycleOwner
            /**
             * Cloned so that putExtra calls after build() do not reach this binding.
             */
            override val extras: SparseArray<Any> = this@AnswerItemBuilder.mExtras.clone()
            override val diffCallback: DiffUtil.ItemCallback<*>? = this@AnswerItemBuilder.diffCallback

            private val handler = this@AnswerItemBuilder.handler
            private val clickListeners = this@AnswerItemBuilder.mClickListeners.clone()

            /**
             * Null or any other type returns false without calling handler; for example, a
             * Question passed here gives false.
             */
            override fun canHandle(item: Any?): Boolean = (item is Answer) && handler(item)

            override fun onBindViewBinding(binding: ViewDataBinding, item: Any?, position: Int, itemCount: Int) {
                // The cast throws for a null or non-Answer item.
                this@AnswerItemBuilder.bindingCallback(binding, item as Answer, position, itemCount)
            }

            override fun setupClickListeners(view: View, item: Any?) {
                // SparseArray walks its keys in ascending order; setOnClickListener replaces any
                // listener already on the view, so rebinding a recycled row sends clicks to the
                // new item.
                for (i in 0 until clickListeners.size()) {
                    val key = clickListeners.keyAt(i)
                    val clickCallback = clickListeners.valueAt(i)

                    // View.NO_ID registers the listener on the item's root view
                    val clickView = if (key == View.NO_ID) view else view.findViewById<View>(key)
                    // Every id other than View.NO_ID must exist in the row layout, because
                    // findViewById returns null for an unknown id.
                    clickView.setOnClickListener(AnswerClickListener(clickCallback, item))
                }
            }
        }
    }

}
