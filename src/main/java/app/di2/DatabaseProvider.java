/*
 * Supplies the Room database and several DAOs from it to dependency injection, picked by caseId.
 * Case 0 treats contextProvider as a source of a Context and builds the database from it. Every
 * other case treats the same provider as a source of the built database, calls one accessor on it
 * and rejects a null result. So an instance serves either as the database builder or as a DAO
 * source, depending on the provider it was given.
 */
package app.di2;

import android.content.Context;

import app.dao.ForumDao2;
import app.dao.GiftApi;
import app.dao.LikeDataSource;
import app.dao.PlayerDao;
import app.dao.PlayerDao2;
import app.dao.StoryItemDaoApi;
import app.modules.DatabaseModule;

import java.util.Objects;

import se.velrivik.pitch.db.ForzaDatabase;

public final class DatabaseProvider implements javax.inject.Provider {

    /**
     * 0 builds the database; 1 likeDataSource, 2 playerDao2, 3 storyItemDao, 4 forumDao2, 5
     * playerDao; any other value returns getConfirmPurchaseDao().
     */
    public final int caseId;
    public final DatabaseModule module;
    /**
     * Despite its name, this provider yields the database itself in every case except 0.
     */
    public final javax.inject.Provider contextProvider;

    public DatabaseProvider(DatabaseModule module, javax.inject.Provider contextProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {

        switch (this.caseId) {
            case 0: {
                Context context = (Context) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                // Each get() in this case builds a new database object, so two calls give two
                // instances over the same named file.
                androidx.room.RoomDatabase.Builder<ForzaDatabase> databaseBuilder = androidx.room.Room.databaseBuilder(context, ForzaDatabase.class, "forza.db");
                // When no migration path links the stored schema version to the current one, Room
                // drops and recreates the tables, so local data is lost instead of the app
                // crashing.
                databaseBuilder.fallbackToDestructiveMigration();
                return (ForzaDatabase) databaseBuilder.build();
            }
            case 1: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                LikeDataSource likeDataSource = db.likeDataSource();
                Objects.requireNonNull(likeDataSource, "Cannot return null from a non-@Nullable @Provides method");
                return likeDataSource;
            }
            case 2: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                PlayerDao2 playerDao2 = db.playerDao2();
                Objects.requireNonNull(playerDao2, "Cannot return null from a non-@Nullable @Provides method");
                return playerDao2;
            }
            case 3: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                StoryItemDaoApi storyItemDao = db.storyItemDao();
                Objects.requireNonNull(storyItemDao, "Cannot return null from a non-@Nullable @Provides method");
                return storyItemDao;
            }
            case 4: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                ForumDao2 forumDao2 = db.forumDao2();
                Objects.requireNonNull(forumDao2, "Cannot return null from a non-@Nullable @Provides method");
                return forumDao2;
            }
            case 5: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                PlayerDao playerDao = db.playerDao();
                Objects.requireNonNull(playerDao, "Cannot return null from a non-@Nullable @Provides method");
                return playerDao;
            }
            default: {
                ForzaDatabase db = (ForzaDatabase) contextProvider.get();
                Objects.requireNonNull(module);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(db, "db");
                // The result type GiftApi matches what NetworkProvider's billing branch casts its
                // dao provider's value to.
                GiftApi confirmPurchaseDao = db.getConfirmPurchaseDao();
                Objects.requireNonNull(confirmPurchaseDao, "Cannot return null from a non-@Nullable @Provides method");
                return confirmPurchaseDao;
            }
        }

    }

}
