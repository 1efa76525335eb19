/*
 * Sets up the process-wide application object. onCreate builds the dependency graph and
 * initializes user state, notification channels, third-party SDKs, a daily database sync and
 * analytics. When KbfcFlavorConfig.locale is non-null, attachBaseContext,
 * createConfigurationContext, getApplicationContext and onConfigurationChanged route contexts and
 * resources through LocalizationUtility, so resources follow that locale. component exists only
 * after onCreate assigns it, and appComponent_ derives its cached subcomponent from it. Other code
 * reaches this instance through from(context).
 */
package se.velrivik.pitch.ui

import analytics.AnalyticsContextHolder
import analytics.AnalyticsProvider
import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.Service
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.renderscript.RenderScript
import androidx.core.app.NotificationManagerCompat
import androidx.multidex.MultiDex
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.facebook.stetho.Stetho
import com.google.android.libraries.places.api.Places
import com.squareup.picasso.Picasso
import core.CoreModule
import database.DatabaseModule
import app.di.AppComponent
import di.DaggerAppComponent
import app.di.SubComponent
import errors.ErrorReporter
import feature.FeatureFlags
import feature.FeatureModule
import feature.PlayerDefenceStatsBinding
import app.content.GssStateConsumer
import io.intercom.android.sdk.Intercom
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import com.akexorcist.localizationactivity.core.LocalizationApplicationDelegate
import com.akexorcist.localizationactivity.core.LocalizationUtility
import network.NetworkModule
import app.prefs.ShopPreferences
import render.RenderScriptHolder
import repository.RepositoryModule
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.NotificationChannel2
import se.velrivik.pitch.service.DbSyncWorker
import se.velrivik.pitch.utils.ActivityTracker
import se.velrivik.pitch.utils.CurrentEnv
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.Logger2
import service.ServiceModule
import app.analytics.AmplitudeLogger
import app.analytics.BranchEventLogger
import app.analytics.FirebaseLogger
import viewmodel.ViewModelModule

open class ForzaApplication : Application() {
    val localeWrapper = LocalizationApplicationDelegate()

    /**
     * Assigned at the start of onCreate; reading it earlier, directly or through appComponent_ or
     * component_, throws UninitializedPropertyAccessException.
     */
    lateinit var component: AppComponent

    /** The running MainActivity, while it exists. */
    var mainActivity: se.velrivik.pitch.ui.activity.MainActivity? = null

    private var appComponent: SubComponent? = null

    /**
     * Fetches the subcomponent from component on the first read, caches it in appComponent and
     * returns that cached instance on later reads.
     */
    val appComponent_: SubComponent
        get () {
            if (appComponent == null) {
                appComponent = component.subComponent
            }

            return appComponent!!
        }

    val component_: AppComponent
        get () = component

    val appName: String
        /**
         * Picks the staging label only when CurrentEnv.usesStagingAppName is set, otherwise the
         * normal app name.
         */
        get () = getString(if (CurrentEnv.usesStagingAppName) R.string.app_name_staging else R.string.app_name)

    protected override fun attachBaseContext(base: Context) {
        val locale = KbfcFlavorConfig.locale
        if (locale != null) {
            // Stores the flavor locale in Locale.toString form, such as language_COUNTRY, before
            // the localized wrapper is built from base; apply() updates the in-memory preferences
            // at once and writes to disk later.
            base.getSharedPreferences("pref_language", Context.MODE_PRIVATE).edit()
                .putString("key_default_language", locale.toString())
                .apply()
            val wrapperContext = LocalizationUtility.getLocalizedContext(base)
            super.attachBaseContext(wrapperContext)
        }
        else {
            super.attachBaseContext(base)
        }

        // Runs after super.attachBaseContext because MultiDex needs an attached base context to
        // find the APK's secondary dex files.
        MultiDex.install(this)
    }

    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        val context = super.createConfigurationContext(overrideConfiguration)
        return when {
            // Contexts created for a configuration override get the flavor locale re-applied
            // instead of keeping the override's locale.
            KbfcFlavorConfig.locale != null -> LocalizationUtility.getLocalizedContext(context)
            else -> context
        }
    }

    override fun getApplicationContext(): Context {
        val context: Context = when {
            KbfcFlavorConfig.locale != null -> LocalizationUtility.getLocalizedContext(super.getApplicationContext())
            else -> super.getApplicationContext()
        }

        return context
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when  {
            KbfcFlavorConfig.locale != null -> {
                // Re-applies the flavor locale after the system replaces the configuration, so a
                // device language change does not reach application resources.
                val localized = LocalizationUtility.getLocalizedContext(this)
                @Suppress("DEPRECATION")
                resources.updateConfiguration(localized.resources.configuration, resources.displayMetrics)
            }
            else -> {
            }
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Fragment transactions as under the fragment library the app was written for (1.2): 1.3's new state manager runs
        // a default AutoTransition over the whole container when the entering screen has only a shared-element transition
        // (every BindingFragment2 has one) and no shared elements; its fades moved rows a list below an added screen had
        // just recycled into the container's overlay ("Scrapped or attached views may not be recycled").
        androidx.fragment.app.FragmentManager.enableNewStateManager(false)
        val daggerComponent = DaggerAppComponent(
                CoreModule(),
                NetworkModule(),
                DatabaseModule(),
                RepositoryModule(),
                ServiceModule(),
                LocalizationApplicationDelegate(),
                FeatureFlags(),
                PlayerDefenceStatsBinding(),
                ViewModelModule(),
                FeatureModule(),
                this,
                null
        )

        // Assigned before anything below reads component, as the securePinPreferences lookup a few
        // lines down does.
        component = daggerComponent

        val pitchApi = daggerComponent.pitchApi
        val shopPreferences = ShopPreferences.getInstance(this)
        val securePrefs = component.securePinPreferences
        CurrentUser.init(pitchApi, shopPreferences, securePrefs)

        // Initialize notification channels
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(this)

            // Builds one platform channel per NotificationChannel2 entry; creating them on every
            // start is allowed, and for ids that already exist the platform keeps the user's
            // settings.
            val androidChannels = NotificationChannel2.values().map { appChannel ->
                val channel = NotificationChannel(appChannel.channelId, getString(appChannel.channelName), appChannel.channelImportance)
                channel.description = getString(appChannel.channelDescription)
                return@map channel
            }

            notificationManager.createNotificationChannels(androidChannels)
        }

        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_api_key))

        val intercom = KbfcFlavorConfig.intercomSettings
        Intercom.initialize(this, intercom.apiKey, intercom.appId)

        if (CurrentEnv.isDebugBuild) {
            Stetho.initializeWithDefaults(this);
        }

        // Enqueue DbSyncWorker
        val workManager = WorkManager.getInstance(applicationContext)

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // Example: on the first enqueue nothing runs for a day, then the sync repeats about once a
        // day, and each run waits until a network connection exists.
        val dbSyncRequest = PeriodicWorkRequestBuilder<DbSyncWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .addTag("DbSyncWorker-Periodic")
            .build()

        // KEEP leaves any existing request with this name in place, so the one-day
        // initial delay counts from the first enqueue.
        workManager.enqueueUniquePeriodicWork("DbSyncWorker-Periodic", ExistingPeriodicWorkPolicy.KEEP, dbSyncRequest)

        registerActivityLifecycleCallbacks(ActivityTracker)

        // The log tracker is created but not registered as an analytics provider
        Logger2("FFCAnalytics", false, false)

        val firebaseLogger = FirebaseLogger(this)

        val amplitudeSettings = KbfcFlavorConfig.flavor.amplitudeSettings
        // Null when the flavor has no Amplitude settings; listOfNotNull then drops it, leaving two
        // providers instead of three.
        val amplitudeLogger = amplitudeSettings?.let {
            AmplitudeLogger(if (CurrentEnv.usesProdKey) it.prodKey else it.testKey)
        }

        AnalyticsContextHolder.init(
                this,
                *listOfNotNull<AnalyticsProvider>(
                        firebaseLogger,
                        amplitudeLogger,
                        BranchEventLogger()
                ).toTypedArray()
        )

        // Picasso lets the singleton be set only once and before its first use, so this stays in
        // onCreate; the single-thread executor makes image requests run one at a time.
        Picasso.setSingletonInstance(Picasso.Builder(this)
                .executor(Executors.newSingleThreadExecutor())
                .build())
        // Guard keeps a single holder and RenderScript context per process if onCreate logic is
        // reached again.
        if (RenderScriptHolder.instance == null) {
            RenderScriptHolder.instance = RenderScriptHolder()
            RenderScriptHolder.rs = RenderScript.create(applicationContext)
        }
    }

    companion object {

        /**
         * Runs once when the class is first loaded, so ErrorReporter has its value before onCreate
         * or any other member is used.
         */
        init {
            ErrorReporter.raven = GssStateConsumer.GSS_ERROR
        }

        /**
         * Walks up to the application: an Activity or Service goes through its application, and
         * any other context is retried through its applicationContext until a ForzaApplication is
         * reached.
         */
        fun from(context: Context): ForzaApplication {
            return when (context) {
                is ForzaApplication -> context
                is Activity -> from(context.application)
                is Service -> from(context.application)
                else -> from(context.applicationContext)
            }
        }
    }
}
