package se.velrivik.pitch.ui.fragment.onboarding.v2

/**
 * The chat's "typing" pause: how long each bot message waits before it shows, the same pause the
 * premium check uses (DelayProvider).
 */
object TypingItem {
    const val TYPING_DELAY_MS = 2000L
}
