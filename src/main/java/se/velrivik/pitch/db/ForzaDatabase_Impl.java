/*
 * Builds and manages the app's local SQLite store through Room. createOpenHelper sets up a
 * RoomOpenHelper delegate that creates, drops, opens and validates fifteen tables, then hands it
 * to the SQLite helper factory from the configuration. When a database opens, onOpen stores the
 * handle in mDatabase and starts the invalidation tracker. That tracker watches the fifteen table
 * names listed in createInvalidationTracker, which must match the names in the SQL. clearAllTables
 * empties every table in one transaction, then checkpoints and vacuums the file. Fourteen
 * accessors each build one DAO object on first use and cache it in a volatile field, so later
 * calls return that same instance.
 */
package se.velrivik.pitch.db;

import androidx.room.RoomOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.util.TableInfo;

import app.dao.AttachmentDao;
import app.dao.BasketballMatchDao;
import app.dao.BasketballMatchDao2;
import app.dao.EntityDao;
import app.dao.FeedDao;
import app.dao.FeedDao2;
import app.dao.ForumDao;
import app.dao.ForumDao2;
import app.dao.GiftApi;
import app.dao.LikeDataSource;
import app.dao.LikeDao;
import app.dao.MatchDao;
import app.dao.MatchDao2;
import app.dao.MatchDaoImpl;
import app.dao.PlayerDao;
import app.dao.PlayerDao2;
import app.dao.PlayerDao3;
import app.dao.PurchaseDao;
import app.dao.SmaAttachmentDao;
import app.dao.SmaDao;
import app.dao.StoryCollectionDao;
import app.dao.StoryCollectionDaoApi;
import app.dao.StoryItemDao;
import app.dao.StoryItemDaoApi;
import app.dao.TeamDao;
import app.dao.WomenMatchDao;
import app.dao.WomenPlayerDao;
import app.dao.WomenTeamDaoImpl;
import app.dao.ForumDaoImpl;


import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The raw HashSet types used for the foreign-key sets in onValidateSchema are what the unchecked
 * suppression covers. Each accessor's declared return type can differ from the concrete class it
 * builds. For example, forumDao() returns a TeamDao and smaDao() returns a WomenTeamDaoImpl.
 * Callers only see the declared interface types.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForzaDatabase_Impl extends ForzaDatabase {
  // Cache for feedDao(). It stays null until the first call and then holds the FeedDao2 built
  // there. Because the field is volatile, the unlocked read in the accessor sees an object that
  // was fully built inside the synchronized block.
  public volatile FeedDao _feedDao;

  // Cache for storyCollectionDaoApi(). It is filled once with a StoryCollectionDao bound to this
  // database and then returned without locking.
  public volatile StoryCollectionDaoApi _storyCollectionDaoApi;

  // Cache for storyItemDaoApi(). After the first call it holds a StoryItemDao. It is volatile so
  // the double-checked read in the accessor is sound.
  public volatile StoryItemDaoApi _storyItemDaoApi;

  // Cache for matchDao2(). After the first call it holds a MatchDaoImpl. Null means the object has
  // not been built yet, not that construction failed.
  public volatile MatchDao2 _matchDao2;

  // Cache for basketballMatchDao(). It holds a BasketballMatchDao2 once built. The write happens
  // under the lock on this database object.
  public volatile BasketballMatchDao _basketballMatchDao;

  // Cache for forumDao(). The object stored here is a TeamDao, built lazily on the first call.
  public volatile ForumDao _forumDao;

  // Cache for playerDao2(). It is filled with a PlayerDao3 on the first call and shared by all
  // later callers.
  public volatile PlayerDao2 _playerDao2;

  // Cache for forumDao2(). After the first call it holds a ForumDaoImpl. It is read without a lock
  // because the field is volatile.
  public volatile ForumDao2 _forumDao2;

  // Cache for likeDataSource(). The stored object is a LikeDao built against this database.
  public volatile LikeDataSource _likeDataSource;

  // Cache for getConfirmPurchaseDao(). It is typed as GiftApi and holds a PurchaseDao once the
  // getter has run.
  public volatile GiftApi _confirmPurchaseDao;

  // Cache for matchDao(). The object placed here is a WomenMatchDao, built lazily on the first
  // call.
  public volatile MatchDao _matchDao;

  // Cache for playerDao(). After the first call it holds a WomenPlayerDao.
  public volatile PlayerDao _playerDao;

  // Cache for smaDao(). The stored object is a WomenTeamDaoImpl, created once under the lock on
  // this database.
  public volatile SmaDao _smaDao;

  // Cache for attachmentDao(). It holds a SmaAttachmentDao after the first call.
  public volatile AttachmentDao _handballAttachmentDao;

  // RoomDatabase calls this while it initialises. The returned helper only wraps the
  // configuration. The SQLite file is opened later, when a readable or writable database is first
  // requested. At that point the create, upgrade and open events reach the delegate defined below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares the version given to the delegate, 2969, with the version stored in
    // the file. From that it decides whether to call createAllTables, run migrations, or make no
    // schema change. The two strings passed after the delegate are checked against the identity
    // string kept in room_master_table. A file whose stored string matches neither is treated as
    // having an unexpected schema.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2969) {
      // Called only when the file has no schema yet. IF NOT EXISTS keeps a repeated statement from
      // failing on a table that is already there. Each table's column names, SQL types, NOT NULL
      // flags and key columns must match the TableInfo built for it in onValidateSchema. Otherwise
      // the next check reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Has 34 columns, with id as the only key. home_team_score, match_time_mins and live are
        // nullable INTEGERs, while away_team_score is NOT NULL. That flag difference is repeated
        // exactly in the validation map.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feed_table` (`id` INTEGER NOT NULL, `away_team_badge_url` TEXT, `away_team_name` TEXT, `away_team_score` INTEGER NOT NULL, `home_team_badge_url` TEXT, `home_team_name` TEXT, `home_team_score` INTEGER, `inserted_at` TEXT, `created_at` TEXT, `kickoff_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `playlist_url` TEXT, `small_thumbnail_url` TEXT, `large_thumbnail_url` TEXT, `match_time_mins` INTEGER, `stadium_background_url` TEXT, `stadium_name` TEXT, `tournament_name` TEXT, `comments_count` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `views` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `images` TEXT, `latest_comments` TEXT, `user` TEXT, `ordering` INTEGER NOT NULL, `live` INTEGER, `type_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Here storage_id is INTEGER NOT NULL, unlike the nullable TEXT storage_id in
        // story_items_table. A type change to either column must also be made in that table's own
        // validation block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `story_collection_table` (`id` INTEGER NOT NULL, `inserted_at` TEXT, `updated_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `title` TEXT, `duration` INTEGER NOT NULL, `views` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `storage_id` INTEGER NOT NULL, `status` TEXT, `ordering` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is story_item_id rather than id. story_collection_id is an ordinary column with
        // no declared foreign key, so SQLite does not remove items when the matching collection
        // row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `story_items_table` (`story_item_id` INTEGER NOT NULL, `story_collection_id` INTEGER NOT NULL, `inserted_at` TEXT, `created_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `orientation` TEXT NOT NULL, `playlist_url` TEXT, `small_thumbnail_url` TEXT, `large_thumbnail_url` TEXT, `type` TEXT NOT NULL, `latest_comments` TEXT, `comments_count` INTEGER NOT NULL, `title` TEXT, `duration` INTEGER NOT NULL, `views` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `storage_id` TEXT, `premium` INTEGER NOT NULL, `status` TEXT, `live` INTEGER NOT NULL, `topic` TEXT, `ordering` INTEGER NOT NULL, `promo_link` TEXT, `promo_title` TEXT, `promo_subtitle` TEXT, PRIMARY KEY(`story_item_id`))");
        // Has 32 columns. home_team_name, away_team_name and kickoff_at are NOT NULL, so inserting
        // a row with null in any of them fails with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // The primary key is tournament_name, not team_id. Two rows with the same team_id but
        // different tournament names can both exist. A second row with an already-stored
        // tournament name conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `team_table` (`team_id` INTEGER NOT NULL, `entries` TEXT, `tournament_name` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`tournament_name`))");
        // result is NOT NULL while kickoff_at may be null. id is the key, so each id has at most
        // one stored status.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `latest_match_status_table` (`id` INTEGER NOT NULL, `kickoff_at` TEXT, `result` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Has 40 columns. The counters and the REAL columns height, weight and both percentages
        // are NOT NULL. regionid is a nullable INTEGER, and the other region-prefixed columns are
        // nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `player_table` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` TEXT, `team_type` TEXT, `assists` INTEGER NOT NULL, `double_yellows` INTEGER NOT NULL, `yellows` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `first_name` TEXT, `gender` TEXT, `goals` INTEGER NOT NULL, `height` REAL NOT NULL, `inserted_at` TEXT, `last_name` TEXT, `lineup` TEXT, `lineup_order` INTEGER NOT NULL, `lineup_shirt_number` INTEGER NOT NULL, `matches` INTEGER NOT NULL, `matches_starting` INTEGER NOT NULL, `minutes_played` INTEGER NOT NULL, `nickname` TEXT, `photo_full_url` TEXT, `photo_full_url_corrected` TEXT, `photo_thumbnail_url` TEXT, `position` TEXT, `preferred_foot` TEXT, `reds` INTEGER NOT NULL, `substs_in` INTEGER NOT NULL, `substs_out` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `updated_at` TEXT, `user_id` TEXT, `weight` REAL NOT NULL, `minutes_played_percentage` REAL NOT NULL, `starting_eleven_percentage` REAL NOT NULL, `mvp` INTEGER NOT NULL, `regionbackgroundFullUrl` TEXT, `regionflagThumbnailUrl` TEXT, `regionid` INTEGER, `regionname` TEXT, PRIMARY KEY(`id`))");
        // Has 18 columns. It shares the id, engagement, content and ordering columns with
        // feed_table but has none of that table's team, score, media or live columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `forum_table` (`id` INTEGER NOT NULL, `inserted_at` TEXT, `created_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `views` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `images` TEXT, `latest_comments` TEXT, `user` TEXT, `ordering` INTEGER NOT NULL, `type_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Uses the match_table layout plus competition and tournament_calendar, which sit before
        // type, for 34 columns in total.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basketball_match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `competition` TEXT, `tournament_calendar` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // The only table whose key uses AUTOINCREMENT. SQLite assigns id values and does not reuse
        // the id of a deleted row. content_type and content_id carry no uniqueness rule, so the
        // same content can appear in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `likes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_type` TEXT NOT NULL, `content_id` INTEGER NOT NULL, `is_liked` INTEGER NOT NULL, `like_fetch_timer` TEXT NOT NULL, `type_id` TEXT NOT NULL)");
        // The composite key (productId, token) allows one product to have several rows with
        // different tokens. Inserting the same pair again conflicts with the existing row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `purchases` (`packageName` TEXT NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, `restore` INTEGER NOT NULL, PRIMARY KEY(`productId`, `token`))");
        // Same 32 columns, nullability and key as match_table. The two differ only in table name,
        // so a schema change in one does not touch the other.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `women_match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // Column for column the same as player_table, with 40 columns keyed on id. Its validation
        // block must change along with this statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `women_player_table` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` TEXT, `team_type` TEXT, `assists` INTEGER NOT NULL, `double_yellows` INTEGER NOT NULL, `yellows` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `first_name` TEXT, `gender` TEXT, `goals` INTEGER NOT NULL, `height` REAL NOT NULL, `inserted_at` TEXT, `last_name` TEXT, `lineup` TEXT, `lineup_order` INTEGER NOT NULL, `lineup_shirt_number` INTEGER NOT NULL, `matches` INTEGER NOT NULL, `matches_starting` INTEGER NOT NULL, `minutes_played` INTEGER NOT NULL, `nickname` TEXT, `photo_full_url` TEXT, `photo_full_url_corrected` TEXT, `photo_thumbnail_url` TEXT, `position` TEXT, `preferred_foot` TEXT, `reds` INTEGER NOT NULL, `substs_in` INTEGER NOT NULL, `substs_out` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `updated_at` TEXT, `user_id` TEXT, `weight` REAL NOT NULL, `minutes_played_percentage` REAL NOT NULL, `starting_eleven_percentage` REAL NOT NULL, `mvp` INTEGER NOT NULL, `regionbackgroundFullUrl` TEXT, `regionflagThumbnailUrl` TEXT, `regionid` INTEGER, `regionname` TEXT, PRIMARY KEY(`id`))");
        // Same layout and key as team_table. tournament_name is the key, and team_id can repeat
        // across rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `women_team_table` (`team_id` INTEGER NOT NULL, `entries` TEXT, `tournament_name` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`tournament_name`))");
        // Keyed on sma_id, so each sma_id maps to at most one file_path. Inserting a second path
        // for the same id conflicts with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sma_attachment` (`file_path` TEXT NOT NULL, `sma_id` INTEGER NOT NULL, PRIMARY KEY(`sma_id`))");
        // Room's own bookkeeping table holds the identity string that RoomOpenHelper compares on
        // every open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row that has the same id instead of adding another.
        // After creation the stored string is exactly the one this class passes to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bbfe8dc6f25cf2c4fe155919e331833')");
      }

      // Used by the helper when the schema is rebuilt from scratch. The fifteen tables are dropped
      // in creation order, and IF EXISTS skips any that are absent. room_master_table is not
      // dropped here.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `feed_table`");
        _db.execSQL("DROP TABLE IF EXISTS `story_collection_table`");
        _db.execSQL("DROP TABLE IF EXISTS `story_items_table`");
        _db.execSQL("DROP TABLE IF EXISTS `match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `team_table`");
        _db.execSQL("DROP TABLE IF EXISTS `latest_match_status_table`");
        _db.execSQL("DROP TABLE IF EXISTS `player_table`");
        _db.execSQL("DROP TABLE IF EXISTS `forum_table`");
        _db.execSQL("DROP TABLE IF EXISTS `basketball_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `likes_table`");
        _db.execSQL("DROP TABLE IF EXISTS `purchases`");
        _db.execSQL("DROP TABLE IF EXISTS `women_match_table`");
        _db.execSQL("DROP TABLE IF EXISTS `women_player_table`");
        _db.execSQL("DROP TABLE IF EXISTS `women_team_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sma_attachment`");
        // This loop only checks that each registered callback is non-null, and calls no callback
        // method. A null entry throws NullPointerException after all tables have already been
        // dropped.
        if (ForzaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ForzaDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables for a new file. As in dropAllTables, the loop only null-checks
      // each callback and invokes none of them.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (ForzaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(ForzaDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs on every open, after any create or migration work.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first so that the tracker setup and callbacks that follow already
        // see mDatabase set.
        ForzaDatabase_Impl.this.mDatabase = _db;
        // Prepares change tracking for the tables listed in createInvalidationTracker. Without
        // this step, observers of those tables would get no notifications.
        ForzaDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ForzaDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // Callbacks receive the raw database in list order. An exception thrown by one stops
            // the remaining callbacks from running.
            ForzaDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes FTS sync triggers before migration SQL runs, so those statements cannot fire them.
      // createInvalidationTracker passes an empty shadow-table map, so no FTS table is declared by
      // this class.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work runs after migrations. Checking the resulting schema is left to onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected TableInfo and compares it with TableInfo.read on the
      // live file. The first mismatch returns a failed result and no later table is checked. Each
      // Column is given the name, SQL type, NOT NULL flag and key position (0 means not part of
      // the key), followed by a default value, which is always null here, and a final flag.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is only a sizing hint. It equals the 34 columns but does not limit how
        // many can be added.
        final HashMap<String, TableInfo.Column> _columnsFeedTable = new HashMap<String, TableInfo.Column>(34);
        // Position 1 marks id as the first and only key column. Every other feed_table entry uses
        // 0.
        _columnsFeedTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFeedTable.put("away_team_badge_url", new TableInfo.Column("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("away_team_score", new TableInfo.Column("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("home_team_badge_url", new TableInfo.Column("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", false, 0, null, 1));
        // Passing false here matches the nullable home_team_score in the SQL. Making it true would
        // fail against a file created by createAllTables.
        _columnsFeedTable.put("home_team_score", new TableInfo.Column("home_team_score", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("kickoff_at", new TableInfo.Column("kickoff_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("playlist_url", new TableInfo.Column("playlist_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("small_thumbnail_url", new TableInfo.Column("small_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("large_thumbnail_url", new TableInfo.Column("large_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("match_time_mins", new TableInfo.Column("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("stadium_background_url", new TableInfo.Column("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("stadium_name", new TableInfo.Column("stadium_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsFeedTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("live", new TableInfo.Column("live", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, 1));
        // No foreign keys or indices are expected. An index present in the live table would make
        // the comparison below fail.
        final HashSet _foreignKeysFeedTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesFeedTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedTable = new TableInfo("feed_table", _columnsFeedTable, _foreignKeysFeedTable, _indicesFeedTable);
        final TableInfo _existingFeedTable = TableInfo.read(_db, "feed_table");
        // On a mismatch the message includes both TableInfo printouts. For example, if
        // home_team_score came back as NOT NULL, the Expected and Found text would differ only in
        // that column's flag.
        if (! _infoFeedTable.equals(_existingFeedTable)) {
          // The message names the table and its entity class before the two printouts, so a log
          // line shows which mapping disagrees.
          return new RoomOpenHelper.ValidationResult(false, "feed_table(se.velrivik.pitch.db.entity.LocalFeed).\n"
                  + " Expected:\n" + _infoFeedTable + "\n"
                  + " Found:\n" + _existingFeedTable);
        }
        // Expects 14 columns keyed on id, checked in the same way as feed_table.
        final HashMap<String, TableInfo.Column> _columnsStoryCollectionTable = new HashMap<String, TableInfo.Column>(14);
        _columnsStoryCollectionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsStoryCollectionTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        // storage_id is checked here as INTEGER NOT NULL, matching this table's SQL. The
        // story_items_table block checks it as nullable TEXT.
        _columnsStoryCollectionTable.put("storage_id", new TableInfo.Column("storage_id", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStoryCollectionTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStoryCollectionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryCollectionTable = new TableInfo("story_collection_table", _columnsStoryCollectionTable, _foreignKeysStoryCollectionTable, _indicesStoryCollectionTable);
        final TableInfo _existingStoryCollectionTable = TableInfo.read(_db, "story_collection_table");
        if (! _infoStoryCollectionTable.equals(_existingStoryCollectionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "story_collection_table(se.velrivik.pitch.db.entity.LocalStoryCollection).\n"
                  + " Expected:\n" + _infoStoryCollectionTable + "\n"
                  + " Found:\n" + _existingStoryCollectionTable);
        }
        // Expects 28 columns. The key is story_item_id, and story_collection_id is NOT NULL but
        // not part of the key.
        final HashMap<String, TableInfo.Column> _columnsStoryItemsTable = new HashMap<String, TableInfo.Column>(28);
        // story_item_id takes key position 1, as declared in its SQL. This table has no id column.
        _columnsStoryItemsTable.put("story_item_id", new TableInfo.Column("story_item_id", "INTEGER", true, 1, null, 1));
        _columnsStoryItemsTable.put("story_collection_id", new TableInfo.Column("story_collection_id", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("orientation", new TableInfo.Column("orientation", "TEXT", true, 0, null, 1));
        _columnsStoryItemsTable.put("playlist_url", new TableInfo.Column("playlist_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("small_thumbnail_url", new TableInfo.Column("small_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("large_thumbnail_url", new TableInfo.Column("large_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsStoryItemsTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("storage_id", new TableInfo.Column("storage_id", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // live is NOT NULL here, whereas feed_table checks it as nullable. The two must each
        // follow their own SQL.
        _columnsStoryItemsTable.put("live", new TableInfo.Column("live", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("topic", new TableInfo.Column("topic", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("promo_link", new TableInfo.Column("promo_link", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("promo_title", new TableInfo.Column("promo_title", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("promo_subtitle", new TableInfo.Column("promo_subtitle", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStoryItemsTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStoryItemsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoryItemsTable = new TableInfo("story_items_table", _columnsStoryItemsTable, _foreignKeysStoryItemsTable, _indicesStoryItemsTable);
        final TableInfo _existingStoryItemsTable = TableInfo.read(_db, "story_items_table");
        if (! _infoStoryItemsTable.equals(_existingStoryItemsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "story_items_table(se.velrivik.pitch.db.entity.LocalStoryItem).\n"
                  + " Expected:\n" + _infoStoryItemsTable + "\n"
                  + " Found:\n" + _existingStoryItemsTable);
        }
        // Expects the 32 match columns keyed on id. home_team_name, away_team_name and kickoff_at
        // carry a true NOT NULL flag.
        final HashMap<String, TableInfo.Column> _columnsMatchTable = new HashMap<String, TableInfo.Column>(32);
        _columnsMatchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMatchTable.put("away_team", new TableInfo.Column("away_team", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_badge_url", new TableInfo.Column("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_logo_url", new TableInfo.Column("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("away_team_score", new TableInfo.Column("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("home", new TableInfo.Column("home", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("home_team", new TableInfo.Column("home_team", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_badge_url", new TableInfo.Column("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_logo_url", new TableInfo.Column("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("home_team_score", new TableInfo.Column("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("kickoff_at", new TableInfo.Column("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("match_time_mins", new TableInfo.Column("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsMatchTable.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("stadium_background_url", new TableInfo.Column("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("stadium_name", new TableInfo.Column("stadium_name", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("status_detail", new TableInfo.Column("status_detail", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("attached_livestream", new TableInfo.Column("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMatchTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchTable = new TableInfo("match_table", _columnsMatchTable, _foreignKeysMatchTable, _indicesMatchTable);
        final TableInfo _existingMatchTable = TableInfo.read(_db, "match_table");
        if (! _infoMatchTable.equals(_existingMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "match_table(se.velrivik.pitch.db.entity.LocalMatch).\n"
                  + " Expected:\n" + _infoMatchTable + "\n"
                  + " Found:\n" + _existingMatchTable);
        }
        // Expects 4 columns, with the key on tournament_name rather than team_id.
        final HashMap<String, TableInfo.Column> _columnsTeamTable = new HashMap<String, TableInfo.Column>(4);
        // team_id has key position 0 because it is not part of the key. Giving it position 1 would
        // fail against the created table.
        _columnsTeamTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsTeamTable.put("entries", new TableInfo.Column("entries", "TEXT", false, 0, null, 1));
        // tournament_name has key position 1, matching PRIMARY KEY(`tournament_name`) in the SQL.
        _columnsTeamTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", true, 1, null, 1));
        _columnsTeamTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTeamTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTeamTable = new TableInfo("team_table", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
        final TableInfo _existingTeamTable = TableInfo.read(_db, "team_table");
        if (! _infoTeamTable.equals(_existingTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "team_table(se.velrivik.pitch.db.entity.LocalTeamTableEntity).\n"
                  + " Expected:\n" + _infoTeamTable + "\n"
                  + " Found:\n" + _existingTeamTable);
        }
        // Expects 3 columns. result is NOT NULL and kickoff_at is nullable, as in the SQL.
        final HashMap<String, TableInfo.Column> _columnsLatestMatchStatusTable = new HashMap<String, TableInfo.Column>(3);
        _columnsLatestMatchStatusTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLatestMatchStatusTable.put("kickoff_at", new TableInfo.Column("kickoff_at", "TEXT", false, 0, null, 1));
        _columnsLatestMatchStatusTable.put("result", new TableInfo.Column("result", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLatestMatchStatusTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLatestMatchStatusTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLatestMatchStatusTable = new TableInfo("latest_match_status_table", _columnsLatestMatchStatusTable, _foreignKeysLatestMatchStatusTable, _indicesLatestMatchStatusTable);
        final TableInfo _existingLatestMatchStatusTable = TableInfo.read(_db, "latest_match_status_table");
        if (! _infoLatestMatchStatusTable.equals(_existingLatestMatchStatusTable)) {
          // The failure message names a model class rather than a db.entity class. The text only
          // appears in the failure result.
          return new RoomOpenHelper.ValidationResult(false, "latest_match_status_table(se.velrivik.pitch.model.entities.team.MatchResult).\n"
                  + " Expected:\n" + _infoLatestMatchStatusTable + "\n"
                  + " Found:\n" + _existingLatestMatchStatusTable);
        }
        // Expects 40 columns keyed on id. This list must stay in step with the player_table
        // statement.
        final HashMap<String, TableInfo.Column> _columnsPlayerTable = new HashMap<String, TableInfo.Column>(40);
        _columnsPlayerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlayerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("team_type", new TableInfo.Column("team_type", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("assists", new TableInfo.Column("assists", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("double_yellows", new TableInfo.Column("double_yellows", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("yellows", new TableInfo.Column("yellows", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("external_id", new TableInfo.Column("external_id", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0, null, 1));
        // height is REAL NOT NULL. weight and both percentage columns further down follow the same
        // pattern.
        _columnsPlayerTable.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("lineup", new TableInfo.Column("lineup", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("lineup_order", new TableInfo.Column("lineup_order", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("lineup_shirt_number", new TableInfo.Column("lineup_shirt_number", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("matches", new TableInfo.Column("matches", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("matches_starting", new TableInfo.Column("matches_starting", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("minutes_played", new TableInfo.Column("minutes_played", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_full_url", new TableInfo.Column("photo_full_url", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_full_url_corrected", new TableInfo.Column("photo_full_url_corrected", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_thumbnail_url", new TableInfo.Column("photo_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("preferred_foot", new TableInfo.Column("preferred_foot", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("reds", new TableInfo.Column("reds", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("substs_in", new TableInfo.Column("substs_in", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("substs_out", new TableInfo.Column("substs_out", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("minutes_played_percentage", new TableInfo.Column("minutes_played_percentage", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("starting_eleven_percentage", new TableInfo.Column("starting_eleven_percentage", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("mvp", new TableInfo.Column("mvp", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("regionbackgroundFullUrl", new TableInfo.Column("regionbackgroundFullUrl", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("regionflagThumbnailUrl", new TableInfo.Column("regionflagThumbnailUrl", "TEXT", false, 0, null, 1));
        // regionid is the only nullable INTEGER among the region-prefixed columns. Its flag is
        // false, matching the plain INTEGER in the SQL.
        _columnsPlayerTable.put("regionid", new TableInfo.Column("regionid", "INTEGER", false, 0, null, 1));
        _columnsPlayerTable.put("regionname", new TableInfo.Column("regionname", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlayerTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPlayerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPlayerTable = new TableInfo("player_table", _columnsPlayerTable, _foreignKeysPlayerTable, _indicesPlayerTable);
        final TableInfo _existingPlayerTable = TableInfo.read(_db, "player_table");
        if (! _infoPlayerTable.equals(_existingPlayerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "player_table(se.velrivik.pitch.db.entity.LocalPlayer).\n"
                  + " Expected:\n" + _infoPlayerTable + "\n"
                  + " Found:\n" + _existingPlayerTable);
        }
        // Expects 18 columns keyed on id. type and type_id are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsForumTable = new HashMap<String, TableInfo.Column>(18);
        _columnsForumTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsForumTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsForumTable.put("images", new TableInfo.Column("images", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("user", new TableInfo.Column("user", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysForumTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesForumTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForumTable = new TableInfo("forum_table", _columnsForumTable, _foreignKeysForumTable, _indicesForumTable);
        final TableInfo _existingForumTable = TableInfo.read(_db, "forum_table");
        if (! _infoForumTable.equals(_existingForumTable)) {
          return new RoomOpenHelper.ValidationResult(false, "forum_table(se.velrivik.pitch.db.entity.LocalTopic).\n"
                  + " Expected:\n" + _infoForumTable + "\n"
                  + " Found:\n" + _existingForumTable);
        }
        // Expects 34 columns, the match layout plus competition and tournament_calendar.
        final HashMap<String, TableInfo.Column> _columnsBasketballMatchTable = new HashMap<String, TableInfo.Column>(34);
        _columnsBasketballMatchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsBasketballMatchTable.put("away_team", new TableInfo.Column("away_team", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_badge_url", new TableInfo.Column("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_logo_url", new TableInfo.Column("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_score", new TableInfo.Column("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home", new TableInfo.Column("home", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team", new TableInfo.Column("home_team", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_badge_url", new TableInfo.Column("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_logo_url", new TableInfo.Column("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_score", new TableInfo.Column("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("kickoff_at", new TableInfo.Column("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("match_time_mins", new TableInfo.Column("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsBasketballMatchTable.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("stadium_background_url", new TableInfo.Column("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("stadium_name", new TableInfo.Column("stadium_name", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("status_detail", new TableInfo.Column("status_detail", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("competition", new TableInfo.Column("competition", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("tournament_calendar", new TableInfo.Column("tournament_calendar", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("attached_livestream", new TableInfo.Column("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBasketballMatchTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBasketballMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketballMatchTable = new TableInfo("basketball_match_table", _columnsBasketballMatchTable, _foreignKeysBasketballMatchTable, _indicesBasketballMatchTable);
        final TableInfo _existingBasketballMatchTable = TableInfo.read(_db, "basketball_match_table");
        if (! _infoBasketballMatchTable.equals(_existingBasketballMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "basketball_match_table(se.velrivik.pitch.db.entity.LocalBasketballMatch).\n"
                  + " Expected:\n" + _infoBasketballMatchTable + "\n"
                  + " Found:\n" + _existingBasketballMatchTable);
        }
        // Expects 6 columns, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLikesTable = new HashMap<String, TableInfo.Column>(6);
        // The AUTOINCREMENT id appears as an ordinary INTEGER key at position 1, because
        // TableInfo.Column has no argument for AUTOINCREMENT.
        _columnsLikesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLikesTable.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
        _columnsLikesTable.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 0, null, 1));
        _columnsLikesTable.put("is_liked", new TableInfo.Column("is_liked", "INTEGER", true, 0, null, 1));
        _columnsLikesTable.put("like_fetch_timer", new TableInfo.Column("like_fetch_timer", "TEXT", true, 0, null, 1));
        _columnsLikesTable.put("type_id", new TableInfo.Column("type_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLikesTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesLikesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikesTable = new TableInfo("likes_table", _columnsLikesTable, _foreignKeysLikesTable, _indicesLikesTable);
        final TableInfo _existingLikesTable = TableInfo.read(_db, "likes_table");
        if (! _infoLikesTable.equals(_existingLikesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "likes_table(se.velrivik.pitch.db.entity.LocalLike).\n"
                  + " Expected:\n" + _infoLikesTable + "\n"
                  + " Found:\n" + _existingLikesTable);
        }
        // Expects 4 NOT NULL columns with a two-column key.
        final HashMap<String, TableInfo.Column> _columnsPurchases = new HashMap<String, TableInfo.Column>(4);
        _columnsPurchases.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 0, null, 1));
        // productId is key column 1. The order must match PRIMARY KEY(`productId`, `token`).
        _columnsPurchases.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, 1));
        // token is key column 2. Swapping the positions with productId would make validation fail
        // against the created table.
        _columnsPurchases.put("token", new TableInfo.Column("token", "TEXT", true, 2, null, 1));
        _columnsPurchases.put("restore", new TableInfo.Column("restore", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPurchases = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPurchases = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPurchases = new TableInfo("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final TableInfo _existingPurchases = TableInfo.read(_db, "purchases");
        if (! _infoPurchases.equals(_existingPurchases)) {
          return new RoomOpenHelper.ValidationResult(false, "purchases(se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        // Expects the same 32 columns as match_table under the women_match_table name.
        final HashMap<String, TableInfo.Column> _columnsWomenMatchTable = new HashMap<String, TableInfo.Column>(32);
        _columnsWomenMatchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWomenMatchTable.put("away_team", new TableInfo.Column("away_team", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_badge_url", new TableInfo.Column("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_logo_url", new TableInfo.Column("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_score", new TableInfo.Column("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("comments_count", new TableInfo.Column("comments_count", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("home", new TableInfo.Column("home", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("home_team", new TableInfo.Column("home_team", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_badge_url", new TableInfo.Column("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_logo_url", new TableInfo.Column("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_score", new TableInfo.Column("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("is_commented", new TableInfo.Column("is_commented", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("kickoff_at", new TableInfo.Column("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("latest_comments", new TableInfo.Column("latest_comments", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("liked", new TableInfo.Column("liked", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("match_time_mins", new TableInfo.Column("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsWomenMatchTable.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("result", new TableInfo.Column("result", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("score", new TableInfo.Column("score", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("stadium_background_url", new TableInfo.Column("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("stadium_name", new TableInfo.Column("stadium_name", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("status_detail", new TableInfo.Column("status_detail", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("attached_livestream", new TableInfo.Column("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenMatchTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWomenMatchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWomenMatchTable = new TableInfo("women_match_table", _columnsWomenMatchTable, _foreignKeysWomenMatchTable, _indicesWomenMatchTable);
        final TableInfo _existingWomenMatchTable = TableInfo.read(_db, "women_match_table");
        if (! _infoWomenMatchTable.equals(_existingWomenMatchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "women_match_table(se.velrivik.pitch.db.entity.LocalWomenMatch).\n"
                  + " Expected:\n" + _infoWomenMatchTable + "\n"
                  + " Found:\n" + _existingWomenMatchTable);
        }
        // Expects the same 40 columns as player_table under the women_player_table name.
        final HashMap<String, TableInfo.Column> _columnsWomenPlayerTable = new HashMap<String, TableInfo.Column>(40);
        _columnsWomenPlayerTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWomenPlayerTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("team_type", new TableInfo.Column("team_type", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("assists", new TableInfo.Column("assists", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("double_yellows", new TableInfo.Column("double_yellows", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("yellows", new TableInfo.Column("yellows", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("external_id", new TableInfo.Column("external_id", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("goals", new TableInfo.Column("goals", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("height", new TableInfo.Column("height", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("inserted_at", new TableInfo.Column("inserted_at", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup", new TableInfo.Column("lineup", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup_order", new TableInfo.Column("lineup_order", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup_shirt_number", new TableInfo.Column("lineup_shirt_number", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("matches", new TableInfo.Column("matches", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("matches_starting", new TableInfo.Column("matches_starting", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("minutes_played", new TableInfo.Column("minutes_played", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_full_url", new TableInfo.Column("photo_full_url", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_full_url_corrected", new TableInfo.Column("photo_full_url_corrected", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_thumbnail_url", new TableInfo.Column("photo_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("preferred_foot", new TableInfo.Column("preferred_foot", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("reds", new TableInfo.Column("reds", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("substs_in", new TableInfo.Column("substs_in", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("substs_out", new TableInfo.Column("substs_out", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("weight", new TableInfo.Column("weight", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("minutes_played_percentage", new TableInfo.Column("minutes_played_percentage", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("starting_eleven_percentage", new TableInfo.Column("starting_eleven_percentage", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("mvp", new TableInfo.Column("mvp", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("regionbackgroundFullUrl", new TableInfo.Column("regionbackgroundFullUrl", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionflagThumbnailUrl", new TableInfo.Column("regionflagThumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionid", new TableInfo.Column("regionid", "INTEGER", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionname", new TableInfo.Column("regionname", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenPlayerTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWomenPlayerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWomenPlayerTable = new TableInfo("women_player_table", _columnsWomenPlayerTable, _foreignKeysWomenPlayerTable, _indicesWomenPlayerTable);
        final TableInfo _existingWomenPlayerTable = TableInfo.read(_db, "women_player_table");
        if (! _infoWomenPlayerTable.equals(_existingWomenPlayerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "women_player_table(se.velrivik.pitch.db.entity.LocalWomenPlayer).\n"
                  + " Expected:\n" + _infoWomenPlayerTable + "\n"
                  + " Found:\n" + _existingWomenPlayerTable);
        }
        // Expects the same 4 columns as team_table. tournament_name again has key position 1.
        final HashMap<String, TableInfo.Column> _columnsWomenTeamTable = new HashMap<String, TableInfo.Column>(4);
        _columnsWomenTeamTable.put("team_id", new TableInfo.Column("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenTeamTable.put("entries", new TableInfo.Column("entries", "TEXT", false, 0, null, 1));
        _columnsWomenTeamTable.put("tournament_name", new TableInfo.Column("tournament_name", "TEXT", true, 1, null, 1));
        _columnsWomenTeamTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenTeamTable = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesWomenTeamTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWomenTeamTable = new TableInfo("women_team_table", _columnsWomenTeamTable, _foreignKeysWomenTeamTable, _indicesWomenTeamTable);
        final TableInfo _existingWomenTeamTable = TableInfo.read(_db, "women_team_table");
        if (! _infoWomenTeamTable.equals(_existingWomenTeamTable)) {
          return new RoomOpenHelper.ValidationResult(false, "women_team_table(se.velrivik.pitch.db.entity.LocalWomenTableEntry).\n"
                  + " Expected:\n" + _infoWomenTeamTable + "\n"
                  + " Found:\n" + _existingWomenTeamTable);
        }
        // Expects 2 NOT NULL columns.
        final HashMap<String, TableInfo.Column> _columnsSmaAttachment = new HashMap<String, TableInfo.Column>(2);
        _columnsSmaAttachment.put("file_path", new TableInfo.Column("file_path", "TEXT", true, 0, null, 1));
        // sma_id has key position 1 even though it is declared after file_path. Key position is
        // independent of column order.
        _columnsSmaAttachment.put("sma_id", new TableInfo.Column("sma_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSmaAttachment = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesSmaAttachment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmaAttachment = new TableInfo("sma_attachment", _columnsSmaAttachment, _foreignKeysSmaAttachment, _indicesSmaAttachment);
        final TableInfo _existingSmaAttachment = TableInfo.read(_db, "sma_attachment");
        if (! _infoSmaAttachment.equals(_existingSmaAttachment)) {
          return new RoomOpenHelper.ValidationResult(false, "sma_attachment(se.velrivik.pitch.db.entity.SMAAttachment).\n"
                  + " Expected:\n" + _infoSmaAttachment + "\n"
                  + " Found:\n" + _existingSmaAttachment);
        }
        // Reached only when all fifteen tables match. Success carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1bbfe8dc6f25cf2c4fe155919e331833", "06186a51c69c26bc139b84b1b62b7582");
    // The context and name come straight from the Room configuration that was passed in.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The null check runs after the RoomOpenHelper has been built but before any SQLite helper
    // exists. A missing context throws here and no file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Registering the RoomOpenHelper as the callback sends the SQLite create, upgrade and open
    // events to the delegate above. A null name gives an in-memory database under
    // SupportSQLiteOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory from the configuration supplies the concrete helper. No database is opened here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables can be observed for changes.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so no FTS shadow tables and no views are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match the SQL table names exactly. Observers for a table missing from this
    // list are rejected, and a newly added table must be added here as well.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_table","story_collection_table","story_items_table","match_table","team_table","latest_match_status_table","player_table","forum_table","basketball_match_table","likes_table","purchases","women_match_table","women_player_table","women_team_table","sma_attachment");
  }

  // Removes all rows from the fifteen tables but keeps their schemas and room_master_table.
  @Override
  public void clearAllTables() {
    // The main-thread check comes before getWritableDatabase. A call from the main thread
    // therefore throws before the file is opened.
    super.assertNotMainThread();
    // Getting the writable database may open or create the file, which runs the delegate's create,
    // migrate and validate steps first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.assertNotMainThread();
      // Starting the transaction through the database object rather than _db itself keeps the
      // invalidation tracker informed of the writes.
      super.beginTransaction();
      // No foreign keys are declared, so the order of the DELETE statements does not matter.
      _db.execSQL("DELETE FROM `feed_table`");
      _db.execSQL("DELETE FROM `story_collection_table`");
      _db.execSQL("DELETE FROM `story_items_table`");
      _db.execSQL("DELETE FROM `match_table`");
      _db.execSQL("DELETE FROM `team_table`");
      _db.execSQL("DELETE FROM `latest_match_status_table`");
      _db.execSQL("DELETE FROM `player_table`");
      _db.execSQL("DELETE FROM `forum_table`");
      _db.execSQL("DELETE FROM `basketball_match_table`");
      _db.execSQL("DELETE FROM `likes_table`");
      _db.execSQL("DELETE FROM `purchases`");
      _db.execSQL("DELETE FROM `women_match_table`");
      _db.execSQL("DELETE FROM `women_player_table`");
      _db.execSQL("DELETE FROM `women_team_table`");
      _db.execSQL("DELETE FROM `sma_attachment`");
      // `super.setTransactionSuccessful()` is reached only when all fifteen DELETE statements have returned without
      // throwing. If any of them throws, control jumps straight to the finally block and `m()` is
      // skipped.
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached. Otherwise it rolls back, leaving every
      // table as it was before the call.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If this method was called inside an outer
      // transaction, inTransaction stays true and the compaction is skipped.
      if (!_db.inTransaction()) {
        // VACUUM rebuilds the file so that pages freed by the deletes are given back to the
        // filesystem.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lists, for each of 15 DAO classes, the type converter classes it needs. Every list is empty,
  // so Room has no converter instances to require for them.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // A new map is built on each call, so callers cannot change a shared copy.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FeedDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StoryCollectionDaoApi.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(StoryItemDaoApi.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(BasketballMatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ForumDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EntityDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayerDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ForumDao2.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(LikeDataSource.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(GiftApi.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(MatchDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlayerDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SmaDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AttachmentDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  // Uses double-checked locking. The unlocked read returns the cached DAO on the fast path. Inside
  // synchronized(this) the null test is repeated, so two threads that both saw null still build
  // only one FeedDao2.
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        // This second check is what prevents a duplicate DAO. Without it, a thread that waited for
        // the lock would overwrite the instance the first thread had just stored.
        if(_feedDao == null) {
          _feedDao = new FeedDao2(this);
        }
        return _feedDao;
      }
    }
  }

  // Follows the same lazy pattern and returns a single StoryCollectionDao. Every accessor locks on
  // the same database object, so building different DAOs also happens one at a time.
  @Override
  public StoryCollectionDaoApi storyCollectionDaoApi() {
    if (_storyCollectionDaoApi != null) {
      return _storyCollectionDaoApi;
    } else {
      synchronized(this) {
        if(_storyCollectionDaoApi == null) {
          _storyCollectionDaoApi = new StoryCollectionDao(this);
        }
        return _storyCollectionDaoApi;
      }
    }
  }

  // The first call builds a StoryItemDao under the lock. Later calls return the cached field
  // without locking.
  @Override
  public StoryItemDaoApi storyItemDaoApi() {
    if (_storyItemDaoApi != null) {
      return _storyItemDaoApi;
    } else {
      synchronized(this) {
        if(_storyItemDaoApi == null) {
          _storyItemDaoApi = new StoryItemDao(this);
        }
        return _storyItemDaoApi;
      }
    }
  }

  // Returns one shared MatchDaoImpl. Its constructor receives this database, so the DAO lives
  // exactly as long as this database object.
  @Override
  public MatchDao2 matchDao2() {
    if (_matchDao2 != null) {
      return _matchDao2;
    } else {
      synchronized(this) {
        if(_matchDao2 == null) {
          _matchDao2 = new MatchDaoImpl(this);
        }
        return _matchDao2;
      }
    }
  }

  // Lazily builds a BasketballMatchDao2. The volatile read at the top avoids taking the lock once
  // it exists.
  @Override
  public BasketballMatchDao basketballMatchDao() {
    if (_basketballMatchDao != null) {
      return _basketballMatchDao;
    } else {
      synchronized(this) {
        if(_basketballMatchDao == null) {
          _basketballMatchDao = new BasketballMatchDao2(this);
        }
        return _basketballMatchDao;
      }
    }
  }

  // Builds and caches a TeamDao, which is returned through the ForumDao type.
  @Override
  public ForumDao forumDao() {
    if (_forumDao != null) {
      return _forumDao;
    } else {
      synchronized(this) {
        if(_forumDao == null) {
          _forumDao = new TeamDao(this);
        }
        return _forumDao;
      }
    }
  }

  // Builds a PlayerDao3 once. A concurrent first call blocks on the lock and then receives the
  // same instance.
  @Override
  public PlayerDao2 playerDao2() {
    if (_playerDao2 != null) {
      return _playerDao2;
    } else {
      synchronized(this) {
        if(_playerDao2 == null) {
          _playerDao2 = new PlayerDao3(this);
        }
        return _playerDao2;
      }
    }
  }

  // Returns the single ForumDaoImpl and creates it under the lock only when the field is still
  // null.
  @Override
  public ForumDao2 forumDao2() {
    if (_forumDao2 != null) {
      return _forumDao2;
    } else {
      synchronized(this) {
        if(_forumDao2 == null) {
          _forumDao2 = new ForumDaoImpl(this);
        }
        return _forumDao2;
      }
    }
  }

  // Lazily creates a LikeDao and returns it as a LikeDataSource. Later calls reuse the same
  // object.
  @Override
  public LikeDataSource likeDataSource() {
    if (_likeDataSource != null) {
      return _likeDataSource;
    } else {
      synchronized(this) {
        if(_likeDataSource == null) {
          _likeDataSource = new LikeDao(this);
        }
        return _likeDataSource;
      }
    }
  }

  // Builds a PurchaseDao once and returns it as GiftApi. The field it fills is the one named
  // _confirmPurchaseDao.
  @Override
  public GiftApi getConfirmPurchaseDao() {
    if (_confirmPurchaseDao != null) {
      return _confirmPurchaseDao;
    } else {
      synchronized(this) {
        if(_confirmPurchaseDao == null) {
          _confirmPurchaseDao = new PurchaseDao(this);
        }
        return _confirmPurchaseDao;
      }
    }
  }

  // Creates a WomenMatchDao on the first call and returns it through the MatchDao type after that.
  @Override
  public MatchDao matchDao() {
    if (_matchDao != null) {
      return _matchDao;
    } else {
      synchronized(this) {
        if(_matchDao == null) {
          _matchDao = new WomenMatchDao(this);
        }
        return _matchDao;
      }
    }
  }

  // Builds and caches a WomenPlayerDao, which is returned as PlayerDao.
  @Override
  public PlayerDao playerDao() {
    if (_playerDao != null) {
      return _playerDao;
    } else {
      synchronized(this) {
        if(_playerDao == null) {
          _playerDao = new WomenPlayerDao(this);
        }
        return _playerDao;
      }
    }
  }

  // Lazily builds a WomenTeamDaoImpl and returns it as SmaDao. The lock is taken only while the
  // field is still null.
  @Override
  public SmaDao smaDao() {
    if (_smaDao != null) {
      return _smaDao;
    } else {
      synchronized(this) {
        if(_smaDao == null) {
          _smaDao = new WomenTeamDaoImpl(this);
        }
        return _smaDao;
      }
    }
  }

  // Creates one SmaAttachmentDao, returns it as AttachmentDao and caches it in the field named
  // _handballAttachmentDao.
  @Override
  public AttachmentDao attachmentDao() {
    if (_handballAttachmentDao != null) {
      return _handballAttachmentDao;
    } else {
      synchronized(this) {
        if(_handballAttachmentDao == null) {
          _handballAttachmentDao = new SmaAttachmentDao(this);
        }
        return _handballAttachmentDao;
      }
    }
  }
}
