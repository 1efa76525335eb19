package events

/**
 * An event carrying the action its receiver may run (for example, after the user confirms a
 * dialog): the screen reads [action] and decides when to call it.
 */
class ActionEvent(val action: () -> Unit)
