/*
 * Pairs a required LocalTopic with a LocalLike that may be null.
 */
package app.local

data class TopicWithLikes(
    val localTopic: LocalTopic,

    val localLike: LocalLike?
)
