/*
 * Singleton NetworkEvent case for an idle network. It carries no data.
 */
package app.network2

object NetworkIdleEvent : NetworkEvent()
