/*
 * Mapping functions behind like loading and match polling, selected by kind. Kind 0 decides
 * whether a cached LocalLike is fresh enough to reuse, and kind 1 turns an empty-cache error into
 * a remote load. Kind 2 opens a socket request for likes on a given channel, and kind 3 fetches a
 * match from the chosen API variant on each incoming tick. Each branch returns a reactive source
 * rather than a plain value, so the caller must flatten the result.
 */
package app.data;

import org.phoenixframework.channels.Channel;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.NoSuchElementException;

import app.local.LocalLike;
import se.velrivik.pitch.model.entities.ApiVariant;

public final class LikeFetchMapper implements io.reactivex.functions.Function {
    /**
     * Kinds 0 and 1 come from the four-argument constructor, kind 2 from the LikeRepository
     * constructor and kind 3 from the DataRepository constructor.
     */
    public final int kind;
    /**
     * Holds a LikeRepository for kinds 0 to 2 and a DataRepository for kind 3. In the same way,
     * extra holds the content type string or the ApiVariant.
     */
    public final Object target;
    public final long id;
    public final Object extra;

    public LikeFetchMapper(LikeRepository likeRepository, long id, String contentType, int kind) {
        this.kind = kind;
        this.target = likeRepository;
        this.id = id;
        this.extra = contentType;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                LikeRepository likeRepository = (LikeRepository) this.target;
                long id = this.id;
                String contentType = (String) this.extra;
                LocalLike localLike = (LocalLike) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "$contentType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(localLike, "it");
                Date date = localLike.getLikeFetchTimer();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(date, "likeFetchTimer");
                // Cached likes older than an hour are fetched again
                boolean expired;
                // Math.abs also treats a fetch time more than an hour in the future as expired.
                // Example: a fetch 61 minutes ago gives a difference of 3660000, which is over
                // 3600000, so likes are loaded again; a fetch 59 minutes ago reuses the cached
                // row.
                if (Math.abs(System.currentTimeMillis() - date.getTime()) > 3600000L) {
                    expired = true;
                } else {
                    expired = false;
                }
                io.reactivex.Single result;
                if (expired) {
                    result = likeRepository.loadLikes(id, contentType);
                } else {
                    result = io.reactivex.Single.just(localLike);
                }
                return result;
            }
            case 1: {
                LikeRepository likeRepository = (LikeRepository) this.target;
                long id = this.id;
                String contentType = (String) this.extra;
                Throwable throwable = (Throwable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "$contentType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "it");
                io.reactivex.Single<LocalLike> result;
                // Only an empty result, either NoSuchElementException or Room's
                // EmptyResultSetException for a query that found no row, falls back to a remote
                // load. Every other error is passed on unchanged.
                if ((throwable instanceof NoSuchElementException) || (throwable instanceof EmptyResultSetException)) {
                    result = likeRepository.loadLikes(id, contentType);
                } else {
                    io.reactivex.Single<LocalLike> errorSupplier = io.reactivex.Single.error(throwable);
                    result = errorSupplier;
                }
                return result;
            }
            case 2: {
                LikeRepository likeRepository = (LikeRepository) this.target;
                String contentType = (String) this.extra;
                long id = this.id;
                Channel channel = (Channel) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(likeRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(contentType, "$contentType");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "channel");
                LikeRequestSender sender = new LikeRequestSender(channel, likeRepository, contentType, id);
                // A new request is pushed on the channel each time the returned Observable is
                // subscribed.
                return io.reactivex.Observable.create(sender);
            }
            default: {
                DataRepository dataRepository = (DataRepository) this.target;
                ApiVariant apiVariant = (ApiVariant) this.extra;
                long id = this.id;
                Long tick = (Long) obj;
                DataRepository.Companion companion = DataRepository.Companion;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(apiVariant, "$variant");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tick, "it");
                // The tick value only paces the calls and is otherwise ignored. Each tick issues a
                // new getMatch request for the same id.
                return dataRepository.apiFor(apiVariant).getMatch(id);
            }
        }
    }

    public LikeFetchMapper(DataRepository dataRepository, ApiVariant apiVariant, long id) {
        this.kind = 3;
        this.target = dataRepository;
        this.extra = apiVariant;
        this.id = id;
    }

    public LikeFetchMapper(LikeRepository likeRepository, String contentType, long id) {
        this.kind = 2;
        this.target = likeRepository;
        this.extra = contentType;
        this.id = id;
    }
}
