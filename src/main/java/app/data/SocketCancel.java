/*
 * Cancellation hook that closes the captured socket.io socket when the subscription is disposed; a
 * null socket fails with NullPointerException.
 */
package app.data;

import java.util.Objects;

import io.reactivex.functions.Cancellable;
import io.socket.client.Socket;

public final class SocketCancel implements Cancellable {

    public final Socket socket;

    public SocketCancel(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void cancel() {
        Socket socket = this.socket;
        Objects.requireNonNull(socket);
        socket.close();
    }
}
