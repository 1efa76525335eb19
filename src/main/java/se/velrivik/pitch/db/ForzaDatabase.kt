/*
 * Declares the Room database's DAO accessors, and Room generates each abstract member.
 * storyCollectionDao and storyItemDao only forward to their ...Api counterparts, so each pair
 * returns the same DAO. confirmPurchaseDao is an abstract property, and Room implements its
 * getter.
 */
package se.velrivik.pitch.db

import androidx.room.RoomDatabase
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
 * Exposes one DAO per accessor. confirmPurchaseDao is typed GiftApi and holds the pending purchase
 * confirmations that SendPurchaseWorker sends and deletes.
 */
abstract class ForzaDatabase : RoomDatabase() {
    abstract fun playerDao(): PlayerDao
    abstract fun smaDao(): SmaDao
    abstract fun matchDao(): MatchDao
    abstract fun matchDao2(): MatchDao2
    abstract fun feedDao(): FeedDao

    abstract fun likeDataSource(): LikeDataSource
    abstract fun basketballMatchDao(): BasketballMatchDao
    abstract fun playerDao2(): PlayerDao2
    abstract fun storyCollectionDaoApi(): StoryCollectionDaoApi
    fun storyCollectionDao(): StoryCollectionDaoApi = storyCollectionDaoApi()
    abstract fun storyItemDaoApi(): StoryItemDaoApi
    fun storyItemDao(): StoryItemDaoApi = storyItemDaoApi()
    abstract fun forumDao(): ForumDao
    abstract fun forumDao2(): ForumDao2
    abstract val confirmPurchaseDao: GiftApi
    abstract fun attachmentDao(): AttachmentDao
}
