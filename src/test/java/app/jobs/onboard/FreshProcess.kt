package app.jobs.onboard

import androidx.lifecycle.ViewModelProvider

/**
 * What a new process starts without, for a test whose app is not the JVM's first: the view-model
 * factory that androidx.lifecycle keeps process-wide (AndroidViewModelFactory.getInstance keeps the
 * first Application it is given, and every activity's and fragment's default factory hands that
 * Application to AndroidViewModels). Let go, the next activity's factory takes this test's app.
 */
object FreshProcess {
    fun fresh() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
