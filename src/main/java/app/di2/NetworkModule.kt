package app.di2

/** Module holding the interceptor bindings. */
class NetworkModule
