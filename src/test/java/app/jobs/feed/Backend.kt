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

/** Reads what the stand-in backend holds (as any client without a session sees it); another device's like. */
object Backend {

    fun get(path: String, token: String? = null): JsonObject = JsonParser.parseString(call(path, token, null)).asJsonObject

    fun post(path: String, body: String): String = call(path, null, body)

    private fun call(path: String, token: String?, body: String?): String {
        val connection = URL("http://127.0.0.1:${AppStart.apiPort}/$path").openConnection() as HttpURLConnection
        try {
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            body?.let {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { out -> out.write(it.toByteArray()) }
            }
            return connection.inputStream.bufferedReader().readText()
        } finally {
            connection.disconnect()
        }
    }

    /** The user of [phone] signs in on another device (the code the backend texts her) and likes the item there. */
    fun likeOnAnotherDevice(phone: String, kind: String, id: Long) {
        val log = File(AppStart.root, "target/stand-in-server.log")
        val before = log.readLines().size
        fun sms() = log.readLines().drop(before).lastOrNull { it.startsWith("SMS $phone ") }?.substringAfterLast(' ')
        post("user/session", """{"phone_number":"$phone","device_id":"tablet"}""")
        FeedScreens.await(5_000) { sms() != null }
        val session = post("user/session/confirm", """{"phone_number":"$phone","confirmation_token":"${sms()}","device_id":"tablet"}""")
        val token = JsonParser.parseString(session).asJsonObject.get("token").asString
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
}
