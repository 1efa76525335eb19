/*
 * Dependency-injection provider whose kind picks the product: kind 0 builds a PublicKeyRepository
 * from all five providers, and any other kind builds a BiometricRepository. Whatever the kind, the
 * constructor stores the same five providers. Each get call resolves them again and returns a new
 * instance.
 */
package app.data;

import android.content.Context;

import api.PitchApi;
import app.prefs.SecurePinPreferences;
import di.HardwareKeySigner;
import se.velrivik.pitch.repository.biometric.BiometricRepository;

public final class RepositoryFactory implements javax.inject.Provider {
  public final int kind;

  public final javax.inject.Provider<PitchApi> auth;

  public final javax.inject.Provider<UserRepository> repository;

  public final javax.inject.Provider<SecurePinPreferences> token;

  public final javax.inject.Provider<DeviceIdGenerator> preferences;

  public final javax.inject.Provider<HardwareKeySigner> client;

  public RepositoryFactory(javax.inject.Provider authProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider tokenProvider,
      javax.inject.Provider preferencesProvider, javax.inject.Provider clientProvider, int kind) {
    // kind never changes after construction, so a given factory instance always produces the same
    // repository type.
    this.kind = kind;
    if (kind != 1) {
      this.auth = authProvider;
      this.repository = repositoryProvider;
      this.token = tokenProvider;
      this.preferences = preferencesProvider;
      this.client = clientProvider;
      return;
    }
    this.auth = authProvider;
    this.repository = repositoryProvider;
    this.token = tokenProvider;
    this.preferences = preferencesProvider;
    this.client = clientProvider;
  }

  @Override
  public Object get() {
    // Kind 0 is the only value with its own case; 1 and any other number take the biometric
    // branch.
    switch (kind) {
      case 0:
        {
          PitchApi api = auth.get();
          UserRepository userRepository = repository.get();
          SecurePinPreferences pinPreferences = token.get();
          DeviceIdGenerator configHolder = preferences.get();
          HardwareKeySigner signer = client.get();
          return new PublicKeyRepository(api, userRepository, pinPreferences, configHolder, signer);
        }
      default:
        {
          // the same providers carry the biometric repository's dependencies here
          HardwareKeySigner signer = (HardwareKeySigner) (Object) auth.get();
          PublicKeyRepository authRepository = (PublicKeyRepository) (Object) repository.get();
          SecurePinPreferences pinPreferences = token.get();
          Context context = (Context) (Object) preferences.get();
          UserRepository userRepository = (UserRepository) (Object) client.get();
          return new BiometricRepository(context, signer);
        }
    }
  }
}
