package app.data;

import android.content.Context;

import com.google.gson.Gson;

import api.BackendService;
import api.PitchApi;
import app.data.paging.MatchPagingSource;
import app.data.paging.MatchStore;
import app.data.paging.MatchSyncStore;
import app.data.paging.PlayerRepository;
import app.data.paging.PlayerStore;
import app.data.paging.TableStore;
import app.data.paging.TeamTableRepository;

/**
 * This is a provider of DataRepository. Each get() call builds a new instance.
 */
public final class RepositoryProviderFactory implements lh.a_2 {

    public final lh.a_2<Context> contextProvider;

    public final lh.a_2<PitchApi> pitchApiProvider;

    public final lh.a_2<BackendService> backendServiceProvider;

    public final lh.a_2<Gson> gsonProvider;

    public final lh.a_2<MatchPagingSource> matchPagingSourceProvider;

    public final lh.a_2<MatchSyncStore> matchSyncStoreProvider;

    public final lh.a_2<TeamTableRepository> teamTableRepositoryProvider;

    public final lh.a_2<PlayerRepository> playerRepositoryProvider;

    public final lh.a_2<SocketRepository> socketRepositoryProvider;

    public final lh.a_2<MatchStore> matchStoreProvider;

    public final lh.a_2<PlayerStore> playerStoreProvider;

    public final lh.a_2<TableStore> tableStoreProvider;

    /**
     * Each parameter is stored in the field of the same name.
     */
    public RepositoryProviderFactory(
            lh.a_2<Context> contextProvider, lh.a_2<PitchApi> pitchApiProvider, lh.a_2<BackendService> backendServiceProvider,
            lh.a_2<Gson> gsonProvider, lh.a_2<MatchPagingSource> matchPagingSourceProvider,
            lh.a_2<MatchSyncStore> matchSyncStoreProvider, lh.a_2<TeamTableRepository> teamTableRepositoryProvider,
            lh.a_2<PlayerRepository> playerRepositoryProvider, lh.a_2<SocketRepository> socketRepositoryProvider,
            lh.a_2<MatchStore> matchStoreProvider, lh.a_2<PlayerStore> playerStoreProvider,
            lh.a_2<TableStore> tableStoreProvider
    ) {
        // The providers are only stored here. Nothing is resolved until get().
        this.contextProvider = contextProvider;
        this.pitchApiProvider = pitchApiProvider;
        this.backendServiceProvider = backendServiceProvider;
        this.gsonProvider = gsonProvider;
        this.matchPagingSourceProvider = matchPagingSourceProvider;
        this.matchSyncStoreProvider = matchSyncStoreProvider;
        this.teamTableRepositoryProvider = teamTableRepositoryProvider;
        this.playerRepositoryProvider = playerRepositoryProvider;
        this.socketRepositoryProvider = socketRepositoryProvider;
        this.matchStoreProvider = matchStoreProvider;
        this.playerStoreProvider = playerStoreProvider;
        this.tableStoreProvider = tableStoreProvider;
    }

    @Override
    public Object get() {
        // Every provider is called once per get(). Any sharing of instances depends on each
        // provider. Argument order must follow the DataRepository constructor. Since all twelve
        // types differ, a swap fails to compile.
        return new DataRepository(
                contextProvider.get(),
                pitchApiProvider.get(),
                backendServiceProvider.get(),
                gsonProvider.get(),
                matchPagingSourceProvider.get(),
                matchSyncStoreProvider.get(),
                teamTableRepositoryProvider.get(),
                playerRepositoryProvider.get(),
                socketRepositoryProvider.get(),
                matchStoreProvider.get(),
                playerStoreProvider.get(),
                tableStoreProvider.get()
        );
    }
}
