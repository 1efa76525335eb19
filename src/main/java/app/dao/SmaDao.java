/*
 * Declares women_team_table's bulk insert, deleteAll and full-table stream; the default insert
 * only forwards to insertAll, so both names store the given entries identically.
 */
package app.dao;

import java.util.List;

import app.local.LocalWomenTableEntry;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for women_team_table, implemented by WomenTeamDaoImpl.
 */
public interface SmaDao {
    Completable insertAll(List<? extends LocalWomenTableEntry> entries);

    Completable deleteAll();

    Flowable<List<LocalWomenTableEntry>> getAll();

    default Completable insert(List<? extends LocalWomenTableEntry> entries) {
        return insertAll(entries);
    }
}
