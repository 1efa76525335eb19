/*
 * Declares team_table's queries plus the default aliases observeAll and insert, which forward to
 * observeTeams and insertAll, so either name reaches the same implemented method.
 */
package app.dao;

import java.util.List;

import app.local.LocalTeamTableEntity;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for team_table, implemented by TeamDao.
 */
public interface ForumDao {
    Completable deleteAll();

    Flowable<List<LocalTeamTableEntity>> observeTeams();

    Completable insertAll(List<? extends LocalTeamTableEntity> teams);

    default Flowable<List<LocalTeamTableEntity>> observeAll() {
        return observeTeams();
    }

    default Completable insert(List<? extends LocalTeamTableEntity> teams) {
        return insertAll(teams);
    }
}
