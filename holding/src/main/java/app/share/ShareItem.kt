package app.share

import android.content.Context
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.utils.KbfcFlavorConfig

/**
 * Implementers supply contentType, objectId, deeplinkPath, getBranchUniversalObject,
 * getLinkTextPrefix and isBranchObjectPremium; the other members have defaults.
 */
interface ShareItem {
    val contentType: String
    val objectId: String
    val apiVariant: ApiVariant? get() = ShareItemDefaults.defaultApiVariant(this)
    fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: ee.a_2.b_2,
        localIndexMode: ee.a_2.b_2
    ): ee.a_2
    /**
     * A null result adds nothing; otherwise the prefix goes on its own line before the link.
     */
    fun getLinkTextPrefix(context: Context): String?
    val defContentIndexMode: ee.a_2.b_2 get() = ShareItemDefaults.defaultContentIndexMode(this)
    val defLocalIndexMode: ee.a_2.b_2 get() = ShareItemDefaults.defaultLocalIndexMode(this)
    val deeplinkPath: String
    fun getLinkTextSuffix(context: Context): String? = ShareItemDefaults.defaultLinkTextSuffix(this, context)
    val isBranchObjectPremium: Boolean
    /**
     * A non-null value is shared directly and no link is created.
     */
    val overrideLink: String? get() = ShareItemDefaults.defaultOverrideLink(this)

    object ShareItemDefaults {
        fun defaultContentIndexMode(item: ShareItem): ee.a_2.b_2 {
            return ee.a_2.b_2.PUBLIC
        }
        fun defaultLocalIndexMode(item: ShareItem): ee.a_2.b_2 {
            return ee.a_2.b_2.PUBLIC
        }
        @Suppress("UnusedPrivateMember")
        fun defaultExtras(item: ShareItem, context: Context): Map<ShareExtraKey, String?> {
            return mapOf(
                ShareExtraKey.CLUB to context.getString(R.string.article_author)
            )
        }

        @Suppress("UNUSED_PARAMETER")
        fun defaultLinkTextSuffix(item: ShareItem, context: Context): String {
            return KbfcFlavorConfig.get().settings().linkTextSuffix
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
