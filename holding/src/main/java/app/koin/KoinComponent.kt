package app.koin

import di.core.b_2

interface KoinComponent {
    /**
     * The getter reads the context on every access, so it throws until an instance is set.
     */
    val koin: b_2
        get() = StandAloneContext.requireKoin().d
}
