package app.data;

import android.content.Context;

import api.PitchApi;
import app.zenraria.RenroVelUpdater;
import app.prefs.SecurePinPreferences;
import auth.AccountAuthenticator;
import se.velrivik.pitch.db.ForzaDatabase;

/**
 * Builds a new UserRepository on every get(), so two calls never share an instance.
 */
public final class MainRepositoryFactory implements lh.a_2 {
  public final lh.a_2<AccountAuthenticator> api;

  public final lh.a_2<PitchApi> session;

  public final lh.a_2<AppConfigHolder> settings;

  public final lh.a_2<RenroVelUpdater> store;

  public final lh.a_2<Context> context;

  public final lh.a_2<ForzaDatabase> database;

  public final lh.a_2<SecurePinPreferences> token;

  public MainRepositoryFactory(lh.a_2<AccountAuthenticator> apiProvider,
      lh.a_2<PitchApi> sessionProvider, lh.a_2<AppConfigHolder> settingsProvider,
      lh.a_2<RenroVelUpdater> storeProvider, lh.a_2<Context> contextProvider,
      lh.a_2<ForzaDatabase> databaseProvider, lh.a_2<SecurePinPreferences> tokenProvider) {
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
    // Dependencies are fetched left to right in constructor order. A provider that throws stops
    // the build before any later provider is asked.
    return new UserRepository(api.get(), session.get(), settings.get(), store.get(), context.get(), database.get(), token.get());
  }
}
