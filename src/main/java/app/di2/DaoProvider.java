/*
 * Hands out data access objects from the Room database to dependency injection. The caseId fixed
 * at construction picks which DAO accessor get() calls. Every branch first pulls the database from
 * databaseProvider and null-checks the module and the database, then calls the accessor and
 * rejects a null result. The database is fetched anew from the provider on every get().
 */
package app.di2;

import app.dao.AttachmentDao;
import app.dao.BasketballMatchDao;
import app.dao.FeedDao;
import app.dao.ForumDao;
import app.dao.MatchDao;
import app.dao.MatchDao2;
import app.dao.SmaDao;
import app.dao.StoryCollectionDaoApi;
import app.modules.DatabaseModule;

import java.util.Objects;

import se.velrivik.pitch.db.ForzaDatabase;

public final class DaoProvider implements javax.inject.Provider {

    /**
     * 0 feedDao, 1 basketballMatchDao, 2 matchDao2, 3 storyCollectionDao, 4 forumDao, 5 matchDao,
     * 6 smaDao; any other value, e.g. 7 or -3, yields attachmentDao.
     */
    public final int caseId;
    public final DatabaseModule module;
    /**
     * Must supply the database object, since each branch casts its result and throws
     * ClassCastException on anything else.
     */
    public final javax.inject.Provider databaseProvider;

    public DaoProvider(DatabaseModule module, javax.inject.Provider databaseProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {

        switch (this.caseId) {
            case 0: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                // The module is used for nothing beyond this check, but a null module still fails
                // fast here.
                Objects.requireNonNull(module);
                // checkNotNullParameter throws NullPointerException naming db when the provider
                // returned null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                FeedDao feedDao = db.feedDao();
                // Turns a null DAO into a NullPointerException with the standard non-nullable
                // provision message, so null is never injected.
                Objects.requireNonNull(feedDao, "Cannot return null from a non-@Nullable @Provides method");
                return feedDao;
            }
            case 1: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                BasketballMatchDao basketballMatchDao = db.basketballMatchDao();
                Objects.requireNonNull(basketballMatchDao, "Cannot return null from a non-@Nullable @Provides method");
                return basketballMatchDao;
            }
            case 2: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                MatchDao2 matchDao2 = db.matchDao2();
                Objects.requireNonNull(matchDao2, "Cannot return null from a non-@Nullable @Provides method");
                return matchDao2;
            }
            case 3: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                StoryCollectionDaoApi storyCollectionDao = db.storyCollectionDao();
                Objects.requireNonNull(storyCollectionDao, "Cannot return null from a non-@Nullable @Provides method");
                return storyCollectionDao;
            }
            case 4: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                ForumDao forumDao = db.forumDao();
                Objects.requireNonNull(forumDao, "Cannot return null from a non-@Nullable @Provides method");
                return forumDao;
            }
            case 5: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                MatchDao matchDao = db.matchDao();
                Objects.requireNonNull(matchDao, "Cannot return null from a non-@Nullable @Provides method");
                return matchDao;
            }
            case 6: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                SmaDao smaDao = db.smaDao();
                Objects.requireNonNull(smaDao, "Cannot return null from a non-@Nullable @Provides method");
                return smaDao;
            }
            // Catches every caseId not matched above, so an unexpected id returns the attachment
            // DAO rather than raising an error.
            default: {
                ForzaDatabase db = (ForzaDatabase) databaseProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                AttachmentDao attachmentDao = db.attachmentDao();
                Objects.requireNonNull(attachmentDao, "Cannot return null from a non-@Nullable @Provides method");
                return attachmentDao;
            }
        }

    }

}
