package app.data;

import java.util.Objects;

import rx.Cancellable;
import sockettasks.CloseSocketTask;
import threads.EventLoop;

public final class SocketCancel implements Cancellable {

    public final io.socket.client.g_2 socket;

    public SocketCancel(io.socket.client.g_2 socket) {
        this.socket = socket;
    }

    @Override
    public final void cancel() {
        io.socket.client.g_2 socket = this.socket;
        // A null socket fails here, in the caller, rather than inside the event loop task.
        Objects.requireNonNull(socket);
        // The close is handed to the event loop as a task instead of being done inline.
        EventLoop.execute(new CloseSocketTask(socket));
    }
}
