/*
 * A no-argument callback that dismisses the bottom sheet dialog it was given.
 */
package app.binding2

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Lambda

class DismissSheetAction(val bottomSheet: BottomSheetDialog) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        bottomSheet.dismiss()
    }
}
