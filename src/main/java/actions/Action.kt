package actions

/**
 * A screen action handed to layouts as a click callback; written as `Action { ... }`.
 */
fun interface Action : NoArgCallback
