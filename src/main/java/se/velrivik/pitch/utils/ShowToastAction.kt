/*
 * Zero-argument function that, when invoked, shows the stored message as a toast for the given
 * duration through the context.
 */
package se.velrivik.pitch.utils

import android.content.Context

class ShowToastAction(
    private val context: Context,
    titleRes: CharSequence,
    private val duration: Int,
    private val message: CharSequence
) :
    Function0<Unit> {
    override fun invoke() {
        context.showToast(
            message,
            duration
        )
    }
}
