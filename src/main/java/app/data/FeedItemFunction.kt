package app.data

import io.reactivex.Observable
import io.reactivex.functions.Function
import se.velrivik.pitch.model.entities.response.Feed

/** Kind 0: stores a fetched feed item in the repository's feed storage (completes without items). */
class FeedItemFunction(private val repository: FeedRepository, private val kind: Int) : Function<Feed, Observable<Any>> {
    override fun apply(feed: Feed): Observable<Any> = repository.storage.insert(feed).toObservable()
}
