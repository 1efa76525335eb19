package app.network

/** Module holding the Retrofit API interface bindings. */
class ApiModule
