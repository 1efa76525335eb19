package app.di2

/** Module holding the HTTP client and cache bindings. */
class HttpModule
