/*
 * Clears every row of sma_attachment as an Rx Completable; the delete runs on subscription, off
 * the main thread, inside a transaction, using one shared statement acquired before and released
 * after each run.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SmaAttachmentDao implements AttachmentDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement clearStatement;

    public SmaAttachmentDao(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM sma_attachment";
            }
        };
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                SupportSQLiteStatement acquire = clearStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    // Without this mark, endTransaction would roll the delete back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // Released after endTransaction so the statement goes back for reuse even when
                    // the delete throws.
                    clearStatement.release(acquire);
                }
            }
        });
    }

}
