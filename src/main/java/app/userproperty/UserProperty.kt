package app.userproperty

import app.analytics.core.EventParam

/** A named parameter value; with isUserProperty it is also stored as a property of the user. */
open class UserProperty(
    override val key: String,
    override val isUserProperty: Boolean,
    override val value: String?,
    override val configuration: EventParam.Configuration? = null
) : EventParam
