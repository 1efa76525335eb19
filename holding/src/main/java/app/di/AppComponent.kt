package app.di

import api.StoreComponent
import auth.AccountAuthenticator
import app.data.DailyPlayersLoader
import app.data.DeviceIdGenerator
import app.data.LikeDependencies
import app.data.OnboardingRepository
import app.data.PublicKeyRepository
import app.data.UserRepository
import app.zenraria.RenroVelUpdater
import app.prefs.SecurePinPreferences
import se.velrivik.pitch.db.ForzaDatabase
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.SmaAttachmentRepository

/**
 * Each property hands out the instance of its declared type. Callers should rely on that type,
 * because the property name alone does not show what comes back.
 */
interface AppComponent {
  val storeComponent: StoreComponent
  val paymentComponent: RenroVelUpdater
  val userRepository: DailyPlayersLoader
  val appSettings: SmaAttachmentRepository
  val biometricRepository: BiometricRepository
  val pinCodeRepository: PinCodeRepository
  val notificationManager: PublicKeyRepository
  val analyticsTracker: LikeDependencies

  /**
   * Further dependencies are reached through subComponent, not this interface.
   */
  val subComponent: SubComponent

  val syncService: SecurePinPreferences

  val database: ForzaDatabase

  val accountRepository: OnboardingRepository

  val cartRepository: UserRepository
  val billingClient: DeviceIdGenerator

  val imageLoader: AccountAuthenticator
}
