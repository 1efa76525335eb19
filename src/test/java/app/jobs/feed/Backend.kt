package app.jobs.feed

import app.start.AppStart
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL

/** Reads what the stand-in backend holds (as any client without a session sees it). */
object Backend {

    fun get(path: String): JsonObject {
        val connection = URL("http://127.0.0.1:${AppStart.apiPort}/$path").openConnection() as HttpURLConnection
        try {
            return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        } finally {
            connection.disconnect()
        }
    }

    fun likes(kind: String, id: Long): Long = get("feed/$kind/$id").get("likes").asLong

    fun commentTexts(kind: String, id: Long): List<String> =
        get("feed/$kind/$id/comments?page_size=100").getAsJsonArray("data").map { it.asJsonObject.get("text").asString }
}
