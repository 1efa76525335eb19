/*
 * Abstract ShareItem whose apiVariant, index modes, link text suffix and extras delegate to
 * ShareItem.ShareItemDefaults. getBranchUniversalObject, contentType, deeplinkPath and
 * isBranchObjectPremium throw NotImplementedError, and ShareHelper.createBranchLink reads all
 * four, so subclasses that reach Branch must override them.
 */
package app.share

import android.content.Context
import io.branch.indexing.BranchUniversalObject
import se.velrivik.pitch.model.entities.ApiVariant

abstract class BaseShareItem : ShareItem {
    /**
     * Abstract here, unlike the interface's null default, so each subclass must state whether it
     * shares a fixed link (ShareHelper then skips Branch) or null.
     */
    abstract override val overrideLink: String?
    override val apiVariant: ApiVariant?
        get(): ApiVariant? {
            return ShareItem.ShareItemDefaults.defaultApiVariant(this)
        }
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE,
        localIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE
    ): BranchUniversalObject {
        throw NotImplementedError("Not implemented")
    }
    override val contentType: String
        get() {
            throw NotImplementedError("Not implemented")
        }
    override val deeplinkPath: String
        get() {
            throw NotImplementedError("Not yet implemented")
        }
    override val defContentIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = ShareItem.ShareItemDefaults.defaultContentIndexMode(this)
    override val defLocalIndexMode: BranchUniversalObject.CONTENT_INDEX_MODE get() = ShareItem.ShareItemDefaults.defaultLocalIndexMode(this)

    override fun getLinkTextSuffix(context: Context): String? = ShareItem.ShareItemDefaults.defaultLinkTextSuffix(this, context)
    override val isBranchObjectPremium: Boolean
        get() {
            throw NotImplementedError("Not implemented")
        }

  /**
   * Returns a new mutable copy of the defaults (a single CLUB entry), so an override can call
   * super and add its own keys.
   */
  override fun getExtras(context: Context): MutableMap<ShareExtraKey, String?> {
    return ShareItem.ShareItemDefaults.defaultExtras(this, context).toMutableMap()
  }
}
