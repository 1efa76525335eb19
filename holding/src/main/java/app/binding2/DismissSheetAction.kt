package app.binding2

import com.google.android.material.bottomsheet.a_2
import kotlin.jvm.internal.Lambda

class DismissSheetAction(val bottomSheet: a_2) : Lambda<Unit>(0), () -> Unit {

    /**
     * This takes no input, so any triggering event simply closes the stored sheet.
     */
    override fun invoke() {
        bottomSheet.dismiss()
    }
}
