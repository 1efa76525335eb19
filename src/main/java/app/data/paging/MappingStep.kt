/*
 * Provides fixed transformations for use as RxJava map functions. Each constant carries an integer
 * mode, and apply switches on that mode and casts the untyped input to the shape the branch
 * expects. Input of the wrong outer type fails with ClassCastException when apply runs.
 */
package app.data.paging

import app.content.FeedConverters
import app.local.LocalPlayer
import feed.paging.PagedDataFactory
import io.reactivex.functions.Function as RxFunction
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.team.Match

/**
 * Mapping steps applied to reactive streams; [mode] selects the transformation.
 */
enum class MappingStep(
  private val mode: Int
): RxFunction<Any, Any?> {

  playerListMapper(0),
  dataOf(1),

  matchListMapper(2), eventUnwrapper(3),
  firstChat(4),
  dataExtractor(5),
  nonEmptyCheck(6);

  override fun apply(value: Any): Any? {
    // Mode 6, and any mode not listed, falls through to else, which returns a Boolean.
    return when (mode) {
      0 -> (value as List<LocalPlayer>)
        .map(FeedConverters.searchMapper(LocalPlayer::class, Player::class))

      1 -> (value as DataResponse<*>).data

      2 -> {
        // Drops cancelled matches and tags each latest comment with its match id
        (value as List<Match>)
          .filter { !it.isCancelled }
          .map {
            // A null comment list stays null rather than becoming empty, and each comment becomes
            // a new copy whose ownerId is the match id.
            it.copy(mLatestComments = it.mLatestComments?.map { comment: Comment -> comment.copy(ownerId = it.id) })
          }
      }

      // Returns the errorSubject object itself, not a value it emits.
      3 -> (value as PagedDataFactory.PagedDataSource<*>).errorSubject

      // An empty list yields null.
      4 -> (value as List<Chat>).firstOrNull()

      5 -> (value as DataResponse<*>).data

      else -> (value as List<*>).isNotEmpty()
    }
  }

}
