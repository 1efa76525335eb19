/*
 * Describes one shareable piece of content for ShareHelper. Its Branch object, content type,
 * deeplink path and premium flag feed the Branch link params. The prefix and suffix wrap the
 * shared link text, and a non-null overrideLink bypasses Branch altogether. The interface's
 * default members and BaseShareItem both delegate to ShareItemDefaults, so the two give the same
 * defaults.
 */
package app.share

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.utils.KbfcFlavorConfig

interface ShareItem {
    val contentType: String
    val objectId: String
    val apiVariant: ApiVariant? get() = ShareItemDefaults.defaultApiVariant(this)
    fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject
    fun getLinkTextPrefix(context: Context): String?
    val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = ShareItemDefaults.defaultContentIndexMode(this)
    val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = ShareItemDefaults.defaultLocalIndexMode(this)
    val deeplinkPath: String
    fun getLinkTextSuffix(context: Context): String? = ShareItemDefaults.defaultLinkTextSuffix(this, context)
    /** The values put in the share texts' [KEY] placeholders (see replaceExtras); implementers add their own. */
    fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> = ShareItemDefaults.defaultExtras(this, context).toMutableMap()
    val isBranchObjectPremium: Boolean
    /**
     * Null by default, which makes shareWithDefaults create a Branch link.
     */
    val overrideLink: String? get() = ShareItemDefaults.defaultOverrideLink(this)

    object ShareItemDefaults {
        fun defaultContentIndexMode(item: ShareItem): BranchUniversalObject.CONTENT_INDEX_MODE {
            return BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
        }
        fun defaultLocalIndexMode(item: ShareItem): BranchUniversalObject.CONTENT_INDEX_MODE {
            return BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC
        }
        @Suppress("UnusedPrivateMember")
        fun defaultExtras(item: ShareItem, context: Context): Map<ShareExtraKey, String?> {
            return mapOf(
                ShareExtraKey.CLUB to context.getString(R.string.article_author)
            )
        }

        @Suppress("UNUSED_PARAMETER")
        fun defaultLinkTextSuffix(item: ShareItem, context: Context): String {
            return KbfcFlavorConfig.settings().linkTextSuffix
        }
        @Suppress("UnusedPrivateMember")
        fun defaultApiVariant(item: ShareItem): ApiVariant? {
            return null
        }
        @Suppress("UnusedPrivateMember")
        fun defaultOverrideLink(item: ShareItem): String? {
            return null
        }
    }
}
