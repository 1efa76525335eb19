/*
 * Stores football-match rows in the women_match_table of a Room database and reads them back as
 * reactive streams. The constructor wires an insertion adapter, which binds the 32 fields of a
 * LocalWomenMatch to the numbered parameters of an INSERT OR REPLACE, and a shared DELETE
 * statement. insertAll and deleteAll run these inside transactions, wrapped in Completables that
 * do nothing until subscribed. The two query methods run the same SELECT with opposite kickoff_at
 * order and turn each cursor row back into a LocalWomenMatch. Teams, kickoff date, comments,
 * score, status, status detail and livestream all pass through one shared converters instance, so
 * each write converter must pair with the read converter for the same column.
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

import app.local.LocalWomenMatch;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import se.velrivik.pitch.utils.GsonConverters;

/**
 * Room data-access implementation of MatchDao for the women's match table. Each public method
 * builds its Completable or Flowable at once but only touches the database when that stream is
 * subscribed. The fields below are shared by every call and subscription on this instance.
 */
public final class WomenMatchDao implements MatchDao {
    /**
     * Every transaction, statement and query in this class goes through this database instance, so
     * all of them see the same connection handling and table invalidation.
     */
    public final RoomDatabase database;
    /**
     * Holds the compiled INSERT OR REPLACE. The insert call reuses it for every element of a list
     * and rebinds all 32 parameters for each row.
     */
    public final EntityInsertionAdapter<LocalWomenMatch> insertionAdapter;
    /**
     * A single reusable DELETE statement. deleteAll must acquire it and release it again, even on
     * failure, so later calls can use it.
     */
    public final SharedSQLiteStatement deleteAllStatement;
    /**
     * One converter instance shared by the insert binding and both read paths. A column written
     * with one of its methods must be read with the matching method, for example teamToJson with
     * jsonToTeam and dateToString with stringToDate.
     */
    public final GsonConverters converters = new GsonConverters();
    /**
     * Performs no database I/O. It only builds the adapter and the delete statement, whose SQL
     * text reaches Room through their createQuery callbacks.
     */
    public WomenMatchDao(RoomDatabase database) {
        super();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<LocalWomenMatch>(database) {
            @Override
            public String createQuery() {
                // The order of the column list sets parameter positions 1 to 32, and bind below
                // must follow it exactly. OR REPLACE tells SQLite to delete any row that breaks a
                // uniqueness constraint and then insert the new one, so a repeated insert updates
                // a match instead of failing the batch.
                return "INSERT OR REPLACE INTO `women_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills one row's parameters. Indices are 1-based and follow the column list, so
            // away_team is parameter 2 and attached_livestream is parameter 32. Moving a column in
            // the INSERT text without renumbering here would write values into the wrong columns.
            @Override
            public void bind(SupportSQLiteStatement stmt, LocalWomenMatch value) {
                // The id is a primitive long, so it is bound directly with no null branch.
                stmt.bindLong(1, value.getId());
                // The away team object is turned into a single string column. A null result is
                // bound as SQL NULL, because bindString does not accept a null value.
                final String tmp = converters.teamToJson(value.getAwayTeam());
                if (tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, tmp);
                }
                // Plain nullable strings follow the same pattern: SQL NULL when absent, the text
                // otherwise. On reading, the isNull checks turn these back into null.
                if (value.getAwayTeamBadgeUrl() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getAwayTeamName());
                }
                // Scores and counters are primitives, so they cannot be null and are bound as
                // longs without a check. An int score of 2 is stored as the integer 2.
                stmt.bindLong(6, value.getAwayTeamScore());
                stmt.bindLong(7, value.getMCommentsCount());
                // SQLite has no boolean type, so flags are stored as 1 or 0. The read path turns
                // any nonzero value back into true.
                final int _tmp = value.getHome() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                // The home team goes through the same team converter as the away team, into
                // parameter 9.
                final String tmp_1 = converters.teamToJson(value.getHomeTeam());
                if (tmp_1 == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, tmp_1);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getHomeTeamName());
                }
                stmt.bindLong(13, value.getHomeTeamScore());
                // inserted_at is kept exactly as the string the entity holds. It is not converted.
                if (value.getInsertedAt() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getInsertedAt());
                }
                // The commented flag uses the same 1/0 encoding as home.
                final int _tmp_1 = value.isCommented() ? 1 : 0;
                stmt.bindLong(15, _tmp_1);
                // The kickoff date is stored as the text produced by dateToString. Both queries
                // sort on this stored text, so their chronological order depends on the format
                // that converter writes.
                final String tmp_2 = converters.dateToString(value.getKickoffAt());
                if (tmp_2 == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, tmp_2);
                }
                // The whole latest-comments list goes into a single text column. stringToDate and
                // jsonToComments rebuild the date and the list on read.
                final String tmp_3 = converters.commentsToJson(value.getMLatestComments());
                if (tmp_3 == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, tmp_3);
                }
                // The liked flag is stored as 1 or 0, and likes as a plain integer count.
                final int _tmp_2 = value.getMLiked() ? 1 : 0;
                stmt.bindLong(18, _tmp_2);
                stmt.bindLong(19, value.getMLikes());
                // matchTimeMins is a boxed Integer that may be null. Checking it first keeps a
                // null from being unboxed, and it is stored as SQL NULL instead of a number.
                if (value.getMatchTimeMins() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindLong(20, value.getMatchTimeMins());
                }
                // The pinned flag uses the same 1/0 encoding as the other booleans.
                final int _tmp_3 = value.getPinned() ? 1 : 0;
                stmt.bindLong(21, _tmp_3);
                if (value.getResult() == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, value.getResult());
                }
                // The score object is converted to one string column. The read path decodes it
                // with jsonToScore.
                final String tmp_4 = converters.scoreToJson(value.getScore());
                if (tmp_4 == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, tmp_4);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    stmt.bindNull(24);
                } else {
                    stmt.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    stmt.bindNull(25);
                } else {
                    stmt.bindString(25, value.getStadiumName());
                }
                // The match status is stored as a string from matchStatusToString. The read path
                // uses stringToMatchStatus, so the two must agree on the text for each status.
                final String tmp_5 = converters.matchStatusToString(value.getMatchStatus());
                if (tmp_5 == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindString(26, tmp_5);
                }
                // The status detail has its own converter pair, matchDetailToString and
                // stringToMatchDetail, and its own column.
                final String tmp_6 = converters.matchDetailToString(value.getStatusDetail());
                if (tmp_6 == null) {
                    stmt.bindNull(27);
                } else {
                    stmt.bindString(27, tmp_6);
                }
                // The team id is a primitive long, so it is bound without a null check.
                stmt.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    stmt.bindNull(29);
                } else {
                    stmt.bindString(29, value.getTournamentName());
                }
                if (value.getType() == null) {
                    stmt.bindNull(30);
                } else {
                    stmt.bindString(30, value.getType());
                }
                // The views count is bound directly as a long.
                stmt.bindLong(31, value.getMViews());
                // The attached livestream is the last column, parameter 32. It is written with
                // livestreamToJson and read with stringToLivestream.
                final String tmp_7 = converters.livestreamToJson(value.getAttachedLivestream());
                if (tmp_7 == null) {
                    stmt.bindNull(32);
                } else {
                    stmt.bindString(32, tmp_7);
                }
            }
        };
        new AtomicBoolean(false);
        // The delete statement is created once and shared. Its SQL takes no parameters, so nothing
        // is bound before it runs.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every row in the table is removed. The write
                // invalidates women_match_table, which makes any Flowable from the query methods
                // below emit a fresh, possibly empty, list.
                final String _query = "DELETE FROM women_match_table";
                return _query;
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * Returns a lazy Completable. Each subscription writes the whole list in one transaction, so
     * either every row is stored or, if any insert throws, none are. The subscriber chooses the
     * thread, and the error reaches its onError.
     */
    @Override
    public Completable insertAll(final List<? extends LocalWomenMatch> items) {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // beginTransaction is called before the try, so endTransaction in finally only
                // runs for a transaction that really started.
                database.beginTransaction();
                try {
                    // Binds and runs the INSERT OR REPLACE once per element, in list order. If the
                    // list has duplicate ids, the later element wins because each one replaces the
                    // row before it. An empty list commits a transaction with no changes.
                    insertionAdapter.insert(items);
                    // Without this mark, endTransaction would roll back every insert in the batch.
                    // It is reached only when no insert has thrown.
                    database.setTransactionSuccessful();
                    // A Callable<Void> must return null. The Completable only signals completion
                    // and carries no value.
                    return null;
                } finally {
                    // Commits when the batch was marked successful and rolls back otherwise.
                    // Running it in finally ensures the transaction is closed on both paths.
                    database.endTransaction();
                }
            }
        });
    }

    /**
     * Returns a lazy Completable that removes all rows in one transaction each time it is
     * subscribed.
     */
    @Override
    public Completable deleteAll() {
        return new CompletableFromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The statement is acquired before the transaction starts. The finally block
                // releases it after the transaction ends, so the shared statement is given back
                // even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows that this returns is ignored. Deleting from an
                    // empty table succeeds with a count of zero.
                    _stmt.executeUpdateDelete();
                    // Marks the transaction successful so the delete is committed and not rolled
                    // back.
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    // endTransaction comes before release, so the statement is handed back only
                    // after the transaction that used it is closed.
                    database.endTransaction();
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits every match ordered by kickoff_at ascending. It emits again each time
     * women_match_table changes, for example after insertAll or deleteAll.
     */
    @Override
    public Flowable<List<LocalWomenMatch>> getMatchesAscending() {
        // SELECT * returns columns in table order. The code below finds each column by name, so it
        // does not depend on that order.
        final String _sql = "SELECT * from women_match_table ORDER BY kickoff_at ASC";
        // Borrows a pooled query object with zero bind arguments. It is kept for the life of the
        // Flowable and only returned in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // RxRoom runs the callable once at subscription and again whenever women_match_table is
        // invalidated. The false argument means the read is not wrapped in a transaction. Only
        // this one table is watched.
        return RxRoom.createFlowable(database, false, new String[]{"women_match_table"}, new Callable<List<LocalWomenMatch>>() {
            @Override
            public List<LocalWomenMatch> call() throws Exception {
                // Runs the shared statement. The false flag asks for no cursor copy, and null
                // means no cancellation signal is passed.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each column index is looked up once per run, not once per row.
                    // getColumnIndexOrThrow fails straight away if a column is missing, so a
                    // schema that has lost a column raises an error instead of reading the wrong
                    // data.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAwayTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team");
                    final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_badge_url");
                    final int _cursorIndexOfAwayTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_url");
                    final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
                    final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_score");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
                    final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
                    final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
                    final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_badge_url");
                    final int _cursorIndexOfHomeTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_url");
                    final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
                    final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_score");
                    final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                    final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
                    final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
                    final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
                    final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_mins");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_background_url");
                    final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_name");
                    // The status column maps to the match-status field, and the variable names
                    // here follow the entity fields rather than the column names.
                    final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "status_detail");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
                    final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfAttachedLivestream = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_livestream");
                    // The list is sized to the row count up front. An empty table gives an empty
                    // list, never null.
                    final List<LocalWomenMatch> _result = new ArrayList<LocalWomenMatch>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both moves forward and
                    // ends the loop after the last row.
                    while (_cursor.moveToNext()) {
                        final LocalWomenMatch _item;
                        // The id is read as a long with no null check, matching how it was bound
                        // from a primitive.
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmp;
                        // A SQL NULL is passed on to the converter as null, and a non-null value
                        // as the raw stored string. What the converter returns for null depends on
                        // that converter.
                        if (_cursor.isNull(_cursorIndexOfAwayTeam)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAwayTeam);
                        }
                        final se.velrivik.pitch.model.entities.team.Team _tmpAwayTeam = converters.jsonToTeam(_tmp);
                        final String _tmpAwayTeamBadgeUrl;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
                            _tmpAwayTeamBadgeUrl = null;
                        } else {
                            _tmpAwayTeamBadgeUrl = _cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
                        }
                        final String _tmpAwayTeamLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamLogoUrl)) {
                            _tmpAwayTeamLogoUrl = null;
                        } else {
                            _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
                        }
                        final String _tmpAwayTeamName;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                            _tmpAwayTeamName = null;
                        } else {
                            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
                        }
                        final int _tmpAwayTeamScore;
                        // Numeric columns are read with no isNull check, matching how they were
                        // bound from primitives that are never null.
                        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
                        final long _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                        final boolean _tmpHome;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHome);
                        // Turns the 1/0 encoding back into a boolean. 1 becomes true, 0 becomes
                        // false, and any other nonzero value also becomes true.
                        _tmpHome = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHomeTeam)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfHomeTeam);
                        }
                        final se.velrivik.pitch.model.entities.team.Team _tmpHomeTeam = converters.jsonToTeam(_tmp_2);
                        final String _tmpHomeTeamBadgeUrl;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
                            _tmpHomeTeamBadgeUrl = null;
                        } else {
                            _tmpHomeTeamBadgeUrl = _cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
                        }
                        final String _tmpHomeTeamLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamLogoUrl)) {
                            _tmpHomeTeamLogoUrl = null;
                        } else {
                            _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
                        }
                        final String _tmpHomeTeamName;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                            _tmpHomeTeamName = null;
                        } else {
                            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
                        }
                        final int _tmpHomeTeamScore;
                        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
                        final String _tmpInsertedAt;
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmpInsertedAt = null;
                        } else {
                            _tmpInsertedAt = _cursor.getString(_cursorIndexOfInsertedAt);
                        }
                        final boolean _tmpIsCommented;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCommented);
                        _tmpIsCommented = _tmp_3 != 0;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfKickoffAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfKickoffAt);
                        }
                        // Rebuilds the kickoff Date from the text that dateToString wrote.
                        final java.util.Date _tmpKickoffAt = converters.stringToDate(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLatestComments);
                        }
                        // Turns the single stored comments string back into a list of Comment
                        // objects.
                        final List<se.velrivik.pitch.model.entities.response.Comment> _tmpLatestComments = converters.jsonToComments(_tmp_5);
                        final boolean _tmpLiked;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_6 != 0;
                        final long _tmpLikesCount;
                        _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
                        // Unlike the other numbers, match time keeps SQL NULL as a null Integer,
                        // so a match with no recorded minute stays distinct from minute 0.
                        final Integer _tmpMatchTimeMins;
                        if (_cursor.isNull(_cursorIndexOfMatchTimeMins)) {
                            _tmpMatchTimeMins = null;
                        } else {
                            // The int from the cursor is autoboxed into the Integer field.
                            _tmpMatchTimeMins = _cursor.getInt(_cursorIndexOfMatchTimeMins);
                        }
                        final boolean _tmpPinned;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_7 != 0;
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfScore);
                        }
                        // Decodes the score column with jsonToScore, the pair of scoreToJson used
                        // in bind.
                        final se.velrivik.pitch.model.entities.team.Score _tmpScore = converters.jsonToScore(_tmp_8);
                        final String _tmpStadiumBackgroundUrl;
                        if (_cursor.isNull(_cursorIndexOfStadiumBackgroundUrl)) {
                            _tmpStadiumBackgroundUrl = null;
                        } else {
                            _tmpStadiumBackgroundUrl = _cursor.getString(_cursorIndexOfStadiumBackgroundUrl);
                        }
                        final String _tmpStadiumName;
                        if (_cursor.isNull(_cursorIndexOfStadiumName)) {
                            _tmpStadiumName = null;
                        } else {
                            _tmpStadiumName = _cursor.getString(_cursorIndexOfStadiumName);
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfMatchStatus);
                        }
                        // Status and status detail are decoded separately from their own columns.
                        // One may be null while the other is set.
                        final se.velrivik.pitch.model.entities.MatchStatus _tmpMatchStatus = converters.stringToMatchStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfStatusDetail)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfStatusDetail);
                        }
                        final se.velrivik.pitch.model.entities.MatchStatus.Detail _tmpStatusDetail = converters.stringToMatchDetail(_tmp_10);
                        final long _tmpTeamId;
                        // The team id is read as a long, with no null check.
                        _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                        final String _tmpTournamentName;
                        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
                            _tmpTournamentName = null;
                        } else {
                            _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final long _tmpViewsCount;
                        _tmpViewsCount = _cursor.getLong(_cursorIndexOfViewsCount);
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfAttachedLivestream)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfAttachedLivestream);
                        }
                        // Decodes the livestream column, which is null when nothing was attached.
                        final se.velrivik.pitch.model.entities.response.AttachedLivestream _tmpAttachedLivestream = converters.stringToLivestream(_tmp_11);
                        // The 32 arguments must follow the parameter order of the LocalWomenMatch
                        // constructor. Two neighbouring values of the same type, such as the badge
                        // and logo URLs, would compile if swapped but would be silently exchanged.
                        _item = new LocalWomenMatch(_tmpId,_tmpAwayTeam,_tmpAwayTeamBadgeUrl,_tmpAwayTeamLogoUrl,_tmpAwayTeamName,_tmpAwayTeamScore,_tmpCommentsCount,_tmpHome,_tmpHomeTeam,_tmpHomeTeamBadgeUrl,_tmpHomeTeamLogoUrl,_tmpHomeTeamName,_tmpHomeTeamScore,_tmpInsertedAt,_tmpIsCommented,_tmpKickoffAt,_tmpLatestComments,_tmpLiked,_tmpLikesCount,_tmpMatchTimeMins,_tmpPinned,_tmpResult,_tmpScore,_tmpStadiumBackgroundUrl,_tmpStadiumName,_tmpMatchStatus,_tmpStatusDetail,_tmpTeamId,_tmpTournamentName,_tmpType,_tmpViewsCount,_tmpAttachedLivestream);
                        _result.add(_item);
                    }
                    // The finished list is handed to RxRoom, which emits it to subscribers.
                    return _result;
                } finally {
                    // The cursor is closed in finally, so it is freed even when a column lookup or
                    // a converter throws partway through the rows.
                    _cursor.close();
                }
            }

            // Returns the pooled query only when this callable is garbage-collected. The same
            // statement serves every re-run of the Flowable, so releasing it after one run would
            // break later emissions.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same as getMatchesAscending except for descending kickoff order. Any change to the column
     * mapping must be made in both methods.
     */
    @Override
    public Flowable<List<LocalWomenMatch>> getMatchesDescending() {
        // DESC puts the latest stored kickoff_at text first. As in the ascending query, this
        // follows the stored string format.
        final String _sql = "SELECT * from women_match_table ORDER BY kickoff_at DESC";
        // A separate pooled query object, owned by this Flowable and released in its own finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Watches the same table, so this stream also emits again after any insert or delete.
        return RxRoom.createFlowable(database, false, new String[]{"women_match_table"}, new Callable<List<LocalWomenMatch>>() {
            @Override
            public List<LocalWomenMatch> call() throws Exception {
                // The cursor for this run is opened with the same flags as the ascending read: no
                // copy and no cancellation.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are found by name once per run. A missing column throws
                    // before any row is read.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfAwayTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team");
                    final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_badge_url");
                    final int _cursorIndexOfAwayTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_logo_url");
                    final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
                    final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_score");
                    final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
                    final int _cursorIndexOfHome = CursorUtil.getColumnIndexOrThrow(_cursor, "home");
                    final int _cursorIndexOfHomeTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team");
                    final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_badge_url");
                    final int _cursorIndexOfHomeTeamLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_logo_url");
                    final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
                    final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_score");
                    final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
                    final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
                    final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
                    final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
                    final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
                    final int _cursorIndexOfLikesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
                    final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_mins");
                    final int _cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
                    final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
                    final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
                    final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_background_url");
                    final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_name");
                    final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfStatusDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "status_detail");
                    final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
                    final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfViewsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
                    final int _cursorIndexOfAttachedLivestream = CursorUtil.getColumnIndexOrThrow(_cursor, "attached_livestream");
                    // Presized to the row count. An empty table gives an empty list.
                    final List<LocalWomenMatch> _result = new ArrayList<LocalWomenMatch>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final LocalWomenMatch _item;
                        // The id is read without a null check, as in the ascending path.
                        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfAwayTeam)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfAwayTeam);
                        }
                        final se.velrivik.pitch.model.entities.team.Team _tmpAwayTeam = converters.jsonToTeam(_tmp);
                        final String _tmpAwayTeamBadgeUrl;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
                            _tmpAwayTeamBadgeUrl = null;
                        } else {
                            _tmpAwayTeamBadgeUrl = _cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
                        }
                        final String _tmpAwayTeamLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamLogoUrl)) {
                            _tmpAwayTeamLogoUrl = null;
                        } else {
                            _tmpAwayTeamLogoUrl = _cursor.getString(_cursorIndexOfAwayTeamLogoUrl);
                        }
                        final String _tmpAwayTeamName;
                        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
                            _tmpAwayTeamName = null;
                        } else {
                            _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
                        }
                        final int _tmpAwayTeamScore;
                        _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
                        final long _tmpCommentsCount;
                        _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
                        final boolean _tmpHome;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHome);
                        // Any nonzero value stored in home becomes true.
                        _tmpHome = _tmp_1 != 0;
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfHomeTeam)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfHomeTeam);
                        }
                        final se.velrivik.pitch.model.entities.team.Team _tmpHomeTeam = converters.jsonToTeam(_tmp_2);
                        final String _tmpHomeTeamBadgeUrl;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
                            _tmpHomeTeamBadgeUrl = null;
                        } else {
                            _tmpHomeTeamBadgeUrl = _cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
                        }
                        final String _tmpHomeTeamLogoUrl;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamLogoUrl)) {
                            _tmpHomeTeamLogoUrl = null;
                        } else {
                            _tmpHomeTeamLogoUrl = _cursor.getString(_cursorIndexOfHomeTeamLogoUrl);
                        }
                        final String _tmpHomeTeamName;
                        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
                            _tmpHomeTeamName = null;
                        } else {
                            _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
                        }
                        final int _tmpHomeTeamScore;
                        _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
                        final String _tmpInsertedAt;
                        if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
                            _tmpInsertedAt = null;
                        } else {
                            _tmpInsertedAt = _cursor.getString(_cursorIndexOfInsertedAt);
                        }
                        final boolean _tmpIsCommented;
                        final int _tmp_3;
                        _tmp_3 = _cursor.getInt(_cursorIndexOfIsCommented);
                        _tmpIsCommented = _tmp_3 != 0;
                        final String _tmp_4;
                        if (_cursor.isNull(_cursorIndexOfKickoffAt)) {
                            _tmp_4 = null;
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfKickoffAt);
                        }
                        // The kickoff text is turned back into a Date by the same converter used
                        // in the ascending read.
                        final java.util.Date _tmpKickoffAt = converters.stringToDate(_tmp_4);
                        final String _tmp_5;
                        if (_cursor.isNull(_cursorIndexOfLatestComments)) {
                            _tmp_5 = null;
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfLatestComments);
                        }
                        final List<se.velrivik.pitch.model.entities.response.Comment> _tmpLatestComments = converters.jsonToComments(_tmp_5);
                        final boolean _tmpLiked;
                        final int _tmp_6;
                        _tmp_6 = _cursor.getInt(_cursorIndexOfLiked);
                        _tmpLiked = _tmp_6 != 0;
                        final long _tmpLikesCount;
                        _tmpLikesCount = _cursor.getLong(_cursorIndexOfLikesCount);
                        final Integer _tmpMatchTimeMins;
                        // A null match time stays null and is not turned into 0.
                        if (_cursor.isNull(_cursorIndexOfMatchTimeMins)) {
                            _tmpMatchTimeMins = null;
                        } else {
                            _tmpMatchTimeMins = _cursor.getInt(_cursorIndexOfMatchTimeMins);
                        }
                        final boolean _tmpPinned;
                        final int _tmp_7;
                        _tmp_7 = _cursor.getInt(_cursorIndexOfPinned);
                        _tmpPinned = _tmp_7 != 0;
                        final String _tmpResult;
                        if (_cursor.isNull(_cursorIndexOfResult)) {
                            _tmpResult = null;
                        } else {
                            _tmpResult = _cursor.getString(_cursorIndexOfResult);
                        }
                        final String _tmp_8;
                        if (_cursor.isNull(_cursorIndexOfScore)) {
                            _tmp_8 = null;
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfScore);
                        }
                        final se.velrivik.pitch.model.entities.team.Score _tmpScore = converters.jsonToScore(_tmp_8);
                        final String _tmpStadiumBackgroundUrl;
                        if (_cursor.isNull(_cursorIndexOfStadiumBackgroundUrl)) {
                            _tmpStadiumBackgroundUrl = null;
                        } else {
                            _tmpStadiumBackgroundUrl = _cursor.getString(_cursorIndexOfStadiumBackgroundUrl);
                        }
                        final String _tmpStadiumName;
                        if (_cursor.isNull(_cursorIndexOfStadiumName)) {
                            _tmpStadiumName = null;
                        } else {
                            _tmpStadiumName = _cursor.getString(_cursorIndexOfStadiumName);
                        }
                        final String _tmp_9;
                        if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
                            _tmp_9 = null;
                        } else {
                            _tmp_9 = _cursor.getString(_cursorIndexOfMatchStatus);
                        }
                        // The status string is decoded with stringToMatchStatus, as in the
                        // ascending path.
                        final se.velrivik.pitch.model.entities.MatchStatus _tmpMatchStatus = converters.stringToMatchStatus(_tmp_9);
                        final String _tmp_10;
                        if (_cursor.isNull(_cursorIndexOfStatusDetail)) {
                            _tmp_10 = null;
                        } else {
                            _tmp_10 = _cursor.getString(_cursorIndexOfStatusDetail);
                        }
                        final se.velrivik.pitch.model.entities.MatchStatus.Detail _tmpStatusDetail = converters.stringToMatchDetail(_tmp_10);
                        final long _tmpTeamId;
                        _tmpTeamId = _cursor.getLong(_cursorIndexOfTeamId);
                        final String _tmpTournamentName;
                        if (_cursor.isNull(_cursorIndexOfTournamentName)) {
                            _tmpTournamentName = null;
                        } else {
                            _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
                        }
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final long _tmpViewsCount;
                        _tmpViewsCount = _cursor.getLong(_cursorIndexOfViewsCount);
                        final String _tmp_11;
                        if (_cursor.isNull(_cursorIndexOfAttachedLivestream)) {
                            _tmp_11 = null;
                        } else {
                            _tmp_11 = _cursor.getString(_cursorIndexOfAttachedLivestream);
                        }
                        final se.velrivik.pitch.model.entities.response.AttachedLivestream _tmpAttachedLivestream = converters.stringToLivestream(_tmp_11);
                        // The argument order is identical to the ascending constructor call and
                        // must stay aligned with the LocalWomenMatch constructor.
                        _item = new LocalWomenMatch(_tmpId,_tmpAwayTeam,_tmpAwayTeamBadgeUrl,_tmpAwayTeamLogoUrl,_tmpAwayTeamName,_tmpAwayTeamScore,_tmpCommentsCount,_tmpHome,_tmpHomeTeam,_tmpHomeTeamBadgeUrl,_tmpHomeTeamLogoUrl,_tmpHomeTeamName,_tmpHomeTeamScore,_tmpInsertedAt,_tmpIsCommented,_tmpKickoffAt,_tmpLatestComments,_tmpLiked,_tmpLikesCount,_tmpMatchTimeMins,_tmpPinned,_tmpResult,_tmpScore,_tmpStadiumBackgroundUrl,_tmpStadiumName,_tmpMatchStatus,_tmpStatusDetail,_tmpTeamId,_tmpTournamentName,_tmpType,_tmpViewsCount,_tmpAttachedLivestream);
                        _result.add(_item);
                    }
                    // The list is returned in the SQL's descending order, and RxRoom emits it to
                    // subscribers.
                    return _result;
                } finally {
                    // Closed in finally so the cursor is freed even on error.
                    _cursor.close();
                }
            }

            // Releases this Flowable's pooled query once the callable is garbage-collected, not
            // after each emission.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }
}
