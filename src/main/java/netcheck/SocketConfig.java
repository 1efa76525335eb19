package netcheck;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/** How the connectivity probe reaches a host: opens a plain socket with a connect timeout. */
public class SocketConfig {

    /** true when a TCP connection to host:port opens within timeoutMs. */
    public boolean isReachable(String host, int port, int timeoutMs) {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(host, port), timeoutMs);
            return socket.isConnected();
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
                // the probe's answer is already known
            }
        }
    }
}
