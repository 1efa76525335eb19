/*
 * Describes a shared match comment as a Branch share item. The deep link path and object id both
 * combine the match id and the comment id. getBranchUniversalObject builds a BranchUniversalObject
 * from those values and the match's title, kickoff time and optional stadium image, then caches it
 * in a private field. Later calls return that cached object, so the context and index modes passed
 * to them are ignored. Several other members simply return the ShareItem defaults.
 */
package se.velrivik.pitch.model.entities.branch

import io.branch.indexing.BranchUniversalObject
import android.content.Context
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.Type
import se.velrivik.pitch.model.entities.team.Match
import se.velrivik.pitch.utils.currentLocale
import app.share.ShareItem
import java.text.SimpleDateFormat

class MatchCommentBranchObject(val match: Match, val comment: Comment, override val apiVariant: ApiVariant) : ShareItem {

    override val isBranchObjectPremium: Boolean
        get() = false

    override val contentType: String
        get() = Type.MATCH.name

    /**
     * Example: match 12 and comment 7 give "MATCH/12/7", which is used both as the canonical
     * identifier and, after the scheme, as the canonical URL.
     */
    override val deeplinkPath: String
        get() = "${Type.MATCH.name}/${match.id}/${comment.id}"

    override val objectId: String
        get() = "${match.id}/${comment.id}"

    override val overrideLink: String?
        get() = super.overrideLink

    /**
     * Returns null, so this item supplies no prefix text of its own.
     */
    override fun getLinkTextPrefix(context: Context): String? {
        return null
    }

    override fun getLinkTextSuffix(context: Context) = super.getLinkTextSuffix(context)

    private var branchUniversalObject: BranchUniversalObject? = null

    override fun getBranchUniversalObject(context: Context, contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE, localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE): BranchUniversalObject {
        var buo = branchUniversalObject
        if (buo == null) {
            buo = BranchUniversalObject()
            buo.setCanonicalIdentifier(deeplinkPath)
            buo.setCanonicalUrl("forzafc://${deeplinkPath}")
            // Title and description are captured on the first build only, so the cached object
            // does not follow later changes to the match.
            buo.setTitle(match.matchTitle())
            // "HH" is a 24-hour clock (00–23), and month names follow the locale from
            // NavigationUtils.
            buo.setContentDescription(SimpleDateFormat("HH:mm dd MMM yyyy", context.currentLocale()).format(match.kickoffAt))

            // The image URL is set only when the match has a stadium background; otherwise it
            // stays unset.
            match.stadiumBackgroundUrl?.let {
                buo.setContentImageUrl(it)
            }
            buo.setContentIndexingMode(contentIndexMode)
            buo.setLocalIndexMode(localIndexMode)
            branchUniversalObject = buo
        }
        return buo
    }

    override fun getExtras(context: Context) = super.getExtras(context)

    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defContentIndexMode

    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = super.defLocalIndexMode
}
