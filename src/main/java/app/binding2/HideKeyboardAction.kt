/*
 * Hides the soft keyboard from the comment field of a topic details screen, but only when that
 * screen's arguments asked for the keyboard on open.
 */
package app.binding2

import app.databinding.TopicDetailsBinding
import kotlin.jvm.functions.Function0
import se.velrivik.pitch.ui.fragment.TopicDetailsFragment
import se.velrivik.pitch.utils.NavigationUtils

internal class HideKeyboardAction(private val fragment: TopicDetailsFragment, private val binding: TopicDetailsBinding) : Function0<Unit> {
  override fun invoke() {
    // commentEnabled reads showKeyboard through the extension below.
    if (fragment.navArgs.commentEnabled) {
      val v = binding.etComment
      NavigationUtils.hideKeyboard(v)
    }
  }
}

/** Commenting was asked for when the screen opened (the keyboard-on-open argument). */
private val app.binding2.TopicDetailsArgs.commentEnabled: Boolean
  get() = showKeyboard
