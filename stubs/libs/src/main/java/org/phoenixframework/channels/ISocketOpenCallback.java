/*
 * Stand-in for JavaPhoenixChannels (org.phoenixframework.channels), which Maven Central does not
 * serve. A small working Phoenix (v1 JSON protocol) client over OkHttp WebSockets, with only the
 * members the app calls.
 */
package org.phoenixframework.channels;

public interface ISocketOpenCallback {
    void onOpen();
}
