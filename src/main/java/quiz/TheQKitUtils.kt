package quiz

/**
 * The trivia kit's helper object that app.di2.TheQKitProvider (id 0) passes through from its
 * dependency; no caller reads a member of it.
 */
class TheQKitUtils
