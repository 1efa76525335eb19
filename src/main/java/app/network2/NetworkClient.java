package app.network2;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import netcheck.SocketConfig;

/** Probes internet access by opening a socket to a host at a fixed interval. */
public final class NetworkClient {

    /**
     * Emits whether host:port answered within timeoutMs, first after initialIntervalMs and then
     * every intervalMs; only changes are emitted. httpResponse is the status a reachable host is
     * expected to give; a socket probe has no status, so it only rejects a non-positive value.
     */
    public Observable<Boolean> observeConnectivity(int initialIntervalMs, int intervalMs, String host, int port,
                                                   int timeoutMs, int httpResponse, SocketConfig config) {
        if (intervalMs <= 0 || timeoutMs <= 0 || httpResponse <= 0) {
            return Observable.error(new IllegalArgumentException("interval, timeout and response must be positive"));
        }
        if (host == null || host.isEmpty()) {
            return Observable.error(new IllegalArgumentException("host is empty"));
        }
        String address = host.replaceFirst("^https?://", "").replaceFirst("/.*$", "");
        return Observable.interval(initialIntervalMs, intervalMs, TimeUnit.MILLISECONDS, Schedulers.io())
                .map(tick -> config.isReachable(address, port, timeoutMs))
                .distinctUntilChanged();
    }
}
