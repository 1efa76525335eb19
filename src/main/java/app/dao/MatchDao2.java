package app.dao;

import java.util.List;

import app.local.LocalMatch;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for match_table, implemented by MatchDaoImpl. loadAll reads in kickoff order,
 * observeAll newest first.
 */
public interface MatchDao2 {
    Completable deleteAll();

    Flowable<List<LocalMatch>> getAllAsc();

    Flowable<List<LocalMatch>> getAllDesc();

    Completable insertAll(List<? extends LocalMatch> list);

    default Flowable<List<LocalMatch>> loadAll() {
        return getAllAsc();
    }

    default Flowable<List<LocalMatch>> observeAll() {
        return getAllDesc();
    }

    default Completable clearAll() {
        return deleteAll();
    }
}
