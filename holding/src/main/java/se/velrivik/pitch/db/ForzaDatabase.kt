package se.velrivik.pitch.db

import app.db.t_2
import app.dao.AttachmentDao
import app.dao.BasketballMatchDao
import app.dao.FeedDao
import app.dao.ForumDao
import app.dao.ForumDao2
import app.dao.GiftApi
import app.dao.LikeDataSource
import app.dao.MatchDao
import app.dao.MatchDao2
import app.dao.PlayerDao
import app.dao.PlayerDao2
import app.dao.SmaDao
import app.dao.StoryCollectionDaoApi
import app.dao.StoryItemDaoApi

/**
 * Exposes one DAO per property. confirmPurchaseDao is typed GiftApi and holds the pending purchase
 * confirmations that SendPurchaseWorker sends and deletes.
 */
abstract class ForzaDatabase : t_2() {
    abstract val playerDao: PlayerDao
    abstract val smaDao: SmaDao
    abstract val matchDao: MatchDao
    abstract val matchDao2: MatchDao2
    abstract val feedDao: FeedDao

    abstract val likeDataSource: LikeDataSource
    abstract val basketballMatchDao: BasketballMatchDao
    abstract val playerDao2: PlayerDao2
    abstract val storyCollectionDao: StoryCollectionDaoApi
    abstract val storyItemDao: StoryItemDaoApi
    abstract val forumDao: ForumDao
    abstract val forumDao2: ForumDao2
    abstract val confirmPurchaseDao: GiftApi
    abstract val attachmentDao: AttachmentDao
}
