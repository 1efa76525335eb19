/*
 * A bottom sheet that shows quiz answers, using the activity-scoped QuizViewModel and an item
 * binding made by the nested builder. The builder collects settings through chained setters that
 * each return the builder: variable ids, lifecycle owner, extras, a predicate, click listeners
 * keyed by view id and a bind action. build() copies most of these into an immutable ItemBinding.
 * The adapter then calls canHandle to route items, onBindViewBinding to fill a row and
 * setupClickListeners to wire its views.
 */
package app.quiz

import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.adapter.AlwaysTruePredicate
import app.adapter.ItemBinding
import app.adapter.NoOpItemAction
import app.databinding.DataBindingBase
import se.velrivik.pitch.utils.BottomSheetBindingDialogFragment
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.social.QuizQuestion

class QuizAnswerBottomSheet : BottomSheetBindingDialogFragment<DataBindingBase>(R.layout.bottom_sheet_quiz_answer) {
    private val viewModel: QuizViewModel by activityViewModels()

    /** The same activity-scoped view model, for the sheet's binding. */
    @JvmField
    internal val viewModelLazy: Lazy<QuizViewModel> = activityViewModels()
    /**
     * Built once per sheet instance, and only the item variable id is set. The position and count
     * variable ids stay 0, and no click listeners or extras are registered.
     */
    val answerAdapter = QuizAnswerItemBuilder(R.layout.listitem_quiz_answer).apply {
        itemVariableId = 66
    }.build()

    class QuizAnswerItemBuilder(private val layoutResId: Int) : ItemBinding.Builder<QuizQuestion> {
        private var lifecycleOwner: LifecycleOwner? = null
        var itemVariableId: Int = 0
        var positionVariableId: Int = 0
        var itemCountVariableId: Int = 0
        var diffCallback: DiffUtil.ItemCallback<*>? = null
        // Binding constants mapped to values. A second put for the same id replaces the first.
        private val extras = SparseArray<Any>()
        // Extra filter that canHandle consults only after the item has proved to be a
        // QuizQuestion.
        private var handler: (QuizQuestion) -> Boolean = AlwaysTruePredicate
        // Keyed by the id of the view that gets the listener, where -1 stands for the item's root
        // view.
        private val clickListeners = SparseArray<(View, QuizQuestion) -> Unit>()
        var bindAction: (ViewDataBinding, QuizQuestion, position: Int, count: Int) -> Unit = NoOpItemAction

        override fun build(): ItemBinding<QuizQuestion> {
            return object : ItemBinding<QuizQuestion> {
                /**
                 * The listener and extras maps are cloned, so anything added to the builder after
                 * build() does not reach this binding. The handler, ids and lifecycle owner are
                 * captured as they stand at build time.
                 */
                private val clickListeners = this@QuizAnswerItemBuilder.clickListeners.clone()
                override val itemVariableId = this@QuizAnswerItemBuilder.itemVariableId
                override val positionVariableId = this@QuizAnswerItemBuilder.positionVariableId
                override val itemCountVariableId = this@QuizAnswerItemBuilder.itemCountVariableId
                override val layoutResId = this@QuizAnswerItemBuilder.layoutResId
                override val lifecycleOwner = this@QuizAnswerItemBuilder.lifecycleOwner
                override val extras = this@QuizAnswerItemBuilder.extras.clone()
                private val handler = this@QuizAnswerItemBuilder.handler
                override val diffCallback = this@QuizAnswerItemBuilder.diffCallback
                override fun onBindViewBinding(
                        binding: ViewDataBinding,
                        item: Any?,
                        position: Int,
                        count: Int
                ) {
                    // This cast throws for null or for any other type. Items must reach this
                    // method only after canHandle has accepted them.
                    val theItem = item as QuizQuestion
                    // bindAction is not copied at build time; it is read from the builder on every
                    // bind, so a later change to it takes effect here.
                    bindAction(binding, theItem, position, count)
                }

                override fun canHandle(item: Any?): Boolean {
                    // The && short-circuits, so the handler only ever receives QuizQuestion
                    // instances.
                    return (item is QuizQuestion) && handler(item)
                }

                @Suppress("UNCHECKED_CAST")
                override fun setupClickListeners(view: View, item: Any?) {
                    val count = clickListeners.size()
                    for (i in 0 until count) {
                        val sourceId = clickListeners.keyAt(i)
                        val clickListener = clickListeners.valueAt(i)
                        // If an id other than -1 is not found in the row's layout, findViewById
                        // gives null, and assigning that to the non-null View fails at this point.
                        val actualSource: View = when(sourceId) {
                            -1 -> view
                            else -> view.findViewById<View>(sourceId)
                        }

                        // A fresh listener is made on each bind and captures that bind's item. A
                        // recycled row therefore reports the item it currently shows.
                        actualSource.setOnClickListener(QuizAnswerClickListener(clickListener, item))
                    }
                }
            }
        }

        // Takes effect only for bindings built after this call.
        override fun setLifecycleOwner(owner: LifecycleOwner?): ItemBinding.Builder<QuizQuestion> {
            this.lifecycleOwner = owner
            return this
        }

        override fun setItemVariableId(itemVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            this.itemVariableId = itemVariableId
            return this
        }

        override fun setItemCountVariableId(itemCountVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            this.itemCountVariableId = itemCountVariableId
            return this
        }

        override fun setPositionVariableId(positionVariableId: Int): ItemBinding.Builder<QuizQuestion> {
            this.positionVariableId = positionVariableId
            return this
        }

        // Registering the same sourceId again replaces the earlier listener.
        override fun setOnItemClickListener(sourceId: Int, onClick: (View, QuizQuestion) -> Unit): ItemBinding.Builder<QuizQuestion> {
            clickListeners.put(sourceId, onClick)
            return this
        }

        override fun setHandler(handler: (QuizQuestion) -> Boolean): ItemBinding.Builder<QuizQuestion> {
            this.handler = handler
            return this
        }

        override fun putExtra(constantId: Int, value: Any?): ItemBinding.Builder<QuizQuestion> {
            this.extras.put(constantId, value)
            return this
        }

        private class QuizAnswerClickListener(
                private val action: (View, QuizQuestion) -> Unit,
                private val item: Any?
        ) : View.OnClickListener {
            /**
             * The cast happens at click time, so a non-QuizQuestion item fails only when clicked.
             */
            override fun onClick(v: View) {
                action(v, item as QuizQuestion)
            }
        }
    }
}
