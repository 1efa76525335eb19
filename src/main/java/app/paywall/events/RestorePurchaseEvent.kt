/*
 * Declares a singleton analytics event keyed "restorePurchase" that keeps the inherited provider
 * behavior.
 */
package app.paywall.events

import app.userproperty.AbstractPropertyProvider

object RestorePurchaseEvent : AbstractPropertyProvider("restorePurchase")
