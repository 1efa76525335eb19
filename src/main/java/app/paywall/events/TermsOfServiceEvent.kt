/*
 * Declares a singleton analytics event keyed "termsOfService" that keeps the inherited provider
 * behavior.
 */
package app.paywall.events

import app.userproperty.AbstractPropertyProvider

object TermsOfServiceEvent : AbstractPropertyProvider("termsOfService")
