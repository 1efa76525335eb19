/*
 * Writes one LocalLike row through the DAO's insertion adapter inside a database transaction, as
 * the body of an Rx Completable.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.local.LocalLike;

public class InsertLikeCallable implements Callable {
    public final LikeDao dao;
    public final LocalLike like;

    public InsertLikeCallable(LikeDao likeDao, LocalLike like) {
        this.dao = likeDao;
        this.like = like;
    }

    @Override
    public Object call() throws Exception {
        this.dao.database.assertNotMainThread();
        this.dao.database.beginTransaction();
        try {
            this.dao.insertionAdapter.insert(this.like);
            // Only a transaction marked successful commits; if insert throws, endTransaction in
            // finally rolls it back.
            this.dao.database.setTransactionSuccessful();
            return null;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
