package se.velrivik.pitch.utils

/**
 * The log sinks tagged with the owner's class name, as callers write `logger(this).log.info(...)`.
 */
fun logger(owner: Any) = LogSinks(owner.javaClass.simpleName)
