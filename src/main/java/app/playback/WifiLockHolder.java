/*
 * Holds a Wi-Fi lock only while both enabled and active are true; callers set the flags and the
 * lock, then call updateWifiLock to apply them.
 */
package app.playback;

import android.content.Context;
import android.net.wifi.WifiManager;

public final class WifiLockHolder {

    public final WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;
    public boolean enabled;
    public boolean active;

    public WifiLockHolder(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public final void updateWifiLock() {
        if (wifiLock == null) {
            // Until a lock is assigned, changing the flags has no effect.
            return;
        }

        if (enabled && active) {
            wifiLock.acquire();
        } else {
            wifiLock.release();
        }
    }
}
