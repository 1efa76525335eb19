/*
 * Connection states that NetworkManager reports: ACTIVE when connected, CONNECTING at each update,
 * LOST otherwise.
 */
package app.network2

enum class NetworkState {
    ACTIVE,
    CONNECTING,
    LOST
}
