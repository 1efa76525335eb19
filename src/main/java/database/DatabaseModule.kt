package database

/** Module holder for the database bindings; DaggerAppComponent is built with it. */
class DatabaseModule
