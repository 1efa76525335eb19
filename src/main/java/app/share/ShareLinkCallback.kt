/*
 * Function object that shares a Branch-generated link: invoking it with the link runs
 * ShareHelper.shareLink with the captured context, item and event names.
 */
package app.share

import android.content.Context
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents

class ShareLinkCallback(
    private val context: Context,
    private val item: ShareItem,
    private val sharedEventNames: FirebaseEvents.SharedEventNames?
) : (String) -> Unit {
    override fun invoke(link: String) {
        ShareHelper.shareLink(context, item, sharedEventNames, link)
    }
}
