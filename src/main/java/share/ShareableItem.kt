package share

/** A shareable item under the name the link-created callback uses. */
typealias ShareableItem = app.share.ShareItem
