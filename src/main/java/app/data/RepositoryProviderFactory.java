/*
 * A javax.inject Provider that builds a DataRepository. It keeps twelve providers, one per
 * constructor dependency, and in get() resolves each one and passes the results in
 * DataRepository's parameter order. Nothing is resolved in the constructor, so dependencies are
 * first requested when a repository is built.
 */
package app.data;

import android.content.Context;

import com.google.gson.Gson;

import api.GwenService;
import api.PitchApi;
import app.data.paging.MatchPagingSource;
import app.data.paging.MatchStore;
import app.data.paging.MatchSyncStore;
import app.data.paging.PlayerRepository;
import app.data.paging.PlayerStore;
import app.data.paging.TableStore;
import app.data.paging.TeamTableRepository;

/**
 * Implements the raw Provider type, so get() returns Object and callers must cast the result to
 * DataRepository.
 */
public final class RepositoryProviderFactory implements javax.inject.Provider {

    /**
     * The fields are kept as providers rather than resolved instances, so each get() call asks
     * them afresh.
     */
    public final javax.inject.Provider<Context> contextProvider;

    public final javax.inject.Provider<PitchApi> pitchApiProvider;

    public final javax.inject.Provider<GwenService> backendServiceProvider;

    public final javax.inject.Provider<Gson> gsonProvider;

    public final javax.inject.Provider<MatchPagingSource> matchPagingSourceProvider;

    public final javax.inject.Provider<MatchSyncStore> matchSyncStoreProvider;

    public final javax.inject.Provider<TeamTableRepository> teamTableRepositoryProvider;

    public final javax.inject.Provider<PlayerRepository> playerRepositoryProvider;

    public final javax.inject.Provider<SocketRepository> socketRepositoryProvider;

    public final javax.inject.Provider<MatchStore> matchStoreProvider;

    public final javax.inject.Provider<PlayerStore> playerStoreProvider;

    public final javax.inject.Provider<TableStore> tableStoreProvider;

    /**
     * Arguments are stored unchanged; a null provider is not rejected here and fails only when
     * get() dereferences it.
     */
    public RepositoryProviderFactory(
            javax.inject.Provider<Context> contextProvider, javax.inject.Provider<PitchApi> pitchApiProvider, javax.inject.Provider<GwenService> backendServiceProvider,
            javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<MatchPagingSource> matchPagingSourceProvider,
            javax.inject.Provider<MatchSyncStore> matchSyncStoreProvider, javax.inject.Provider<TeamTableRepository> teamTableRepositoryProvider,
            javax.inject.Provider<PlayerRepository> playerRepositoryProvider, javax.inject.Provider<SocketRepository> socketRepositoryProvider,
            javax.inject.Provider<MatchStore> matchStoreProvider, javax.inject.Provider<PlayerStore> playerStoreProvider,
            javax.inject.Provider<TableStore> tableStoreProvider
    ) {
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
        // Every call creates a new DataRepository and calls each of the twelve providers once;
        // whether those return shared instances is up to the providers themselves. The providers
        // are called left to right, in argument order.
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
