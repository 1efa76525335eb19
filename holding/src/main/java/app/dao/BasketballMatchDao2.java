package app.dao;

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
 * Reads and writes basketball_match_table rows as LocalBasketballMatch. The insert adapter and
 * both readers must agree on the same 34 columns and on which converter handles each one.
 */
public final class BasketballMatchDao2 implements BasketballMatchDao {
    public final d1.t_2 database;

    /**
     * One converter instance serves both encoding on insert and decoding on read, so a stored
     * string is always parsed by the same converters that wrote it.
     */
    public final GsonConverters converters = new GsonConverters();

    public final d1.g_2<LocalBasketballMatch> insertAdapter;

    public final d1.w_2 deleteAdapter;

    public BasketballMatchDao2(d1.t_2 database) {
        this.database = database;
        this.insertAdapter = new d1.g_2<LocalBasketballMatch>(database) {
            @Override
            public void e(i1.e_2 statement, LocalBasketballMatch value) {
                // id, the two team scores, the counts, team id and views are primitives, so they
                // are always bound. Only reference-typed fields take the null branch.
                statement.l0(1, value.id);
                String awayTeamValue = BasketballMatchDao2.this.converters.fromTeam(value.awayTeam);
                // A null value takes the other call with the same index. A null field therefore
                // never shifts the positions of the columns after it.
                if (awayTeamValue == null) {
                    statement.U0(2);
                } else {
                    statement.f(2, awayTeamValue);
                }
                if (value.awayTeamBadgeUrl == null) {
                    statement.U0(3);
                } else {
                    statement.f(3, value.awayTeamBadgeUrl);
                }
                if (value.awayTeamLogoUrl == null) {
                    statement.U0(4);
                } else {
                    statement.f(4, value.awayTeamLogoUrl);
                }
                if (value.awayTeamName == null) {
                    statement.U0(5);
                } else {
                    statement.f(5, value.awayTeamName);
                }
                statement.l0(6, value.awayTeamScore);
                statement.l0(7, value.commentsCount);
                // Booleans are stored as 1 or 0. The readers treat any nonzero value as true.
                statement.l0(8, value.home ? 1L : 0L);
                String homeTeamValue = BasketballMatchDao2.this.converters.fromTeam(value.homeTeam);
                if (homeTeamValue == null) {
                    statement.U0(9);
                } else {
                    statement.f(9, homeTeamValue);
                }
                if (value.homeTeamBadgeUrl == null) {
                    statement.U0(10);
                } else {
                    statement.f(10, value.homeTeamBadgeUrl);
                }
                if (value.homeTeamLogoUrl == null) {
                    statement.U0(11);
                } else {
                    statement.f(11, value.homeTeamLogoUrl);
                }
                if (value.homeTeamName == null) {
                    statement.U0(12);
                } else {
                    statement.f(12, value.homeTeamName);
                }
                statement.l0(13, value.homeTeamScore);
                if (value.insertedAt == null) {
                    statement.U0(14);
                } else {
                    statement.f(14, value.insertedAt);
                }
                statement.l0(15, value.isCommented ? 1L : 0L);
                // kickoffAt, like the teams, comments, score, status, status detail and
                // livestream, is stored as the string its converter returns. When the converter
                // gives null, the column is written through the null branch.
                String kickoffAtValue = BasketballMatchDao2.this.converters.fromDate(value.kickoffAt);
                if (kickoffAtValue == null) {
                    statement.U0(16);
                } else {
                    statement.f(16, kickoffAtValue);
                }
                String latestCommentsValue = BasketballMatchDao2.this.converters.fromComments(value.latestComments);
                if (latestCommentsValue == null) {
                    statement.U0(17);
                } else {
                    statement.f(17, latestCommentsValue);
                }
                statement.l0(18, value.liked ? 1L : 0L);
                statement.l0(19, value.likes);
                // matchTimeMins is the only nullable number. A null stays null in the column, so
                // the readers can tell it apart from a time of 0.
                if (value.matchTimeMins == null) {
                    statement.U0(20);
                } else {
                    statement.l0(20, value.matchTimeMins);
                }
                statement.l0(21, value.pinned ? 1L : 0L);
                if (value.result == null) {
                    statement.U0(22);
                } else {
                    statement.f(22, value.result);
                }
                String scoreValue = BasketballMatchDao2.this.converters.fromScore(value.score);
                if (scoreValue == null) {
                    statement.U0(23);
                } else {
                    statement.f(23, scoreValue);
                }
                if (value.stadiumBackgroundUrl == null) {
                    statement.U0(24);
                } else {
                    statement.f(24, value.stadiumBackgroundUrl);
                }
                if (value.stadiumName == null) {
                    statement.U0(25);
                } else {
                    statement.f(25, value.stadiumName);
                }
                String statusValue = BasketballMatchDao2.this.converters.fromMatchStatus(value.status);
                if (statusValue == null) {
                    statement.U0(26);
                } else {
                    statement.f(26, statusValue);
                }
                String statusDetailValue = BasketballMatchDao2.this.converters.fromMatchStatusDetail(value.statusDetail);
                if (statusDetailValue == null) {
                    statement.U0(27);
                } else {
                    statement.f(27, statusDetailValue);
                }
                statement.l0(28, value.teamId);
                if (value.tournamentName == null) {
                    statement.U0(29);
                } else {
                    statement.f(29, value.tournamentName);
                }
                if (value.competition == null) {
                    statement.U0(30);
                } else {
                    statement.f(30, value.competition);
                }
                if (value.tournamentCalendar == null) {
                    statement.U0(31);
                } else {
                    statement.f(31, value.tournamentCalendar);
                }
                if (value.type == null) {
                    statement.U0(32);
                } else {
                    statement.f(32, value.type);
                }
                statement.l0(33, value.views);
                String attachedLivestreamValue = BasketballMatchDao2.this.converters.fromAttachedLivestream(value.attachedLivestream);
                if (attachedLivestreamValue == null) {
                    statement.U0(34);
                } else {
                    statement.f(34, attachedLivestreamValue);
                }
            }

            @Override
            public String c() {
                // The column list and the 34 placeholders match by position. The index a field
                // gets in e() must equal that column's place here, counting from 1. For example,
                // match_time_mins is 20th and attached_livestream is 34th. A new column needs its
                // name here, one more "?", a new index in e(), and a read in both query methods.
                // With "OR REPLACE", a row that clashes on a unique or primary key replaces the
                // stored row instead of failing the insert.
                return "INSERT OR REPLACE INTO `basketball_match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`competition`,`tournament_calendar`,`type`,`views`,`attached_livestream`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        AtomicBoolean __preparedFlag = new AtomicBoolean(false);
        this.deleteAdapter = new d1.w_2(database) {
            @Override
            public String c() {
                return "DELETE FROM basketball_match_table";
            }
        };
        AtomicBoolean __preparedFlag_2 = new AtomicBoolean(false);
    }

    @Override
    public ag.g_2<List<LocalBasketballMatch>> getAllByKickoffAsc() {
        // kickoff_at holds the string made by fromDate, so rows sort in SQLite's text order of
        // those strings. That equals time order only if the format sorts that way. In ascending
        // order, rows whose kickoff_at is null come first.
        d1.v_2 statement = d1.v_2.d("SELECT * from basketball_match_table ORDER BY kickoff_at ASC", 0);
        return RxRoom.a(this.database, false, new String[]{"basketball_match_table"}, new Callable<List<LocalBasketballMatch>>() {
            @Override
            public List<LocalBasketballMatch> call() throws Exception {
                // The statement is built once per call of getAllByKickoffAsc, outside the
                // callable. Every run of call() reuses that same object.
                Cursor cursor = g1.c_2.b(BasketballMatchDao2.this.database, statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop. The mapping does
                    // not depend on the order in which SELECT * returns columns.
                    int idColumn = g1.b_2.b(cursor, "id");
                    int awayTeamColumn = g1.b_2.b(cursor, "away_team");
                    int awayTeamBadgeUrlColumn = g1.b_2.b(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlColumn = g1.b_2.b(cursor, "away_team_logo_url");
                    int awayTeamNameColumn = g1.b_2.b(cursor, "away_team_name");
                    int awayTeamScoreColumn = g1.b_2.b(cursor, "away_team_score");
                    int commentsCountColumn = g1.b_2.b(cursor, "comments_count");
                    int homeColumn = g1.b_2.b(cursor, "home");
                    int homeTeamColumn = g1.b_2.b(cursor, "home_team");
                    int homeTeamBadgeUrlColumn = g1.b_2.b(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlColumn = g1.b_2.b(cursor, "home_team_logo_url");
                    int homeTeamNameColumn = g1.b_2.b(cursor, "home_team_name");
                    int homeTeamScoreColumn = g1.b_2.b(cursor, "home_team_score");
                    int insertedAtColumn = g1.b_2.b(cursor, "inserted_at");
                    int isCommentedColumn = g1.b_2.b(cursor, "is_commented");
                    int kickoffAtColumn = g1.b_2.b(cursor, "kickoff_at");
                    int latestCommentsColumn = g1.b_2.b(cursor, "latest_comments");
                    int likedColumn = g1.b_2.b(cursor, "liked");
                    int likesColumn = g1.b_2.b(cursor, "likes");
                    int matchTimeMinsColumn = g1.b_2.b(cursor, "match_time_mins");
                    int pinnedColumn = g1.b_2.b(cursor, "pinned");
                    int resultColumn = g1.b_2.b(cursor, "result");
                    int scoreColumn = g1.b_2.b(cursor, "score");
                    int stadiumBackgroundUrlColumn = g1.b_2.b(cursor, "stadium_background_url");
                    int stadiumNameColumn = g1.b_2.b(cursor, "stadium_name");
                    int statusColumn = g1.b_2.b(cursor, "status");
                    int statusDetailColumn = g1.b_2.b(cursor, "status_detail");
                    int teamIdColumn = g1.b_2.b(cursor, "team_id");
                    int tournamentNameColumn = g1.b_2.b(cursor, "tournament_name");
                    int competitionColumn = g1.b_2.b(cursor, "competition");
                    int tournamentCalendarColumn = g1.b_2.b(cursor, "tournament_calendar");
                    int typeColumn = g1.b_2.b(cursor, "type");
                    int viewsColumn = g1.b_2.b(cursor, "views");
                    int attachedLivestreamColumn = g1.b_2.b(cursor, "attached_livestream");
                    // The capacity is the row count, so filling never resizes the list. An empty
                    // table gives an empty list, not null.
                    ArrayList<LocalBasketballMatch> list = new ArrayList<LocalBasketballMatch>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        // For a NULL column, toTeam receives null. What it returns then is up to
                        // the converter, and the constructor below gets that result as is.
                        String awayTeamValue = cursor.isNull(awayTeamColumn) ? null : cursor.getString(awayTeamColumn);
                        Team awayTeam = BasketballMatchDao2.this.converters.toTeam(awayTeamValue);
                        String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlColumn) ? null : cursor.getString(awayTeamBadgeUrlColumn);
                        String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlColumn) ? null : cursor.getString(awayTeamLogoUrlColumn);
                        String awayTeamName = cursor.isNull(awayTeamNameColumn) ? null : cursor.getString(awayTeamNameColumn);
                        int awayTeamScore = cursor.getInt(awayTeamScoreColumn);
                        long commentsCount = cursor.getLong(commentsCountColumn);
                        boolean home = cursor.getInt(homeColumn) != 0;
                        String homeTeamValue = cursor.isNull(homeTeamColumn) ? null : cursor.getString(homeTeamColumn);
                        Team homeTeam = BasketballMatchDao2.this.converters.toTeam(homeTeamValue);
                        String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlColumn) ? null : cursor.getString(homeTeamBadgeUrlColumn);
                        String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlColumn) ? null : cursor.getString(homeTeamLogoUrlColumn);
                        String homeTeamName = cursor.isNull(homeTeamNameColumn) ? null : cursor.getString(homeTeamNameColumn);
                        int homeTeamScore = cursor.getInt(homeTeamScoreColumn);
                        String insertedAt = cursor.isNull(insertedAtColumn) ? null : cursor.getString(insertedAtColumn);
                        boolean isCommented = cursor.getInt(isCommentedColumn) != 0;
                        String kickoffAtValue = cursor.isNull(kickoffAtColumn) ? null : cursor.getString(kickoffAtColumn);
                        Date kickoffAt = BasketballMatchDao2.this.converters.toDate(kickoffAtValue);
                        String latestCommentsValue = cursor.isNull(latestCommentsColumn) ? null : cursor.getString(latestCommentsColumn);
                        List<Comment> latestComments = BasketballMatchDao2.this.converters.toComments(latestCommentsValue);
                        boolean liked = cursor.getInt(likedColumn) != 0;
                        long likes = cursor.getLong(likesColumn);
                        // isNull is checked first, so a stored null comes back as null instead of
                        // being read as a number.
                        Integer matchTimeMins = cursor.isNull(matchTimeMinsColumn) ? null : cursor.getInt(matchTimeMinsColumn);
                        boolean pinned = cursor.getInt(pinnedColumn) != 0;
                        String result = cursor.isNull(resultColumn) ? null : cursor.getString(resultColumn);
                        String scoreValue = cursor.isNull(scoreColumn) ? null : cursor.getString(scoreColumn);
                        Score score = BasketballMatchDao2.this.converters.toScore(scoreValue);
                        String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlColumn) ? null : cursor.getString(stadiumBackgroundUrlColumn);
                        String stadiumName = cursor.isNull(stadiumNameColumn) ? null : cursor.getString(stadiumNameColumn);
                        String statusValue = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        MatchStatus matchStatus = BasketballMatchDao2.this.converters.toMatchStatus(statusValue);
                        String statusDetailValue = cursor.isNull(statusDetailColumn) ? null : cursor.getString(statusDetailColumn);
                        MatchStatus.Detail statusDetail = BasketballMatchDao2.this.converters.toMatchStatusDetail(statusDetailValue);
                        long teamId = cursor.getLong(teamIdColumn);
                        String tournamentName = cursor.isNull(tournamentNameColumn) ? null : cursor.getString(tournamentNameColumn);
                        String competition = cursor.isNull(competitionColumn) ? null : cursor.getString(competitionColumn);
                        String tournamentCalendar = cursor.isNull(tournamentCalendarColumn) ? null : cursor.getString(tournamentCalendarColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        long views = cursor.getLong(viewsColumn);
                        String attachedLivestreamValue = cursor.isNull(attachedLivestreamColumn) ? null : cursor.getString(attachedLivestreamColumn);
                        AttachedLivestream attachedLivestream = BasketballMatchDao2.this.converters.toAttachedLivestream(attachedLivestreamValue);
                        // The arguments follow the constructor's parameter order, which is the
                        // same as the column order used by the insert. Two neighbouring values of
                        // the same type, such as the team badge and logo URLs, would compile if
                        // swapped, so keep them in place.
                        list.add(new LocalBasketballMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, matchStatus, statusDetail, teamId, tournamentName, competition, tournamentCalendar, type, views, attachedLivestream));
                    }
                    return list;
                } finally {
                    // The cursor is closed on every path, including when a converter throws midway
                    // through the rows. In that case no partial list is returned.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.h();
            }
        });
    }

    @Override
    public ag.g_2<List<LocalBasketballMatch>> getAllByKickoffDesc() {
        // This mapping is the same as getAllByKickoffAsc, with the order reversed, so rows with a
        // null kickoff_at come last. Any column change has to be made in both readers and in the
        // insert adapter.
        d1.v_2 statement = d1.v_2.d("SELECT * from basketball_match_table ORDER BY kickoff_at DESC", 0);
        return RxRoom.a(this.database, false, new String[]{"basketball_match_table"}, new Callable<List<LocalBasketballMatch>>() {
            @Override
            public List<LocalBasketballMatch> call() throws Exception {
                Cursor cursor = g1.c_2.b(BasketballMatchDao2.this.database, statement, false, null);
                try {
                    // Same name-based lookups as in getAllByKickoffAsc. Keep both lists identical.
                    int idColumn = g1.b_2.b(cursor, "id");
                    int awayTeamColumn = g1.b_2.b(cursor, "away_team");
                    int awayTeamBadgeUrlColumn = g1.b_2.b(cursor, "away_team_badge_url");
                    int awayTeamLogoUrlColumn = g1.b_2.b(cursor, "away_team_logo_url");
                    int awayTeamNameColumn = g1.b_2.b(cursor, "away_team_name");
                    int awayTeamScoreColumn = g1.b_2.b(cursor, "away_team_score");
                    int commentsCountColumn = g1.b_2.b(cursor, "comments_count");
                    int homeColumn = g1.b_2.b(cursor, "home");
                    int homeTeamColumn = g1.b_2.b(cursor, "home_team");
                    int homeTeamBadgeUrlColumn = g1.b_2.b(cursor, "home_team_badge_url");
                    int homeTeamLogoUrlColumn = g1.b_2.b(cursor, "home_team_logo_url");
                    int homeTeamNameColumn = g1.b_2.b(cursor, "home_team_name");
                    int homeTeamScoreColumn = g1.b_2.b(cursor, "home_team_score");
                    int insertedAtColumn = g1.b_2.b(cursor, "inserted_at");
                    int isCommentedColumn = g1.b_2.b(cursor, "is_commented");
                    int kickoffAtColumn = g1.b_2.b(cursor, "kickoff_at");
                    int latestCommentsColumn = g1.b_2.b(cursor, "latest_comments");
                    int likedColumn = g1.b_2.b(cursor, "liked");
                    int likesColumn = g1.b_2.b(cursor, "likes");
                    int matchTimeMinsColumn = g1.b_2.b(cursor, "match_time_mins");
                    int pinnedColumn = g1.b_2.b(cursor, "pinned");
                    int resultColumn = g1.b_2.b(cursor, "result");
                    int scoreColumn = g1.b_2.b(cursor, "score");
                    int stadiumBackgroundUrlColumn = g1.b_2.b(cursor, "stadium_background_url");
                    int stadiumNameColumn = g1.b_2.b(cursor, "stadium_name");
                    int statusColumn = g1.b_2.b(cursor, "status");
                    int statusDetailColumn = g1.b_2.b(cursor, "status_detail");
                    int teamIdColumn = g1.b_2.b(cursor, "team_id");
                    int tournamentNameColumn = g1.b_2.b(cursor, "tournament_name");
                    int competitionColumn = g1.b_2.b(cursor, "competition");
                    int tournamentCalendarColumn = g1.b_2.b(cursor, "tournament_calendar");
                    int typeColumn = g1.b_2.b(cursor, "type");
                    int viewsColumn = g1.b_2.b(cursor, "views");
                    int attachedLivestreamColumn = g1.b_2.b(cursor, "attached_livestream");
                    ArrayList<LocalBasketballMatch> list = new ArrayList<LocalBasketballMatch>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idColumn);
                        String awayTeamValue = cursor.isNull(awayTeamColumn) ? null : cursor.getString(awayTeamColumn);
                        Team awayTeam = BasketballMatchDao2.this.converters.toTeam(awayTeamValue);
                        String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlColumn) ? null : cursor.getString(awayTeamBadgeUrlColumn);
                        String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlColumn) ? null : cursor.getString(awayTeamLogoUrlColumn);
                        String awayTeamName = cursor.isNull(awayTeamNameColumn) ? null : cursor.getString(awayTeamNameColumn);
                        int awayTeamScore = cursor.getInt(awayTeamScoreColumn);
                        long commentsCount = cursor.getLong(commentsCountColumn);
                        boolean home = cursor.getInt(homeColumn) != 0;
                        String homeTeamValue = cursor.isNull(homeTeamColumn) ? null : cursor.getString(homeTeamColumn);
                        Team homeTeam = BasketballMatchDao2.this.converters.toTeam(homeTeamValue);
                        String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlColumn) ? null : cursor.getString(homeTeamBadgeUrlColumn);
                        String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlColumn) ? null : cursor.getString(homeTeamLogoUrlColumn);
                        String homeTeamName = cursor.isNull(homeTeamNameColumn) ? null : cursor.getString(homeTeamNameColumn);
                        int homeTeamScore = cursor.getInt(homeTeamScoreColumn);
                        String insertedAt = cursor.isNull(insertedAtColumn) ? null : cursor.getString(insertedAtColumn);
                        boolean isCommented = cursor.getInt(isCommentedColumn) != 0;
                        String kickoffAtValue = cursor.isNull(kickoffAtColumn) ? null : cursor.getString(kickoffAtColumn);
                        Date kickoffAt = BasketballMatchDao2.this.converters.toDate(kickoffAtValue);
                        String latestCommentsValue = cursor.isNull(latestCommentsColumn) ? null : cursor.getString(latestCommentsColumn);
                        List<Comment> latestComments = BasketballMatchDao2.this.converters.toComments(latestCommentsValue);
                        boolean liked = cursor.getInt(likedColumn) != 0;
                        long likes = cursor.getLong(likesColumn);
                        Integer matchTimeMins = cursor.isNull(matchTimeMinsColumn) ? null : cursor.getInt(matchTimeMinsColumn);
                        boolean pinned = cursor.getInt(pinnedColumn) != 0;
                        String result = cursor.isNull(resultColumn) ? null : cursor.getString(resultColumn);
                        String scoreValue = cursor.isNull(scoreColumn) ? null : cursor.getString(scoreColumn);
                        Score score = BasketballMatchDao2.this.converters.toScore(scoreValue);
                        String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlColumn) ? null : cursor.getString(stadiumBackgroundUrlColumn);
                        String stadiumName = cursor.isNull(stadiumNameColumn) ? null : cursor.getString(stadiumNameColumn);
                        String statusValue = cursor.isNull(statusColumn) ? null : cursor.getString(statusColumn);
                        MatchStatus matchStatus = BasketballMatchDao2.this.converters.toMatchStatus(statusValue);
                        String statusDetailValue = cursor.isNull(statusDetailColumn) ? null : cursor.getString(statusDetailColumn);
                        MatchStatus.Detail statusDetail = BasketballMatchDao2.this.converters.toMatchStatusDetail(statusDetailValue);
                        long teamId = cursor.getLong(teamIdColumn);
                        String tournamentName = cursor.isNull(tournamentNameColumn) ? null : cursor.getString(tournamentNameColumn);
                        String competition = cursor.isNull(competitionColumn) ? null : cursor.getString(competitionColumn);
                        String tournamentCalendar = cursor.isNull(tournamentCalendarColumn) ? null : cursor.getString(tournamentCalendarColumn);
                        String type = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                        long views = cursor.getLong(viewsColumn);
                        String attachedLivestreamValue = cursor.isNull(attachedLivestreamColumn) ? null : cursor.getString(attachedLivestreamColumn);
                        AttachedLivestream attachedLivestream = BasketballMatchDao2.this.converters.toAttachedLivestream(attachedLivestreamValue);
                        list.add(new LocalBasketballMatch(id, awayTeam, awayTeamBadgeUrl, awayTeamLogoUrl, awayTeamName, awayTeamScore, commentsCount, home, homeTeam, homeTeamBadgeUrl, homeTeamLogoUrl, homeTeamName, homeTeamScore, insertedAt, isCommented, kickoffAt, latestComments, liked, likes, matchTimeMins, pinned, result, score, stadiumBackgroundUrl, stadiumName, matchStatus, statusDetail, teamId, tournamentName, competition, tournamentCalendar, type, views, attachedLivestream));
                    }
                    return list;
                } finally {
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.h();
            }
        });
    }

    @Override
    public ag.a_2 insert(final List<? extends LocalBasketballMatch> matches) {
        // call() returns null because the write yields no value. Its only outcomes are a normal
        // return or the exception thrown inside.
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // All matches are written inside one try. database.m() is reached only after
                // insertAdapter.f returns for the whole list, while database.i() runs on every
                // path. If any row throws, m() is skipped and the exception leaves call().
                BasketballMatchDao2.this.database.a();
                BasketballMatchDao2.this.database.h();
                try {
                    BasketballMatchDao2.this.insertAdapter.f(matches);
                    BasketballMatchDao2.this.database.m();
                } finally {
                    BasketballMatchDao2.this.database.i();
                }
                return null;
            }
        };
        // The callable is only wrapped here. No rows are written while this method runs, only
        // later when call() executes.
        return new jg.i_2(callable);
    }

    @Override
    public ag.a_2 deleteAll() {
        Callable callable = new Callable() {
            @Override
            public Object call() throws Exception {
                // The statement is taken before the try and passed back to deleteAdapter in
                // finally on every path, after database.i().
                i1.e_2 statement = BasketballMatchDao2.this.deleteAdapter.a();
                BasketballMatchDao2.this.database.a();
                BasketballMatchDao2.this.database.h();
                try {
                    // The delete has no WHERE clause, so it removes every row of
                    // basketball_match_table. database.m() runs only if it returns normally.
                    statement.W();
                    BasketballMatchDao2.this.database.m();
                } finally {
                    BasketballMatchDao2.this.database.i();
                    BasketballMatchDao2.this.deleteAdapter.d(statement);
                }
                return null;
            }
        };
        // As with insert, nothing is deleted until call() runs.
        return new jg.i_2(callable);
    }

}
