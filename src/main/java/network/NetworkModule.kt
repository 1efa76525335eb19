package network

/** Module holder for the network bindings; DaggerAppComponent is built with it. */
class NetworkModule
