package json

/** Module holding the Gson bindings. */
class GsonModule
