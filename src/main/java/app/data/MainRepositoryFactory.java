/*
 * Dependency-injection provider that builds a new UserRepository on every get call, taking one
 * value from each of the seven injected providers.
 */
package app.data;

import android.content.Context;

import api.PitchApi;
import app.zenraria.RenroVelUpdater;
import app.prefs.SecurePinPreferences;
import auth.AccountAuthenticator;
import se.velrivik.pitch.db.ForzaDatabase;

public final class MainRepositoryFactory implements javax.inject.Provider {
  /**
   * Supplies the AccountAuthenticator, which is passed first to UserRepository.
   */
  public final javax.inject.Provider<AccountAuthenticator> api;

  public final javax.inject.Provider<PitchApi> session;

  public final javax.inject.Provider<DeviceIdGenerator> settings;

  public final javax.inject.Provider<RenroVelUpdater> store;

  public final javax.inject.Provider<Context> context;

  public final javax.inject.Provider<ForzaDatabase> database;

  public final javax.inject.Provider<SecurePinPreferences> token;

  public MainRepositoryFactory(javax.inject.Provider<AccountAuthenticator> apiProvider,
      javax.inject.Provider<PitchApi> sessionProvider, javax.inject.Provider<DeviceIdGenerator> settingsProvider,
      javax.inject.Provider<RenroVelUpdater> storeProvider, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ForzaDatabase> databaseProvider, javax.inject.Provider<SecurePinPreferences> tokenProvider) {
    this.api = apiProvider;
    this.session = sessionProvider;
    this.settings = settingsProvider;
    this.store = storeProvider;
    this.context = contextProvider;
    this.database = databaseProvider;
    this.token = tokenProvider;
  }

  @Override
  public Object get() {
    // Every call resolves all providers again, so whether dependencies are shared depends on how
    // those providers are scoped; the argument order must match UserRepository's constructor.
    return new UserRepository(api.get(), session.get(), settings.get(), store.get(), context.get(), database.get(), token.get());
  }
}
