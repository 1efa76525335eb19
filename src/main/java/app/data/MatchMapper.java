/*
 * Rx mapping function whose behaviour is fixed by the kind number given at construction. Kind 0
 * takes a DataResponse, parses each of its items with FeedParser and passes each parsed item
 * through FeedItemFunction. Any other kind takes a Match and turns it into a feed request for that
 * match's id, whose result MappingFunction maps together with the match. A value of the wrong type
 * for the chosen kind fails with ClassCastException.
 */
package app.data;

import java.util.Objects;

import api.PitchApi;
import app.quiz2.MappingFunction;
import pitch.repo.FeedParser;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.team.Match;

import kotlin.jvm.internal.Intrinsics;

public final class MatchMapper implements Function {

    public final int kind;

    public final FeedRepository repository;

    public MatchMapper(FeedRepository feedRepository, int i) {
        this.kind = i;
        this.repository = feedRepository;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                FeedRepository this$0 = this.repository;
                DataResponse dataResponse = (DataResponse) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(dataResponse, "dataResponse");
                Observable items = Observable.fromIterable(dataResponse.getData());
                FeedParser parser = FeedParser.INSTANCE;
                Observable parsed = items.map(parser).flatMap(new FeedItemFunction(this$0, 0));
                // ignoreElements discards the per-item results but still waits for all of them, so
                // the untouched response is emitted once, after every item's work completes; if
                // any item fails, the error passes on and the response is not emitted.
                return parsed.ignoreElements().andThen(Observable.just(dataResponse));
            }
            default: {
                FeedRepository this$02 = this.repository;
                Match it = (Match) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(it, "match");
                Single feed = this$02.api.getFeed(1, Integer.MAX_VALUE, false, it.getId(), null);
                MappingFunction mapper = new MappingFunction(it);
                // A null Single from the API fails here with NullPointerException instead of
                // later, inside map.
                Objects.requireNonNull(feed);
                return feed.map(mapper);
            }
        }
    }
}
