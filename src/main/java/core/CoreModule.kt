package core

/** Module holder for the app-wide bindings; DaggerAppComponent is built with it. */
class CoreModule
