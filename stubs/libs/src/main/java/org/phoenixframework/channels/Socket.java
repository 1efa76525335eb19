/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * A Phoenix socket: one WebSocket to the endpoint, carrying the channels made with
 * {@link #chan}. While open it sends a heartbeat every interval; when the connection drops it tries
 * again every {@link #RECONNECT_INTERVAL_MS} until {@link #disconnect()} is called. Messages pushed
 * while closed are buffered and sent on the next open.
 */
public class Socket {
    private static final Logger LOG = Logger.getLogger(Socket.class.getName());

    public static final int RECONNECT_INTERVAL_MS = 5000;
    private static final int DEFAULT_HEARTBEAT_INTERVAL = 7000;

    private final ObjectMapper objectMapper = new ObjectMapper();
    private final OkHttpClient httpClient = new OkHttpClient();
    private final String endpointUri;
    private final int heartbeatInterval;
    private final List<Channel> channels = new ArrayList<>();
    private final List<String> sendBuffer = new ArrayList<>();
    private final Set<ISocketOpenCallback> openCallbacks = new CopyOnWriteArraySet<>();
    private final Set<ISocketCloseCallback> closeCallbacks = new CopyOnWriteArraySet<>();
    private final Set<IErrorCallback> errorCallbacks = new CopyOnWriteArraySet<>();
    private final Set<IMessageCallback> messageCallbacks = new CopyOnWriteArraySet<>();

    /** One timer thread for every socket's heartbeat and reconnect tasks. */
    private static final Timer timer = new Timer("Phoenix socket timer", true);
    private TimerTask heartbeatTask;
    private TimerTask reconnectTask;
    private volatile WebSocket webSocket;
    private WebSocket pendingSocket;
    private boolean closedByClient;
    private int refNo = 1;

    public Socket(String endpointUri) throws IOException {
        this(endpointUri, DEFAULT_HEARTBEAT_INTERVAL);
    }

    public Socket(String endpointUri, int heartbeatIntervalInMs) throws IOException {
        this.endpointUri = endpointUri;
        this.heartbeatInterval = heartbeatIntervalInMs;
    }

    /** Opens the WebSocket; a connection already open or opening is closed first. */
    public void connect() throws IOException {
        disconnect();
        synchronized (this) {
            closedByClient = false;
            Request request = new Request.Builder().url(endpointUri).build();
            pendingSocket = httpClient.newWebSocket(request, new Listener());
        }
    }

    /** Closes the connection and stops reconnecting. */
    public void disconnect() throws IOException {
        WebSocket open;
        WebSocket pending;
        synchronized (this) {
            closedByClient = true;
            cancelHeartbeat();
            cancelReconnect();
            open = webSocket;
            pending = pendingSocket;
            webSocket = null;
            pendingSocket = null;
        }
        if (open != null) open.close(1000, "Disconnected by client");
        if (pending != null && pending != open) pending.cancel();
    }

    public boolean isConnected() {
        return webSocket != null;
    }

    /** Makes a channel for the topic on this socket; join it to start receiving its events. */
    public Channel chan(String topic, JsonNode payload) {
        return new Channel(topic, payload, this);
    }

    void add(Channel channel) {
        synchronized (channels) {
            if (!channels.contains(channel)) channels.add(channel);
        }
    }

    public void remove(Channel channel) {
        synchronized (channels) {
            channels.remove(channel);
        }
    }

    /** Sends the envelope now, or on the next open while the socket is closed. */
    public Socket push(Envelope envelope) throws IOException {
        ObjectNode node = objectMapper.createObjectNode();
        node.put("topic", envelope.getTopic());
        node.put("event", envelope.getEvent());
        node.set("payload", envelope.getPayload() == null ? objectMapper.createObjectNode() : envelope.getPayload());
        node.put("ref", envelope.getRef());
        String json = objectMapper.writeValueAsString(node);
        WebSocket open = webSocket;
        if (open == null || !open.send(json)) {
            synchronized (sendBuffer) {
                sendBuffer.add(json);
            }
        }
        return this;
    }

    public Socket onOpen(ISocketOpenCallback callback) {
        openCallbacks.add(callback);
        return this;
    }

    public Socket onClose(ISocketCloseCallback callback) {
        closeCallbacks.add(callback);
        return this;
    }

    public Socket onError(IErrorCallback callback) {
        errorCallbacks.add(callback);
        return this;
    }

    public Socket onMessage(IMessageCallback callback) {
        messageCallbacks.add(callback);
        return this;
    }

    synchronized String makeRef() {
        int ref = refNo++;
        if (refNo == Integer.MAX_VALUE) refNo = 0;
        return Integer.toString(ref);
    }

    static String replyEventName(String ref) {
        return "chan_reply_" + ref;
    }

    @Override
    public String toString() {
        return "PhoenixSocket{endpointUri='" + endpointUri + "', connected=" + isConnected() + '}';
    }

    private List<Channel> channelsSnapshot() {
        synchronized (channels) {
            return new ArrayList<>(channels);
        }
    }

    private void flushSendBuffer() {
        List<String> pending;
        synchronized (sendBuffer) {
            pending = new ArrayList<>(sendBuffer);
            sendBuffer.clear();
        }
        for (String json : pending) {
            WebSocket open = webSocket;
            if (open == null || !open.send(json)) {
                synchronized (sendBuffer) {
                    sendBuffer.add(json);
                }
            }
        }
    }

    private synchronized void startHeartbeat() {
        cancelHeartbeat();
        heartbeatTask = new TimerTask() {
            @Override
            public void run() {
                if (!isConnected()) return;
                try {
                    push(new Envelope("phoenix", "heartbeat", objectMapper.createObjectNode(), makeRef()));
                } catch (IOException | RuntimeException e) {
                    LOG.log(Level.WARNING, "Failed to send heartbeat", e);
                }
            }
        };
        timer.schedule(heartbeatTask, heartbeatInterval, heartbeatInterval);
    }

    private synchronized void cancelHeartbeat() {
        if (heartbeatTask != null) heartbeatTask.cancel();
        heartbeatTask = null;
    }

    private synchronized void scheduleReconnect() {
        cancelReconnect();
        if (closedByClient) return;
        reconnectTask = new TimerTask() {
            @Override
            public void run() {
                try {
                    synchronized (Socket.this) {
                        if (closedByClient || webSocket != null) return;
                        Request request = new Request.Builder().url(endpointUri).build();
                        pendingSocket = httpClient.newWebSocket(request, new Listener());
                    }
                } catch (RuntimeException e) {
                    LOG.log(Level.WARNING, "Failed to reconnect to " + endpointUri, e);
                    scheduleReconnect();
                }
            }
        };
        timer.schedule(reconnectTask, RECONNECT_INTERVAL_MS);
    }

    private synchronized void cancelReconnect() {
        if (reconnectTask != null) reconnectTask.cancel();
        reconnectTask = null;
    }

    /** Marks the connection as gone; true if this listener's socket was the current one. */
    private boolean connectionLost(WebSocket socket) {
        synchronized (this) {
            if (socket != webSocket && socket != pendingSocket) return false;
            webSocket = null;
            pendingSocket = null;
            cancelHeartbeat();
        }
        for (Channel channel : channelsSnapshot()) {
            channel.trigger(ChannelEvent.ERROR.getPhxEvent(), null);
        }
        scheduleReconnect();
        return true;
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            synchronized (Socket.this) {
                if (socket != pendingSocket || closedByClient) {
                    socket.close(1000, "Superseded");
                    return;
                }
                webSocket = socket;
                cancelReconnect();
                startHeartbeat();
            }
            for (ISocketOpenCallback callback : openCallbacks) {
                callback.onOpen();
            }
            flushSendBuffer();
            for (Channel channel : channelsSnapshot()) {
                channel.rejoinIfErrored();
            }
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            Envelope envelope;
            try {
                JsonNode node = objectMapper.readTree(text);
                envelope = new Envelope(textOf(node, "topic"), textOf(node, "event"), node.get("payload"), textOf(node, "ref"));
            } catch (IOException e) {
                LOG.log(Level.WARNING, "Failed to read message: " + text, e);
                return;
            }
            for (Channel channel : channelsSnapshot()) {
                if (channel.isMember(envelope.getTopic())) {
                    channel.trigger(envelope.getEvent(), envelope);
                }
            }
            for (IMessageCallback callback : messageCallbacks) {
                callback.onMessage(envelope);
            }
        }

        @Override
        public void onClosing(WebSocket socket, int code, String reason) {
            socket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            boolean current = connectionLost(socket);
            if (current || closedByClient) {
                for (ISocketCloseCallback callback : closeCallbacks) {
                    callback.onClose();
                }
            }
        }

        @Override
        public void onFailure(WebSocket socket, Throwable t, Response response) {
            if (connectionLost(socket)) {
                for (IErrorCallback callback : errorCallbacks) {
                    callback.onError(t.toString());
                }
            }
        }
    }

    private static String textOf(JsonNode node, String field) {
        JsonNode value = node.get(field);
        return value == null || value.isNull() ? null : value.asText();
    }
}
