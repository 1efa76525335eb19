package app.config

import java.net.URI

/**
 * The one place that reads the setting pointing the app at another API server: the system property
 * `pitch.api.url` (e.g. `http://127.0.0.1:8080/`, the local stand-in backend). When it is set,
 * [localApi] moves a configured API address onto that server, keeping the address's path; when it
 * is not set, every address stays as configured. The property is read on each call.
 */
const val API_URL_PROPERTY = "pitch.api.url"

fun localApi(url: String): String {
    val override = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return url
    val target = URI(override)
    val source = URI(url)
    // Socket addresses too take the server's http(s) form: OkHttp's websockets accept it, and the
    // socket.io client builds a java.net.URL, which knows no ws/wss scheme.
    val scheme = target.scheme
    val base = target.rawPath.orEmpty().trimEnd('/')
    val path = base + (source.rawPath ?: "/")
    return URI(scheme, null, target.host, target.port, null, null, null).toString() + path +
        (source.rawQuery?.let { "?$it" } ?: "")
}
