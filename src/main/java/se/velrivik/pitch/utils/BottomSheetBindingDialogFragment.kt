/*
 * Base class for data-binding bottom sheet fragments whose dialog, once shown, goes to
 * BottomSheetShowListener to be made transparent, stretched to screen height and expanded.
 */
package se.velrivik.pitch.utils

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

abstract class BottomSheetBindingDialogFragment<B : ViewDataBinding>(
    @LayoutRes layoutRes: Int
) : BaseBindingBottomSheetFragment<B>(layoutRes) {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).also {
            it.setOnShowListener(
                BottomSheetShowListener(
                    this
                )
            )
        }
    }
}
