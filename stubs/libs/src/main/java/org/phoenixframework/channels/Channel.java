/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One topic on a socket: join it, push events on it, and bind callbacks to the events the server
 * sends on it. A channel that errors (for example because the socket dropped) is joined again when
 * the socket reopens.
 */
public class Channel {
    public final String topic;
    private final JsonNode payload;
    private final Socket socket;
    private final List<Binding> bindings = new ArrayList<>();
    private final List<Push> pushBuffer = new ArrayList<>();
    private final Push joinPush;
    private boolean joinedOnce;
    private volatile ChannelState state = ChannelState.CLOSED;

    /** A channel for the topic on the socket, which delivers the topic's messages to it. */
    public Channel(String topic, JsonNode payload, Socket socket) {
        this.topic = topic;
        this.payload = payload;
        this.socket = socket;
        this.joinPush = new Push(this, ChannelEvent.JOIN.getPhxEvent(), payload);
        joinPush.receive("ok", new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                state = ChannelState.JOINED;
                flushPushBuffer();
            }
        });
        joinPush.receive("error", new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                state = ChannelState.ERRORED;
            }
        });
        on(ChannelEvent.CLOSE.getPhxEvent(), new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                state = ChannelState.CLOSED;
                Channel.this.socket.remove(Channel.this);
            }
        });
        on(ChannelEvent.ERROR.getPhxEvent(), new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                state = ChannelState.ERRORED;
            }
        });
        on(ChannelEvent.REPLY.getPhxEvent(), new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                if (envelope != null && envelope.getRef() != null) {
                    trigger(Socket.replyEventName(envelope.getRef()), envelope);
                }
            }
        });
        socket.add(this);
    }

    /**
     * Sends the join. Its replies reach the callbacks registered on the returned push.
     *
     * @throws IllegalStateException on a second call
     */
    public Push join() throws IllegalStateException, IOException {
        synchronized (this) {
            if (joinedOnce) {
                throw new IllegalStateException("Tried to join multiple times. 'join' can only be invoked once per channel");
            }
            joinedOnce = true;
        }
        sendJoin();
        return joinPush;
    }

    /** Leaves the topic; an "ok" reply closes the channel. */
    public Push leave() throws IOException {
        return push(ChannelEvent.LEAVE.getPhxEvent()).receive("ok", new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                trigger(ChannelEvent.CLOSE.getPhxEvent(), envelope);
            }
        });
    }

    /** Binds a callback to an event received on this topic. */
    public Channel on(String event, IMessageCallback callback) {
        synchronized (bindings) {
            bindings.add(new Binding(event, callback));
        }
        return this;
    }

    /** Removes every callback bound to the event. */
    public Channel off(String event) {
        synchronized (bindings) {
            bindings.removeIf(binding -> binding.event.equals(event));
        }
        return this;
    }

    /**
     * Pushes an event. Before the join has been answered, the push waits and is sent once the
     * channel has joined.
     *
     * @throws IllegalStateException if the channel was never joined
     */
    public Push push(String event, JsonNode payload) throws IOException, IllegalStateException {
        if (!joinedOnce) {
            throw new IllegalStateException("Unable to push event before channel has been joined");
        }
        Push push = new Push(this, event, payload);
        boolean sendNow;
        synchronized (pushBuffer) {
            sendNow = canPush();
            if (!sendNow) pushBuffer.add(push);
        }
        if (sendNow) push.send();
        return push;
    }

    public Push push(String event) throws IOException {
        return push(event, null);
    }

    /** True while the socket is open and the join has been accepted. */
    public boolean canPush() {
        return socket.isConnected() && state == ChannelState.JOINED;
    }

    public ChannelState getState() {
        return state;
    }

    public boolean isMember(String topic) {
        return this.topic.equals(topic);
    }

    public String getTopic() {
        return topic;
    }

    public Socket getSocket() {
        return socket;
    }

    /** Delivers an envelope to every callback bound to the event. */
    void trigger(String event, Envelope envelope) {
        List<IMessageCallback> matching = new ArrayList<>();
        synchronized (bindings) {
            for (Binding binding : bindings) {
                if (binding.event.equals(event)) matching.add(binding.callback);
            }
        }
        for (IMessageCallback callback : matching) {
            callback.onMessage(envelope);
        }
    }

    /** Called by the socket once it has (re)opened: a joined channel that errored joins again. */
    void rejoinIfErrored() {
        if (joinedOnce && state == ChannelState.ERRORED) {
            try {
                sendJoin();
            } catch (IOException ignored) {
                state = ChannelState.ERRORED;
            }
        }
    }

    private void sendJoin() throws IOException {
        state = ChannelState.JOINING;
        joinPush.send();
    }

    private void flushPushBuffer() {
        List<Push> pending;
        synchronized (pushBuffer) {
            pending = new ArrayList<>(pushBuffer);
            pushBuffer.clear();
        }
        for (Push push : pending) {
            try {
                push.send();
            } catch (IOException e) {
                trigger(ChannelEvent.ERROR.getPhxEvent(), null);
            }
        }
    }

    @Override
    public String toString() {
        return "Channel{topic='" + topic + "', payload=" + payload + ", state=" + state + '}';
    }

    private static final class Binding {
        final String event;
        final IMessageCallback callback;

        Binding(String event, IMessageCallback callback) {
            this.event = event;
            this.callback = callback;
        }
    }
}
