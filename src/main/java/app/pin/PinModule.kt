package app.pin

/** Module holding the PIN key set, key signer and secure preferences bindings. */
class PinModule
