package app.context

/** Module holding the application context binding. */
class ContextModule
