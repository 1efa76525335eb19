/*
 * Holds shared navigation state: a publish subject for arbitrary events, a cache of share events
 * keyed by integer, and a stack of pending share events.
 */
package app.data

import android.content.Context
import java.util.HashMap
import java.util.Stack
import app.sharing.ShareEvent
import app.sharing.SharePendingEvent

class NavigationState(val context: Context) {
    val subject=io.reactivex.subjects.PublishSubject.create<Any>()
    internal val viewCache=HashMap<Int,ShareEvent>()
    internal val history=Stack<SharePendingEvent>()
}
