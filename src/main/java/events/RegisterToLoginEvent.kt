package events

import app.userproperty.AbstractPropertyProvider

/** The register chat hands over to the login sheet ("I already have an account"). */
object RegisterToLoginEvent : AbstractPropertyProvider("registerToLogin")
