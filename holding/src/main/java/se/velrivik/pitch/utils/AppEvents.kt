package se.velrivik.pitch.utils

import java.util.concurrent.TimeUnit
import yg.c_2

object AppEvents {

    private val appEvents = c_2<AppEvent>()
    private val actionEvents = c_2<pq.a_2>()
    private val networkStateEvents = c_2<NetworkStateEvent>()

    val appEventStream = appEvents.toEventStream()
    val actionEventStream = actionEvents.toEventStream()
    val throttledNetworkStates = ng.o0_2(networkStateEvents, 2L, TimeUnit.SECONDS, xg.a_2.b).toEventStream()
    val screenEvents = c_2<ScreenEvent>()

    fun postNetworkState(connected: Boolean) {
        // Settings being disabled makes every posted state read as disconnected, even when the
        // device is online.
        networkStateEvents.d(NetworkStateEvent(connected && AppState.instance.settings().enabled))
    }

    fun postActionIfEnabled(action: (() -> Unit)? = null) {
        // While disabled the action is dropped, not queued for later. A null action still posts an
        // event.
        if (AppState.instance.settings().enabled) {
            actionEvents.d(pq.a_2 { action?.invoke() })
        }
    }
}
