/*
 * Boolean remote flag under the key useAlternativeAuth, whose default is true.
 */
package app.config.flags

object AlternativeAuthFlag : RemoteFlag("useAlternativeAuth", true, VALUE_TYPE_BOOLEAN)
