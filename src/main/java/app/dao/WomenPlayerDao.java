/*
 * Stores and reads LocalWomenPlayer rows in women_player_table of a Room database and exposes the
 * work as RxJava streams. Writes go through insertionAdapter, whose bind step flattens each player
 * into forty positional parameters, including its converted date and enum-like fields and its
 * optional region. getAll walks a cursor the other way and rebuilds each player. Room re-runs the
 * getAll query whenever the table changes, so each insertAll or deleteAll that commits sends
 * subscribed readers a fresh list. Both write methods return lazy Completables that do nothing
 * until subscribed.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalWomenPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Every query and statement in this class targets women_player_table.
 */
public final class WomenPlayerDao implements PlayerDao {

    /**
     * Shared by every query and transaction below, and the source of the invalidation events that
     * make getAll emit again.
     */
    private final RoomDatabase database;
    /**
     * Built once in the constructor and reused for every insertAll call; it compiles the INSERT
     * statement and calls bind once for each player.
     */
    private final EntityInsertionAdapter<LocalWomenPlayer> insertionAdapter;
    /**
     * Converts dates and enum-like fields to and from their stored text; the bind step and getAll
     * both use this one instance.
     */
    private final GsonConverters converters = new GsonConverters();
    /**
     * Pooled statement that clears the whole table; deleteAll acquires it and releases it around
     * each use.
     */
    private final SharedSQLiteStatement deleteStatement;

    public WomenPlayerDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a player whose row conflicts on a unique key with an existing
        // row overwrites that row instead of failing the insert.
        this.insertionAdapter = new EntityInsertionAdapter<LocalWomenPlayer>(database) {
            @Override
            public String createQuery() {
                // The column list and the forty placeholders must stay in step with the bind
                // indices below: column n is filled by bind index n. Adding a column means adding
                // one name, one ? and one bind call at the matching position.
                return "INSERT OR REPLACE INTO `women_player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LocalWomenPlayer value) {
                stmt.bindLong(1, value.getId());
                if (value.getMName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getMName());
                }
                // Dates are stored as text from the shared converters. A null result becomes NULL,
                // and getAll later passes that null back to stringToDate.
                final String _tmp = converters.dateToString(value.getBirthday());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                // Enum-like values are written through the converters but read back in getAll with
                // TeamType.valueOf, so the text produced here must exactly match a constant name
                // for the row to load.
                final String _tmp_1 = converters.teamTypeToString(value.getTeamType());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                // Counts and ids come from primitive getters, so they cannot be null and are bound
                // without a check; these columns always hold a value for rows written here.
                stmt.bindLong(5, value.getAssists());
                stmt.bindLong(6, value.getDoubleYellowCards());
                stmt.bindLong(7, value.getYellowCards());
                stmt.bindLong(8, value.getExternalId());
                if (value.getMFirstName() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMFirstName());
                }
                final String _tmp_2 = converters.genderToString(value.getGender());
                if (_tmp_2 == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, _tmp_2);
                }
                stmt.bindLong(11, value.getGoals());
                // Height is a float widened to double for binding; getAll reads it back with
                // getFloat.
                stmt.bindDouble(12, value.getHeight());
                final String _tmp_3 = converters.dateToString(value.getInsertedAt());
                if (_tmp_3 == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, _tmp_3);
                }
                if (value.getMLastName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getMLastName());
                }
                final String _tmp_4 = converters.lineupToString(value.getLineup());
                if (_tmp_4 == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, _tmp_4);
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
                final String _tmp_5 = converters.playerPositionToString(value.getPosition());
                if (_tmp_5 == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, _tmp_5);
                }
                final String _tmp_6 = converters.footToString(value.getPreferredFoot());
                if (_tmp_6 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, _tmp_6);
                }
                stmt.bindLong(27, value.getRedCards());
                // getSubstsInt feeds the substs_in column.
                stmt.bindLong(28, value.getSubstsInt());
                stmt.bindLong(29, value.getSubstsOut());
                stmt.bindLong(30, value.getTeamId());
                final String _tmp_7 = converters.dateToString(value.getUpdatedAt());
                if (_tmp_7 == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, _tmp_7);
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

                // The embedded region is flattened into four prefixed columns of the same row
                // rather than a separate table.
                se.velrivik.pitch.model.entities.response.Region region = value.getRegion();
                if (region != null) {
                    if (region.getBackgroundFullUrl() == null) {
                        stmt.bindNull(37);
                    } else {
                        stmt.bindString(37, region.getBackgroundFullUrl());
                    }
                    if (region.getFlagThumbnailUrl() == null) {
                        stmt.bindNull(38);
                    } else {
                        stmt.bindString(38, region.getFlagThumbnailUrl());
                    }
                    // The region id is a primitive long, so column 39 is never NULL while a region
                    // is present. getAll's any-column-non-null test therefore always rebuilds a
                    // region for such rows.
                    stmt.bindLong(39, region.getId());
                    if (region.getName() == null) {
                        stmt.bindNull(40);
                    } else {
                        stmt.bindString(40, region.getName());
                    }
                } else {
                    // A missing region writes NULL to all four columns, the only case this class
                    // writes that getAll maps back to a null region. For example, a region with id
                    // 7, both URLs null and a null name is stored as NULL, NULL, 7, NULL and still
                    // reads back as a Region with id 7.
                    stmt.bindNull(37);
                    stmt.bindNull(38);
                    stmt.bindNull(39);
                    stmt.bindNull(40);
                }
            }
        };
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // SharedSQLiteStatement compiles this DELETE once and hands it out through acquire, so
        // repeated deleteAll calls reuse the compiled statement while it is free.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every stored player is removed.
                final String _query = "DELETE FROM women_player_table";
                return _query;
            }
        };
    }

    @Override
    public Flowable<List<LocalWomenPlayer>> getAll() {
        final String _sql = "SELECT * from women_player_table";
        // The query has no bind arguments, hence the count of 0. The acquired query is held for
        // the life of the callable and is released only in finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        // Passing the table name lets Room re-run call whenever a write touches
        // women_player_table, emitting a new list each time. The false argument means the read is
        // not wrapped in a transaction.
        return RxRoom.createFlowable(database, false, new String[]{"women_player_table"}, new Callable<List<LocalWomenPlayer>>() {
            @Override
            public List<LocalWomenPlayer> call() throws Exception {
                // The cursor is closed in the finally block, even when a column lookup or a
                // conversion throws.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name once per query rather than once per row. A
                    // missing column throws and fails the emission, so the schema must contain
                    // every name listed here.
                    final int id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int name = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int birthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
                    final int teamType = CursorUtil.getColumnIndexOrThrow(_cursor, "team_type");
                    final int assists = CursorUtil.getColumnIndexOrThrow(_cursor, "assists");
                    final int doubleYellows = CursorUtil.getColumnIndexOrThrow(_cursor, "double_yellows");
                    final int yellows = CursorUtil.getColumnIndexOrThrow(_cursor, "yellows");
                    final int externalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
                    final int firstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
                    final int gender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
                    final int goals = CursorUtil.getColumnIndexOrThrow(_cursor, "goals");
                    final int height = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
                    final int insertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                    final int lastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
                    final int lineup = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup");
                    final int lineupOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup_order");
                    final int lineupShirtNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "lineup_shirt_number");
                    final int matches = CursorUtil.getColumnIndexOrThrow(_cursor, "matches");
                    final int matchesStarting = CursorUtil.getColumnIndexOrThrow(_cursor, "matches_starting");
                    final int minutesPlayed = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_played");
                    final int nickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int photoFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full_url");
                    final int photoFullUrlCorrected = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_full_url_corrected");
                    final int photoThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_thumbnail_url");
                    final int position = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int preferredFoot = CursorUtil.getColumnIndexOrThrow(_cursor, "preferred_foot");
                    final int reds = CursorUtil.getColumnIndexOrThrow(_cursor, "reds");
                    final int substsIn = CursorUtil.getColumnIndexOrThrow(_cursor, "substs_in");
                    final int substsOut = CursorUtil.getColumnIndexOrThrow(_cursor, "substs_out");
                    final int teamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
                    final int updatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
                    final int userId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
                    final int weight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
                    final int minutesPlayedPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "minutes_played_percentage");
                    final int startingElevenPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_eleven_percentage");
                    final int mvp = CursorUtil.getColumnIndexOrThrow(_cursor, "mvp");
                    final int regionbackgroundFullUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "regionbackgroundFullUrl");
                    final int regionflagThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "regionflagThumbnailUrl");
                    final int regionid = CursorUtil.getColumnIndexOrThrow(_cursor, "regionid");
                    final int regionname = CursorUtil.getColumnIndexOrThrow(_cursor, "regionname");

                    // Capacity is preset to the row count. An empty table yields an empty list,
                    // not null.
                    final List<LocalWomenPlayer> _result = new ArrayList<>(_cursor.getCount());
                    // moveToNext starts before the first row, so the loop visits each row once and
                    // stops after the last.
                    while (_cursor.moveToNext()) {
                        final long _tmpId;
                        _tmpId = _cursor.getLong(id);
                        final String _tmp_name;
                        // Nullable text columns are checked with isNull first, so NULL becomes a
                        // Java null.
                        if (_cursor.isNull(name)) {
                            _tmp_name = null;
                        } else {
                            _tmp_name = _cursor.getString(name);
                        }
                        final Date _tmp_birthday;
                        final String _tmp_1;
                        if (_cursor.isNull(birthday)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(birthday);
                        }
                        // stringToDate receives null for a NULL column, and whatever it returns
                        // becomes the birthday.
                        _tmp_birthday = converters.stringToDate(_tmp_1);
                        final TeamType _tmp_teamType;
                        final String _tmp_2;
                        if (_cursor.isNull(teamType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(teamType);
                        }
                        // valueOf throws IllegalArgumentException on text that is not an exact
                        // constant name, which aborts the whole list rather than just this row.
                        // NULL maps to a null team type without calling valueOf.
                        _tmp_teamType = _tmp_2 == null ? null : TeamType.valueOf(_tmp_2);
                        final int _tmpAssists;
                        _tmpAssists = _cursor.getInt(assists);
                        final int _tmpDoubleYellowCards;
                        _tmpDoubleYellowCards = _cursor.getInt(doubleYellows);
                        final int _tmpYellowCards;
                        _tmpYellowCards = _cursor.getInt(yellows);
                        final long _tmpExternalId;
                        _tmpExternalId = _cursor.getLong(externalId);
                        final String _tmpFirstName;
                        if (_cursor.isNull(firstName)) {
                            _tmpFirstName = null;
                        } else {
                            _tmpFirstName = _cursor.getString(firstName);
                        }
                        final Gender _tmpGender;
                        final String _tmp_3;
                        if (_cursor.isNull(gender)) {
                            _tmp_3 = null;
                        } else {
                            _tmp_3 = _cursor.getString(gender);
                        }
                        // Gender is the one enum-like field parsed through its companion's
                        // fromString instead of valueOf.
                        _tmpGender = _tmp_3 == null ? null : Gender.Companion.fromString(_tmp_3);
                        final int _tmpGoals;
                        _tmpGoals = _cursor.getInt(goals);
                        final float _tmpHeight;
                        // Read as a float to match the field, undoing the widening to double done
                        // in bind.
                        _tmpHeight = _cursor.getFloat(height);
                        final java.util.Date _tmp_insertedAt;
                        final String _tmp_4;
                        if (_cursor.isNull(insertedAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(insertedAt);
                        }
                        _tmp_insertedAt = converters.stringToDate(_tmp_4);
                        final String _tmpLastName;
                        if (_cursor.isNull(lastName)) {
                            _tmpLastName = null;
                        } else {
                            _tmpLastName = _cursor.getString(lastName);
                        }
                        final Lineup _tmpLineup;
                        final String _tmp_5;
                        if (_cursor.isNull(lineup)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(lineup);
                        }
                        // Same exact-name rule as the team type: unknown lineup text fails the
                        // query.
                        _tmpLineup = _tmp_5 == null ? null : Lineup.valueOf(_tmp_5);
                        final int _tmpLineupOrder;
                        _tmpLineupOrder = _cursor.getInt(lineupOrder);
                        final int _tmpLineupShirtNumber;
                        _tmpLineupShirtNumber = _cursor.getInt(lineupShirtNumber);
                        final int _tmpMatches;
                        _tmpMatches = _cursor.getInt(matches);
                        final int _tmpMatchesStarting;
                        _tmpMatchesStarting = _cursor.getInt(matchesStarting);
                        final int _tmpMinutesPlayed;
                        _tmpMinutesPlayed = _cursor.getInt(minutesPlayed);
                        final String _tmpNickname;
                        if (_cursor.isNull(nickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(nickname);
                        }
                        final String _tmpPhotoFullUrl;
                        if (_cursor.isNull(photoFullUrl)) {
                            _tmpPhotoFullUrl = null;
                        } else {
                            _tmpPhotoFullUrl = _cursor.getString(photoFullUrl);
                        }
                        final String _tmpPhotoFullUrlCorrected;
                        if (_cursor.isNull(photoFullUrlCorrected)) {
                            _tmpPhotoFullUrlCorrected = null;
                        } else {
                            _tmpPhotoFullUrlCorrected = _cursor.getString(photoFullUrlCorrected);
                        }
                        final String _tmpPhotoThumbnailUrl;
                        if (_cursor.isNull(photoThumbnailUrl)) {
                            _tmpPhotoThumbnailUrl = null;
                        } else {
                            _tmpPhotoThumbnailUrl = _cursor.getString(photoThumbnailUrl);
                        }
                        final PlayerPosition _tmpPosition;
                        final String _tmp_6;
                        if (_cursor.isNull(position)) {
                            _tmp_6 = null;
                        } else {
                            _tmp_6 = _cursor.getString(position);
                        }
                        // Position and preferred foot follow the same valueOf rule, and NULL gives
                        // null.
                        _tmpPosition = _tmp_6 == null ? null : PlayerPosition.valueOf(_tmp_6);
                        final Foot _tmpPreferredFoot;
                        final String _tmp_7;
                        if (_cursor.isNull(preferredFoot)) {
                            _tmp_7 = null;
                        } else {
                            _tmp_7 = _cursor.getString(preferredFoot);
                        }
                        _tmpPreferredFoot = _tmp_7 == null ? null : Foot.valueOf(_tmp_7);
                        final int _tmpRedCards;
                        _tmpRedCards = _cursor.getInt(reds);
                        final int _tmpSubstsIn;
                        _tmpSubstsIn = _cursor.getInt(substsIn);
                        final int _tmpSubstsOut;
                        _tmpSubstsOut = _cursor.getInt(substsOut);
                        final long _tmpTeamId;
                        _tmpTeamId = _cursor.getLong(teamId);
                        final java.util.Date _tmp_updatedAt;
                        final String _tmp_8;
                        if (_cursor.isNull(updatedAt)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(updatedAt);
                        }
                        _tmp_updatedAt = converters.stringToDate(_tmp_8);
                        final String _tmpUserId;
                        if (_cursor.isNull(userId)) {
                            _tmpUserId = null;
                        } else {
                            _tmpUserId = _cursor.getString(userId);
                        }
                        final float _tmpWeight;
                        _tmpWeight = _cursor.getFloat(weight);
                        final float _tmpMinutesPlayedPercentage;
                        _tmpMinutesPlayedPercentage = _cursor.getFloat(minutesPlayedPercentage);
                        final float _tmpStartingElevenPercentage;
                        _tmpStartingElevenPercentage = _cursor.getFloat(startingElevenPercentage);
                        final int _tmpMvp;
                        _tmpMvp = _cursor.getInt(mvp);

                        final se.velrivik.pitch.model.entities.response.Region _tmpRegion;
                        // A region is rebuilt when any of its four columns holds a value. A row
                        // that holds only a region name still produces a Region, and its id then
                        // comes from getLong on a NULL column. Only when all four columns are NULL
                        // is the region null, which matches what bind writes for a missing region.
                        if (!_cursor.isNull(regionbackgroundFullUrl) ||
                                !_cursor.isNull(regionflagThumbnailUrl) ||
                                !_cursor.isNull(regionid) ||
                                !_cursor.isNull(regionname)) {

                            final String _tmpBackgroundFullUrl;
                            if (_cursor.isNull(regionbackgroundFullUrl)) {
                                _tmpBackgroundFullUrl = null;
                            } else {
                                _tmpBackgroundFullUrl = _cursor.getString(regionbackgroundFullUrl);
                            }

                            final String _tmpFlagThumbnailUrl;
                            if (_cursor.isNull(regionflagThumbnailUrl)) {
                                _tmpFlagThumbnailUrl = null;
                            } else {
                                _tmpFlagThumbnailUrl = _cursor.getString(regionflagThumbnailUrl);
                            }

                            // Read without an isNull check because the id is held as a primitive
                            // long here.
                            final long _tmpRegionId = _cursor.getLong(regionid);

                            final String _tmpRegionName;
                            if (_cursor.isNull(regionname)) {
                                _tmpRegionName = null;
                            } else {
                                _tmpRegionName = _cursor.getString(regionname);
                            }

                            _tmpRegion = new se.velrivik.pitch.model.entities.response.Region(
                                    _tmpBackgroundFullUrl,
                                    _tmpFlagThumbnailUrl,
                                    _tmpRegionId,
                                    _tmpRegionName
                            );
                        } else {
                            _tmpRegion = null;
                        }

                        final LocalWomenPlayer _item;
                        // The constructor's argument order differs from the column order: the
                        // region comes right after the red cards and before substitutions in and
                        // out. New fields must be placed by the constructor's signature, not by
                        // column position.
                        _item = new LocalWomenPlayer(_tmpId, _tmp_name, _tmp_birthday, _tmp_teamType, _tmpAssists, _tmpDoubleYellowCards, _tmpYellowCards, _tmpExternalId, _tmpFirstName, _tmpGender, _tmpGoals, _tmpHeight, _tmp_insertedAt, _tmpLastName, _tmpLineup, _tmpLineupOrder, _tmpLineupShirtNumber, _tmpMatches, _tmpMatchesStarting, _tmpMinutesPlayed, _tmpNickname, _tmpPhotoFullUrl, _tmpPhotoFullUrlCorrected, _tmpPhotoThumbnailUrl, _tmpPosition, _tmpPreferredFoot, _tmpRedCards, _tmpRegion, _tmpSubstsIn, _tmpSubstsOut, _tmpTeamId, _tmp_updatedAt, _tmpUserId, _tmpWeight, _tmpMinutesPlayedPercentage, _tmpStartingElevenPercentage, _tmpMvp);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable insertAll(final List<? extends LocalWomenPlayer> players) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Throws when called on the main thread unless the database allows main-thread
                // queries, so subscribers need a background scheduler.
                database.assertNotMainThread();
                // One transaction for the whole list makes the call all-or-nothing. If any row
                // throws, endTransaction runs without setTransactionSuccessful and rolls back
                // every row of this call. An empty list commits with no changes.
                database.beginTransaction();
                try {
                    // Each player passes through the adapter's bind method, and conflicting rows
                    // are replaced as the INSERT OR REPLACE query specifies.
                    insertionAdapter.insert(players);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // A Void callable must return null. The Completable then completes, or it errors
                // with any exception thrown above.
                return null;
            }
        });
    }

    @Override
    public Completable deleteAll() {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Acquired once per call and handed back in the finally block, so the next
                // deleteAll can reuse the shared statement.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Deletes every row. After the commit, Room invalidates the table and each
                    // getAll subscriber receives an empty list.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The transaction ends before the statement is released, so the statement
                    // stays held until the delete is committed or rolled back.
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
                return null;
            }
        });
    }
}
