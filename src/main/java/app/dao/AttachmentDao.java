package app.dao;

import io.reactivex.Completable;

/**
 * Room DAO for sma_attachment, implemented by SmaAttachmentDao.
 */
public interface AttachmentDao {
    Completable deleteAll();
}
