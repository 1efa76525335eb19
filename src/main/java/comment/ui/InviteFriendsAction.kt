/*
 * Shares a referral link for the signed-in user from the invite-friends screen, using a localized
 * description.
 */
package comment.ui

import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.branch.ReferralUser
import se.velrivik.pitch.ui.InviteFriendsFragment
import app.share.ShareHelper
import app.share.ShareLinkCallback

class InviteFriendsAction(private val fragment: InviteFriendsFragment) : () -> Unit {
    override fun invoke() {
        val user = CurrentUser.user
        // Without a current user, the action does nothing.
        if(user != null) {
            val context = fragment.requireActivity()
            val shareItem = ReferralUser(
                userId = user.id,
                desc = fragment.resources.getString(R.string.invite_friends_link_description)
            )
            // An override link is shared directly; otherwise createBranchLink is asked to make
            // one, and ShareLinkCallback handles the result.
            shareItem.overrideLink?.let { shareLink -> (ShareHelper.shareLink(context, shareItem, null, shareLink)) }
                    ?: run { ShareHelper.createBranchLink(context, shareItem, ShareLinkCallback(context, shareItem, null)) }
        }
    }
}
