package app.koin

import di.core.a_2

object StandAloneContext {
    /**
     * Stays null until something assigns it; every KoinComponent read depends on it.
     */
    var koinInstance: a_2? = null

    internal fun requireKoin(): a_2 {
        return koinInstance ?: throw IllegalStateException("StandAloneContext Koin instance is null")
    }
}
