package se.velrivik.pitch.receivers

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import app.sharing.SharePendingEvent
import app.viewmodel2.PendingEventHandler
import java.lang.ref.WeakReference

/**
 * Target of the share chooser's IntentSender (ShareHelper): the chooser calls it with the app the
 * user picked (Intent.EXTRA_CHOSEN_COMPONENT). The share that is waiting for it (registered with
 * [expect] when the chooser opened) is then marked successful with that component, so
 * MainActivity.onActivityResult completes it whatever result code the target app returns.
 */
class ShareEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val chosen: ComponentName? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT)
        } else null
        val waiting = synchronized(lock) { expected.also { expected = null } } ?: return
        val handler = waiting.handler.get() ?: return
        val event = handler.pendingEvents[waiting.requestCode] as? SharePendingEvent ?: return
        handler.pendingEvents[waiting.requestCode] = event.copy(componentName = chosen, success = true)
    }

    private class Expected(val handler: WeakReference<PendingEventHandler>, val requestCode: Int)

    companion object {
        private val lock = Any()
        private var expected: Expected? = null

        /** The share chooser just opened for the pending event under [requestCode] in [handler]. */
        @JvmStatic
        fun expect(handler: PendingEventHandler, requestCode: Int) {
            synchronized(lock) { expected = Expected(WeakReference(handler), requestCode) }
        }
    }
}
