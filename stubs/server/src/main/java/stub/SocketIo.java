// Stand-in backend for the app's API: the gamification socket.io endpoint at /socket.io/ (Engine.IO protocol 3
// over the websocket transport only, socket.io protocol 4 packets): the open packet, ping/pong, namespace
// connect/disconnect, and the events Gamification earns for a user pushed to that user's sockets.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class SocketIo implements Gamification.Push {
    /** One websocket connection; send must not block for long. */
    interface Conn {
        void send(String text);
        void close();
    }

    static final class Client {
        final Conn conn;
        final Store.Account user;
        /** the namespaces this client has connected; "/" from the start, as socket.io does */
        final Set<String> namespaces = ConcurrentHashMap.newKeySet();
        Client(Conn conn, Store.Account user) { this.conn = conn; this.user = user; }
    }

    static final long PING_INTERVAL = 25_000;
    static final long PING_TIMEOUT = 60_000;

    private final Store store;
    final Map<Conn, Client> clients = new ConcurrentHashMap<>();

    SocketIo(Store store) { this.store = store; }

    /** A new Engine.IO connection: the open packet, then the root namespace's connect. */
    Client open(Conn conn, String token) {
        Store.Account user = null;
        if (token != null && !token.isBlank()) {
            synchronized (store) {
                try { user = store.accountFor(token, "gwen"); } catch (Http.ApiError ignored) { }
            }
        }
        Client c = new Client(conn, user);
        clients.put(conn, c);
        JsonObject handshake = new JsonObject();
        handshake.addProperty("sid", UUID.randomUUID().toString());
        handshake.add("upgrades", new JsonArray());
        handshake.addProperty("pingInterval", PING_INTERVAL);
        handshake.addProperty("pingTimeout", PING_TIMEOUT);
        conn.send("0" + handshake);
        connect(c, "/");
        return c;
    }

    void close(Conn conn) { clients.remove(conn); }

    /** One Engine.IO packet from the client. */
    void onText(Client c, String text) {
        if (text.isEmpty()) return;
        switch (text.charAt(0)) {
            case '2' -> c.conn.send("3" + text.substring(1));
            case '1' -> { close(c.conn); c.conn.close(); }
            case '4' -> onSocketPacket(c, text.substring(1));
            default -> { }
        }
    }

    /** A socket.io packet: type digit, then an optional namespace up to the first comma. */
    private void onSocketPacket(Client c, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        String nsp = "/";
        if (packet.length() > 1 && packet.charAt(1) == '/') {
            int comma = packet.indexOf(',');
            nsp = comma < 0 ? packet.substring(1) : packet.substring(1, comma);
            int query = nsp.indexOf('?');
            if (query >= 0) nsp = nsp.substring(0, query);
        }
        if (type == '0') {
            connect(c, nsp);
        } else if (type == '1') {
            c.namespaces.remove(nsp);
        }
    }

    /** Joins a namespace; without a valid gamification token the namespace answers with an error packet. */
    private void connect(Client c, String nsp) {
        String prefix = "/".equals(nsp) ? "" : nsp;
        if (c.user == null) {
            c.conn.send("44" + (prefix.isEmpty() ? "" : prefix + ",") + "\"unauthorized\"");
            return;
        }
        c.namespaces.add(nsp);
        c.conn.send("40" + prefix);
    }

    /** An event to every namespace each of the user's sockets has connected. */
    @Override
    public void push(Store.Account user, String event, JsonObject payload) {
        JsonArray args = new JsonArray();
        args.add(event);
        args.add(payload);
        for (Client c : clients.values()) {
            if (c.user != user) continue;
            for (String nsp : c.namespaces) c.conn.send("42" + ("/".equals(nsp) ? "" : nsp + ",") + args);
        }
    }
}
