/*
 * Wraps TheQKit's callback-based game fetch as an RxJava 3 single. Each subscription starts its
 * own fetchGames call, and the listener settles the single once.
 */
package app.playback

import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.ApiError
import live.stream.theq.theqkit.data.sdk.GameResponse
import live.stream.theq.theqkit.listener.GameResponseListener

/**
 * Emits the trivia games TheQKit fetches, or the kit's error.
 */
object GamesSource : SingleOnSubscribe<List<GameResponse>> {
    override fun subscribe(emitter: SingleEmitter<List<GameResponse>>) {
        TheQKit.getInstance().fetchGames(object : GameResponseListener {
            override fun onSuccess(games: List<GameResponse>) = emitter.onSuccess(games)

            override fun onFailure(apiError: ApiError) {
                // tryOnError drops an error that arrives after the subscriber has disposed,
                // instead of passing it to the global RxJava error handler.
                emitter.tryOnError(apiError.toException())
            }
        })
    }
}
