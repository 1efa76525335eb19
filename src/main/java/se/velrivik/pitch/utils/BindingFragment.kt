/*
 * DialogFragment that inflates its layoutId as a data-binding layout and holds the binding between
 * onCreateView and onDestroyView; outside that span binding is null. Subclasses choose the dialog
 * window background, the layout variable that receives the fragment, and extra setup in
 * onBindingCreated.
 */
package se.velrivik.pitch.utils

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BindingFragment<B : ViewDataBinding>(
    @LayoutRes val layoutId: Int
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestWindowFeature must come before the dialog's content is set, which is why it runs
        // right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    var binding: B? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false/*attachToRoot = false*/)
        val color = getWindowBackground()
        if (color != null) {
            dialog?.window?.setBackgroundDrawable(color)
        }
        // Lets LiveData used in the layout follow this fragment's view lifecycle.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.setVariable(getInstanceVariableId(), this)
        // If inflation gave no binding, null is returned and onBindingCreated is skipped.
        val binding = binding ?: return binding?.root
        onBindingCreated(binding, savedInstanceState = savedInstanceState)
        return this.binding?.root
    }

    open fun getInstanceVariableId(): Int = 0

    open fun onBindingCreated(
        binding: B,
        savedInstanceState: Bundle?
    ) {
    }

    open fun getWindowBackground(): Drawable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the binding from holding the destroyed view tree.
        binding = null
    }
}
