/*
 * Puts a received comment into the owner's commentItems, replacing loadedComment where it is still
 * listed and otherwise inserting at index, which must lie within the list. It then removes
 * firstCommentPlaceholder and raises commentsCount by one when that count holds a value.
 */
package app.viewmodel2

import se.velrivik.pitch.model.entities.response.Comment

class CommentInsertAction(
    private val owner: VideoDetailsViewModel,
    private val loadedComment: Comment,
    private val index: Int
) : (Comment) -> Unit {
    override fun invoke(comment: Comment) {
        val loadedIndex = owner.commentItems.indexOf(loadedComment)
        if (loadedIndex < 0) {
            owner.commentItems.add(index, comment)
        } else {
            owner.commentItems.set(loadedIndex, comment)
        }
        owner.commentItems.remove(owner.firstCommentPlaceholder)
        owner.videoData.value?.commentsCount?.let { it.value?.let { it1 -> it.postValue(it1 + 1) } }
    }
}
