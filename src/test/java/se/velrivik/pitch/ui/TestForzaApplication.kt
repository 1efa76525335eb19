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
        // The API addresses point at the port this test's stand-in backend will listen on.
        app.start.AppStart.pointAtNewPort()
        // Each test's app gets its own WorkManager, as a new process would: the previous test's
        // one (and the work it queued, such as a token refresh) is let go first.
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(this, Configuration.Builder().build())
        // Each test creates the app anew in the same JVM; the app sets Picasso's process-wide
        // singleton once, as on a device, so the previous test's instance is let go first.
        com.squareup.picasso.Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        // androidx.lifecycle keeps the first Application it sees in its process-wide view-model
        // factory; a new process starts without it, so the previous test's app is let go.
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        // The app's preference stores are process-wide singletons holding the first app's context and
        // values (a previous test's gamification token among them); a new process starts without them.
        for (store in listOf(app.prefs.AppPreferences::class.java, app.prefs.ShopPreferences::class.java, prefs.UserStorage::class.java)) {
            store.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        // RxJava's thread pools start with the process (the previous test's app stopped them).
        io.reactivex.schedulers.Schedulers.start()
        // A device grants the manifest's INTERNET permission (a normal one) at install; the Branch SDK checks it.
        org.robolectric.Shadows.shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET)
        // Branch's SDK keeps its session in process-wide singletons; a new process starts without them. Its calls go to
        // the stand-in backend's HTTPS side.
        io.branch.referral.Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        app.start.AppStart.pointBranchAtStandIn()
        // Firebase's start-up provider reads the project settings (res/values/firebase.xml).
        com.google.firebase.FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    /** Robolectric ends each test's app here: its timers and background loops end with it, as with its process. */
    override fun onTerminate() {
        app.start.AppStart.closeActivities()
        io.reactivex.schedulers.Schedulers.shutdown()
        super.onTerminate()
    }
}
