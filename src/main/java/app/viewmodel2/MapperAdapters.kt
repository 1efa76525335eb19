package app.viewmodel2

import app.pipeline.MultiMapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Player
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.team.Match

// The view models hand MultiMapper (an untyped io.reactivex.functions.Function) to Rx operators
// that want a typed source; these overloads take it and cast its result.

/** FeedViewModel's pinned matches: each tick refreshes the user, then loads the fixtures. */
@Suppress("UNCHECKED_CAST")
fun Observable<Long>.switchMapSingle(mapper: MultiMapper): Observable<List<Match>> =
    switchMapSingle { tick -> Single.wrap(mapper.apply(tick) as SingleSource<List<Match>>) }

/** FavoritePlayerViewModel: the user's favourite player, reloaded on each user change. */
fun Observable<User>.switchMap(mapper: MultiMapper): Observable<Player> =
    switchMap { user -> sourceOf<Player>(mapper.apply(user)) }

@Suppress("UNCHECKED_CAST")
private fun <R> sourceOf(value: Any?): Observable<R> = when (value) {
    is ObservableSource<*> -> Observable.wrap(value as ObservableSource<R>)
    is SingleSource<*> -> Single.wrap(value as SingleSource<R>).toObservable()
    else -> Observable.error(IllegalStateException("Not an Rx source: $value"))
}

/**
 * True each time the signed-in user's feed-relevant settings (premium access, country, team)
 * change after the first known value; FeedViewModel refreshes the feed once on it.
 */
val CurrentUser.settingsChanged: Observable<Boolean>
    get() = userFlow
        .map { Triple(it.value?.canAccessPremiumContent == true, it.value?.country, it.value?.team) }
        .distinctUntilChanged()
        .skip(1L)
        .map { true }

/** Liked state of a topic or article (its LocalLike view). */
var se.velrivik.pitch.model.entities.response.Feed.isLiked: Boolean
    get() = getLikeData().isLiked
    set(value) = setLikeData(getLikeData().copy(isLiked = value))

/** MuteViewModel's notification-settings calls, made through the user repository. */
val MuteViewModel.cartRepository: NotificationSettings
    get() = NotificationSettings(userRepository)

class NotificationSettings(private val users: app.data.UserRepository) {
    /** Sends the mute state (options null: no time limit) and answers the user's muted state after it. */
    fun updateNotificationSettings(
        muted: Boolean,
        options: se.velrivik.pitch.model.entities.MuteNotificationOptions?,
        resetSubscriptions: Boolean
    ): Single<Boolean> = users.muteNotifications(muted, options, resetSubscriptions)
}

/** VideoDetailsViewModel: the loaded video with its stored like state (VideoMapper answers a Single). */
@Suppress("UNCHECKED_CAST")
fun Single<se.velrivik.pitch.model.entities.response.Video>.flatMap(mapper: app.data.VideoMapper): Single<se.velrivik.pitch.model.entities.response.Video> =
    flatMap { video -> Single.wrap(mapper.apply(video) as SingleSource<se.velrivik.pitch.model.entities.response.Video>) }
