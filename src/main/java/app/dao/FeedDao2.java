/*
 * Stores match and post feed items in feed_table and reads them back, converting each LocalFeed
 * field to and from a column. Writes go through one shared insertion adapter that binds 34 values,
 * or through one of two shared delete statements. Reads map the same columns back in the same
 * order. Dates, enum-like values and nested objects pass through one GsonConverters instance in
 * both directions, so a format change there affects stored and loaded rows alike. Every write
 * except insert is an RxJava Completable whose work runs inside a transaction only when
 * subscribed; loadLikes fills a key-to-like map from likes_table in batches.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.paging.DataSource;
import androidx.collection.ArrayMap;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Single;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RxRoom;

import app.local.FeedWithLikes;
import app.local.LocalFeed;
import app.local.LocalLike;

import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.GsonConverters;

public final class FeedDao2 implements FeedDao {
  /**
   * Every statement and transaction here runs against this database, and FeedInsertTask reads it
   * directly to run its own transaction.
   */
  public final RoomDatabase database;

  /**
   * A single reusable insert statement for LocalFeed rows. insert, insertAll and FeedInsertTask
   * all use it, so they share the same conflict behaviour and column binding.
   */
  public final EntityInsertionAdapter<LocalFeed> insertionAdapter;

  /**
   * Handles dates, type, match status and the JSON columns. The same instance serves both binding
   * and cursor reading, so each to-string and from-string pair must round-trip.
   */
  public final GsonConverters converters = new GsonConverters();

  /**
   * This statement is reused across calls, so each acquire must be paired with a release, as
   * deleteById does in its finally block.
   */
  public final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Removes every row of feed_table. It is acquired and released the same way as
   * deleteByIdStatement.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public FeedDao2(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LocalFeed>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that conflicts on a unique or primary key instead of
        // failing the insert. The column list and the 34 placeholders are positional. Adding a
        // column therefore means updating this list, the bind indexes below and the cursor reads
        // in getById together.
        return "INSERT OR REPLACE INTO `feed_table` (`id`,`away_team_badge_url`,`away_team_name`,`away_team_score`,`home_team_badge_url`,`home_team_name`,`home_team_score`,`inserted_at`,`created_at`,`kickoff_at`,`liked`,`likes`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`match_time_mins`,`stadium_background_url`,`stadium_name`,`tournament_name`,`comments_count`,`title`,`text`,`views`,`is_commented`,`premium`,`duration`,`type`,`status`,`images`,`latest_comments`,`user`,`ordering`,`live`,`type_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalFeed value) {
        // Bind indexes are 1-based and follow the column order in the query above, so id is index
        // 1 and type_id is index 34.
        stmt.bindLong(1, value.getId());
        if (value.getAwayTeamBadgeUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAwayTeamBadgeUrl());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwayTeamName());
        }
        // Away score, likes, comment count, views, duration and ordering are bound with no NULL
        // branch, so those columns always receive a number. On read they come back through getInt
        // or getLong with no null check.
        stmt.bindLong(4, value.getAwayTeamScore());
        if (value.getHomeTeamBadgeUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHomeTeamBadgeUrl());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHomeTeamName());
        }
        // Home score and match minutes may be absent and are then stored as NULL. getById reads
        // them into Integer, so the absence survives the round trip.
        if (value.getHomeTeamScore() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getHomeTeamScore());
        }
        final String _tmp;
        // Dates are stored as text produced by the converter, and a null string from the converter
        // becomes SQL NULL.
        _tmp = converters.dateToString(value.getInsertedAt());
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = converters.dateToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = converters.dateToString(value.getKickoffAt());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // Booleans are stored as 1 or 0, and getById turns any nonzero value back into true.
        final int _tmp_3;
        _tmp_3 = value.getMLiked() ? 1 : 0;
        stmt.bindLong(11, _tmp_3);
        stmt.bindLong(12, value.getMLikes());
        if (value.getPlaylistUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPlaylistUrl());
        }
        if (value.getSmallThumbnailUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSmallThumbnailUrl());
        }
        if (value.getLargeThumbnailUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLargeThumbnailUrl());
        }
        if (value.getMatchTimeMins() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getMatchTimeMins());
        }
        if (value.getStadiumBackgroundUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStadiumBackgroundUrl());
        }
        if (value.getStadiumName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStadiumName());
        }
        if (value.getTournamentName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTournamentName());
        }
        stmt.bindLong(20, value.getMCommentsCount());
        if (value.getMTitle() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMTitle());
        }
        if (value.getMText() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMText());
        }
        stmt.bindLong(23, value.getMViews());
        final int _tmp_4;
        _tmp_4 = value.getCommented() ? 1 : 0;
        stmt.bindLong(24, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isPremium() ? 1 : 0;
        stmt.bindLong(25, _tmp_5);
        stmt.bindLong(26, value.getDuration());
        // Type and match status are stored as converter strings, which getById reverses with
        // stringToType and stringToMatchStatus.
        final String _tmp_6;
        _tmp_6 = converters.typeToString(value.getType());
        if (_tmp_6 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_6);
        }
        final String _tmp_7;
        _tmp_7 = converters.matchStatusToString(value.getMatchStatus());
        if (_tmp_7 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_7);
        }
        final String _tmp_8;
        // Images, latest comments and user are serialised to JSON text, each in a single column,
        // so every row carries them inline.
        _tmp_8 = converters.imageDescriptionsToJson(value.getMImages());
        if (_tmp_8 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, _tmp_8);
        }
        final String _tmp_9;
        _tmp_9 = converters.commentsToJson(value.getMLatestComments());
        if (_tmp_9 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_9);
        }
        final String _tmp_10;
        _tmp_10 = converters.userToJson(value.getMUser());
        if (_tmp_10 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, _tmp_10);
        }
        stmt.bindLong(32, value.getOrdering());
        // live is a three-state Boolean: null is stored as NULL, true as 1 and false as 0, and
        // getById reverses this mapping.
        final Integer _tmp_11;
        if (value.isLive() == null) {
          _tmp_11 = null;
        } else {
          _tmp_11 = value.isLive() ? 1 : 0;
        }
        if (_tmp_11 == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, _tmp_11);
        }
        // type_id is bound as text. likes_table has a column with the same name, and loadLikes
        // uses it as its key.
        if (value.getTypeId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getTypeId());
        }
      }
    };
    new AtomicBoolean(false);
    // Deletes one row by id. A missing id deletes nothing and is not an error.
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_table where id = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feed_table";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalFeed feed) {
    // Runs synchronously on the caller's thread. That thread must not be the main thread or inside
    // a suspending transaction, or Room throws.
    database.assertNotSuspendingTransaction();
    database.assertNotMainThread();
    // The single insert gets its own transaction. If the insert throws, endTransaction runs
    // without setTransactionSuccessful and the change is rolled back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(feed);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Completable insertAsync(final LocalFeed feed) {
    // Nothing is written until the Completable is subscribed, and each subscription runs
    // FeedInsertTask and inserts again.
    return Completable.fromCallable(new FeedInsertTask(this, feed));
  }

  @Override
  public Completable insertAll(final List<? extends LocalFeed> feeds) {
    // All feeds are inserted in one transaction, so either every row is written or, if any bind or
    // insert fails, none are. An empty list commits an empty transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          // Inserting an Iterable binds and executes the shared statement once per element, in
          // iteration order.
          insertionAdapter.insert(feeds);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteById(final long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is taken before the transaction and handed back in the finally block after
        // the transaction ends. It therefore returns to the pool on success and on failure alike.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Follows the same acquire, execute and release pattern as deleteById, with no parameter
        // to bind.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotMainThread();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, FeedWithLikes> pagedFeed() {
    // Rows are paged in ascending ordering. Ties fall back to SQLite's unspecified row order.
    final String _sql = "SELECT * from feed_table ORDER BY ordering ASC";
    // The query is acquired once here and shared by every DataSource the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new FeedDaoImpl.DatabaseOwner(FeedDao2.this) {
      @Override
      public DataSource<Integer, FeedWithLikes> create() {
        // Each call builds a fresh FeedItemQuery over the same statement, passing likes_table and
        // feed_table by name alongside it.
        return new FeedItemQuery(this, database, _statement, true, true, "likes_table", "feed_table");
      }
    };
  }

  @Override
  public Single<LocalFeed> getById(final long id) {
    // The statement is acquired and bound when getById is called, not when the Single is
    // subscribed, so the id is fixed at this point.
    final String _sql = "SELECT * from feed_table WHERE id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // createSingle runs the callable on subscription, and any exception thrown inside reaches the
    // subscriber as an error.
    return RxRoom.createSingle(new Callable<LocalFeed>() {
      @Override
      public LocalFeed call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Every column index is looked up by name before reading, so a renamed or missing column
          // fails at once with an IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_badge_url");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_score");
          final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_badge_url");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_score");
          final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "inserted_at");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(_cursor, "kickoff_at");
          final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
          final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
          final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playlist_url");
          final int _cursorIndexOfSmallThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "small_thumbnail_url");
          final int _cursorIndexOfLargeThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "large_thumbnail_url");
          final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(_cursor, "match_time_mins");
          final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_background_url");
          final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(_cursor, "stadium_name");
          final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(_cursor, "tournament_name");
          final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comments_count");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
          final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(_cursor, "is_commented");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfMatchStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(_cursor, "images");
          final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_comments");
          final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(_cursor, "user");
          final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(_cursor, "ordering");
          final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "type_id");
          final LocalFeed _result;
          // Only the first row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpFeedId;
            _tmpFeedId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpAwayTeamBadgeUrl;
            if (_cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
              _tmpAwayTeamBadgeUrl = null;
            } else {
              _tmpAwayTeamBadgeUrl = _cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
            }
            final String _tmpAwayTeamName;
            if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
              _tmpAwayTeamName = null;
            } else {
              _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            }
            final int _tmpAwayTeamScore;
            _tmpAwayTeamScore = _cursor.getInt(_cursorIndexOfAwayTeamScore);
            final String _tmpHomeTeamBadgeUrl;
            if (_cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
              _tmpHomeTeamBadgeUrl = null;
            } else {
              _tmpHomeTeamBadgeUrl = _cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
            }
            final String _tmpHomeTeamName;
            if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
              _tmpHomeTeamName = null;
            } else {
              _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            }
            // Unlike the away score, the home score is checked for NULL first so it can come back
            // as a null Integer.
            final Integer _tmpHomeTeamScore;
            if (_cursor.isNull(_cursorIndexOfHomeTeamScore)) {
              _tmpHomeTeamScore = null;
            } else {
              _tmpHomeTeamScore = _cursor.getInt(_cursorIndexOfHomeTeamScore);
            }
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfInsertedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfInsertedAt);
            }
            final Date _tmpInsertedAt;
            // The converter receives null for a NULL column and decides what Date, if any, that
            // becomes.
            _tmpInsertedAt = converters.stringToDate(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt;
            _tmpCreatedAt = converters.stringToDate(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKickoffAt)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKickoffAt);
            }
            final Date _tmpKickoffAt;
            _tmpKickoffAt = converters.stringToDate(_tmp_2);
            final boolean _tmpLiked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfLiked);
            // Any nonzero stored integer reads as true, so both 1 and 2 give liked = true.
            _tmpLiked = _tmp_3 != 0;
            final long _tmpLikes;
            _tmpLikes = _cursor.getLong(_cursorIndexOfLikes);
            final String _tmpPlaylistUrl;
            if (_cursor.isNull(_cursorIndexOfPlaylistUrl)) {
              _tmpPlaylistUrl = null;
            } else {
              _tmpPlaylistUrl = _cursor.getString(_cursorIndexOfPlaylistUrl);
            }
            final String _tmpSmallThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfSmallThumbnailUrl)) {
              _tmpSmallThumbnailUrl = null;
            } else {
              _tmpSmallThumbnailUrl = _cursor.getString(_cursorIndexOfSmallThumbnailUrl);
            }
            final String _tmpLargeThumbnailUrl;
            if (_cursor.isNull(_cursorIndexOfLargeThumbnailUrl)) {
              _tmpLargeThumbnailUrl = null;
            } else {
              _tmpLargeThumbnailUrl = _cursor.getString(_cursorIndexOfLargeThumbnailUrl);
            }
            final Integer _tmpMatchTimeMins;
            if (_cursor.isNull(_cursorIndexOfMatchTimeMins)) {
              _tmpMatchTimeMins = null;
            } else {
              _tmpMatchTimeMins = _cursor.getInt(_cursorIndexOfMatchTimeMins);
            }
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
            final String _tmpTournamentName;
            if (_cursor.isNull(_cursorIndexOfTournamentName)) {
              _tmpTournamentName = null;
            } else {
              _tmpTournamentName = _cursor.getString(_cursorIndexOfTournamentName);
            }
            final long _tmpCommentsCount;
            _tmpCommentsCount = _cursor.getLong(_cursorIndexOfCommentsCount);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpText;
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            final long _tmpViews;
            _tmpViews = _cursor.getLong(_cursorIndexOfViews);
            final boolean _tmpCommented;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfCommented);
            _tmpCommented = _tmp_4 != 0;
            final boolean _tmpPremium;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfPremium);
            _tmpPremium = _tmp_5 != 0;
            final long _tmpDuration;
            _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
            final Type _tmpType;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfType);
            }
            _tmpType = converters.stringToType(_tmp_6);
            final MatchStatus _tmpMatchStatus;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfMatchStatus)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfMatchStatus);
            }
            _tmpMatchStatus = converters.stringToMatchStatus(_tmp_7);
            final List<ImageDescription> _tmpImages;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfImages)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfImages);
            }
            // JSON columns are parsed back through the converter, so the stored text must be what
            // the matching toJson call produced.
            _tmpImages = converters.jsonToImageDescriptions(_tmp_8);
            final List<Comment> _tmpLatestComments;
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfLatestComments)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfLatestComments);
            }
            _tmpLatestComments = converters.jsonToComments(_tmp_9);
            final User _tmpUser;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfUser)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfUser);
            }
            _tmpUser = converters.jsonToUser(_tmp_10);
            final int _tmpOrdering;
            _tmpOrdering = _cursor.getInt(_cursorIndexOfOrdering);
            final Boolean _tmpLive;
            final Integer _tmp_11;
            // NULL stays null rather than becoming false, which keeps live three-state across a
            // write and a read.
            if (_cursor.isNull(_cursorIndexOfLive)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfLive);
            }
            if (_tmp_11 == null) {
              _tmpLive = null;
            } else {
              _tmpLive = _tmp_11 != 0;
            }
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            // Argument order must match LocalFeed's constructor exactly, because it carries the
            // same 34 values that bind wrote.
            _result = new LocalFeed(_tmpFeedId,_tmpAwayTeamBadgeUrl,_tmpAwayTeamName,_tmpAwayTeamScore,_tmpHomeTeamBadgeUrl,_tmpHomeTeamName,_tmpHomeTeamScore,_tmpInsertedAt,_tmpCreatedAt,_tmpKickoffAt,_tmpLiked,_tmpLikes,_tmpPlaylistUrl,_tmpSmallThumbnailUrl,_tmpLargeThumbnailUrl,_tmpMatchTimeMins,_tmpStadiumBackgroundUrl,_tmpStadiumName,_tmpTournamentName,_tmpCommentsCount,_tmpTitle,_tmpText,_tmpViews,_tmpCommented,_tmpPremium,_tmpDuration,_tmpType,_tmpMatchStatus,_tmpImages,_tmpLatestComments,_tmpUser,_tmpOrdering,_tmpLive,_tmpTypeId);
          } else {
            _result = null;
          }
          // A missing id becomes an EmptyResultSetException, so the Single signals an error
          // instead of emitting null. Callers looking up a row that may be absent must handle that
          // error.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is finalized, so the query
      // object stays held while the Single is still reachable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Fills the values of the given map in place, with each key treated as a type_id. After the
   * call, each key that matches a likes_table row maps to a LocalLike built from that row. An
   * empty map returns at once without running a query.
   */
  public final void loadLikes(ArrayMap<String, LocalLike> map) {
    Set<String> __mapKeySet = map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Load in chunks of at most 999 keys, the SQLite bind parameter limit
    if(map.size() > 999)  {
      // For example, with 2,100 keys the loop builds chunks of 999, 999 and 102 keys, runs the
      // query once per chunk and copies each chunk's results back into map.
      ArrayMap<String, LocalLike> __tmpMap = new ArrayMap<String, LocalLike>(999);
      int __tmpIndex = 0;
      int __mapIndex = 0;
      // Walks the map by index with keyAt. putAll only replaces values of keys that are already
      // present, so the size and the indexes do not shift during the loop.
      while(__mapIndex < map.size()) {
        __tmpMap.put(map.keyAt(__mapIndex), null);
        __mapIndex++;
        __tmpIndex++;
        // A full chunk is flushed immediately and a new map started, so no chunk ever exceeds 999
        // keys.
        if (__tmpIndex == 999) {
          loadLikes(__tmpMap);
          // The copied values include null for keys the chunk query did not match, so in this path
          // such keys end up null in map. In the single-query path below, unmatched keys keep
          // their earlier value.
          map.putAll((java.util.Map<String, LocalLike>) __tmpMap);
          __tmpMap = new ArrayMap<String, LocalLike>(999);
          __tmpIndex = 0;
        }
      }
      // Flushes the last, partial chunk. This is skipped when the key count is an exact multiple
      // of 999.
      if (__tmpIndex > 0) {
        loadLikes(__tmpMap);
        map.putAll((java.util.Map<String, LocalLike>) __tmpMap);
      }
      // Returning here keeps the oversized key set from ever being bound as one query.
      return;
    }
    StringBuilder _stringBuilder = new StringBuilder();
    // Builds an IN list with one placeholder per key. A null key is bound as NULL, which an IN
    // test never matches.
    _stringBuilder.append("SELECT `id`,`content_type`,`content_id`,`is_liked`,`like_fetch_timer`,`type_id` FROM `likes_table` WHERE `type_id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, which the check above keeps at 999 or fewer.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Runs synchronously on the calling thread, with no transaction and no thread assertion.
    final Cursor cursor = DBUtil.query(database, _stmt, false, null);
    try {
      // If the result has no type_id column, nothing is filled; the finally block still closes the
      // cursor.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(cursor, "type_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(cursor, "content_type");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(cursor, "content_id");
      final int _cursorIndexOfIsLiked = CursorUtil.getColumnIndexOrThrow(cursor, "is_liked");
      final int _cursorIndexOfLikeFetchTimer = CursorUtil.getColumnIndexOrThrow(cursor, "like_fetch_timer");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
      // Starting before the first row, moveToNext visits each result row exactly once.
      while(cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = cursor.getString(_itemKeyIndex);
        // Rows whose key is not in the map are skipped. When several rows share a type_id, the
        // last one read wins, because each put replaces the previous value.
        if (map.containsKey(_tmpKey)) {
          final long _tmpId;
          _tmpId = cursor.getLong(_cursorIndexOfId);
          final String _tmpContentType;
          if (cursor.isNull(_cursorIndexOfContentType)) {
            _tmpContentType = null;
          } else {
            _tmpContentType = cursor.getString(_cursorIndexOfContentType);
          }
          final long _tmpContentId;
          _tmpContentId = cursor.getLong(_cursorIndexOfContentId);
          final boolean _tmpIsLiked;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfIsLiked);
          _tmpIsLiked = _tmp != 0;
          final Date _tmpLikeFetchTimer;
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfLikeFetchTimer)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfLikeFetchTimer);
          }
          _tmpLikeFetchTimer = converters.stringToDate(_tmp_1);
          final String _tmpTypeId;
          if (cursor.isNull(_cursorIndexOfTypeId)) {
            _tmpTypeId = null;
          } else {
            _tmpTypeId = cursor.getString(_cursorIndexOfTypeId);
          }
          final LocalLike _item_1 = new LocalLike(_tmpId,_tmpContentType,_tmpContentId,_tmpIsLiked,_tmpLikeFetchTimer,_tmpTypeId);
          map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      cursor.close();
    }
  }
}
