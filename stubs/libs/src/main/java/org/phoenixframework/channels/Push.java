/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One message pushed on a channel. Its reply (a phx_reply with the same ref) is routed to the
 * callbacks registered for the reply's status.
 */
public class Push {
    private final Channel channel;
    private final String event;
    private final JsonNode payload;
    private final Map<String, List<IMessageCallback>> receiveHooks = new LinkedHashMap<>();
    private Envelope receivedEnvelope;

    Push(Channel channel, String event, JsonNode payload) {
        this.channel = channel;
        this.event = event;
        this.payload = payload;
    }

    /**
     * Registers a callback for replies with the given status. A reply that has already arrived with
     * that status is delivered at once.
     */
    public Push receive(String status, IMessageCallback callback) {
        Envelope received;
        synchronized (this) {
            receiveHooks.computeIfAbsent(status, s -> new ArrayList<>()).add(callback);
            received = receivedEnvelope;
        }
        if (received != null && status.equals(received.getResponseStatus())) {
            callback.onMessage(received);
        }
        return this;
    }

    void send() throws IOException {
        final String ref = channel.getSocket().makeRef();
        final String replyEvent = Socket.replyEventName(ref);
        channel.on(replyEvent, new IMessageCallback() {
            @Override
            public void onMessage(Envelope envelope) {
                channel.off(replyEvent);
                List<IMessageCallback> hooks;
                synchronized (Push.this) {
                    receivedEnvelope = envelope;
                    List<IMessageCallback> registered = receiveHooks.get(envelope.getResponseStatus());
                    hooks = registered == null ? new ArrayList<>() : new ArrayList<>(registered);
                }
                for (IMessageCallback hook : hooks) {
                    hook.onMessage(envelope);
                }
            }
        });
        channel.getSocket().push(new Envelope(channel.getTopic(), event, payload, ref));
    }
}
