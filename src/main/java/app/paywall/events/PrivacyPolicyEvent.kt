/*
 * Declares a singleton analytics event keyed "privacyPolicy" that keeps the inherited provider
 * behavior.
 */
package app.paywall.events

import app.userproperty.AbstractPropertyProvider

object PrivacyPolicyEvent : AbstractPropertyProvider("privacyPolicy")
