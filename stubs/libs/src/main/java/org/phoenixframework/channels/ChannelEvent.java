/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

/** The Phoenix protocol's reserved channel events. */
public enum ChannelEvent {
    CLOSE("phx_close"),
    ERROR("phx_error"),
    JOIN("phx_join"),
    REPLY("phx_reply"),
    LEAVE("phx_leave");

    private final String phxEvent;

    ChannelEvent(String phxEvent) {
        this.phxEvent = phxEvent;
    }

    public String getPhxEvent() {
        return phxEvent;
    }
}
