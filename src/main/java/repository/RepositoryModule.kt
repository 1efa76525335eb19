package repository

/** Module holder for the repository bindings; DaggerAppComponent is built with it. */
class RepositoryModule
