/*
 * Pairs one LocalFeed with an optional LocalLike that may be null.
 */
package app.local

data class FeedWithLikes(
    val localFeed: LocalFeed,

    val localLike: LocalLike?
)
