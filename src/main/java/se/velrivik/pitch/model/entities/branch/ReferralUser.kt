/*
 * Describes an invite to share for one user id, with the deep link path "INVITE/" followed by that
 * id. The link prefix text and the Branch object's title use the given title when present, or a
 * string resource otherwise. In both cases placeholders are filled from getExtras. A description
 * is set only when desc is given. The built BranchUniversalObject is cached, so later calls reuse
 * the first result.
 */
package se.velrivik.pitch.model.entities.branch

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import app.share.ShareExtraKey
import app.share.ShareItem
import app.share.replaceExtras

data class ReferralUser(
    private val userId: String,
    private val title: String? = null,
    private val desc: String? = null
) : ShareItem {

    override val isBranchObjectPremium: Boolean
        get() = false

    override val apiVariant: ApiVariant?
        get() = super.apiVariant

    override val contentType: String
        get() = "INVITE"

    override val deeplinkPath: String
        get() = "INVITE/$userId"

    override val objectId: String
        get() = userId

    /**
     * Whichever source is chosen, the given title or the resource, goes through replaceExtras with
     * a fresh extras map.
     */
    override fun getLinkTextPrefix(context: Context): String? = title?.replaceExtras(getExtras(context))
        ?: context.getString(R.string.invite_friends_link_text_prefix).replaceExtras(getExtras(context))

    override fun getLinkTextSuffix(context: Context) = super.getLinkTextSuffix(context)

    override val overrideLink: String?
        get() = super.overrideLink

    @Transient
    private var branchUniversalObject: BranchUniversalObject? = null

    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject {
        var buo = branchUniversalObject
        if (buo == null) {
            buo = BranchUniversalObject()
            buo.setCanonicalIdentifier(deeplinkPath)
            buo.setCanonicalUrl("forzafc://$deeplinkPath")

            // The extras are fetched once and shared by the title and the description.
            val extras = getExtras(context)
            buo.setTitle(title?.replaceExtras(extras)
                ?: context.getString(R.string.invite_friends_link_title).replaceExtras(extras))

            desc?.let {
                buo.setContentDescription(it.replaceExtras(extras))
            }

            buo.setContentIndexingMode(contentIndexMode)
            buo.setLocalIndexMode(localIndexMode)
            branchUniversalObject = buo
        }
        return buo
    }

    override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> = super.getExtras(context)

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defContentIndexMode

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defLocalIndexMode
}
