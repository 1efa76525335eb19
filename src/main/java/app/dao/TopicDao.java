/*
 * Declares clearing, list insertion, single insertion and paging of topics with their likes; the
 * default methods only rename these calls.
 */
package app.dao;

import androidx.paging.DataSource;

import java.util.List;

import app.local.LocalTopic;
import app.local.TopicWithLikes;
import io.reactivex.Completable;

/**
 * The topic storage's view of forum_table; ForumDao2 (ForumDaoImpl) provides it.
 */
public interface TopicDao {
    Completable deleteAll();

    Completable insertAll(List<? extends LocalTopic> topics);

    Completable insertCompletable(Object o);

    DataSource.Factory<Integer, TopicWithLikes> pagedForums();

    default Completable clearAll() {
        return deleteAll();
    }

    /**
     * Narrows the untyped insertCompletable to a LocalTopic, so this route accepts only topics.
     */
    default Completable insert(LocalTopic topic) {
        return insertCompletable(topic);
    }

    default DataSource.Factory<Integer, TopicWithLikes> pagingSource() {
        return pagedForums();
    }
}
