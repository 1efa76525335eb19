/*
 * Reads and writes player rows in player_table through Room. Writes go through an
 * EntityInsertionAdapter whose SQL has 40 placeholders in the same order as the column list, and
 * deletes use a shared DELETE statement. Both run inside a transaction inside a Completable, so
 * nothing touches the database until a subscriber runs it off the main thread. getAllPlayers
 * returns a Flowable that re-runs a SELECT of every row whenever player_table changes, mapping
 * each row back to a LocalPlayer. One GsonConverters instance is shared between binding and
 * reading, turning dates and some enums into and out of text.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Room-style DAO implementation: each method builds its statement from the database passed to the
 * constructor, and the statements are kept as fields for reuse.
 */
public final class PlayerDao3 implements PlayerDao2 {
    public final RoomDatabase database;
    /**
     * Holds the INSERT OR REPLACE statement and knows how to bind one LocalPlayer to it; insert
     * accepts a whole list and binds and executes it once per player.
     */
    public final EntityInsertionAdapter<LocalPlayer> insertionAdapter;
    /**
     * Precompiled DELETE shared across calls; callers must acquire it and release it after use so
     * it can be reused.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * Created once per DAO and used by both bind and the read path, so a change to how a date is
     * turned into text affects both directions.
     */
    public final GsonConverters converters = new GsonConverters();

    public PlayerDao3(final RoomDatabase database) {
        this.database = database;
        // Bound to this database, so the statement it prepares belongs to the same connection pool
        // as the transactions in insertPlayers.
        this.insertionAdapter = new EntityInsertionAdapter<LocalPlayer>(database) {
            @Override
            public String createQuery() {
                // With INSERT OR REPLACE, a player whose row conflicts on a key or unique column
                // replaces the old row instead of making the insert fail. The 40 columns and 40
                // placeholders must stay equal in count and order, because bind fills placeholders
                // by position.
                return "INSERT OR REPLACE INTO `player_table`" +
                        " (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`," +
                        "`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`," +
                        "`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`," +
                        "`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`" +
                        ",`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`)" +
                        " VALUES (?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?," +
                        "?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, final LocalPlayer value) {
                // Placeholder indexes start at 1 and follow the column list exactly: index 1 is id
                // and index 40 is regionname. Inserting a column means renumbering every index
                // after it.
                stmt.bindLong(1, value.getId());
                // Nullable text is bound as SQL NULL rather than passed as null to bindString.
                if (value.getMName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMName());
                }
                final String _tmp;
                // Dates and enum-like values are converted to text first; a null result from the
                // converter is stored as NULL.
                _tmp = converters.dateToString(value.getBirthday());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                final String _tmp_1;
                _tmp_1 = converters.teamTypeToString(value.getTeamType());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                stmt.bindLong(5, value.getAssists());
                stmt.bindLong(6, value.getDoubleYellowCards());
                stmt.bindLong(7, value.getYellowCards());
                stmt.bindLong(8, value.getExternalId());
                if (value.getMFirstName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMFirstName());
                }
                final String _tmp_3;
                _tmp_3 = converters.genderToString(value.getGender());
                if (_tmp_3 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_3);
                }
                stmt.bindLong(11, value.getGoals());
                // Float fields are widened to double for binding; getAllPlayers narrows them back
                // with getFloat.
                stmt.bindDouble(12, value.getHeight());
                final String _tmp_4;
                _tmp_4 = converters.dateToString(value.getInsertedAt());
                if (_tmp_4 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_4);
                }
                if (value.getMLastName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMLastName());
                }
                final String _tmp_5;
                _tmp_5 = converters.lineupToString(value.getLineup());
                if (_tmp_5 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_5);
                }
                stmt.bindLong(16, value.getLineupOrder());
                stmt.bindLong(17, value.getLineupShirtNumber());
                stmt.bindLong(18, value.getMatches());
                stmt.bindLong(19, value.getMatchesStarting());
                stmt.bindLong(20, value.getMinutesPlayed());
                if (value.getNickname() == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindString(21, value.getNickname());
                }
                if (value.getPhotoFullUrl() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getPhotoFullUrl());
                }
                if (value.getPhotoFullUrlCorrected() == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, value.getPhotoFullUrlCorrected());
                }
                if (value.getPhotoThumbnailUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getPhotoThumbnailUrl());
                }
                final String _tmp_6;
                _tmp_6 = converters.playerPositionToString(value.getPosition());
                if (_tmp_6 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_6);
                }
                final String _tmp_7;
                _tmp_7 = converters.footToString(value.getPreferredFoot());
                if (_tmp_7 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_7);
                }
                stmt.bindLong(27, value.getRedCards());
                stmt.bindLong(28, value.getSubstsInt());
                stmt.bindLong(29, value.getSubstsOut());
                stmt.bindLong(30, value.getTeamId());
                final String _tmp_8;
                _tmp_8 = converters.dateToString(value.getUpdatedAt());
                if (_tmp_8 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_8);
                }
                if (value.getUserId() == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, value.getUserId());
                }
                stmt.bindDouble(33, value.getWeight());
                stmt.bindDouble(34, value.getMinutesPlayedPercent());
                stmt.bindDouble(35, value.getStartingElevenPercentage());
                stmt.bindLong(36, value.getMvp());
                // Region is stored flattened into four columns prefixed with region. A null Region
                // writes NULL to all four columns.
                final Region _tmpRegion = value.getRegion();
                if (_tmpRegion != null) {
                    if (_tmpRegion.getBackgroundFullUrl() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, _tmpRegion.getBackgroundFullUrl());
                    }
                    if (_tmpRegion.getFlagThumbnailUrl() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, _tmpRegion.getFlagThumbnailUrl());
                    }
                    // The region id is always bound as a number when Region is non-null. A Region
                    // whose three text fields are null still leaves regionid non-null, so it is
                    // read back as a Region instead of null.
                    stmt.bindLong(39, _tmpRegion.getId());
                    if (_tmpRegion.getName() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, _tmpRegion.getName());
                    }
                } else {
                    // All four region placeholders must be bound even when there is no region, so
                    // that the statement holds no value left from an earlier bound player.
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Statement with no parameters: it removes every row of player_table.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM player_table";
                return _query;
            }
        };
    }

    /**
     * Nothing is written until the Completable is subscribed. Each subscription inserts the whole
     * list again.
     */
    @Override
    public Completable insertPlayers(final List<? extends LocalPlayer> players) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // assertNotMainThread makes the call fail when subscribed on the main thread, so
                // callers must choose a background scheduler.
                database.assertNotMainThread();
                // Wrapping all inserts in one transaction makes the list atomic: if any insert
                // throws, setTransactionSuccessful is skipped, endTransaction rolls back, and none
                // of the players are kept.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(players);
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction runs in finally so the transaction is closed on both success
                    // and failure; the exception still reaches the Completable as an error.
                    database.endTransaction();
                }
                return null;
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // finally block after endTransaction, so it returns for reuse even when the delete
                // throws.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of deleted rows, which this method
                    // does not use; an empty table still completes normally.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
                return null;
            }
        });
    }

    /**
     * Each emission is the full table as a fresh list; an empty table emits an empty list rather
     * than nothing.
     */
    @Override
    public Flowable<List<LocalPlayer>> getAllPlayers() {
        final String _sql = "SELECT * from player_table";
        // The query has 0 bind arguments. The pooled query object lives as long as the Flowable's
        // callable and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the read is not wrapped in a transaction. Listing player_table makes Room
        // re-run call and emit a new list after any write to that table, including insertPlayers
        // and deleteAll.
        return RxRoom.createFlowable(database, false, new String[]{"player_table"}, new Callable<List<LocalPlayer>>() {
                    @Override
                    public List<LocalPlayer> call() throws Exception {
                        // The query is re-run on every emission; the cursor is closed in finally
                        // even if mapping a row throws.
                        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                        try {
                            // Indexes are found by column name, so the column order of SELECT *
                            // does not matter. A renamed or missing column makes
                            // getColumnIndexOrThrow throw and the Flowable fail.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                            final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                            final int _cursorIndexOfTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
                            final int _cursorIndexOfAssists = CursorUtil.getColumnIndexOrThrow(_cursor, "assists");
                            final int _cursorIndexOfDoubleYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "double_yellows");
                            final int _cursorIndexOfYellowCards = CursorUtil.getColumnIndexOrThrow(_cursor, "yellows");
                            final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
                            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                            final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                            final int _cursorIndexOfGoals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                            final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                            final int _cursorIndexOfLineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
                            final int _cursorIndexOfLineupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup_order");
                            final int _cursorIndexOfLineupShirtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup_shirt_number");
                            final int _cursorIndexOfMatches = CursorUtil.getColumnIndexOrThrow(_cursor, "matches");
                            final int _cursorIndexOfMatchesStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "matches_starting");
                            final int _cursorIndexOfMinutesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_played");
                            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                            final int _cursorIndexOfPhotoFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full_url");
                            final int _cursorIndexOfPhotoFullUrlCorrected = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full_url_corrected");
                            final int _cursorIndexOfPhotoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_thumbnail_url");
                            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                            final int _cursorIndexOfPreferredFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_foot");
                            final int _cursorIndexOfRedCards = CursorUtil.getColumnIndexOrThrow(_cursor, "reds");
                            final int _cursorIndexOfSubstsInt = CursorUtil.getColumnIndexOrThrow(_cursor, "substs_in");
                            final int _cursorIndexOfSubstsOut = CursorUtil.getColumnIndexOrThrow(_cursor, "substs_out");
                            final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
                            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                            final int _cursorIndexOfMinutesPlayedPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_played_percentage");
                            final int _cursorIndexOfStartingElevenPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_eleven_percentage");
                            final int _cursorIndexOfMvp = CursorUtil.getColumnIndexOrThrow(_cursor, "mvp");
                            final int _cursorIndexOfRegionBackgroundFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackgroundFullUrl");
                            final int _cursorIndexOfRegionFlagThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflagThumbnailUrl");
                            final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionid");
                            final int _cursorIndexOfRegionName = CursorUtil.getColumnIndexOrThrow(_cursor, "regionname");
                            // Sized to the cursor's row count so the list does not grow while
                            // filling.
                            final List<LocalPlayer> _result = new ArrayList<LocalPlayer>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final LocalPlayer _item;
                                final long _tmpPlayerId;
                                _tmpPlayerId = _cursor.getLong(_cursorIndexOfId);
                                final String _tmpName;
                                // Text columns are checked with isNull first, so SQL NULL becomes
                                // Java null rather than relying on getString's null handling.
                                if (_cursor.isNull(_cursorIndexOfName)) {
                                    _tmpName = null;
                                } else {
                                    _tmpName = _cursor.getString(_cursorIndexOfName);
                                }
                                final Date _tmpBirthday;
                                final String _tmp;
                                if (_cursor.isNull(_cursorIndexOfBirthday)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getString(_cursorIndexOfBirthday);
                                }
                                _tmpBirthday = converters.stringToDate(_tmp);
                                final TeamType _tmpTeamType;
                                final String _tmp_1;
                                if (_cursor.isNull(_cursorIndexOfTeamType)) {
                                    _tmp_1 = null;
                                } else {
                                    _tmp_1 = _cursor.getString(_cursorIndexOfTeamType);
                                }
                                // Enum.valueOf needs the stored text to be the exact name of a
                                // constant; any other non-null text throws
                                // IllegalArgumentException and ends this emission with an error.
                                _tmpTeamType = _tmp_1 == null ? null : TeamType.valueOf(_tmp_1);
                                final int _tmpAssists;
                                _tmpAssists = _cursor.getInt(_cursorIndexOfAssists);
                                final int _tmpDoubleYellowCards;
                                _tmpDoubleYellowCards = _cursor.getInt(_cursorIndexOfDoubleYellowCards);
                                final int _tmpYellowCards;
                                _tmpYellowCards = _cursor.getInt(_cursorIndexOfYellowCards);
                                final long _tmpExternalId;
                                _tmpExternalId = _cursor.getLong(_cursorIndexOfExternalId);
                                final String _tmpFirstName;
                                if (_cursor.isNull(_cursorIndexOfFirstName)) {
                                    _tmpFirstName = null;
                                } else {
                                    _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
                                }
                                final Gender _tmpGender;
                                final String _tmp_3;
                                if (_cursor.isNull(_cursorIndexOfGender)) {
                                    _tmp_3 = null;
                                } else {
                                    _tmp_3 = _cursor.getString(_cursorIndexOfGender);
                                }
                                // Gender is parsed through its companion's fromString, unlike the
                                // enums around it that use valueOf.
                                _tmpGender = _tmp_3 == null ? null : Gender.Companion.fromString(_tmp_3);
                                final int _tmpGoals;
                                _tmpGoals = _cursor.getInt(_cursorIndexOfGoals);
                                final float _tmpHeight;
                                // Floats are read with getFloat, narrowing the double that bind
                                // stored.
                                _tmpHeight = _cursor.getFloat(_cursorIndexOfHeight);
                                final Date _tmpInsertedAt;
                                final String _tmp_5;
                                if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                                    _tmp_5 = null;
                                } else {
                                    _tmp_5 = _cursor.getString(_cursorIndexOfInsertedAt);
                                }
                                _tmpInsertedAt = converters.stringToDate(_tmp_5);
                                final String _tmpLastName;
                                if (_cursor.isNull(_cursorIndexOfLastName)) {
                                    _tmpLastName = null;
                                } else {
                                    _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
                                }
                                final Lineup _tmpLineup;
                                final String _tmp_6;
                                if (_cursor.isNull(_cursorIndexOfLineup)) {
                                    _tmp_6 = null;
                                } else {
                                    _tmp_6 = _cursor.getString(_cursorIndexOfLineup);
                                }
                                _tmpLineup = _tmp_6 == null ? null : Lineup.valueOf(_tmp_6);
                                final int _tmpLineupOrder;
                                _tmpLineupOrder = _cursor.getInt(_cursorIndexOfLineupOrder);
                                final int _tmpLineupShirtNumber;
                                _tmpLineupShirtNumber = _cursor.getInt(_cursorIndexOfLineupShirtNumber);
                                final int _tmpMatches;
                                _tmpMatches = _cursor.getInt(_cursorIndexOfMatches);
                                final int _tmpMatchesStarting;
                                _tmpMatchesStarting = _cursor.getInt(_cursorIndexOfMatchesStarting);
                                final int _tmpMinutesPlayed;
                                _tmpMinutesPlayed = _cursor.getInt(_cursorIndexOfMinutesPlayed);
                                final String _tmpNickname;
                                if (_cursor.isNull(_cursorIndexOfNickname)) {
                                    _tmpNickname = null;
                                } else {
                                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                                }
                                final String _tmpPhotoFullUrl;
                                if (_cursor.isNull(_cursorIndexOfPhotoFullUrl)) {
                                    _tmpPhotoFullUrl = null;
                                } else {
                                    _tmpPhotoFullUrl = _cursor.getString(_cursorIndexOfPhotoFullUrl);
                                }
                                final String _tmpPhotoFullUrlCorrected;
                                if (_cursor.isNull(_cursorIndexOfPhotoFullUrlCorrected)) {
                                    _tmpPhotoFullUrlCorrected = null;
                                } else {
                                    _tmpPhotoFullUrlCorrected = _cursor.getString(_cursorIndexOfPhotoFullUrlCorrected);
                                }
                                final String _tmpPhotoThumbnailUrl;
                                if (_cursor.isNull(_cursorIndexOfPhotoThumbnailUrl)) {
                                    _tmpPhotoThumbnailUrl = null;
                                } else {
                                    _tmpPhotoThumbnailUrl = _cursor.getString(_cursorIndexOfPhotoThumbnailUrl);
                                }
                                final PlayerPosition _tmpPosition;
                                final String _tmp_8;
                                if (_cursor.isNull(_cursorIndexOfPosition)) {
                                    _tmp_8 = null;
                                } else {
                                    _tmp_8 = _cursor.getString(_cursorIndexOfPosition);
                                }
                                _tmpPosition = _tmp_8 == null ? null : PlayerPosition.valueOf(_tmp_8);
                                final Foot _tmpPreferredFoot;
                                final String _tmp_10;
                                if (_cursor.isNull(_cursorIndexOfPreferredFoot)) {
                                    _tmp_10 = null;
                                } else {
                                    _tmp_10 = _cursor.getString(_cursorIndexOfPreferredFoot);
                                }
                                _tmpPreferredFoot = _tmp_10 == null ? null : Foot.valueOf(_tmp_10);
                                final int _tmpRedCards;
                                _tmpRedCards = _cursor.getInt(_cursorIndexOfRedCards);
                                final int _tmpSubstsInt;
                                _tmpSubstsInt = _cursor.getInt(_cursorIndexOfSubstsInt);
                                final int _tmpSubstsOut;
                                _tmpSubstsOut = _cursor.getInt(_cursorIndexOfSubstsOut);
                                final long _tmpTeamId;
                                _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                                final Date _tmpUpdatedAt;
                                final String _tmp_12;
                                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                                    _tmp_12 = null;
                                } else {
                                    _tmp_12 = _cursor.getString(_cursorIndexOfUpdatedAt);
                                }
                                _tmpUpdatedAt = converters.stringToDate(_tmp_12);
                                final String _tmpUserId;
                                if (_cursor.isNull(_cursorIndexOfUserId)) {
                                    _tmpUserId = null;
                                } else {
                                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                                }
                                final float _tmpWeight;
                                _tmpWeight = _cursor.getFloat(_cursorIndexOfWeight);
                                final float _tmpMinutesPlayedPercent;
                                _tmpMinutesPlayedPercent = _cursor.getFloat(_cursorIndexOfMinutesPlayedPercent);
                                final float _tmpStartingElevenPercentage;
                                _tmpStartingElevenPercentage = _cursor.getFloat(_cursorIndexOfStartingElevenPercentage);
                                final int _tmpMvp;
                                _tmpMvp = _cursor.getInt(_cursorIndexOfMvp);
                                final Region _tmpRegion;
                                // Region is rebuilt unless all four region columns are NULL; one
                                // non-null column is enough to create a Region, with the remaining
                                // text fields left null.
                                if (!(_cursor.isNull(_cursorIndexOfRegionBackgroundFullUrl) && _cursor.isNull(_cursorIndexOfRegionFlagThumbnailUrl) && _cursor.isNull(_cursorIndexOfRegionId) && _cursor.isNull(_cursorIndexOfRegionName))) {
                                    final String _tmpBackgroundFullUrl;
                                    if (_cursor.isNull(_cursorIndexOfRegionBackgroundFullUrl)) {
                                        _tmpBackgroundFullUrl = null;
                                    } else {
                                        _tmpBackgroundFullUrl = _cursor.getString(_cursorIndexOfRegionBackgroundFullUrl);
                                    }
                                    final String _tmpFlagThumbnailUrl;
                                    if (_cursor.isNull(_cursorIndexOfRegionFlagThumbnailUrl)) {
                                        _tmpFlagThumbnailUrl = null;
                                    } else {
                                        _tmpFlagThumbnailUrl = _cursor.getString(_cursorIndexOfRegionFlagThumbnailUrl);
                                    }
                                    final long _tmpId;
                                    // Inside that branch, regionid is read with getLong even when
                                    // only a region text column is non-null.
                                    _tmpId = _cursor.getLong(_cursorIndexOfRegionId);
                                    final String _tmpName_1;
                                    if (_cursor.isNull(_cursorIndexOfRegionName)) {
                                        _tmpName_1 = null;
                                    } else {
                                        _tmpName_1 = _cursor.getString(_cursorIndexOfRegionName);
                                    }
                                    _tmpRegion = new Region(_tmpBackgroundFullUrl, _tmpFlagThumbnailUrl, _tmpId, _tmpName_1);
                                } else {
                                    _tmpRegion = null;
                                }
                                // Constructor arguments do not follow column order: the region is
                                // passed between the red cards and substitutions-in values. Match
                                // the constructor signature, not the column list, when editing
                                // this call.
                                _item = new LocalPlayer(_tmpPlayerId, _tmpName, _tmpBirthday, _tmpTeamType, _tmpAssists, _tmpDoubleYellowCards, _tmpYellowCards, _tmpExternalId, _tmpFirstName, _tmpGender, _tmpGoals, _tmpHeight, _tmpInsertedAt, _tmpLastName, _tmpLineup, _tmpLineupOrder, _tmpLineupShirtNumber, _tmpMatches, _tmpMatchesStarting, _tmpMinutesPlayed, _tmpNickname, _tmpPhotoFullUrl, _tmpPhotoFullUrlCorrected, _tmpPhotoThumbnailUrl, _tmpPosition, _tmpPreferredFoot, _tmpRedCards, _tmpRegion, _tmpSubstsInt, _tmpSubstsOut, _tmpTeamId, _tmpUpdatedAt, _tmpUserId, _tmpWeight, _tmpMinutesPlayedPercent, _tmpStartingElevenPercentage, _tmpMvp);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                        }
                    }

                    // Releases the pooled query only when the callable is garbage-collected,
                    // because call re-uses _statement for every emission and cannot release it
                    // after one run.
                    @Override
                    public void finalize() {
                        _statement.release();
                    }
                });
    }
}
