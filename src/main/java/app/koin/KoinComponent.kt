/*
 * Gives implementers the context of StandAloneContext's shared instance, looked up again on every
 * access.
 */
package app.koin

import di.core.KoinContext

interface KoinComponent {
    val koin: KoinContext
        get() = StandAloneContext.requireKoin().context
}
