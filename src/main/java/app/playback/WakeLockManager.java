/*
 * Keeps a wake lock in step with two flags: updateWakeLock acquires it only when both enabled and
 * stayAwake are true and releases it otherwise. Callers set wakeLock and the flags before calling,
 * and a null wakeLock makes the call do nothing.
 */
package app.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

public final class WakeLockManager {
    public PowerManager.WakeLock wakeLock;
    public boolean enabled;
    public boolean stayAwake;
    public final PowerManager powerManager;

    public WakeLockManager(Context context) {
        // The power service is looked up through the application context rather than the passed
        // context.
        this.powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    @SuppressLint("WakelockTimeout")
    public final void updateWakeLock() {
        PowerManager.WakeLock wakeLock2 = this.wakeLock;
        if (wakeLock2 != null) {
            if (this.enabled && this.stayAwake) {
                // acquire is called with no timeout, so the lock stays held until a later update
                // releases it.
                wakeLock2.acquire();
            } else {
                wakeLock2.release();
            }
        }
    }
}
