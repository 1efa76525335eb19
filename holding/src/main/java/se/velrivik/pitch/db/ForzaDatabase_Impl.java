package se.velrivik.pitch.db;

import android.content.Context;

import androidx.room.InvalidationTracker;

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

import g1.f_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * "unchecked" covers the raw `HashSet` foreign-key sets built in g() and passed where generic sets
 * are expected.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ForzaDatabase_Impl extends ForzaDatabase {
  // Each DAO field is read once without a lock and written only inside `synchronized(this)` in its
  // getter. `volatile` makes that unlocked read see either null or a fully constructed object,
  // never a partly built one.
  public volatile FeedDao _feedDao;

  public volatile StoryCollectionDaoApi _storyCollectionDaoApi;

  public volatile StoryItemDaoApi _storyItemDaoApi;

  public volatile MatchDao2 _matchDao2;

  public volatile BasketballMatchDao _basketballMatchDao;

  public volatile ForumDao _forumDao;

  public volatile PlayerDao2 _playerDao2;

  public volatile ForumDao2 _forumDao2;

  public volatile LikeDataSource _likeDataSource;

  public volatile GiftApi _confirmPurchaseDao;

  public volatile MatchDao _matchDao;

  public volatile PlayerDao _playerDao;

  public volatile SmaDao _smaDao;

  public volatile AttachmentDao _handballAttachmentDao;

  // Builds the helper for this database. The anonymous callback holds the CREATE statements, the
  // DROP statements and the per-table shape check for all fifteen tables. The context is checked
  // only after `_openHelper` has been constructed.
  @Override
  public i1.b_2 e(d1.d_2 configuration) {
    final d1.u_2 _openHelper = new d1.u_2(configuration, new d1.u_2.a_2(2969) {
      @Override
      public void a(i1.a_2 _db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table with the same name untouched, old
        // columns included. Only the check in g() notices when such a table's shape no longer
        // matches. `feed_table` has 34 columns, and the map at 157 must list the same 34.
        _db.V("CREATE TABLE IF NOT EXISTS `feed_table` (`id` INTEGER NOT NULL, `away_team_badge_url` TEXT, `away_team_name` TEXT, `away_team_score` INTEGER NOT NULL, `home_team_badge_url` TEXT, `home_team_name` TEXT, `home_team_score` INTEGER, `inserted_at` TEXT, `created_at` TEXT, `kickoff_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `playlist_url` TEXT, `small_thumbnail_url` TEXT, `large_thumbnail_url` TEXT, `match_time_mins` INTEGER, `stadium_background_url` TEXT, `stadium_name` TEXT, `tournament_name` TEXT, `comments_count` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `views` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `status` TEXT, `images` TEXT, `latest_comments` TEXT, `user` TEXT, `ordering` INTEGER NOT NULL, `live` INTEGER, `type_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // 14 columns with `id` as key, matching the 14 entries expected at 201–215. `storage_id`
        // is INTEGER NOT NULL here, unlike the TEXT column of the same name at 85.
        _db.V("CREATE TABLE IF NOT EXISTS `story_collection_table` (`id` INTEGER NOT NULL, `inserted_at` TEXT, `updated_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `title` TEXT, `duration` INTEGER NOT NULL, `views` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `storage_id` INTEGER NOT NULL, `status` TEXT, `ordering` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key here is `story_item_id`, not `id`. `story_collection_id` is a plain column with
        // no foreign key, so deleting a row from `story_collection_table` leaves its items in
        // place. `storage_id` is nullable TEXT here, while in `story_collection_table` at 84 it is
        // INTEGER NOT NULL. `live` is NOT NULL here but nullable in `feed_table`.
        _db.V("CREATE TABLE IF NOT EXISTS `story_items_table` (`story_item_id` INTEGER NOT NULL, `story_collection_id` INTEGER NOT NULL, `inserted_at` TEXT, `created_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `orientation` TEXT NOT NULL, `playlist_url` TEXT, `small_thumbnail_url` TEXT, `large_thumbnail_url` TEXT, `type` TEXT NOT NULL, `latest_comments` TEXT, `comments_count` INTEGER NOT NULL, `title` TEXT, `duration` INTEGER NOT NULL, `views` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `storage_id` TEXT, `premium` INTEGER NOT NULL, `status` TEXT, `live` INTEGER NOT NULL, `topic` TEXT, `ordering` INTEGER NOT NULL, `promo_link` TEXT, `promo_title` TEXT, `promo_subtitle` TEXT, PRIMARY KEY(`story_item_id`))");
        // 32 columns. `kickoff_at`, `home_team_name` and `away_team_name` are NOT NULL here, while
        // `kickoff_at` is nullable in `feed_table` and in `latest_match_status_table`.
        // `women_match_table` at 94 has exactly the same column list.
        _db.V("CREATE TABLE IF NOT EXISTS `match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // The key is `tournament_name`, not `team_id`. The table therefore holds at most one row
        // per tournament name, and a second row with the same name conflicts even when its team_id
        // differs. The expected description at 306–308 gives team_id 0 and tournament_name 1 to
        // match this.
        _db.V("CREATE TABLE IF NOT EXISTS `team_table` (`team_id` INTEGER NOT NULL, `entries` TEXT, `tournament_name` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`tournament_name`))");
        // `result` is NOT NULL but `kickoff_at` may be null. The key `id` allows one stored result
        // per id.
        _db.V("CREATE TABLE IF NOT EXISTS `latest_match_status_table` (`id` INTEGER NOT NULL, `kickoff_at` TEXT, `result` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // 40 columns. The four `region…` columns are the only group that is fully nullable,
        // `regionid` included. Every counting and percentage column is NOT NULL, so each inserted
        // row must supply a value for them. `women_player_table` at 95 repeats this list exactly.
        _db.V("CREATE TABLE IF NOT EXISTS `player_table` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` TEXT, `team_type` TEXT, `assists` INTEGER NOT NULL, `double_yellows` INTEGER NOT NULL, `yellows` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `first_name` TEXT, `gender` TEXT, `goals` INTEGER NOT NULL, `height` REAL NOT NULL, `inserted_at` TEXT, `last_name` TEXT, `lineup` TEXT, `lineup_order` INTEGER NOT NULL, `lineup_shirt_number` INTEGER NOT NULL, `matches` INTEGER NOT NULL, `matches_starting` INTEGER NOT NULL, `minutes_played` INTEGER NOT NULL, `nickname` TEXT, `photo_full_url` TEXT, `photo_full_url_corrected` TEXT, `photo_thumbnail_url` TEXT, `position` TEXT, `preferred_foot` TEXT, `reds` INTEGER NOT NULL, `substs_in` INTEGER NOT NULL, `substs_out` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `updated_at` TEXT, `user_id` TEXT, `weight` REAL NOT NULL, `minutes_played_percentage` REAL NOT NULL, `starting_eleven_percentage` REAL NOT NULL, `mvp` INTEGER NOT NULL, `regionbackgroundFullUrl` TEXT, `regionflagThumbnailUrl` TEXT, `regionid` INTEGER, `regionname` TEXT, PRIMARY KEY(`id`))");
        // 18 columns: the non-match subset of `feed_table`, with the same NOT NULL choices for
        // `type` and `type_id`.
        _db.V("CREATE TABLE IF NOT EXISTS `forum_table` (`id` INTEGER NOT NULL, `inserted_at` TEXT, `created_at` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `views` INTEGER NOT NULL, `is_commented` INTEGER NOT NULL, `premium` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `type` TEXT NOT NULL, `images` TEXT, `latest_comments` TEXT, `user` TEXT, `ordering` INTEGER NOT NULL, `type_id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // The same columns as `match_table` plus `competition` and `tournament_calendar`, giving
        // 34 in all. The map at 410 is sized to match.
        _db.V("CREATE TABLE IF NOT EXISTS `basketball_match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `competition` TEXT, `tournament_calendar` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // `id` uses AUTOINCREMENT, so SQLite never hands out an id that has been used before, even
        // after the row is deleted. A full DELETE by c() does not reset this. If the largest id
        // ever used was 57, the next insert after clearing still gets 58. No unique key covers
        // `content_type` and `content_id`, so the schema allows several rows for the same content.
        _db.V("CREATE TABLE IF NOT EXISTS `likes_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content_type` TEXT NOT NULL, `content_id` INTEGER NOT NULL, `is_liked` INTEGER NOT NULL, `like_fetch_timer` TEXT NOT NULL, `type_id` TEXT NOT NULL)");
        // The key is the pair (`productId`, `token`). Two rows with the same productId and
        // different tokens can both be stored. A second row with the same pair conflicts with the
        // first. `packageName` is not part of the key.
        _db.V("CREATE TABLE IF NOT EXISTS `purchases` (`packageName` TEXT NOT NULL, `productId` TEXT NOT NULL, `token` TEXT NOT NULL, `restore` INTEGER NOT NULL, PRIMARY KEY(`productId`, `token`))");
        // The column list and key are identical to `match_table` at 86, and its check at 484–516
        // repeats the same 32 entries.
        _db.V("CREATE TABLE IF NOT EXISTS `women_match_table` (`id` INTEGER NOT NULL, `away_team` TEXT, `away_team_badge_url` TEXT, `away_team_logo_url` TEXT, `away_team_name` TEXT NOT NULL, `away_team_score` INTEGER NOT NULL, `comments_count` INTEGER NOT NULL, `home` INTEGER NOT NULL, `home_team` TEXT, `home_team_badge_url` TEXT, `home_team_logo_url` TEXT, `home_team_name` TEXT NOT NULL, `home_team_score` INTEGER NOT NULL, `inserted_at` TEXT, `is_commented` INTEGER NOT NULL, `kickoff_at` TEXT NOT NULL, `latest_comments` TEXT, `liked` INTEGER NOT NULL, `likes` INTEGER NOT NULL, `match_time_mins` INTEGER, `pinned` INTEGER NOT NULL, `result` TEXT, `score` TEXT, `stadium_background_url` TEXT, `stadium_name` TEXT, `status` TEXT, `status_detail` TEXT, `team_id` INTEGER NOT NULL, `tournament_name` TEXT, `type` TEXT, `views` INTEGER NOT NULL, `attached_livestream` TEXT, PRIMARY KEY(`id`))");
        // Identical to `player_table` at 89, keyed on `id`.
        _db.V("CREATE TABLE IF NOT EXISTS `women_player_table` (`id` INTEGER NOT NULL, `name` TEXT, `birthday` TEXT, `team_type` TEXT, `assists` INTEGER NOT NULL, `double_yellows` INTEGER NOT NULL, `yellows` INTEGER NOT NULL, `external_id` INTEGER NOT NULL, `first_name` TEXT, `gender` TEXT, `goals` INTEGER NOT NULL, `height` REAL NOT NULL, `inserted_at` TEXT, `last_name` TEXT, `lineup` TEXT, `lineup_order` INTEGER NOT NULL, `lineup_shirt_number` INTEGER NOT NULL, `matches` INTEGER NOT NULL, `matches_starting` INTEGER NOT NULL, `minutes_played` INTEGER NOT NULL, `nickname` TEXT, `photo_full_url` TEXT, `photo_full_url_corrected` TEXT, `photo_thumbnail_url` TEXT, `position` TEXT, `preferred_foot` TEXT, `reds` INTEGER NOT NULL, `substs_in` INTEGER NOT NULL, `substs_out` INTEGER NOT NULL, `team_id` INTEGER NOT NULL, `updated_at` TEXT, `user_id` TEXT, `weight` REAL NOT NULL, `minutes_played_percentage` REAL NOT NULL, `starting_eleven_percentage` REAL NOT NULL, `mvp` INTEGER NOT NULL, `regionbackgroundFullUrl` TEXT, `regionflagThumbnailUrl` TEXT, `regionid` INTEGER, `regionname` TEXT, PRIMARY KEY(`id`))");
        // Identical to `team_table` at 87, including the key on `tournament_name` rather than
        // `team_id`.
        _db.V("CREATE TABLE IF NOT EXISTS `women_team_table` (`team_id` INTEGER NOT NULL, `entries` TEXT, `tournament_name` TEXT NOT NULL, `name` TEXT, PRIMARY KEY(`tournament_name`))");
        // Keyed on `sma_id`, so each sma_id holds at most one `file_path`. A second row with the
        // same sma_id conflicts with the first.
        _db.V("CREATE TABLE IF NOT EXISTS `sma_attachment` (`file_path` TEXT NOT NULL, `sma_id` INTEGER NOT NULL, PRIMARY KEY(`sma_id`))");
        // `room_master_table` is missing from the drop list in b(), the delete list in c() and the
        // table list given to the tracker in d(). Dropping, clearing and change tracking therefore
        // all leave it alone.
        _db.V("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed key keeps exactly one row in `room_master_table`: running
        // a() again replaces that row rather than adding a second one. The string stored here is
        // the same as the first of the two strings passed after the callback at the end of the
        // helper construction. The code keeps those two values identical.
        _db.V("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1bbfe8dc6f25cf2c4fe155919e331833')");
      }

      @Override
      public void b(i1.a_2 _db) {
        // DROP TABLE IF EXISTS does not fail when a table is already gone, so this list can run
        // over a partly created schema. It names the same fifteen tables as a(). A table added to
        // a() but not to this list would survive the drop.
        _db.V("DROP TABLE IF EXISTS `feed_table`");
        _db.V("DROP TABLE IF EXISTS `story_collection_table`");
        _db.V("DROP TABLE IF EXISTS `story_items_table`");
        _db.V("DROP TABLE IF EXISTS `match_table`");
        _db.V("DROP TABLE IF EXISTS `team_table`");
        _db.V("DROP TABLE IF EXISTS `latest_match_status_table`");
        _db.V("DROP TABLE IF EXISTS `player_table`");
        _db.V("DROP TABLE IF EXISTS `forum_table`");
        _db.V("DROP TABLE IF EXISTS `basketball_match_table`");
        _db.V("DROP TABLE IF EXISTS `likes_table`");
        _db.V("DROP TABLE IF EXISTS `purchases`");
        _db.V("DROP TABLE IF EXISTS `women_match_table`");
        _db.V("DROP TABLE IF EXISTS `women_player_table`");
        _db.V("DROP TABLE IF EXISTS `women_team_table`");
        _db.V("DROP TABLE IF EXISTS `sma_attachment`");
        // `h` may be null, and then the loop is skipped. Its size is read once into `_size`, so
        // entries added while the loop runs are not visited. A null entry throws
        // NullPointerException at `requireNonNull`, but only after every DROP above has already
        // run.
        if (ForzaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(ForzaDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void c(i1.a_2 _db) {
        // Same null guard and single size read as in b(). A null entry throws NullPointerException
        // here. No other action is taken per entry.
        if (ForzaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            Objects.requireNonNull(ForzaDatabase_Impl.this.h.get(_i));
          }
        }
      }

      @Override
      public void d(i1.a_2 _db) {
        // Assigning `_db` to `a` comes first, so that `j(_db)` and every entry of `h` called below
        // already see it there. Moving this line after either of them would leave `a` holding its
        // earlier value while they run.
        ForzaDatabase_Impl.this.a = _db;
        ForzaDatabase_Impl.this.j(_db);
        if (ForzaDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = ForzaDatabase_Impl.this.h.size(); _i < _size; _i++) {
            // Each entry's `a` is called with the same `_db`, in list order. A null entry throws
            // NullPointerException and stops the entries after it from being called. `a` and `j`
            // have already been set or called by then.
            ForzaDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void f(i1.a_2 _db) {
        g1.c_2.a(_db);
      }

      @Override
      public void e(i1.a_2 _db) {
      }

      @Override
      public d1.u_2.b_2 g(i1.a_2 _db) {
        // The capacity equals the column count, 34. HashMap rounds this up to 64 buckets with a
        // resize threshold of 48, so the 34 puts never resize the map. Keys are column names, so
        // putting the same name twice would silently keep only the later entry.
        final HashMap<String, f_2.a_2> _columnsFeedTable = new HashMap<String, f_2.a_2>(34);
        _columnsFeedTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFeedTable.put("away_team_badge_url", new f_2.a_2("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("away_team_name", new f_2.a_2("away_team_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("away_team_score", new f_2.a_2("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("home_team_badge_url", new f_2.a_2("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("home_team_name", new f_2.a_2("home_team_name", "TEXT", false, 0, null, 1));
        // The third argument follows NOT NULL in a(). `away_team_score` is NOT NULL (true at 161)
        // but `home_team_score` is nullable here, so it gets false. `match_time_mins` and `live`
        // are likewise nullable in `feed_table`. Changing one side without the other fails the
        // check.
        _columnsFeedTable.put("home_team_score", new f_2.a_2("home_team_score", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("created_at", new f_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("kickoff_at", new f_2.a_2("kickoff_at", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("playlist_url", new f_2.a_2("playlist_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("small_thumbnail_url", new f_2.a_2("small_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("large_thumbnail_url", new f_2.a_2("large_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("match_time_mins", new f_2.a_2("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("stadium_background_url", new f_2.a_2("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("stadium_name", new f_2.a_2("stadium_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("text", new f_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("premium", new f_2.a_2("premium", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("duration", new f_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsFeedTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("images", new f_2.a_2("images", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("user", new f_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsFeedTable.put("ordering", new f_2.a_2("ordering", "INTEGER", true, 0, null, 1));
        _columnsFeedTable.put("live", new f_2.a_2("live", "INTEGER", false, 0, null, 1));
        _columnsFeedTable.put("type_id", new f_2.a_2("type_id", "TEXT", true, 0, null, 1));
        // Both sets are empty because a() declares no foreign key and creates no index on
        // `feed_table`. The same holds for every table checked below. Adding a foreign key or an
        // index in a() without adding it to the matching set here makes the compare for that table
        // fail.
        final HashSet _foreignKeysFeedTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesFeedTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoFeedTable = new f_2("feed_table", _columnsFeedTable, _foreignKeysFeedTable, _indicesFeedTable);
        final f_2 _existingFeedTable = f_2.a(_db, "feed_table");
        // The checks run in this fixed table order and return at the first table whose expected
        // description differs from the one built from `_db`. Tables after that one are not
        // examined. The message has the shape "table(entity class).\n Expected:\n<expected>\n
        // Found:\n<found>", so both descriptions can be compared side by side.
        if (! _infoFeedTable.equals(_existingFeedTable)) {
          return new d1.u_2.b_2(false, "feed_table(se.velrivik.pitch.db.entity.LocalFeed).\n"
                  + " Expected:\n" + _infoFeedTable + "\n"
                  + " Found:\n" + _existingFeedTable);
        }
        final HashMap<String, f_2.a_2> _columnsStoryCollectionTable = new HashMap<String, f_2.a_2>(14);
        _columnsStoryCollectionTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsStoryCollectionTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("updated_at", new f_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("duration", new f_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("viewed", new f_2.a_2("viewed", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("storage_id", new f_2.a_2("storage_id", "INTEGER", true, 0, null, 1));
        _columnsStoryCollectionTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsStoryCollectionTable.put("ordering", new f_2.a_2("ordering", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysStoryCollectionTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesStoryCollectionTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoStoryCollectionTable = new f_2("story_collection_table", _columnsStoryCollectionTable, _foreignKeysStoryCollectionTable, _indicesStoryCollectionTable);
        final f_2 _existingStoryCollectionTable = f_2.a(_db, "story_collection_table");
        if (! _infoStoryCollectionTable.equals(_existingStoryCollectionTable)) {
          return new d1.u_2.b_2(false, "story_collection_table(se.velrivik.pitch.db.entity.LocalStoryCollection).\n"
                  + " Expected:\n" + _infoStoryCollectionTable + "\n"
                  + " Found:\n" + _existingStoryCollectionTable);
        }
        final HashMap<String, f_2.a_2> _columnsStoryItemsTable = new HashMap<String, f_2.a_2>(28);
        // `story_item_id` is the only column marked with 1 here, matching PRIMARY
        // KEY(`story_item_id`) at 85.
        _columnsStoryItemsTable.put("story_item_id", new f_2.a_2("story_item_id", "INTEGER", true, 1, null, 1));
        _columnsStoryItemsTable.put("story_collection_id", new f_2.a_2("story_collection_id", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("created_at", new f_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("orientation", new f_2.a_2("orientation", "TEXT", true, 0, null, 1));
        _columnsStoryItemsTable.put("playlist_url", new f_2.a_2("playlist_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("small_thumbnail_url", new f_2.a_2("small_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("large_thumbnail_url", new f_2.a_2("large_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsStoryItemsTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("duration", new f_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("viewed", new f_2.a_2("viewed", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("storage_id", new f_2.a_2("storage_id", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("premium", new f_2.a_2("premium", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("live", new f_2.a_2("live", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("topic", new f_2.a_2("topic", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("ordering", new f_2.a_2("ordering", "INTEGER", true, 0, null, 1));
        _columnsStoryItemsTable.put("promo_link", new f_2.a_2("promo_link", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("promo_title", new f_2.a_2("promo_title", "TEXT", false, 0, null, 1));
        _columnsStoryItemsTable.put("promo_subtitle", new f_2.a_2("promo_subtitle", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysStoryItemsTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesStoryItemsTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoStoryItemsTable = new f_2("story_items_table", _columnsStoryItemsTable, _foreignKeysStoryItemsTable, _indicesStoryItemsTable);
        final f_2 _existingStoryItemsTable = f_2.a(_db, "story_items_table");
        if (! _infoStoryItemsTable.equals(_existingStoryItemsTable)) {
          return new d1.u_2.b_2(false, "story_items_table(se.velrivik.pitch.db.entity.LocalStoryItem).\n"
                  + " Expected:\n" + _infoStoryItemsTable + "\n"
                  + " Found:\n" + _existingStoryItemsTable);
        }
        final HashMap<String, f_2.a_2> _columnsMatchTable = new HashMap<String, f_2.a_2>(32);
        _columnsMatchTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMatchTable.put("away_team", new f_2.a_2("away_team", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_badge_url", new f_2.a_2("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_logo_url", new f_2.a_2("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("away_team_name", new f_2.a_2("away_team_name", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("away_team_score", new f_2.a_2("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("home", new f_2.a_2("home", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("home_team", new f_2.a_2("home_team", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_badge_url", new f_2.a_2("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_logo_url", new f_2.a_2("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("home_team_name", new f_2.a_2("home_team_name", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("home_team_score", new f_2.a_2("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("kickoff_at", new f_2.a_2("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsMatchTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("match_time_mins", new f_2.a_2("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsMatchTable.put("pinned", new f_2.a_2("pinned", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("result", new f_2.a_2("result", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("score", new f_2.a_2("score", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("stadium_background_url", new f_2.a_2("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("stadium_name", new f_2.a_2("stadium_name", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("status_detail", new f_2.a_2("status_detail", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsMatchTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsMatchTable.put("attached_livestream", new f_2.a_2("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMatchTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesMatchTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoMatchTable = new f_2("match_table", _columnsMatchTable, _foreignKeysMatchTable, _indicesMatchTable);
        final f_2 _existingMatchTable = f_2.a(_db, "match_table");
        if (! _infoMatchTable.equals(_existingMatchTable)) {
          return new d1.u_2.b_2(false, "match_table(se.velrivik.pitch.db.entity.LocalMatch).\n"
                  + " Expected:\n" + _infoMatchTable + "\n"
                  + " Found:\n" + _existingMatchTable);
        }
        // Only four columns, so the capacity is 4. `tournament_name` carries the 1, as required by
        // the key at 87.
        final HashMap<String, f_2.a_2> _columnsTeamTable = new HashMap<String, f_2.a_2>(4);
        _columnsTeamTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsTeamTable.put("entries", new f_2.a_2("entries", "TEXT", false, 0, null, 1));
        _columnsTeamTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", true, 1, null, 1));
        _columnsTeamTable.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysTeamTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesTeamTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoTeamTable = new f_2("team_table", _columnsTeamTable, _foreignKeysTeamTable, _indicesTeamTable);
        final f_2 _existingTeamTable = f_2.a(_db, "team_table");
        if (! _infoTeamTable.equals(_existingTeamTable)) {
          return new d1.u_2.b_2(false, "team_table(se.velrivik.pitch.db.entity.LocalTeamTableEntity).\n"
                  + " Expected:\n" + _infoTeamTable + "\n"
                  + " Found:\n" + _existingTeamTable);
        }
        final HashMap<String, f_2.a_2> _columnsLatestMatchStatusTable = new HashMap<String, f_2.a_2>(3);
        _columnsLatestMatchStatusTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLatestMatchStatusTable.put("kickoff_at", new f_2.a_2("kickoff_at", "TEXT", false, 0, null, 1));
        _columnsLatestMatchStatusTable.put("result", new f_2.a_2("result", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLatestMatchStatusTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLatestMatchStatusTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLatestMatchStatusTable = new f_2("latest_match_status_table", _columnsLatestMatchStatusTable, _foreignKeysLatestMatchStatusTable, _indicesLatestMatchStatusTable);
        final f_2 _existingLatestMatchStatusTable = f_2.a(_db, "latest_match_status_table");
        if (! _infoLatestMatchStatusTable.equals(_existingLatestMatchStatusTable)) {
          return new d1.u_2.b_2(false, "latest_match_status_table(se.velrivik.pitch.model.entities.team.MatchResult).\n"
                  + " Expected:\n" + _infoLatestMatchStatusTable + "\n"
                  + " Found:\n" + _existingLatestMatchStatusTable);
        }
        final HashMap<String, f_2.a_2> _columnsPlayerTable = new HashMap<String, f_2.a_2>(40);
        _columnsPlayerTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsPlayerTable.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("birthday", new f_2.a_2("birthday", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("team_type", new f_2.a_2("team_type", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("assists", new f_2.a_2("assists", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("double_yellows", new f_2.a_2("double_yellows", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("yellows", new f_2.a_2("yellows", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("external_id", new f_2.a_2("external_id", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("first_name", new f_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("gender", new f_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("goals", new f_2.a_2("goals", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("height", new f_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("last_name", new f_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("lineup", new f_2.a_2("lineup", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("lineup_order", new f_2.a_2("lineup_order", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("lineup_shirt_number", new f_2.a_2("lineup_shirt_number", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("matches", new f_2.a_2("matches", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("matches_starting", new f_2.a_2("matches_starting", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("minutes_played", new f_2.a_2("minutes_played", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("nickname", new f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_full_url", new f_2.a_2("photo_full_url", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_full_url_corrected", new f_2.a_2("photo_full_url_corrected", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("photo_thumbnail_url", new f_2.a_2("photo_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("position", new f_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("preferred_foot", new f_2.a_2("preferred_foot", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("reds", new f_2.a_2("reds", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("substs_in", new f_2.a_2("substs_in", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("substs_out", new f_2.a_2("substs_out", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("updated_at", new f_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("user_id", new f_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("weight", new f_2.a_2("weight", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("minutes_played_percentage", new f_2.a_2("minutes_played_percentage", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("starting_eleven_percentage", new f_2.a_2("starting_eleven_percentage", "REAL", true, 0, null, 1));
        _columnsPlayerTable.put("mvp", new f_2.a_2("mvp", "INTEGER", true, 0, null, 1));
        _columnsPlayerTable.put("regionbackgroundFullUrl", new f_2.a_2("regionbackgroundFullUrl", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("regionflagThumbnailUrl", new f_2.a_2("regionflagThumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsPlayerTable.put("regionid", new f_2.a_2("regionid", "INTEGER", false, 0, null, 1));
        _columnsPlayerTable.put("regionname", new f_2.a_2("regionname", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysPlayerTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesPlayerTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoPlayerTable = new f_2("player_table", _columnsPlayerTable, _foreignKeysPlayerTable, _indicesPlayerTable);
        final f_2 _existingPlayerTable = f_2.a(_db, "player_table");
        if (! _infoPlayerTable.equals(_existingPlayerTable)) {
          return new d1.u_2.b_2(false, "player_table(se.velrivik.pitch.db.entity.LocalPlayer).\n"
                  + " Expected:\n" + _infoPlayerTable + "\n"
                  + " Found:\n" + _existingPlayerTable);
        }
        final HashMap<String, f_2.a_2> _columnsForumTable = new HashMap<String, f_2.a_2>(18);
        _columnsForumTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsForumTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("created_at", new f_2.a_2("created_at", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("title", new f_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("text", new f_2.a_2("text", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("premium", new f_2.a_2("premium", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("duration", new f_2.a_2("duration", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("type", new f_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsForumTable.put("images", new f_2.a_2("images", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("user", new f_2.a_2("user", "TEXT", false, 0, null, 1));
        _columnsForumTable.put("ordering", new f_2.a_2("ordering", "INTEGER", true, 0, null, 1));
        _columnsForumTable.put("type_id", new f_2.a_2("type_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysForumTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesForumTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoForumTable = new f_2("forum_table", _columnsForumTable, _foreignKeysForumTable, _indicesForumTable);
        final f_2 _existingForumTable = f_2.a(_db, "forum_table");
        if (! _infoForumTable.equals(_existingForumTable)) {
          return new d1.u_2.b_2(false, "forum_table(se.velrivik.pitch.db.entity.LocalTopic).\n"
                  + " Expected:\n" + _infoForumTable + "\n"
                  + " Found:\n" + _existingForumTable);
        }
        final HashMap<String, f_2.a_2> _columnsBasketballMatchTable = new HashMap<String, f_2.a_2>(34);
        _columnsBasketballMatchTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsBasketballMatchTable.put("away_team", new f_2.a_2("away_team", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_badge_url", new f_2.a_2("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_logo_url", new f_2.a_2("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_name", new f_2.a_2("away_team_name", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("away_team_score", new f_2.a_2("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home", new f_2.a_2("home", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team", new f_2.a_2("home_team", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_badge_url", new f_2.a_2("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_logo_url", new f_2.a_2("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_name", new f_2.a_2("home_team_name", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("home_team_score", new f_2.a_2("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("kickoff_at", new f_2.a_2("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsBasketballMatchTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("match_time_mins", new f_2.a_2("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsBasketballMatchTable.put("pinned", new f_2.a_2("pinned", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("result", new f_2.a_2("result", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("score", new f_2.a_2("score", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("stadium_background_url", new f_2.a_2("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("stadium_name", new f_2.a_2("stadium_name", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("status_detail", new f_2.a_2("status_detail", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("competition", new f_2.a_2("competition", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("tournament_calendar", new f_2.a_2("tournament_calendar", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsBasketballMatchTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsBasketballMatchTable.put("attached_livestream", new f_2.a_2("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysBasketballMatchTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesBasketballMatchTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoBasketballMatchTable = new f_2("basketball_match_table", _columnsBasketballMatchTable, _foreignKeysBasketballMatchTable, _indicesBasketballMatchTable);
        final f_2 _existingBasketballMatchTable = f_2.a(_db, "basketball_match_table");
        if (! _infoBasketballMatchTable.equals(_existingBasketballMatchTable)) {
          return new d1.u_2.b_2(false, "basketball_match_table(se.velrivik.pitch.db.entity.LocalBasketballMatch).\n"
                  + " Expected:\n" + _infoBasketballMatchTable + "\n"
                  + " Found:\n" + _existingBasketballMatchTable);
        }
        // `id` carries the 1 for its INTEGER PRIMARY KEY. The AUTOINCREMENT in a() does not appear
        // among these arguments.
        final HashMap<String, f_2.a_2> _columnsLikesTable = new HashMap<String, f_2.a_2>(6);
        _columnsLikesTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsLikesTable.put("content_type", new f_2.a_2("content_type", "TEXT", true, 0, null, 1));
        _columnsLikesTable.put("content_id", new f_2.a_2("content_id", "INTEGER", true, 0, null, 1));
        _columnsLikesTable.put("is_liked", new f_2.a_2("is_liked", "INTEGER", true, 0, null, 1));
        _columnsLikesTable.put("like_fetch_timer", new f_2.a_2("like_fetch_timer", "TEXT", true, 0, null, 1));
        _columnsLikesTable.put("type_id", new f_2.a_2("type_id", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysLikesTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesLikesTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoLikesTable = new f_2("likes_table", _columnsLikesTable, _foreignKeysLikesTable, _indicesLikesTable);
        final f_2 _existingLikesTable = f_2.a(_db, "likes_table");
        if (! _infoLikesTable.equals(_existingLikesTable)) {
          return new d1.u_2.b_2(false, "likes_table(se.velrivik.pitch.db.entity.LocalLike).\n"
                  + " Expected:\n" + _infoLikesTable + "\n"
                  + " Found:\n" + _existingLikesTable);
        }
        final HashMap<String, f_2.a_2> _columnsPurchases = new HashMap<String, f_2.a_2>(4);
        _columnsPurchases.put("packageName", new f_2.a_2("packageName", "TEXT", true, 0, null, 1));
        // The fourth argument is 1 or 2 only for columns named in a PRIMARY KEY clause, and 0 for
        // all others. Here productId gets 1 and token gets 2, following the order of PRIMARY
        // KEY(`productId`, `token`) at 93. Swapping the order in either place makes this
        // description differ from the one built from the table.
        _columnsPurchases.put("productId", new f_2.a_2("productId", "TEXT", true, 1, null, 1));
        _columnsPurchases.put("token", new f_2.a_2("token", "TEXT", true, 2, null, 1));
        _columnsPurchases.put("restore", new f_2.a_2("restore", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysPurchases = new HashSet(0);
        final HashSet<f_2.d_2> _indicesPurchases = new HashSet<f_2.d_2>(0);
        final f_2 _infoPurchases = new f_2("purchases", _columnsPurchases, _foreignKeysPurchases, _indicesPurchases);
        final f_2 _existingPurchases = f_2.a(_db, "purchases");
        if (! _infoPurchases.equals(_existingPurchases)) {
          return new d1.u_2.b_2(false, "purchases(se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest).\n"
                  + " Expected:\n" + _infoPurchases + "\n"
                  + " Found:\n" + _existingPurchases);
        }
        final HashMap<String, f_2.a_2> _columnsWomenMatchTable = new HashMap<String, f_2.a_2>(32);
        _columnsWomenMatchTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWomenMatchTable.put("away_team", new f_2.a_2("away_team", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_badge_url", new f_2.a_2("away_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_logo_url", new f_2.a_2("away_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_name", new f_2.a_2("away_team_name", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("away_team_score", new f_2.a_2("away_team_score", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("comments_count", new f_2.a_2("comments_count", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("home", new f_2.a_2("home", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("home_team", new f_2.a_2("home_team", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_badge_url", new f_2.a_2("home_team_badge_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_logo_url", new f_2.a_2("home_team_logo_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_name", new f_2.a_2("home_team_name", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("home_team_score", new f_2.a_2("home_team_score", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("is_commented", new f_2.a_2("is_commented", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("kickoff_at", new f_2.a_2("kickoff_at", "TEXT", true, 0, null, 1));
        _columnsWomenMatchTable.put("latest_comments", new f_2.a_2("latest_comments", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("liked", new f_2.a_2("liked", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("likes", new f_2.a_2("likes", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("match_time_mins", new f_2.a_2("match_time_mins", "INTEGER", false, 0, null, 1));
        _columnsWomenMatchTable.put("pinned", new f_2.a_2("pinned", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("result", new f_2.a_2("result", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("score", new f_2.a_2("score", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("stadium_background_url", new f_2.a_2("stadium_background_url", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("stadium_name", new f_2.a_2("stadium_name", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("status", new f_2.a_2("status", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("status_detail", new f_2.a_2("status_detail", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("type", new f_2.a_2("type", "TEXT", false, 0, null, 1));
        _columnsWomenMatchTable.put("views", new f_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsWomenMatchTable.put("attached_livestream", new f_2.a_2("attached_livestream", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenMatchTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesWomenMatchTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoWomenMatchTable = new f_2("women_match_table", _columnsWomenMatchTable, _foreignKeysWomenMatchTable, _indicesWomenMatchTable);
        final f_2 _existingWomenMatchTable = f_2.a(_db, "women_match_table");
        if (! _infoWomenMatchTable.equals(_existingWomenMatchTable)) {
          return new d1.u_2.b_2(false, "women_match_table(se.velrivik.pitch.db.entity.LocalWomenMatch).\n"
                  + " Expected:\n" + _infoWomenMatchTable + "\n"
                  + " Found:\n" + _existingWomenMatchTable);
        }
        final HashMap<String, f_2.a_2> _columnsWomenPlayerTable = new HashMap<String, f_2.a_2>(40);
        _columnsWomenPlayerTable.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWomenPlayerTable.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("birthday", new f_2.a_2("birthday", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("team_type", new f_2.a_2("team_type", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("assists", new f_2.a_2("assists", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("double_yellows", new f_2.a_2("double_yellows", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("yellows", new f_2.a_2("yellows", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("external_id", new f_2.a_2("external_id", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("first_name", new f_2.a_2("first_name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("gender", new f_2.a_2("gender", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("goals", new f_2.a_2("goals", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("height", new f_2.a_2("height", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("inserted_at", new f_2.a_2("inserted_at", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("last_name", new f_2.a_2("last_name", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup", new f_2.a_2("lineup", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup_order", new f_2.a_2("lineup_order", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("lineup_shirt_number", new f_2.a_2("lineup_shirt_number", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("matches", new f_2.a_2("matches", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("matches_starting", new f_2.a_2("matches_starting", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("minutes_played", new f_2.a_2("minutes_played", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("nickname", new f_2.a_2("nickname", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_full_url", new f_2.a_2("photo_full_url", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_full_url_corrected", new f_2.a_2("photo_full_url_corrected", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("photo_thumbnail_url", new f_2.a_2("photo_thumbnail_url", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("position", new f_2.a_2("position", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("preferred_foot", new f_2.a_2("preferred_foot", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("reds", new f_2.a_2("reds", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("substs_in", new f_2.a_2("substs_in", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("substs_out", new f_2.a_2("substs_out", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("updated_at", new f_2.a_2("updated_at", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("user_id", new f_2.a_2("user_id", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("weight", new f_2.a_2("weight", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("minutes_played_percentage", new f_2.a_2("minutes_played_percentage", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("starting_eleven_percentage", new f_2.a_2("starting_eleven_percentage", "REAL", true, 0, null, 1));
        _columnsWomenPlayerTable.put("mvp", new f_2.a_2("mvp", "INTEGER", true, 0, null, 1));
        _columnsWomenPlayerTable.put("regionbackgroundFullUrl", new f_2.a_2("regionbackgroundFullUrl", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionflagThumbnailUrl", new f_2.a_2("regionflagThumbnailUrl", "TEXT", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionid", new f_2.a_2("regionid", "INTEGER", false, 0, null, 1));
        _columnsWomenPlayerTable.put("regionname", new f_2.a_2("regionname", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenPlayerTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesWomenPlayerTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoWomenPlayerTable = new f_2("women_player_table", _columnsWomenPlayerTable, _foreignKeysWomenPlayerTable, _indicesWomenPlayerTable);
        final f_2 _existingWomenPlayerTable = f_2.a(_db, "women_player_table");
        if (! _infoWomenPlayerTable.equals(_existingWomenPlayerTable)) {
          return new d1.u_2.b_2(false, "women_player_table(se.velrivik.pitch.db.entity.LocalWomenPlayer).\n"
                  + " Expected:\n" + _infoWomenPlayerTable + "\n"
                  + " Found:\n" + _existingWomenPlayerTable);
        }
        final HashMap<String, f_2.a_2> _columnsWomenTeamTable = new HashMap<String, f_2.a_2>(4);
        _columnsWomenTeamTable.put("team_id", new f_2.a_2("team_id", "INTEGER", true, 0, null, 1));
        _columnsWomenTeamTable.put("entries", new f_2.a_2("entries", "TEXT", false, 0, null, 1));
        _columnsWomenTeamTable.put("tournament_name", new f_2.a_2("tournament_name", "TEXT", true, 1, null, 1));
        _columnsWomenTeamTable.put("name", new f_2.a_2("name", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysWomenTeamTable = new HashSet(0);
        final HashSet<f_2.d_2> _indicesWomenTeamTable = new HashSet<f_2.d_2>(0);
        final f_2 _infoWomenTeamTable = new f_2("women_team_table", _columnsWomenTeamTable, _foreignKeysWomenTeamTable, _indicesWomenTeamTable);
        final f_2 _existingWomenTeamTable = f_2.a(_db, "women_team_table");
        if (! _infoWomenTeamTable.equals(_existingWomenTeamTable)) {
          return new d1.u_2.b_2(false, "women_team_table(se.velrivik.pitch.db.entity.LocalWomenTableEntry).\n"
                  + " Expected:\n" + _infoWomenTeamTable + "\n"
                  + " Found:\n" + _existingWomenTeamTable);
        }
        // `sma_id` carries the 1 and `file_path` the 0, matching PRIMARY KEY(`sma_id`) at 97.
        final HashMap<String, f_2.a_2> _columnsSmaAttachment = new HashMap<String, f_2.a_2>(2);
        _columnsSmaAttachment.put("file_path", new f_2.a_2("file_path", "TEXT", true, 0, null, 1));
        _columnsSmaAttachment.put("sma_id", new f_2.a_2("sma_id", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysSmaAttachment = new HashSet(0);
        final HashSet<f_2.d_2> _indicesSmaAttachment = new HashSet<f_2.d_2>(0);
        final f_2 _infoSmaAttachment = new f_2("sma_attachment", _columnsSmaAttachment, _foreignKeysSmaAttachment, _indicesSmaAttachment);
        final f_2 _existingSmaAttachment = f_2.a(_db, "sma_attachment");
        if (! _infoSmaAttachment.equals(_existingSmaAttachment)) {
          return new d1.u_2.b_2(false, "sma_attachment(se.velrivik.pitch.db.entity.SMAAttachment).\n"
                  + " Expected:\n" + _infoSmaAttachment + "\n"
                  + " Found:\n" + _existingSmaAttachment);
        }
        // Reached only when all fifteen tables matched. The second argument is null because there
        // is no mismatch to report.
        return new d1.u_2.b_2(true, null);
      }
    }, "1bbfe8dc6f25cf2c4fe155919e331833", "06186a51c69c26bc139b84b1b62b7582");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context stops here with IllegalArgumentException, before `_sqliteConfig` or the
    // helper is created. `_name` is passed on as it is, whether or not it is null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final i1.b_2.b_3 _sqliteConfig = new i1.b_2.b_3(_context, _name, _openHelper, false);
    final i1.b_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  // The fifteen table names passed here must match the tables created in a() and cleared in c().
  @Override
  public InvalidationTracker d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the fifteen tables named here are tracked. A table left out would raise no change
    // notifications for writes to it. Both maps are empty because the schema has no shadow tables
    // and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "feed_table","story_collection_table","story_items_table","match_table","team_table","latest_match_status_table","player_table","forum_table","basketball_match_table","likes_table","purchases","women_match_table","women_player_table","women_team_table","sma_attachment");
  }

  // Empties all fifteen tables and leaves their definitions in place. `room_master_table` is not
  // touched. After the try block, the write-ahead log is checkpointed and the file is vacuumed
  // when `b1()` is false.
  @Override
  public void c() {
    super.a();
    final i1.a_2 _db = super.d.x0();
    try {
      super.a();
      super.h();
      // Each DELETE removes rows but keeps the table, its columns and its key definition. No table
      // declares a foreign key (every foreign-key set checked in g() is empty), so the order of
      // these statements carries no constraint. `room_master_table` is not in this list, so the
      // stored identity row survives the clear.
      _db.V("DELETE FROM `feed_table`");
      _db.V("DELETE FROM `story_collection_table`");
      _db.V("DELETE FROM `story_items_table`");
      _db.V("DELETE FROM `match_table`");
      _db.V("DELETE FROM `team_table`");
      _db.V("DELETE FROM `latest_match_status_table`");
      _db.V("DELETE FROM `player_table`");
      _db.V("DELETE FROM `forum_table`");
      _db.V("DELETE FROM `basketball_match_table`");
      _db.V("DELETE FROM `likes_table`");
      _db.V("DELETE FROM `purchases`");
      _db.V("DELETE FROM `women_match_table`");
      _db.V("DELETE FROM `women_player_table`");
      _db.V("DELETE FROM `women_team_table`");
      _db.V("DELETE FROM `sma_attachment`");
      // `super.m()` is reached only when all fifteen DELETE statements have returned without
      // throwing. If any of them throws, control jumps straight to the finally block and `m()` is
      // skipped.
      super.m();
    } finally {
      // The finally block runs after success and after an exception alike. So `i()`, the
      // checkpoint and the VACUUM below also run when a DELETE failed part way through the list.
      super.i();
      _db.z0("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM while a transaction is open. Here it runs only when `b1()` returns
      // false, and only after `i()` has been called above.
      if (!_db.b1()) {
        _db.V("VACUUM");
      }
    }
  }

  // Maps each DAO class to its list of extra classes. Every list is empty.
  @Override
  public Map<Class<?>, List<Class<?>>> f() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Every value is `Collections.emptyList()`, which is immutable. Code that tries to add to one
    // of these lists gets UnsupportedOperationException and must put a new list in the map
    // instead. There are fifteen keys, one of them EntityDao.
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

  // Lazy, once-only creation: the unlocked check returns an existing instance cheaply. The second
  // null check inside the lock stops two threads that both saw null from each building an
  // instance. All fifteen getters lock on `this`, so they also wait on one another's first
  // creation. The instance built here is a FeedDao2 bound to this database object.
  @Override
  public FeedDao feedDao() {
    if (_feedDao != null) {
      return _feedDao;
    } else {
      synchronized(this) {
        if(_feedDao == null) {
          _feedDao = new FeedDao2(this);
        }
        return _feedDao;
      }
    }
  }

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
