package app.dao;

import java.util.List;

import app.local.LocalBasketballMatch;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for basketball_match_table, implemented by BasketballMatchDao2. getAll reads in
 * kickoff order, observeAll newest first.
 */
public interface BasketballMatchDao {
    Flowable<List<LocalBasketballMatch>> getAllByKickoffAsc();

    Flowable<List<LocalBasketballMatch>> getAllByKickoffDesc();

    Completable insert(List<? extends LocalBasketballMatch> matches);

    Completable deleteAll();

    default Flowable<List<LocalBasketballMatch>> getAll() {
        return getAllByKickoffAsc();
    }

    default Flowable<List<LocalBasketballMatch>> observeAll() {
        return getAllByKickoffDesc();
    }
}
