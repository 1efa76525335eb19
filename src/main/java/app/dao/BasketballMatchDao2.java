/*
 * Stores basketball matches in the Room table basketball_match_table and reads them back as RxJava
 * streams. The constructor builds two things: an insertion adapter that binds 34 fields of each
 * LocalBasketballMatch to an INSERT OR REPLACE statement, and a shared statement that deletes
 * every row. The adapter turns nested teams, dates, comment lists, score, status and livestream
 * into strings through one GsonConverters instance. The two query methods run the same SELECT and
 * differ only in the sort direction on kickoff_at, decoding each row through the same converters.
 * insert and deleteAll each run their write inside a transaction wrapped in a Completable, so
 * nothing touches the database until the Completable is subscribed.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import android.database.Cursor;

import androidx.room.RxRoom;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import app.local.LocalBasketballMatch;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.AttachedLivestream;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.team.Score;
import se.velrivik.pitch.model.entities.team.Team;
import se.velrivik.pitch.utils.GsonConverters;

/**
 * Room-style implementation of BasketballMatchDao. The column layout is repeated in three places
 * that must agree column for column: the bind method, the INSERT column list, and the two cursor
 * readers.
 */
public final class BasketballMatchDao2 implements BasketballMatchDao {
    /**
     * Used to open transactions, run queries, and supply the invalidation tracker that makes the
     * Flowables emit again after a write.
     */
    public final RoomDatabase database;

    /**
     * One converter instance is shared by writing and reading. Each toJson or toString call used
     * in bind must round-trip through the matching decode call in the readers, or stored rows come
     * back changed.
     */
    public final GsonConverters converters = new GsonConverters();

    /**
     * Turns each LocalBasketballMatch into one execution of the INSERT built by createQuery, using
     * bind to fill the 34 placeholders.
     */
    public final EntityInsertionAdapter<LocalBasketballMatch> insertAdapter;

    /**
     * Holds a single compiled DELETE that callers must acquire and hand back with release.
     * deleteAll pairs these calls in its finally block.
     */
    public final SharedSQLiteStatement deleteAdapter;

    /**
     * Needs the RoomDatabase that owns basketball_match_table. Both statements are defined here
     * against that database and compiled by Room when first used.
     */
    public BasketballMatchDao2(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<LocalBasketballMatch>(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, LocalBasketballMatch value) {
                // Placeholder indexes are 1-based and follow the column order in createQuery
                // exactly: id is 1 and attached_livestream is 34. Shifting any index writes values
                // into the wrong column.
                statement.bindLong(1, value.getId());
                // The team object is stored as a JSON string. A null from the converter becomes
                // SQL NULL, and jsonToTeam receives null again on read.
                String awayTeamValue = BasketballMatchDao2.this.converters.teamToJson(value.getAwayTeam());
                if (awayTeamValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, awayTeamValue);
                }
                // Each nullable string column follows the same pattern: null is bound explicitly
                // with bindNull instead of being passed to bindString, so a missing URL or name is
                // stored as SQL NULL.
                if (value.getAwayTeamBadgeUrl() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAwayTeamBadgeUrl());
                }
                if (value.getAwayTeamLogoUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getAwayTeamLogoUrl());
                }
                if (value.getAwayTeamName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getAwayTeamName());
                }
                // Primitive int and long fields such as scores, counts, likes, views and teamId
                // are bound directly and never stored as NULL.
                statement.bindLong(6, value.getAwayTeamScore());
                statement.bindLong(7, value.getMCommentsCount());
                // Booleans are stored as the integers 1 or 0. The readers treat any nonzero value
                // as true, so a stored 1 reads back as true and a stored 0 as false.
                statement.bindLong(8, value.getHome() ? 1L : 0L);
                String homeTeamValue = BasketballMatchDao2.this.converters.teamToJson(value.getHomeTeam());
                if (homeTeamValue == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, homeTeamValue);
                }
                if (value.getHomeTeamBadgeUrl() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getHomeTeamBadgeUrl());
                }
                if (value.getHomeTeamLogoUrl() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, value.getHomeTeamLogoUrl());
                }
                if (value.getHomeTeamName() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, value.getHomeTeamName());
                }
                statement.bindLong(13, value.getHomeTeamScore());
                if (value.getInsertedAt() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, value.getInsertedAt());
                }
                statement.bindLong(15, value.isCommented() ? 1L : 0L);
                // The kickoff Date is stored as text. ORDER BY kickoff_at in both queries
                // therefore sorts by the text form that dateToString produces, not by a numeric
                // timestamp.
                String kickoffAtValue = BasketballMatchDao2.this.converters.dateToString(value.getKickoffAt());
                if (kickoffAtValue == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, kickoffAtValue);
                }
                // The whole latest-comments list is stored as one JSON string in a single column,
                // and jsonToComments rebuilds the list on read.
                String latestCommentsValue = BasketballMatchDao2.this.converters.commentsToJson(value.getMLatestComments());
                if (latestCommentsValue == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, latestCommentsValue);
                }
                statement.bindLong(18, value.getMLiked() ? 1L : 0L);
                statement.bindLong(19, value.getMLikes());
                // matchTimeMins is a boxed Integer, so NULL keeps "no value" apart from 0 minutes.
                // The readers restore null by checking isNull before calling getInt.
                if (value.getMatchTimeMins() == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindLong(20, value.getMatchTimeMins());
                }
                statement.bindLong(21, value.getPinned() ? 1L : 0L);
                if (value.getResult() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.getResult());
                }
                String scoreValue = BasketballMatchDao2.this.converters.scoreToJson(value.getScore());
                if (scoreValue == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, scoreValue);
                }
                if (value.getStadiumBackgroundUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, value.getStadiumBackgroundUrl());
                }
                if (value.getStadiumName() == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, value.getStadiumName());
                }
                // Both status and statusDetail go through string converters, and the readers
                // decode them with stringToMatchStatus and stringToMatchDetail.
                String statusValue = BasketballMatchDao2.this.converters.matchStatusToString(value.getMatchStatus());
                if (statusValue == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, statusValue);
                }
                String statusDetailValue = BasketballMatchDao2.this.converters.matchDetailToString(value.getStatusDetail());
                if (statusDetailValue == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, statusDetailValue);
                }
                statement.bindLong(28, value.getTeamId());
                if (value.getTournamentName() == null) {
                    statement.bindNull(29);
                } else {
                    statement.bindString(29, value.getTournamentName());
                }
                if (value.getCompetition() == null) {
                    statement.bindNull(30);
                } else {
                    statement.bindString(30, value.getCompetition());
                }
                if (value.getTournamentCalendar() == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, value.getTournamentCalendar());
                }
                if (value.getType() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, value.getType());
                }
                statement.bindLong(33, value.getMViews());
                // The livestream is encoded with livestreamToJson but decoded on read with
                // stringToLivestream, so these two converter methods must stay inverse to each
                // other.
                String attachedLivestreamValue = BasketballMatchDao2.this.converters.livestreamToJson(value.getAttachedLivestream());
                if (attachedLivestreamValue == null) {
                    statement.bindNull(34);
                } else {
                    statement.bindString(34, attachedLivestreamValue);
                }
            }

            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that hits a uniqueness conflict, such as an
                // existing key, replace the stored row instead of failing the batch. The list
                // names 34 columns for 34 placeholders, in the same order as bind.
                return "INSERT OR REPLACE INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        AtomicBoolean __preparedFlag = new AtomicBoolean(false);
        // The DELETE has no parameters, so the compiled statement can be reused across calls
        // without rebinding.
        this.deleteAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // With no WHERE clause, this statement removes every stored match, whatever its
                // team or type.
                return "DELETE FROM basketball_match_table";
            }
        };
        AtomicBoolean __preparedFlag_2 = new AtomicBoolean(false);
    }

    /**
     * Emits the full table sorted by kickoff_at ascending, and emits again after each change to
     * basketball_match_table.
     */
    @Override
    public Flowable<List<LocalBasketballMatch>> getAllByKickoffAsc() {
        // The query takes 0 arguments. The pooled RoomSQLiteQuery is held for as long as the
        // callable lives and is returned to the pool in finalize below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from basketball_match_table ORDER BY kickoff_at ASC", 0);
        // false means the read is not wrapped in a transaction. The table-name array tells RxRoom
        // which table's invalidation triggers a fresh call() and a new emission.
        return RxRoom.createFlowable(this.database, false, new String[]{"basketball_match_table"}, new Callable<List<LocalBasketballMatch>>() {
            @Override
            public List<LocalBasketballMatch> call() throws Exception {
                // The cursor is not copied (false) and no cancellation signal is passed (null). It
                // is read directly and closed in finally.
                Cursor cursor = DBUtil.query(BasketballMatchDao2.this.database, statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter. A missing column, such as after a schema change, throws here before
                    // any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int awayTeamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
                    int awayTeamBadgeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
                    int awayTeamNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
                    int awayTeamScoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
                    int commentsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
                    int homeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home");
                    int homeTeamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
                    int homeTeamBadgeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
                    int homeTeamNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
                    int homeTeamScoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
                    int insertedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
                    int isCommentedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
                    int kickoffAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
                    int latestCommentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
                    int likedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                    int likesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    int matchTimeMinsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
                    int pinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                    int resultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "result");
                    int scoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int stadiumBackgroundUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
                    int stadiumNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int statusDetailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
                    int teamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int tournamentNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
                    int competitionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "competition");
                    int tournamentCalendarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_calendar");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int viewsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    int attachedLivestreamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
                    // The list is sized from the cursor's row count. An empty table yields an
                    // empty list, never null.
                    ArrayList<LocalBasketballMatch> list = new ArrayList<LocalBasketballMatch>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // A NULL column is turned into a Java null before reaching the converter,
                        // so jsonToTeam and the other decoders must accept null.
                        String awayTeamValue = cursor.isNull(awayTeamColumn) ? null : cursor.getString(awayTeamColumn);
                        Team awayTeam = BasketballMatchDao2.this.converters.jsonToTeam(awayTeamValue);
                        String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlColumn) ? null : cursor.getString(awayTeamBadgeUrlColumn);
                        String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlColumn) ? null : cursor.getString(awayTeamLogoUrlColumn);
                        String awayTeamName = cursor.isNull(awayTeamNameColumn) ? null : cursor.getString(awayTeamNameColumn);
                        // Non-null columns are read without an isNull check. A NULL stored here
                        // would read as 0 for the numeric getters.
                        int awayTeamScore = cursor.getInt(awayTeamScoreColumn);
                        long commentsCount = cursor.getLong(commentsCountColumn);
                        // 1 becomes true and 0 becomes false, mirroring how bind stores these
                        // booleans.
                        boolean home = cursor.getInt(homeColumn) != 0;
                        String homeTeamValue = cursor.isNull(homeTeamColumn) ? null : cursor.getString(homeTeamColumn);
                        Team homeTeam = BasketballMatchDao2.this.converters.jsonToTeam(homeTeamValue);
                        String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlColumn) ? null : cursor.getString(homeTeamBadgeUrlColumn);
                        String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlColumn) ? null : cursor.getString(homeTeamLogoUrlColumn);
                        String homeTeamName = cursor.isNull(homeTeamNameColumn) ? null : cursor.getString(homeTeamNameColumn);
                        int homeTeamScore = cursor.getInt(homeTeamScoreColumn);
                        String insertedAt = cursor.isNull(insertedAtColumn) ? null : cursor.getString(insertedAtColumn);
                        boolean isCommented = cursor.getInt(isCommentedColumn) != 0;
                        String kickoffAtValue = cursor.isNull(kickoffAtColumn) ? null : cursor.getString(kickoffAtColumn);
                        // The text stored by dateToString is parsed back to a Date. This is the
                        // same text value the ORDER BY clause sorted on.
                        Date kickoffAt = BasketballMatchDao2.this.converters.stringToDate(kickoffAtValue);
                        String latestCommentsValue = cursor.isNull(latestCommentsColumn) ? null : cursor.getString(latestCommentsColumn);
                        List<Comment> latestComments = BasketballMatchDao2.this.converters.jsonToComments(latestCommentsValue);
                        boolean liked = cursor.getInt(likedColumn) != 0;
                        long likes = cursor.getLong(likesColumn);
                        // The isNull check keeps a NULL minute count as null instead of letting
                        // getInt return 0.
                        Integer matchTimeMins = cursor.isNull(matchTimeMinsColumn) ? null : cursor.getInt(matchTimeMinsColumn);
                        boolean pinned = cursor.getInt(pinnedColumn) != 0;
                        String result = cursor.isNull(resultColumn) ? null : cursor.getString(resultColumn);
                        String scoreValue = cursor.isNull(scoreColumn) ? null : cursor.getString(scoreColumn);
                        Score score = BasketballMatchDao2.this.converters.jsonToScore(scoreValue);
                        String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlColumn) ? null : cursor.getString(stadiumBackgroundUrlColumn);
                        String stadiumName = cursor.isNull(stadiumNameColumn) ? null : cursor.getString(stadiumNameColumn);
                        String statusValue = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        MatchStatus matchStatus = BasketballMatchDao2.this.converters.stringToMatchStatus(statusValue);
                        String statusDetailValue = cursor.isNull(statusDetailColumn) ? null : cursor.getString(statusDetailColumn);
                        MatchStatus.Detail statusDetail = BasketballMatchDao2.this.converters.stringToMatchDetail(statusDetailValue);
                        long teamId = cursor.getLong(teamIdColumn);
                        String tournamentName = cursor.isNull(tournamentNameColumn) ? null : cursor.getString(tournamentNameColumn);
                        String competition = cursor.isNull(competitionColumn) ? null : cursor.getString(competitionColumn);
                        String tournamentCalendar = cursor.isNull(tournamentCalendarColumn) ? null : cursor.getString(tournamentCalendarColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        long views = cursor.getLong(viewsColumn);
                        String attachedLivestreamValue = cursor.isNull(attachedLivestreamColumn) ? null : cursor.getString(attachedLivestreamColumn);
                        // This reverses livestreamToJson from bind, using stringToLivestream.
                        AttachedLivestream attachedLivestream = BasketballMatchDao2.this.converters.stringToLivestream(attachedLivestreamValue);
                        // Arguments are passed positionally to the LocalBasketballMatch
                        // constructor in column order. A reordered constructor parameter of the
                        // same type would silently swap values.
                        list.add(new LocalBasketballMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, matchStatus, statusDetail, teamId, tournamentName, competition, tournamentCalendar, type, views, attachedLivestream));
                    }
                    // Each emission is a new list built from a fresh query, not an update of the
                    // previous one.
                    return list;
                } finally {
                    // Closing in finally frees the cursor even when a converter throws partway
                    // through a row.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query object only when the callable is finalized, so the
                // statement stays reserved while the Flowable can still re-query.
                statement.release();
            }
        });
    }

    /**
     * Same as getAllByKickoffAsc except for DESC ordering, so the latest kickoff text comes first.
     */
    @Override
    public Flowable<List<LocalBasketballMatch>> getAllByKickoffDesc() {
        // Like the ascending query, this takes no arguments and is released in finalize below.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * from basketball_match_table ORDER BY kickoff_at DESC", 0);
        // Watches the same single table, so any insert or delete triggers a re-query here as well.
        return RxRoom.createFlowable(this.database, false, new String[]{"basketball_match_table"}, new Callable<List<LocalBasketballMatch>>() {
            @Override
            public List<LocalBasketballMatch> call() throws Exception {
                // The cursor is read without copying and closed in finally.
                Cursor cursor = DBUtil.query(BasketballMatchDao2.this.database, statement, false, null);
                try {
                    // Name-based lookups throw if the table lacks any of the 34 expected columns.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int awayTeamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team");
                    int awayTeamBadgeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
                    int awayTeamNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
                    int awayTeamScoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
                    int commentsCountColumn = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
                    int homeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home");
                    int homeTeamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team");
                    int homeTeamBadgeUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
                    int homeTeamNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
                    int homeTeamScoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
                    int insertedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
                    int isCommentedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
                    int kickoffAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
                    int latestCommentsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
                    int likedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
                    int likesColumn = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
                    int matchTimeMinsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
                    int pinnedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
                    int resultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "result");
                    int scoreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "score");
                    int stadiumBackgroundUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
                    int stadiumNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
                    int statusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    int statusDetailColumn = CursorUtil.getColumnIndexOrThrow(cursor, "status_detail");
                    int teamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
                    int tournamentNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
                    int competitionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "competition");
                    int tournamentCalendarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_calendar");
                    int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int viewsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "views");
                    int attachedLivestreamColumn = CursorUtil.getColumnIndexOrThrow(cursor, "attached_livestream");
                    // A table with no rows yields an empty list for each emission.
                    ArrayList<LocalBasketballMatch> list = new ArrayList<LocalBasketballMatch>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // NULL JSON columns reach the converters as null.
                        String awayTeamValue = cursor.isNull(awayTeamColumn) ? null : cursor.getString(awayTeamColumn);
                        Team awayTeam = BasketballMatchDao2.this.converters.jsonToTeam(awayTeamValue);
                        String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlColumn) ? null : cursor.getString(awayTeamBadgeUrlColumn);
                        String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlColumn) ? null : cursor.getString(awayTeamLogoUrlColumn);
                        String awayTeamName = cursor.isNull(awayTeamNameColumn) ? null : cursor.getString(awayTeamNameColumn);
                        int awayTeamScore = cursor.getInt(awayTeamScoreColumn);
                        long commentsCount = cursor.getLong(commentsCountColumn);
                        // Nonzero means true, matching the 1 or 0 written by bind.
                        boolean home = cursor.getInt(homeColumn) != 0;
                        String homeTeamValue = cursor.isNull(homeTeamColumn) ? null : cursor.getString(homeTeamColumn);
                        Team homeTeam = BasketballMatchDao2.this.converters.jsonToTeam(homeTeamValue);
                        String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlColumn) ? null : cursor.getString(homeTeamBadgeUrlColumn);
                        String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlColumn) ? null : cursor.getString(homeTeamLogoUrlColumn);
                        String homeTeamName = cursor.isNull(homeTeamNameColumn) ? null : cursor.getString(homeTeamNameColumn);
                        int homeTeamScore = cursor.getInt(homeTeamScoreColumn);
                        String insertedAt = cursor.isNull(insertedAtColumn) ? null : cursor.getString(insertedAtColumn);
                        boolean isCommented = cursor.getInt(isCommentedColumn) != 0;
                        String kickoffAtValue = cursor.isNull(kickoffAtColumn) ? null : cursor.getString(kickoffAtColumn);
                        // The text is decoded back into the Date that the DESC order sorted on.
                        Date kickoffAt = BasketballMatchDao2.this.converters.stringToDate(kickoffAtValue);
                        String latestCommentsValue = cursor.isNull(latestCommentsColumn) ? null : cursor.getString(latestCommentsColumn);
                        List<Comment> latestComments = BasketballMatchDao2.this.converters.jsonToComments(latestCommentsValue);
                        boolean liked = cursor.getInt(likedColumn) != 0;
                        long likes = cursor.getLong(likesColumn);
                        // NULL stays null rather than becoming 0 minutes.
                        Integer matchTimeMins = cursor.isNull(matchTimeMinsColumn) ? null : cursor.getInt(matchTimeMinsColumn);
                        boolean pinned = cursor.getInt(pinnedColumn) != 0;
                        String result = cursor.isNull(resultColumn) ? null : cursor.getString(resultColumn);
                        String scoreValue = cursor.isNull(scoreColumn) ? null : cursor.getString(scoreColumn);
                        Score score = BasketballMatchDao2.this.converters.jsonToScore(scoreValue);
                        String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlColumn) ? null : cursor.getString(stadiumBackgroundUrlColumn);
                        String stadiumName = cursor.isNull(stadiumNameColumn) ? null : cursor.getString(stadiumNameColumn);
                        String statusValue = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        MatchStatus matchStatus = BasketballMatchDao2.this.converters.stringToMatchStatus(statusValue);
                        String statusDetailValue = cursor.isNull(statusDetailColumn) ? null : cursor.getString(statusDetailColumn);
                        MatchStatus.Detail statusDetail = BasketballMatchDao2.this.converters.stringToMatchDetail(statusDetailValue);
                        long teamId = cursor.getLong(teamIdColumn);
                        String tournamentName = cursor.isNull(tournamentNameColumn) ? null : cursor.getString(tournamentNameColumn);
                        String competition = cursor.isNull(competitionColumn) ? null : cursor.getString(competitionColumn);
                        String tournamentCalendar = cursor.isNull(tournamentCalendarColumn) ? null : cursor.getString(tournamentCalendarColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        long views = cursor.getLong(viewsColumn);
                        String attachedLivestreamValue = cursor.isNull(attachedLivestreamColumn) ? null : cursor.getString(attachedLivestreamColumn);
                        // This is the inverse of livestreamToJson from bind.
                        AttachedLivestream attachedLivestream = BasketballMatchDao2.this.converters.stringToLivestream(attachedLivestreamValue);
                        // Positional arguments must match the LocalBasketballMatch constructor
                        // order.
                        list.add(new LocalBasketballMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, matchStatus, statusDetail, teamId, tournamentName, competition, tournamentCalendar, type, views, attachedLivestream));
                    }
                    return list;
                } finally {
                    // Closed in finally so a decoding failure does not leak the cursor.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled query once the callable is collected.
                statement.release();
            }
        });
    }

    /**
     * Writes the whole list in one transaction, so observers of the table see either all the new
     * rows or none of them. Nothing runs until the returned Completable is subscribed.
     */
    @Override
    public Completable insert(final List<? extends LocalBasketballMatch> matches) {
        // The callable returns null because Completable only signals completion or error, not a
        // value.
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // All matches are written inside one try. database.setTransactionSuccessful() is reached only after
                // insertAdapter.f returns for the whole list, while database.endTransaction() runs on every
                // path. If any row throws, m() is skipped and the exception leaves call().
                BasketballMatchDao2.this.database.assertNotMainThread();
                BasketballMatchDao2.this.database.beginTransaction();
                try {
                    // Each element goes through bind and the INSERT OR REPLACE. An empty list
                    // writes nothing, and the transaction still commits.
                    BasketballMatchDao2.this.insertAdapter.insert(matches);
                    BasketballMatchDao2.this.database.setTransactionSuccessful();
                } finally {
                    BasketballMatchDao2.this.database.endTransaction();
                }
                return null;
            }
        };
        // fromCallable defers the work to subscription time. Any exception thrown by the callable
        // reaches the subscriber as an onError.
        return Completable.fromCallable(callable);
    }

    /**
     * Clears the table in a transaction. Both query Flowables then emit an empty list.
     */
    @Override
    public Completable deleteAll() {
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // The statement is taken before the try and passed back to deleteAdapter in
                // finally on every path, after database.endTransaction().
                SupportSQLiteStatement statement = BasketballMatchDao2.this.deleteAdapter.acquire();
                // Room throws if this runs on the main thread, so the Completable must be
                // subscribed on a background scheduler.
                BasketballMatchDao2.this.database.assertNotMainThread();
                BasketballMatchDao2.this.database.beginTransaction();
                try {
                    // The delete has no WHERE clause, so it removes every row of
                    // basketball_match_table. database.setTransactionSuccessful() runs only if it returns normally.
                    statement.executeUpdateDelete();
                    // Marks the delete for commit. Without this call, endTransaction rolls the
                    // delete back.
                    BasketballMatchDao2.this.database.setTransactionSuccessful();
                } finally {
                    BasketballMatchDao2.this.database.endTransaction();
                    // Releasing after endTransaction returns the compiled DELETE to deleteAdapter
                    // so the next deleteAll can reuse it.
                    BasketballMatchDao2.this.deleteAdapter.release(statement);
                }
                return null;
            }
        };
        // Like insert, nothing is deleted until the Completable is subscribed, and a failure is
        // reported as onError.
        return Completable.fromCallable(callable);
    }

}
