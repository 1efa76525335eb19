/*
 * Five onboarding pages, each pairing a title string resource with a description string resource.
 * The ordinal and values() follow declaration order, so moving a constant changes the order
 * anything iterating them sees.
 */
package app.viewmodel2

import androidx.annotation.StringRes
import se.velrivik.pitch.kbfc.R

enum class OnboardingStep2(
  @StringRes val title: Int,
  @StringRes val description: Int
) {
  WHAT_ARE_THEY(R.string.title_what_are_they, R.string.message_what_are_they),
  BENEFITS(R.string.title_benefits, R.string.message_benefits),
  MULTIPLY_IT(R.string.title_multiply_it, R.string.message_multiply_it),
  BETTER_WITH_FRIENDS(R.string.title_better_with_friends, R.string.message_better_with_friends),
  BADGES(R.string.title_badges, R.string.message_badges);

  companion object
}
