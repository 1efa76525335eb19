/*
 * Callable reference to refresh on a PlayerGeneralStatsViewModel, with the name and refresh()V
 * signature as metadata; invoking it calls refresh.
 */
package app.viewmodel2

import kotlin.jvm.internal.FunctionReference

class RefreshReference(receiver: PlayerGeneralStatsViewModel)
    : FunctionReference(0, receiver, PlayerGeneralStatsViewModel::class.java, "refresh", "refresh()V", 0)
        , () -> Any? {
    override fun invoke() = (receiver as PlayerGeneralStatsViewModel).refresh()
}
