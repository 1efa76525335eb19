/*
 * Declares women_player_table's full-table stream, bulk insert and deleteAll; the default insert
 * only forwards to insertAll, so both names do the same.
 */
package app.dao;

import java.util.List;

import app.local.LocalWomenPlayer;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for women_player_table, implemented by WomenPlayerDao.
 */
public interface PlayerDao {
    Flowable<List<LocalWomenPlayer>> getAll();

    Completable insertAll(List<? extends LocalWomenPlayer> players);

    Completable deleteAll();

    default Completable insert(List<? extends LocalWomenPlayer> players) {
        return insertAll(players);
    }
}
