/*
 * Declares women_match_table's bulk insert, delete and two oppositely ordered streams; the default
 * methods add only alternative names for them.
 */
package app.dao;

import java.util.List;

import app.local.LocalWomenMatch;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for women_match_table, implemented by WomenMatchDao. getAll reads in kickoff order,
 * observeAll newest first.
 */
public interface MatchDao {
    Completable insertAll(List<? extends LocalWomenMatch> items);

    Completable deleteAll();

    Flowable<List<LocalWomenMatch>> getMatchesAscending();

    Flowable<List<LocalWomenMatch>> getMatchesDescending();

    /**
     * Switching getAll for observeAll reverses the emitted list's order but keeps its contents.
     */
    default Flowable<List<LocalWomenMatch>> getAll() {
        return getMatchesAscending();
    }

    default Flowable<List<LocalWomenMatch>> observeAll() {
        return getMatchesDescending();
    }

    /**
     * insert is insertAll under another name.
     */
    default Completable insert(List<? extends LocalWomenMatch> items) {
        return insertAll(items);
    }
}
