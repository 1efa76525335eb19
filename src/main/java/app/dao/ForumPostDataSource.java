/*
 * Turns each page of forum_table rows into TopicWithLikes items for the Paging library.
 * LimitOffsetDataSource runs the factory's query page by page with LIMIT and OFFSET and hands each
 * page's cursor to convertRows. convertRows reads that cursor twice: first to collect every row's
 * type_id, then, after one batched loadLikes call on the DAO, to build each LocalTopic and attach
 * the like found for its type_id. The DAO reached through the factory supplies both that like
 * lookup and the converters for dates, type, images, comments and user.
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

import app.local.LocalLike;
import app.local.LocalTopic;
import app.local.TopicWithLikes;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;

public class ForumPostDataSource extends LimitOffsetDataSource<TopicWithLikes> {
    /**
     * The path to the DAO's loadLikes and converters; the source keeps no other state of its own
     * beyond what the superclass holds.
     */
    public final ForumDaoImpl.ForumPostFactory factory;

    public ForumPostDataSource(ForumDaoImpl.ForumPostFactory factory, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, boolean inTransaction, boolean enableObservableTracking, String... tables) {
        // tables names the tables whose changes invalidate this source; the factory passes
        // likes_table and forum_table, so a new like or a new topic both end the current source.
        super(db, sqLiteQuery, inTransaction, enableObservableTracking, tables);
        this.factory = factory;
    }

    @Override
    public List<TopicWithLikes> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfInsertedAt = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        final int _cursorIndexOfCommented = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
        final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int _cursorIndexOfImages = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        final int _cursorIndexOfLatestComments = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
        final int _cursorIndexOfUser = CursorUtil.getColumnIndexOrThrow(cursor, "user");
        final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
        final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
        // Repeated type_ids collapse into one key here, so topics that share a type_id end up
        // sharing one LocalLike.
        final ArrayMap<String, LocalLike> _collectionLikes = new ArrayMap<>();
        while (cursor.moveToNext()) {
            final String _tmpKey = cursor.getString(_cursorIndexOfTypeId);
            _collectionLikes.put(_tmpKey, null);
        }
        // Rewinds to before the first row; without this the second loop would start past the last
        // row and return an empty list.
        cursor.moveToPosition(-1);
        // One like query per page, or one per 999 keys, instead of one per topic; afterwards each
        // key maps to its LocalLike or to null.
        this.factory.dao.loadLikes(_collectionLikes);
        // Sized to the row count, since every row adds exactly one item.
        final List<TopicWithLikes> _result = new ArrayList<TopicWithLikes>(cursor.getCount());
        while (cursor.moveToNext()) {
            final LocalTopic _item;
            final LocalLike _tmpLikes;
            // a row whose columns are all null carries no topic
            if (cursor.isNull(_cursorIndexOfId) && cursor.isNull(_cursorIndexOfInsertedAt) && cursor.isNull(_cursorIndexOfCreatedAt) && cursor.isNull(_cursorIndexOfLiked) && cursor.isNull(_cursorIndexOfLikes) && cursor.isNull(_cursorIndexOfCommentsCount) && cursor.isNull(_cursorIndexOfTitle) && cursor.isNull(_cursorIndexOfText) && cursor.isNull(_cursorIndexOfViews) && cursor.isNull(_cursorIndexOfCommented) && cursor.isNull(_cursorIndexOfPremium) && cursor.isNull(_cursorIndexOfDuration) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfImages) && cursor.isNull(_cursorIndexOfLatestComments) && cursor.isNull(_cursorIndexOfUser) && cursor.isNull(_cursorIndexOfOrdering) && cursor.isNull(_cursorIndexOfTypeId)) {
                // Such a row is still added, as a TopicWithLikes with a null topic paired with
                // whatever the lookup holds for its type_id.
                _item = null;
            } else {
                final long _tmpId;
                // From here each column is read as in the DAO's single-row reads, with stored text
                // going through the shared converters.
                _tmpId = cursor.getLong(_cursorIndexOfId);
                final Date _tmpInsertedAt;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfInsertedAt)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfInsertedAt);
                }
                _tmpInsertedAt = this.factory.dao.converters.stringToDate(_tmp);
                final Date _tmpCreatedAt;
                final String _tmp_1;
                if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(_cursorIndexOfCreatedAt);
                }
                _tmpCreatedAt = this.factory.dao.converters.stringToDate(_tmp_1);
                final boolean _tmpLiked;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfLiked);
                // A stored 0 reads back as false and any other value as true.
                _tmpLiked = _tmp_2 != 0;
                final long _tmpLikes_1;
                // This is the topic's stored likes count, separate from the LocalLike placed in
                // _tmpLikes further down.
                _tmpLikes_1 = cursor.getLong(_cursorIndexOfLikes);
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
                final boolean _tmpCommented;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfCommented);
                _tmpCommented = _tmp_3 != 0;
                final boolean _tmpPremium;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfPremium);
                _tmpPremium = _tmp_4 != 0;
                final long _tmpDuration;
                _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
                final Type _tmpType;
                final String _tmp_5;
                if (cursor.isNull(_cursorIndexOfType)) {
                    _tmp_5 = null;
                } else {
                    _tmp_5 = cursor.getString(_cursorIndexOfType);
                }
                _tmpType = this.factory.dao.converters.stringToType(_tmp_5);
                final List<ImageDescription> _tmpImages;
                final String _tmp_6;
                if (cursor.isNull(_cursorIndexOfImages)) {
                    _tmp_6 = null;
                } else {
                    _tmp_6 = cursor.getString(_cursorIndexOfImages);
                }
                _tmpImages = this.factory.dao.converters.jsonToImageDescriptions(_tmp_6);
                final List<Comment> _tmpLatestComments;
                final String _tmp_7;
                if (cursor.isNull(_cursorIndexOfLatestComments)) {
                    _tmp_7 = null;
                } else {
                    _tmp_7 = cursor.getString(_cursorIndexOfLatestComments);
                }
                _tmpLatestComments = this.factory.dao.converters.jsonToComments(_tmp_7);
                final User _tmpUser;
                final String _tmp_8;
                if (cursor.isNull(_cursorIndexOfUser)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(_cursorIndexOfUser);
                }
                _tmpUser = this.factory.dao.converters.jsonToUser(_tmp_8);
                final int _tmpOrdering;
                // The sort key is kept on the item, so consumers can see the ordering value that
                // placed it.
                _tmpOrdering = cursor.getInt(_cursorIndexOfOrdering);
                final String _tmpTypeId;
                if (cursor.isNull(_cursorIndexOfTypeId)) {
                    _tmpTypeId = null;
                } else {
                    _tmpTypeId = cursor.getString(_cursorIndexOfTypeId);
                }
                _item = new LocalTopic(_tmpId, _tmpInsertedAt, _tmpCreatedAt, _tmpLiked, _tmpLikes_1, _tmpCommentsCount, _tmpTitle, _tmpText, _tmpViews, _tmpCommented, _tmpPremium, _tmpDuration, _tmpType, _tmpImages, _tmpLatestComments, _tmpUser, _tmpOrdering, _tmpTypeId);
            }
            // The type_id is read again from the cursor rather than taken from the topic, so the
            // all-null row is handled too; a topic whose type_id has no likes row gets a null
            // like.
            final String _tmpKey_1 = cursor.getString(_cursorIndexOfTypeId);
            _tmpLikes = _collectionLikes.get(_tmpKey_1);
            // Items are added in cursor order, one for each row, so the list keeps the query's
            // ordering ASC order and has exactly as many items as the page has rows.
            _result.add(new TopicWithLikes(_item, _tmpLikes));
        }
        return _result;
    }
}
