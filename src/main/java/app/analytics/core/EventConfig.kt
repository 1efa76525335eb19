package app.analytics.core

/** Which providers an event or parameter goes to. */
object EventConfig {

    /**
     * Firebase and Amplitude get everything unless switched off; Branch gets what is marked for it,
     * and financial events are marked for it. doNotLogSuperProperties leaves out the context's
     * stored properties. keepServerState logs the event to Amplitude out of session.
     */
    open class EventOptions(
        val financial: Boolean = false,
        val doNotLogSuperProperties: Boolean = false,
        val firebase: Boolean = true,
        val amplitude: Boolean = true,
        val branch: Boolean = financial,
        /** Logged outside the provider's session, so the session the server keeps is left as it is. */
        val keepServerState: Boolean = false
    )
}
