/*
 * Holds story collection metadata, and a no-argument constructor supplies zero, false or null for
 * every field.
 */
package app.local

import java.util.Date

data class LocalStoryCollection(
    val id: Long,
    val insertedAt: Date?,
    val updatedAt: Date?,
    val mLiked: Boolean,
    val mLikes: Long,
    val mTitle: String?,
    val duration: Long,
    val mViews: Long,
    val mViewed: Boolean,
    val teamId: Long,
    val commented: Boolean,
    val storageId: Long,
    val status: String?,
    val ordering: Int
) {
    /**
     * Arguments pass by position, so reordering the primary parameters changes these defaults.
     */
    constructor() : this(0L, null, null, false, 0L, null, 0L, 0L, false, 0L, false, 0L, null, 0)
}
