/*
 * Tells whether a value is a SocialPageFragment page type.
 */
package app.quiz

import se.velrivik.pitch.ui.fragment.social.SocialPageFragment

object TabTypeFilter : (Any?) -> Boolean {
    override fun invoke(it: Any?) : Boolean {
        return it is SocialPageFragment.PageType
    }
}
