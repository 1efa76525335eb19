/*
 * Holds one LocalTopic and the DAO until a Completable subscribes, then checks it is off the main
 * thread and writes the topic through the DAO's shared insert adapter in its own transaction,
 * committing only when the insert does not throw.
 */
package app.dao;

import java.util.concurrent.Callable;

import app.local.LocalTopic;

public class ForumInsertTask implements Callable {

    public final ForumDaoImpl dao;

    public final LocalTopic post;

    public ForumInsertTask(ForumDaoImpl dao, LocalTopic post) {
        this.dao = dao;
        this.post = post;
    }

    @Override
    public Object call() throws Exception {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(post);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }

}
