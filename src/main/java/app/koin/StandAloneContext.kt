/*
 * Holds one shared ModuleLoader; requireKoin returns it or throws IllegalStateException while it
 * is still unset.
 */
package app.koin

import di.core.ModuleLoader

object StandAloneContext {
    /**
     * Must be assigned before any KoinComponent reads koin.
     */
    var koinInstance: ModuleLoader? = null

    internal fun requireKoin(): ModuleLoader {
        return koinInstance ?: throw IllegalStateException("StandAloneContext Koin instance is null")
    }
}
