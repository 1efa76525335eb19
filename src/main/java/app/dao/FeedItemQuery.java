/*
 * Turns each page of rows from a paged feed query into FeedWithLikes objects, pairing each feed
 * row with a like record looked up by its type id. The constructor hands the query and table names
 * to LimitOffsetDataSource and keeps the owner through which convertRows reaches the DAO's like
 * loader and its converters. convertRows walks the cursor twice. The first pass gathers type ids
 * so loadLikes can fill them in one call. After a rewind, the second pass builds one LocalFeed per
 * row and attaches the matching like. Text columns holding dates, enums and JSON are decoded
 * through the shared converters.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.collection.ArrayMap;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.local.FeedWithLikes;
import app.local.LocalFeed;
import app.local.LocalLike;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;

/**
 * A paged source whose page conversion reads the likes as well as the feed columns, so each page
 * costs one extra loadLikes call on top of the page query.
 */
public class FeedItemQuery extends LimitOffsetDataSource<FeedWithLikes> {
    /**
     * Set once in the constructor. convertRows goes through its dao both for loadLikes and for the
     * converters that decode the date, type, status, images, comments and user columns.
     */
    public final FeedDaoImpl.DatabaseOwner database;

    /**
     * All arguments except the owner are forwarded unchanged to LimitOffsetDataSource, which runs
     * sqLiteQuery page by page and hands each page's cursor to convertRows.
     */
    public FeedItemQuery(FeedDaoImpl.DatabaseOwner databaseOwner, RoomDatabase roomDatabase, RoomSQLiteQuery sqLiteQuery, boolean isServer, boolean activeOnly, String... tableNames) {
        super(roomDatabase, sqLiteQuery, isServer, activeOnly, tableNames);
        database = databaseOwner;
    }

    /**
     * Returns one FeedWithLikes per cursor row, in cursor order, including rows whose feed part is
     * null. The cursor must be positioned before its first row on entry, since the first loop
     * starts with moveToNext.
     */
    @Override
    public List<FeedWithLikes> convertRows(Cursor cursor) {
        // Indices are resolved by column name once, before either loop. getColumnIndexOrThrow
        // throws if the result lacks any of these 34 columns, so renaming a stored column means
        // changing the matching string here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfAwayTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
        final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
        final int _cursorIndexOfAwayTeamScore = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
        final int _cursorIndexOfHomeTeamBadgeUrl = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
        final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
        final int _cursorIndexOfHomeTeamScore = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
        final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfKickoffAt = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfPlaylistUrl = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_url");
        final int _cursorIndexOfSmallThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "small_thumbnail_url");
        final int _cursorIndexOfLargeThumbnail = CursorUtil.getColumnIndexOrThrow(cursor, "large_thumbnail_url");
        final int _cursorIndexOfMatchTimeMins = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
        final int _cursorIndexOfStadiumBackgroundUrl = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
        final int _cursorIndexOfStadiumName = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
        final int _cursorIndexOfTournamentName = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
        final int _cursorIndexOfIsPremium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
        final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
        final int _cursorIndexOfIsLive = CursorUtil.getColumnIndexOrThrow(cursor, "live");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
        // Collect all type ids first so the related likes can be loaded in one pass
        final ArrayMap<String, LocalLike> _mapOfLikes = new ArrayMap<>();
        // ArrayMap keys are unique, so a type id repeated across rows collapses to one entry. For
        // example, rows with type ids a, b, a give a two-key map, and both a rows later receive
        // the same like.
        while (cursor.moveToNext()) {
            _mapOfLikes.put(cursor.getString(_cursorIndexOfTypeId), null);
        }
        // Rewinds to before the first row. Without this step the second loop would see no rows and
        // the returned list would be empty.
        cursor.moveToPosition(-1);
        // The map goes in with null values and is read back after the call, so whatever loadLikes
        // leaves under a key is what every row with that type id receives. A key left without a
        // value gives a null like.
        database.dao.loadLikes(_mapOfLikes);
        // Presized to the page's row count, which is also the final size because every row adds
        // exactly one element.
        final List<FeedWithLikes> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final LocalFeed _item_1;
            // A row with every column null carries no feed item
            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl) && cursor.isNull(_cursorIndexOfAwayTeamName) && cursor.isNull(_cursorIndexOfAwayTeamScore) && cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl) && cursor.isNull(_cursorIndexOfHomeTeamName) && cursor.isNull(_cursorIndexOfHomeTeamScore) && cursor.isNull(_cursorIndexOfInsertedAt) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfKickoffAt) && cursor.isNull(_cursorIndexOfLiked) && cursor.isNull(_cursorIndexOfLikes) && cursor.isNull(_cursorIndexOfPlaylistUrl) && cursor.isNull(_cursorIndexOfSmallThumbnail) && cursor.isNull(_cursorIndexOfLargeThumbnail) && cursor.isNull(_cursorIndexOfMatchTimeMins) && cursor.isNull(_cursorIndexOfStadiumBackgroundUrl) && cursor.isNull(_cursorIndexOfStadiumName) && cursor.isNull(_cursorIndexOfTournamentName) && cursor.isNull(_cursorIndexOfCommentsCount) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfViews) && cursor.isNull(_cursorIndexOfIsCommented) && cursor.isNull(_cursorIndexOfIsPremium) && cursor.isNull(_cursorIndexOfDuration) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfStatus) && cursor.isNull(_cursorIndexOfImages) && cursor.isNull(_cursorIndexOfLatestComments) && cursor.isNull(_cursorIndexOfUser) && cursor.isNull(_cursorIndexOfOrdering) && cursor.isNull(_cursorIndexOfIsLive) && cursor.isNull(_cursorIndexOfTypeId)) {
                _item_1 = null;
            } else {
                final long _tmpId;
                // The id is read as a primitive without a null check, and Android's SQLite cursor
                // reads a null there as 0. The same holds below for away score, likes, comments
                // count, views, duration and ordering.
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final String _tmpAwayTeamBadgeUrl;
                if (cursor.isNull(_cursorIndexOfAwayTeamBadgeUrl)) {
                    _tmpAwayTeamBadgeUrl = null;
                } else {
                    _tmpAwayTeamBadgeUrl = cursor.getString(_cursorIndexOfAwayTeamBadgeUrl);
                }
                final String _tmpAwayTeamName;
                if (cursor.isNull(_cursorIndexOfAwayTeamName)) {
                    _tmpAwayTeamName = null;
                } else {
                    _tmpAwayTeamName = cursor.getString(_cursorIndexOfAwayTeamName);
                }
                final int _tmpAwayTeamScore;
                // Away score is a primitive int while home score is a nullable Integer, so only
                // the home score keeps a null from the row.
                _tmpAwayTeamScore = cursor.getInt(_cursorIndexOfAwayTeamScore);
                final String _tmpHomeTeamBadgeUrl;
                if (cursor.isNull(_cursorIndexOfHomeTeamBadgeUrl)) {
                    _tmpHomeTeamBadgeUrl = null;
                } else {
                    _tmpHomeTeamBadgeUrl = cursor.getString(_cursorIndexOfHomeTeamBadgeUrl);
                }
                final String _tmpHomeTeamName;
                if (cursor.isNull(_cursorIndexOfHomeTeamName)) {
                    _tmpHomeTeamName = null;
                } else {
                    _tmpHomeTeamName = cursor.getString(_cursorIndexOfHomeTeamName);
                }
                final Integer _tmpHomeTeamScore;
                if (cursor.isNull(_cursorIndexOfHomeTeamScore)) {
                    _tmpHomeTeamScore = null;
                } else {
                    _tmpHomeTeamScore = cursor.getInt(_cursorIndexOfHomeTeamScore);
                }
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfInsertedAt)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfInsertedAt);
                }
                final Date _tmpInsertedAt;
                // Dates are stored as text. A null column passes null into stringToDate, and
                // whatever that converter returns becomes the field; inserted_at, created_at and
                // kickoff_at all take this path.
                _tmpInsertedAt = database.dao.converters.stringToDate(_tmp);
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfCreatedAt);
                }
                final Date _tmpCreatedAt;
                _tmpCreatedAt = database.dao.converters.stringToDate(_tmp_1);
                final String _tmp_2;
                if (cursor.isNull(_cursorIndexOfKickoffAt)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(_cursorIndexOfKickoffAt);
                }
                final Date _tmpKickoffAt;
                _tmpKickoffAt = database.dao.converters.stringToDate(_tmp_2);
                final boolean _tmpLiked;
                final int _tmp_3;
                // SQLite stores this flag as an integer: any nonzero value gives true, so 1 or 2
                // gives true and 0 gives false. A null column reads as 0 and so as false;
                // is_commented and premium follow the same rule.
                _tmp_3 = cursor.getInt(_cursorIndexOfLiked);
                _tmpLiked = _tmp_3 != 0;
                final long _tmpLikes;
                _tmpLikes = cursor.getLong(_cursorIndexOfLikes);
                final String _tmpPlaylistUrl;
                if (cursor.isNull(_cursorIndexOfPlaylistUrl)) {
                    _tmpPlaylistUrl = null;
                } else {
                    _tmpPlaylistUrl = cursor.getString(_cursorIndexOfPlaylistUrl);
                }
                final String _tmpSmallThumbnail;
                if (cursor.isNull(_cursorIndexOfSmallThumbnail)) {
                    _tmpSmallThumbnail = null;
                } else {
                    _tmpSmallThumbnail = cursor.getString(_cursorIndexOfSmallThumbnail);
                }
                final String _tmpLargeThumbnail;
                if (cursor.isNull(_cursorIndexOfLargeThumbnail)) {
                    _tmpLargeThumbnail = null;
                } else {
                    _tmpLargeThumbnail = cursor.getString(_cursorIndexOfLargeThumbnail);
                }
                final Integer _tmpMatchTimeMins;
                if (cursor.isNull(_cursorIndexOfMatchTimeMins)) {
                    _tmpMatchTimeMins = null;
                } else {
                    _tmpMatchTimeMins = cursor.getInt(_cursorIndexOfMatchTimeMins);
                }
                final String _tmpStadiumBackgroundUrl;
                if (cursor.isNull(_cursorIndexOfStadiumBackgroundUrl)) {
                    _tmpStadiumBackgroundUrl = null;
                } else {
                    _tmpStadiumBackgroundUrl = cursor.getString(_cursorIndexOfStadiumBackgroundUrl);
                }
                final String _tmpStadiumName;
                if (cursor.isNull(_cursorIndexOfStadiumName)) {
                    _tmpStadiumName = null;
                } else {
                    _tmpStadiumName = cursor.getString(_cursorIndexOfStadiumName);
                }
                final String _tmpTournamentName;
                if (cursor.isNull(_cursorIndexOfTournamentName)) {
                    _tmpTournamentName = null;
                } else {
                    _tmpTournamentName = cursor.getString(_cursorIndexOfTournamentName);
                }
                final long _tmpCommentsCount;
                _tmpCommentsCount = cursor.getLong(_cursorIndexOfCommentsCount);
                final String _tmpTitle;
                if (cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpText;
                if (cursor.isNull(_cursorIndexOfText)) {
                    _tmpText = null;
                } else {
                    _tmpText = cursor.getString(_cursorIndexOfText);
                }
                final long _tmpViews;
                _tmpViews = cursor.getLong(_cursorIndexOfViews);
                final boolean _tmpIsCommented;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfIsCommented);
                _tmpIsCommented = _tmp_4 != 0;
                final boolean _tmpIsPremium;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfIsPremium);
                _tmpIsPremium = _tmp_5 != 0;
                final long _tmpDuration;
                _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfType)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfType);
                }
                final Type _tmpType;
                // Type and status are stored as text and mapped to enums by the converters.
                // Images, latest comments and user are stored as JSON strings and parsed the same
                // way, each receiving null when its column is null.
                _tmpType = database.dao.converters.stringToType(_tmp_6);
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfStatus)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfStatus);
                }
                final MatchStatus _tmpStatus;
                _tmpStatus = database.dao.converters.stringToMatchStatus(_tmp_7);
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(_cursorIndexOfImages);
                }
                final List<ImageDescription> _tmpImages;
                _tmpImages = database.dao.converters.jsonToImageDescriptions(_tmp_8);
                final String _tmp_9;
                if (cursor.isNull(_cursorIndexOfLatestComments)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getString(_cursorIndexOfLatestComments);
                }
                final List<Comment> _tmpLatestComments;
                _tmpLatestComments = database.dao.converters.jsonToComments(_tmp_9);
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_10 = null;
                } else {
                    _tmp_10 = cursor.getString(_cursorIndexOfUser);
                }
                final User _tmpUser;
                _tmpUser = database.dao.converters.jsonToUser(_tmp_10);
                final int _tmpOrdering;
                _tmpOrdering = cursor.getInt(_cursorIndexOfOrdering);
                final Boolean _tmpIsLive;
                final Integer _tmp_11;
                // Live is the only flag kept three-valued: null stays null, 0 gives false, and any
                // other integer gives true.
                if (cursor.isNull(_cursorIndexOfIsLive)) {
                    _tmp_11 = null;
                } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfIsLive);
                }
                if (_tmp_11 == null) {
                    _tmpIsLive = null;
                } else {
                    _tmpIsLive = _tmp_11 != 0;
                }
                final String _tmpTypeId;
                if (cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = cursor.getString(_cursorIndexOfTypeId);
                }
                // Arguments are positional and must stay in the LocalFeed constructor's order.
                // Swapping two values of the same type, such as the two badge URLs, would still
                // compile but would fill the wrong fields.
                _item_1 = new LocalFeed(_tmpId, _tmpAwayTeamBadgeUrl, _tmpAwayTeamName, _tmpAwayTeamScore, _tmpHomeTeamBadgeUrl, _tmpHomeTeamName, _tmpHomeTeamScore, _tmpInsertedAt, _tmpCreatedAt, _tmpKickoffAt, _tmpLiked, _tmpLikes, _tmpPlaylistUrl, _tmpSmallThumbnail, _tmpLargeThumbnail, _tmpMatchTimeMins, _tmpStadiumBackgroundUrl, _tmpStadiumName, _tmpTournamentName, _tmpCommentsCount, _tmpTitle, _tmpText, _tmpViews, _tmpIsCommented, _tmpIsPremium, _tmpDuration, _tmpType, _tmpStatus, _tmpImages, _tmpLatestComments, _tmpUser, _tmpOrdering, _tmpIsLive, _tmpTypeId);
            }
            // The type id is read again from the cursor because _tmpTypeId exists only in the
            // non-null branch. For an all-null row the key is null, and ArrayMap looks it up as a
            // null key.
            final String _tmpKey = cursor.getString(_cursorIndexOfTypeId);
            final LocalLike _tmpValue = _mapOfLikes.get(_tmpKey);
            // A row whose feed part is null still adds an entry, so the result size always equals
            // the cursor's row count.
            _result.add(new FeedWithLikes(_item_1, _tmpValue));
        }
        return _result;
    }
}
