/*
 * Stores one like state per content item, keyed by "type:contentId", with likeFetchTimer
 * defaulting to creation time.
 */
package app.local

import java.util.Date

data class LocalLike(val id: Long = 0L,
                     val type: String,
                     val contentId: Long,
                     val isLiked: Boolean,
                     val likeFetchTimer: Date = Date(System.currentTimeMillis()),
                     val typeId: String = "$type:$contentId")
