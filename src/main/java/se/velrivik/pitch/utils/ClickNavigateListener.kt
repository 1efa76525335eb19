/*
 * On click, optionally plays a short vibration and then navigates from sourceView's NavController
 * to destinationId, handing over up to five views as shared elements for the transition.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras

/**
 *  vibrate haptic feedback on click before navigate
 */
internal class ClickNavigateListener(
    private val hapticEnabled: Boolean?,
    private val sharedView1: View?,
    private val sharedView2: View?,
    private val sharedView3: View?,
    private val sharedView4: View?,
    private val sharedView5: View?,
    private val sourceView : View,
    private val destinationId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Only an explicit true vibrates; null counts as off, and a missing vibrator service also
        // skips it.
        if (hapticEnabled == true) {
            val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            vibrator?.let {
                // Q and newer use the predefined tick effect; O to P a 32 ms one-shot at full
                // amplitude (255); older versions the duration-only call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_TICK))
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(VibrationEffect.createOneShot(32, 255))
                } else {
                    it.vibrate(32)
                }
            }
        }

        // A view is shared only if it is non-null and has a transition name, which also becomes
        // its shared-element name; views are added in order 1 to 5.
        ArrayList<Pair<View, String>>().apply {
            sharedView1?.takeIf { it.transitionName != null }?.let { add(Pair(it, it.transitionName)) }
            sharedView2?.takeIf { it.transitionName != null }?.let { add(Pair(it, it.transitionName)) }
            sharedView3?.takeIf { it.transitionName != null }?.let { add(Pair(it, it.transitionName)) }
            sharedView4?.takeIf { it.transitionName != null }?.let { add(Pair(it, it.transitionName)) }
            sharedView5?.takeIf { it.transitionName != null }?.let { add(Pair(it, it.transitionName)) }
        }.also { sharedElements ->
            runCatching {
                // Extras are null when no view qualified. Any navigation exception, such as no
                // NavController for sourceView, is swallowed, so the click then only vibrates.
                sourceView.findNavController().navigate(
                    destinationId,
                    null,
                    null,
                    sharedElements.takeIf { it.isNotEmpty() }?.let { it.toTypedArray() }?.let { FragmentNavigatorExtras(*it) }
                )
            }
        }
    }
}
