package app.jobs.feed

import app.start.AppStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Reads what the stand-in backend holds (as any client without a session sees it); another fan's or device's calls. */
object Backend {

    fun get(path: String, token: String? = null): JsonObject = JsonParser.parseString(call("GET", path, token = token)).asJsonObject

    /** The user of [phone] signs in on another device (the code the backend texts her) and likes the item there. */
    fun likeOnAnotherDevice(phone: String, kind: String, id: Long) {
        val token = signsIn(phone, "tablet")
        val topic = "likes:" + get("user/me", token).get("id").asString
        val likes = likes(kind, id)
        val socket = OkHttpClient().newWebSocket(Request.Builder().url("ws://127.0.0.1:${AppStart.apiPort}/v4_socket/websocket?token=$token").build(), object : WebSocketListener() {})
        socket.send("""{"topic":"$topic","event":"phx_join","payload":{},"ref":"1"}""")
        socket.send("""{"topic":"$topic","event":"like","payload":{"type":"$kind","id":$id},"ref":"2"}""")
        FeedScreens.await(5_000) { likes(kind, id) == likes + 1 }
        socket.close(1000, null)
    }

    fun likes(kind: String, id: Long): Long = get("feed/$kind/$id").get("likes").asLong

    fun commentTexts(kind: String, id: Long): List<String> =
        get("feed/$kind/$id/comments?page_size=100").getAsJsonArray("data").map { it.asJsonObject.get("text").asString }

    /** Sara (a confirmed fan of the data file) signs in on her own phone with the code the backend sent: her token. */
    fun saraSignsIn(): String = signsIn("+46707654321", "saras-phone")

    /** The user of [phone] signs in on [device] with the code the backend texts: the session's token. */
    fun signsIn(phone: String, device: String): String {
        val log = File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        call("POST", "user/session", """{"phone_number":"$phone","device_id":"$device"}""")
        var code: String? = null
        val end = System.currentTimeMillis() + 5_000
        while (code == null && System.currentTimeMillis() < end) {
            code = log.readLines().drop(before).lastOrNull { it.startsWith("SMS $phone ") }?.substringAfterLast(' ')
            Thread.sleep(50)
        }
        val session = call("POST", "user/session/confirm", """{"phone_number":"$phone","confirmation_token":"$code","device_id":"$device"}""")
        return JsonParser.parseString(session).asJsonObject.get("token").asString
    }

    /** A call with a JSON [body], as [token]'s user: the answer's text. */
    fun call(method: String, path: String, body: String? = null, token: String? = null): String {
        val connection = URL("http://127.0.0.1:${AppStart.apiPort}/$path").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.setRequestProperty("Content-Type", "application/json")
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            body?.let { text -> connection.doOutput = true; connection.outputStream.use { it.write(text.toByteArray()) } }
            return connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }
}
