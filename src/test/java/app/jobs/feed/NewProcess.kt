package app.jobs.feed

import androidx.lifecycle.ViewModelProvider

/**
 * What a new process starts without, for a test's app in the JVM the tests share: the view-model
 * factory the lifecycle library keeps process-wide (AndroidViewModelFactory.sInstance) holds the
 * first test's application, so every later test's AndroidViewModels (FeedViewModel and the rest)
 * would get that application's component (its API port and database). Let go before the activity starts.
 */
object NewProcess {
    fun forgetPreviousApp() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }
}
