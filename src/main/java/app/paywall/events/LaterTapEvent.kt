/*
 * Declares a singleton analytics event keyed "laterTap" that keeps the base provider's behavior.
 */
package app.paywall.events

import app.userproperty.AbstractPropertyProvider

object LaterTapEvent : AbstractPropertyProvider("laterTap")
