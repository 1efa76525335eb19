package app.quiz

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.events.EmptyState
import app.events.HiddenState
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.ui.fragment.social.SocialPageFragment

/**
 * SocialViewModel's list-state sources. Kind 0 turns the answered list's empty flag into the
 * answered page's empty state (or none while it has items); any other kind passes the flag on.
 */
class SourceObserver(private val target: MediatorLiveData<*>, private val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        if (kind == 0) {
            val pageType = SocialPageFragment.PageType.ANSWERED
            (target as MediatorLiveData<Any?>).postValue(
                if (value as Boolean) EmptyState(
                    titleResId = pageType.emptyTitle,
                    messageResId = pageType.emptyText,
                    seen = true,
                    iconColor = R.color.social_empty_state_title_color,
                    titleColor = R.color.social_empty_state_message_color,
                    tint = R.color.social_background
                ) else HiddenState
            )
        } else {
            (target as MediatorLiveData<Any?>).postValue(value)
        }
    }
}
