package events

/**
 * A one-off UI event that carries the action to run when it is handled: handlers pass it on to
 * AppEvents or run it as a dialog's confirm callback.
 */
class ActionEvent(val action: () -> Unit)
