package service

/** Module holder for the service bindings; DaggerAppComponent is built with it. */
class ServiceModule
