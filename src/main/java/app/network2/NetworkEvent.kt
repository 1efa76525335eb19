/*
 * Closed root of the network events, so a when over it can cover every case.
 */
package app.network2

sealed class NetworkEvent
