/*
 * Handles an activity result on the live-stream end screen. It refreshes the notification group,
 * then either resets the button and tells the view model notifications are disabled, or hides the
 * progress bar.
 */
package app.binding2

import android.view.View
import app.databinding.PlayerOverlayBinding
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.ui.fragment.LiveStreamEndFragment
import se.velrivik.pitch.utils.BindingFragment2

class LiveStreamEndVisibilityAction(
    val fragment: LiveStreamEndFragment
) : Lambda<Unit>(1), (BindingFragment2.ActivityResult) -> Unit {

    override fun invoke(result: BindingFragment2.ActivityResult) {
        fragment.updateNotificationGroup()
        // Comparing with != true means a null LiveData value also counts as not enabled.
        if (((fragment.binding as PlayerOverlayBinding).group.visibility == View.VISIBLE)
            && (
                fragment.preferences
                    .areUserNotificationsEnabledLiveData
                    .value != true
                )
        ) {
            fragment.apply {
                resetButtonState()
                viewModel.onNotificationsDisabled()
            }
        } else {
            (fragment.binding as PlayerOverlayBinding).progressBar?.visibility = View.GONE
        }
    }
}
