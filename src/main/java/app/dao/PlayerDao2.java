/*
 * Declares player_table's bulk insert, deleteAll and full-table stream; the defaults observeAll
 * and insert only forward to getAllPlayers and insertPlayers, so either name behaves alike.
 */
package app.dao;

import java.util.List;

import app.local.LocalPlayer;
import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Room DAO for player_table, implemented by PlayerDao3.
 */
public interface PlayerDao2 {
    Completable insertPlayers(List<? extends LocalPlayer> players);

    Completable deleteAll();

    Flowable<List<LocalPlayer>> getAllPlayers();

    default Flowable<List<LocalPlayer>> observeAll() {
        return getAllPlayers();
    }

    default Completable insert(List<? extends LocalPlayer> players) {
        return insertPlayers(players);
    }
}
