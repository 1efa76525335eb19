/*
 * Builds an ItemBinding for PremiumSliderItem rows from settings gathered by chained setters, each
 * of which stores one value and returns the same builder. Setters are meant to run before build(),
 * which clones the extras and click-listener arrays and copies the ids, lifecycle owner, diff
 * callback and handler into the returned binding. The bind step is the exception: the binding
 * reads mBinder from the builder on every bind, so a binder set after build() still takes effect.
 */
package se.velrivik.pitch.model.entities

import app.adapter.ItemBinding
import android.util.SparseArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil

class PremiumSliderBindingBuilder(private val layoutResId: Int) :
    ItemBinding.Builder<PremiumSliderItem> {
  /**
   * Keyed by binding variable id; putting the same id twice keeps only the later value.
   */
  private val mExtras: SparseArray<Any?> = SparseArray()
  /**
   * Keyed by view id, so a second listener for the same id replaces the first.
   */
  private val mClickListeners: SparseArray<(View, PremiumSliderItem) -> Unit> = SparseArray()
  // binds nothing extra unless a binder is set
  private var mBinder: (ViewDataBinding, PremiumSliderItem, Int, Int) -> Unit = { _, _, _, _ -> }
  private var mCountVarId = 0
  private var mVariableId = 0
  private var mPositionVarId = 0
  private var mLifecycleOwner: LifecycleOwner? = null
  private var mDiffCallback: DiffUtil.ItemCallback<*>? = null
  // handles every item unless a handler is set
  private var mHandler: ((PremiumSliderItem) -> Boolean) = { true }

  public override fun putExtra(bindingVariableId: Int, value: Any?):
      ItemBinding.Builder<PremiumSliderItem> {
    mExtras.put(bindingVariableId, value);
    return this
  }

  public override fun setOnItemClickListener(
    viewId: Int,
    onClick: (View, PremiumSliderItem) -> Unit
  ):
      ItemBinding.Builder<PremiumSliderItem> {
    mClickListeners.put(viewId, onClick);
    return this
  }

  public override fun build(): ItemBinding<PremiumSliderItem> = object : ItemBinding<PremiumSliderItem> {
      // Cloned so listeners added to the builder after build() do not reach this binding.
      private val clickListeners: SparseArray<(View, PremiumSliderItem) -> Unit> =
          mClickListeners.clone()
      override val itemVariableId: Int = mVariableId
      override val positionVariableId: Int = mPositionVarId
      override val itemCountVariableId: Int = mCountVarId
      override val extras: SparseArray<Any?> = mExtras.clone()
      override val layoutResId: Int = this@PremiumSliderBindingBuilder.layoutResId
      override val diffCallback: DiffUtil.ItemCallback<*>? = mDiffCallback
      override val lifecycleOwner: LifecycleOwner? = mLifecycleOwner
      val handler: (PremiumSliderItem) -> Boolean = mHandler

      override fun onBindViewBinding(
        binding: ViewDataBinding,
        item: Any?,
        position: Int,
        itemCount: Int
      ) {
        (this@PremiumSliderBindingBuilder).mBinder.invoke(
          binding,
          item as PremiumSliderItem,
          position,
          itemCount
        )
      }

      // The type check runs first, so the handler only ever sees PremiumSliderItem values; null
      // gives false.
      override fun canHandle(item: Any?): Boolean = item is PremiumSliderItem && handler.invoke(item)

      // Attaches one click listener per registered view id, and each listener keeps the item
      // passed here, so a click reports the item from the last setup call.
      override fun setupClickListeners(view: View, item: Any?) {
        val size = clickListeners.size()
        var i = 0
        while (i < size) {
          val key = clickListeners.keyAt(i)
          val listener = clickListeners.valueAt(i)
          // -1 targets the item's root view
          val target: View = when (key) {
            -1 -> view
            else -> view.findViewById(key)
          }
          target.setOnClickListener(
            object : View.OnClickListener {
              override fun onClick(v: View?) {
                listener.invoke(v!!, item as PremiumSliderItem)
              }
            })
          i += 1
        }
      }
    }

  public override fun onBindViewBinding(binder: (ViewDataBinding, PremiumSliderItem, Int,
      Int) -> Unit):
      ItemBinding.Builder<PremiumSliderItem> {
    mBinder = binder;
    return this
  }

  public override fun setItemCountVariableId(variableId: Int):
      ItemBinding.Builder<PremiumSliderItem> {
    mCountVarId = variableId;
    return this
  }

  public override fun setItemVariableId(variableId: Int):
      ItemBinding.Builder<PremiumSliderItem> {
    mVariableId = variableId;
    return this
  }

  public override fun setPositionVariableId(variableId: Int):
      ItemBinding.Builder<PremiumSliderItem> {
    mPositionVarId = variableId;
    return this
  }

  public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?):
      ItemBinding.Builder<PremiumSliderItem> {
    mLifecycleOwner = lifecycleOwner;
    return this
  }

  public override fun setDiffCallback(callback: DiffUtil.ItemCallback<*>?):
      ItemBinding.Builder<PremiumSliderItem> {
    mDiffCallback = callback;
    return this
  }

  public override fun setHandler(handler: (PremiumSliderItem) -> Boolean):
      ItemBinding.Builder<PremiumSliderItem> {
    mHandler = handler;
    return this
  }
}
