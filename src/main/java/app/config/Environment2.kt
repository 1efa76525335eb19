/*
 * Contract for a backend environment: implementations give REST and socket URLs plus flags, while
 * websiteUrl defaults to one shared address.
 */
package app.config

interface Environment2 {
    val name: String
    val isDebugBuild: Boolean
    val apiUrl: String
    val isStagingServer: Boolean
    val socketUrl: String
    val isRealBackend: Boolean
    val websiteUrl: String
        get() = "https://web.app.example/"
}
