package app.modules

/** Module holding the database and DAO bindings (DatabaseProvider, DaoProvider). */
class DatabaseModule
