/*
 * Declares forum_table's operations on top of TopicDao: synchronous and Completable inserts,
 * one-shot and observed lookups by id, and paged topics with likes.
 */
package app.dao;

import androidx.paging.DataSource;

import java.util.List;

import app.local.LocalTopic;
import app.local.TopicWithLikes;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Room DAO for forum_table, implemented by ForumDaoImpl.
 */
public interface ForumDao2 extends TopicDao {
    Completable deleteById(long id);

    Completable deleteAll();

    Completable insertAll(List<? extends LocalTopic> topics);

    void insert(Object o);

    Completable insertCompletable(Object o);

    Single<LocalTopic> findById(long id);

    Flowable<LocalTopic> observeById(long id);

    DataSource.Factory<Integer, TopicWithLikes> pagedForums();

    /**
     * getTopic and findForumEntryById both just forward to findById, so a missing id behaves the
     * same under every name.
     */
    default Single<LocalTopic> getTopic(long id) {
        return findById(id);
    }

    default Single<LocalTopic> findForumEntryById(long id) {
        return findById(id);
    }
}
