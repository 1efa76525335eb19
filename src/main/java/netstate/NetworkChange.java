package netstate;

import android.net.NetworkInfo;

/** One change of the device's network, as the connectivity observer reports it. */
public final class NetworkChange {
    public final NetworkInfo.State state;

    public NetworkChange(NetworkInfo.State state) {
        this.state = state;
    }
}
