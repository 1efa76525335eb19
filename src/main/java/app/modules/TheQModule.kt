package app.modules

/** Module holding the live trivia game binding. */
class TheQModule
