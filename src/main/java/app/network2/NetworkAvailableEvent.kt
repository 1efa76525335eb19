/*
 * Singleton NetworkEvent case that signals the network is available.
 */
package app.network2

object NetworkAvailableEvent : NetworkEvent()
