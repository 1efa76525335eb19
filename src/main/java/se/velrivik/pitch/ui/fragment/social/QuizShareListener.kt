/*
 * Shares an answered quiz from its list item. A quiz with an overrideLink is shared on that link
 * directly; otherwise createBranchLink is called with a ShareLinkCallback for the same activity
 * and quiz. No event name is passed in either case.
 */
package se.velrivik.pitch.ui.fragment.social

import app.share.ShareHelper
import app.share.ShareLinkCallback
import se.velrivik.pitch.model.entities.social.Quiz

internal class QuizShareListener(private val fragment: SocialPageFragment) : (Quiz) -> Unit {
    override fun invoke(quiz: Quiz) {
        val activity = fragment.requireActivity()

        val link = quiz.overrideLink

        if (link != null) {
            ShareHelper.shareLink(activity, quiz, null, link)
        } else {
            ShareHelper.createBranchLink(activity, quiz, ShareLinkCallback(activity, quiz, null))
        }
    }
}
