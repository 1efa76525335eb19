/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

import com.fasterxml.jackson.databind.JsonNode;

/** One Phoenix message: {"topic", "event", "payload", "ref"}. */
public class Envelope {
    public final String topic;
    public final String event;
    public final JsonNode payload;
    public final String ref;

    public Envelope(String topic, String event, JsonNode payload, String ref) {
        this.topic = topic;
        this.event = event;
        this.payload = payload;
        this.ref = ref;
    }

    public String getTopic() {
        return topic;
    }

    public String getEvent() {
        return event;
    }

    public JsonNode getPayload() {
        return payload;
    }

    public String getRef() {
        return ref;
    }

    /** The "status" of a reply payload ("ok", "error", ...), or null for other messages. */
    public String getResponseStatus() {
        JsonNode status = payload == null ? null : payload.get("status");
        return status == null || status.isNull() ? null : status.asText();
    }

    @Override
    public String toString() {
        return "Envelope{topic='" + topic + "', event='" + event + "', payload=" + payload + ", ref='" + ref + "'}";
    }
}
