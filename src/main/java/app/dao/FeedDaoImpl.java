package app.dao;

import androidx.paging.DataSource;

import app.local.FeedWithLikes;

/**
 * Holder for the paged feed factory of FeedDao2.
 */
public final class FeedDaoImpl {
    private FeedDaoImpl() {
    }

    /**
     * Factory of FeedItemQuery pages; dao gives each page the like loader and the converters.
     */
    public abstract static class DatabaseOwner extends DataSource.Factory<Integer, FeedWithLikes> {
        public final FeedDao2 dao;

        public DatabaseOwner(FeedDao2 dao) {
            this.dao = dao;
        }
    }
}
