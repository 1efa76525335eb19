/*
 * Maps match records to and from rows of the match_table SQLite table through a Room database,
 * exposing each operation as an RxJava stream. Writes go through a cached insert statement whose
 * bind step turns nested objects, dates and enums into strings with a shared converter instance;
 * reads turn each cursor row back into a match using the reverse conversions. Inserts and the bulk
 * delete each run inside their own transaction when the returned Completable is subscribed. The
 * two read methods return Flowables that run the query again whenever the match_table table is
 * reported as changed.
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
import io.reactivex.internal.operators.completable.CompletableFromCallable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalMatch;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.GsonConverters;

public final class MatchDaoImpl implements MatchDao2 {
    /**
     * Used to open and end the transactions in the write methods, to reject work on the main
     * thread, and as the source of table change notifications for the read Flowables.
     */
    public final RoomDatabase database;
    /**
     * The statement is prepared once and reused for every insert. Because it uses INSERT OR
     * REPLACE, a row that hits a unique or primary key conflict replaces the stored row instead of
     * failing the insert.
     */
    public final EntityInsertionAdapter<LocalMatch> insertionAdapter;
    /**
     * A single reusable DELETE statement. Each use must acquire it and then release it, so that
     * later calls can reuse the same compiled statement.
     */
    public final SharedSQLiteStatement deleteStatement;
    /**
     * The same instance encodes values in bind and decodes them in the read methods. An encoder
     * and its decoder must stay symmetric, or stored rows will read back wrong.
     */
    public final GsonConverters converters = new GsonConverters();

    public MatchDaoImpl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        insertionAdapter = new EntityInsertionAdapter<LocalMatch>(roomDatabase) {
            @Override
            public String createQuery() {
                // The column list and the 32 placeholders must stay in step, because the
                // placeholder position of each column is the index used in bind. For example,
                // `home` is the eighth column, so it is bound at index 8.
                return "INSERT OR REPLACE INTO `match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, LocalMatch localMatch) {
                LocalMatch match = localMatch;
                // Bound without a null check, as are the other bindLong calls that follow.
                supportSQLiteStatement.bindLong(1, match.getId());
                // The nested team is stored as a JSON string. If the converter returns null, the
                // column is set to NULL and jsonToTeam receives null when the row is read.
                String awayTeamValue = converters.teamToJson(match.getAwayTeam());
                if (awayTeamValue == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, awayTeamValue);
                }
                String awayTeamBadgeUrl = match.getAwayTeamBadgeUrl();
                if (awayTeamBadgeUrl == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, awayTeamBadgeUrl);
                }
                String awayTeamLogoUrl = match.getAwayTeamLogoUrl();
                if (awayTeamLogoUrl == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, awayTeamLogoUrl);
                }
                String awayTeamName = match.getAwayTeamName();
                if (awayTeamName == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, awayTeamName);
                }
                supportSQLiteStatement.bindLong(6, match.getAwayTeamScore());
                supportSQLiteStatement.bindLong(7, match.getMCommentsCount());
                // A true value is stored as 1 and false as 0. The read methods test getInt(...) !=
                // 0, so any nonzero stored value reads back as true.
                supportSQLiteStatement.bindLong(8, match.getHome() ? 1 : 0);
                String homeTeamValue = converters.teamToJson(match.getHomeTeam());
                if (homeTeamValue == null) {
                    supportSQLiteStatement.bindNull(9);
                } else {
                    supportSQLiteStatement.bindString(9, homeTeamValue);
                }
                String homeTeamBadgeUrl = match.getHomeTeamBadgeUrl();
                if (homeTeamBadgeUrl == null) {
                    supportSQLiteStatement.bindNull(10);
                } else {
                    supportSQLiteStatement.bindString(10, homeTeamBadgeUrl);
                }
                String homeTeamLogoUrl = match.getHomeTeamLogoUrl();
                if (homeTeamLogoUrl == null) {
                    supportSQLiteStatement.bindNull(11);
                } else {
                    supportSQLiteStatement.bindString(11, homeTeamLogoUrl);
                }
                String homeTeamName = match.getHomeTeamName();
                if (homeTeamName == null) {
                    supportSQLiteStatement.bindNull(12);
                } else {
                    supportSQLiteStatement.bindString(12, homeTeamName);
                }
                supportSQLiteStatement.bindLong(13, match.getHomeTeamScore());
                String insertedAt = match.getInsertedAt();
                if (insertedAt == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, insertedAt);
                }
                supportSQLiteStatement.bindLong(15, match.isCommented() ? 1 : 0);
                // The reverse of stringToDate in the read methods. Both read queries sort on this
                // stored kickoff_at text, so the string format the converter produces decides the
                // order in which matches come back.
                String kickoffAtValue = converters.dateToString(match.getKickoffAt());
                if (kickoffAtValue == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, kickoffAtValue);
                }
                // The list of latest comments is stored as a single JSON text column, not in a
                // separate table.
                String latestCommentsValue = converters.commentsToJson(match.getMLatestComments());
                if (latestCommentsValue == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, latestCommentsValue);
                }
                supportSQLiteStatement.bindLong(18, match.getMLiked() ? 1 : 0);
                supportSQLiteStatement.bindLong(19, match.getMLikes());
                // The boxed Integer is unboxed only after the null check, which avoids a
                // NullPointerException. A value of 90 is bound as the long 90, and a missing value
                // stays NULL.
                Integer matchTimeMins = match.getMatchTimeMins();
                if (matchTimeMins == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindLong(20, (long) matchTimeMins.intValue());
                }
                supportSQLiteStatement.bindLong(21, match.getPinned() ? 1 : 0);
                String result = match.getResult();
                if (result == null) {
                    supportSQLiteStatement.bindNull(22);
                } else {
                    supportSQLiteStatement.bindString(22, result);
                }
                String scoreValue = converters.scoreToJson(match.getScore());
                if (scoreValue == null) {
                    supportSQLiteStatement.bindNull(23);
                } else {
                    supportSQLiteStatement.bindString(23, scoreValue);
                }
                String stadiumBackgroundUrl = match.getStadiumBackgroundUrl();
                if (stadiumBackgroundUrl == null) {
                    supportSQLiteStatement.bindNull(24);
                } else {
                    supportSQLiteStatement.bindString(24, stadiumBackgroundUrl);
                }
                String stadiumName = match.getStadiumName();
                if (stadiumName == null) {
                    supportSQLiteStatement.bindNull(25);
                } else {
                    supportSQLiteStatement.bindString(25, stadiumName);
                }
                // The status value is stored as a string and read back with stringToMatchStatus.
                // Renaming a status value can make rows already stored unreadable, or change what
                // they read back as.
                String statusValue = converters.matchStatusToString(match.getMatchStatus());
                if (statusValue == null) {
                    supportSQLiteStatement.bindNull(26);
                } else {
                    supportSQLiteStatement.bindString(26, statusValue);
                }
                String statusDetailValue = converters.matchDetailToString(match.getStatusDetail());
                if (statusDetailValue == null) {
                    supportSQLiteStatement.bindNull(27);
                } else {
                    supportSQLiteStatement.bindString(27, statusDetailValue);
                }
                supportSQLiteStatement.bindLong(28, match.getTeamId());
                String tournamentName = match.getTournamentName();
                if (tournamentName == null) {
                    supportSQLiteStatement.bindNull(29);
                } else {
                    supportSQLiteStatement.bindString(29, tournamentName);
                }
                String type = match.getType();
                if (type == null) {
                    supportSQLiteStatement.bindNull(30);
                } else {
                    supportSQLiteStatement.bindString(30, type);
                }
                supportSQLiteStatement.bindLong(31, match.getMViews());
                // This is the last placeholder, index 32. It matches the final column in the list
                // in createQuery.
                String attachedLivestreamValue = converters.livestreamToJson(match.getAttachedLivestream());
                if (attachedLivestreamValue == null) {
                    supportSQLiteStatement.bindNull(32);
                } else {
                    supportSQLiteStatement.bindString(32, attachedLivestreamValue);
                }
            }
        };
        new AtomicBoolean(false);
        // The statement has no placeholders, so releasing it needs no cleanup of bound arguments,
        // and it deletes every row in the table.
        deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM match_table";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Completable deleteAll() {
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // Acquired before the try block. The release in finally therefore always pairs
                // with this acquire, even when the main thread assertion or the delete throws.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // Throws if the callable runs on the main thread, so callers must subscribe on a
                // background scheduler.
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // The transaction is ended before the statement is released. This order
                    // ensures the transaction is closed before the statement is handed back.
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                return null;
            }
        };
        // The callable returns null because a Completable only signals completion or an error,
        // never a value.
        return new CompletableFromCallable(callable);
    }

    @Override
    public Flowable<List<LocalMatch>> getAllAsc() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from match_table ORDER BY kickoff_at ASC", 0);
        // The false argument means the query is not wrapped in a transaction. The table name array
        // lists the tables whose changes trigger a new emission.
        return RxRoom.createFlowable(database, false, new String[]{"match_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                // The cursor is closed in the finally block, so a converter that throws while
                // reading a row does not leak it.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column indexes are looked up by name once per run, not for every row. If any
                    // column is missing from the result, getColumnIndexOrThrow throws and the
                    // Flowable reports an error.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int awayTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
                    int awayTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
                    int awayTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
                    int awayTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
                    int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
                    int homeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home");
                    int homeTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
                    int homeTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
                    int homeTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
                    int homeTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
                    int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
                    int isCommentedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
                    int kickoffAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
                    int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
                    int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                    int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    int matchTimeMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
                    int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int stadiumBackgroundUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
                    int stadiumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int statusDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
                    int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int tournamentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    int attachedLivestreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
                    // The list is sized to the row count. An empty table yields an empty list, not
                    // null.
                    ArrayList matches = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        // Each nullable column is checked with isNull before getString, so SQL
                        // NULL reaches the converters and the match as Java null, not as a string.
                        Team awayTeam = converters.jsonToTeam(cursor.isNull(awayTeamIndex) ? null : cursor.getString(awayTeamIndex));
                        // Arguments follow the same column order as the insert. Booleans are
                        // decoded with != 0, and match_time_mins stays null when it is NULL, so a
                        // stored 90 becomes Integer 90. Adding a column means changing the insert,
                        // this constructor call and the matching call in getAllDesc together.
                        matches.add(new LocalMatch(id, awayTeam, cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex), cursor.isNull(awayTeamLogoUrlIndex) ? null : cursor.getString(awayTeamLogoUrlIndex), cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex), cursor.getInt(awayTeamScoreIndex), cursor.getLong(commentsCountIndex), cursor.getInt(homeIndex) != 0, converters.jsonToTeam(cursor.isNull(homeTeamIndex) ? null : cursor.getString(homeTeamIndex)), cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex), cursor.isNull(homeTeamLogoUrlIndex) ? null : cursor.getString(homeTeamLogoUrlIndex), cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex), cursor.getInt(homeTeamScoreIndex), cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex), cursor.getInt(isCommentedIndex) != 0, converters.stringToDate(cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex)), converters.jsonToComments(cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex)), cursor.getInt(likedIndex) != 0, cursor.getLong(likesIndex), cursor.isNull(matchTimeMinsIndex) ? null : Integer.valueOf(cursor.getInt(matchTimeMinsIndex)), cursor.getInt(pinnedIndex) != 0, cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex), converters.jsonToScore(cursor.isNull(scoreIndex) ? null : cursor.getString(scoreIndex)), cursor.isNull(stadiumBackgroundUrlIndex) ? null : cursor.getString(stadiumBackgroundUrlIndex), cursor.isNull(stadiumNameIndex) ? null : cursor.getString(stadiumNameIndex), converters.stringToMatchStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)), converters.stringToMatchDetail(cursor.isNull(statusDetailIndex) ? null : cursor.getString(statusDetailIndex)), cursor.getLong(teamIdIndex), cursor.isNull(tournamentNameIndex) ? null : cursor.getString(tournamentNameIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(viewsIndex), converters.stringToLivestream(cursor.isNull(attachedLivestreamIndex) ? null : cursor.getString(attachedLivestreamIndex))));
                    }
                    return matches;
                } finally {
                    cursor.close();
                }
            }

            // Returns the query to the pool once the callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Flowable<List<LocalMatch>> getAllDesc() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from match_table ORDER BY kickoff_at DESC", 0);
        return RxRoom.createFlowable(database, false, new String[]{"match_table"}, new Callable() {
            @Override
            public Object call() throws Exception {
                // The query acquired above is run again each time the table changes, so it must
                // not be released until this callable is no longer needed.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int awayTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
                    int awayTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
                    int awayTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
                    int awayTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
                    int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
                    int homeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home");
                    int homeTeamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
                    int homeTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
                    int homeTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
                    int homeTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
                    int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
                    int isCommentedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
                    int kickoffAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
                    int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
                    int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                    int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    int matchTimeMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
                    int pinnedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                    int resultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "result");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int stadiumBackgroundUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
                    int stadiumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
                    int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int statusDetailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
                    int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int tournamentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    int attachedLivestreamIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
                    ArrayList matches = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        Team awayTeam = converters.jsonToTeam(cursor.isNull(awayTeamIndex) ? null : cursor.getString(awayTeamIndex));
                        // Must stay identical to the row mapping in getAllAsc. The two methods
                        // differ only in their ORDER BY direction.
                        matches.add(new LocalMatch(id, awayTeam, cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex), cursor.isNull(awayTeamLogoUrlIndex) ? null : cursor.getString(awayTeamLogoUrlIndex), cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex), cursor.getInt(awayTeamScoreIndex), cursor.getLong(commentsCountIndex), cursor.getInt(homeIndex) != 0, converters.jsonToTeam(cursor.isNull(homeTeamIndex) ? null : cursor.getString(homeTeamIndex)), cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex), cursor.isNull(homeTeamLogoUrlIndex) ? null : cursor.getString(homeTeamLogoUrlIndex), cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex), cursor.getInt(homeTeamScoreIndex), cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex), cursor.getInt(isCommentedIndex) != 0, converters.stringToDate(cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex)), converters.jsonToComments(cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex)), cursor.getInt(likedIndex) != 0, cursor.getLong(likesIndex), cursor.isNull(matchTimeMinsIndex) ? null : Integer.valueOf(cursor.getInt(matchTimeMinsIndex)), cursor.getInt(pinnedIndex) != 0, cursor.isNull(resultIndex) ? null : cursor.getString(resultIndex), converters.jsonToScore(cursor.isNull(scoreIndex) ? null : cursor.getString(scoreIndex)), cursor.isNull(stadiumBackgroundUrlIndex) ? null : cursor.getString(stadiumBackgroundUrlIndex), cursor.isNull(stadiumNameIndex) ? null : cursor.getString(stadiumNameIndex), converters.stringToMatchStatus(cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex)), converters.stringToMatchDetail(cursor.isNull(statusDetailIndex) ? null : cursor.getString(statusDetailIndex)), cursor.getLong(teamIdIndex), cursor.isNull(tournamentNameIndex) ? null : cursor.getString(tournamentNameIndex), cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex), cursor.getLong(viewsIndex), converters.stringToLivestream(cursor.isNull(attachedLivestreamIndex) ? null : cursor.getString(attachedLivestreamIndex))));
                    }
                    return matches;
                } finally {
                    cursor.close();
                }
            }

            // Returns the query to the pool once the callable is collected.
            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Completable insertAll(List<? extends LocalMatch> list) {
        // Captured for the callable. Each subscription inserts the elements the list holds at that
        // moment.
        final List<? extends LocalMatch> matches = list;
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                database.assertNotMainThread();
                database.beginTransaction();
                try {
                    // Binds and runs the shared insert statement once per element. A match whose
                    // key is already stored replaces the existing row instead of adding a second
                    // one.
                    insertionAdapter.insert(matches);
                    database.setTransactionSuccessful();
                    // Returning from inside the try block still runs finally, so endTransaction
                    // commits, because setTransactionSuccessful was called just before.
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        };
        // As with deleteAll, each subscription runs the insert again. Repeating an insert has no
        // visible effect, because each matching row is simply replaced.
        return new CompletableFromCallable(callable);
    }
}
