/*
 * Declares likes_table's insert, a lookup keyed by content id together with content type, and
 * deleteAll, which clearAll only forwards to.
 */
package app.dao;

import app.local.LocalLike;
import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Room DAO for likes_table, implemented by LikeDao.
 */
public interface LikeDataSource {
    Completable insert(Object item);

    Single<LocalLike> getLike(long contentId, String contentType);

    Completable deleteAll();

    default Completable clearAll() {
        return deleteAll();
    }
}
