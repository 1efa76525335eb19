/*
 * Declares the application-wide dependencies as read-only properties of one interface and lets any
 * Context reach the component held by the application object. Callers get it with
 * AppComponent[context], then read a property directly or go through subComponent for the
 * dependencies exposed one level below.
 */
package app.di

import api.PitchApi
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
 * Each property hands out the instance of its declared type and is named after that type.
 */
interface AppComponent {
  val pitchApi: PitchApi
  val renroVelUpdater: RenroVelUpdater
  val dailyPlayersLoader: DailyPlayersLoader
  val smaAttachmentRepository: SmaAttachmentRepository
  val biometricRepository: BiometricRepository
  val pinCodeRepository: PinCodeRepository
  val publicKeyRepository: PublicKeyRepository
  val likeDependencies: LikeDependencies

  val subComponent: SubComponent

  val securePinPreferences: SecurePinPreferences

  val database: ForzaDatabase

  val onboardingRepository: OnboardingRepository

  val userRepository: UserRepository
  val deviceIdGenerator: DeviceIdGenerator

  val accountAuthenticator: AccountAuthenticator

  /**
   * The operator get allows the form AppComponent[context]. Going through applicationContext means
   * an Activity or Service context returns the same component, and the unchecked cast throws
   * ClassCastException if the application is some other class.
   */
  companion object {
    /** The application's component (the context's application must be ForzaApplication). */
    operator fun get(context: android.content.Context): AppComponent =
      (context.applicationContext as se.velrivik.pitch.ui.ForzaApplication).component
  }
}
