package se.velrivik.pitch.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.binding2.BackPressListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBindingBottomSheetFragment<B : ViewDataBinding>
constructor(@field:LayoutRes @param:LayoutRes
            private val layoutResId: Int) : BottomSheetDialogFragment(), BackPressListener {

    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var mBinding: B? = null

    /**
     * Override to modify the instance variable ID used
     *
     * @return the instance variable ID
     */
    open val instanceVariableId: Int = 51

    /**
     * Get the [ViewDataBinding] after [.onCreateView] but before the next lifecycle method.
     *
     * @return the [ViewDataBinding] associated with this [Fragment]
     * @throws IllegalStateException if the [ViewDataBinding] is not created
     */
    fun getBinding(): B {
        return mBinding
            ?: throw IllegalStateException("Fragment " + this + " is " + lifecycle.currentState)
    }

    /**
     * Determine whether the [ViewDataBinding] has been created and not yet destroyed.
     *
     * @return true if a [ViewDataBinding] has been created and not yet destroyed, false otherwise
     */
    val hasBinding: Boolean
        get() = mBinding != null

    /**
     * Runs [block] on the binding while it exists; does nothing before onCreateView or after
     * onDestroyView.
     */
    fun ensureBinding(block: B.() -> Unit) {
        mBinding?.block()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, bundle: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate<B>(inflater, layoutResId, container, false)

        // The fragment itself, not its view lifecycle, is the owner the binding observes with.
        mBinding?.lifecycleOwner = this@BaseBindingBottomSheetFragment
        // The fragment is bound under instanceVariableId; override that property to target a
        // different layout variable.
        mBinding?.setVariable(instanceVariableId, this)
        // If inflation yields no binding, onBindingCreated is skipped and no view is returned.
        val binding = mBinding ?: return null
        onBindingCreated(binding, bundle)

        return mBinding?.root
    }

    open fun onBindingCreated(binding: B, bundle: Bundle?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so the binding is not held beyond the view and getBinding throws
        // from here on.
        mBinding = null
    }

    /**
     * Does nothing by default before back press processing; subclasses override it when needed.
     */
    override fun doBeforeBackPressProcessing() {
    }
}
