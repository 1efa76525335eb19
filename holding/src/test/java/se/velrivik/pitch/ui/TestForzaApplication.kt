package se.velrivik.pitch.ui

import androidx.work.Configuration
import androidx.work.WorkManager
import app.testing.FakeAndroidKeyStore

/**
 * The app as Robolectric runs it (Robolectric picks Test<ApplicationClass> by name): first what a
 * device has before any app code runs — an Android key store, and WorkManager initialised (the
 * start-up provider that does this on a device is not run here) — then the app's own onCreate.
 */
class TestForzaApplication : ForzaApplication() {
    override fun onCreate() {
        FakeAndroidKeyStore.install()
        // Once per test JVM: a later test's app finds it initialised already.
        runCatching { WorkManager.initialize(this, Configuration.Builder().build()) }
        super.onCreate()
    }
}
