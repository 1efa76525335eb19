package quizkit

/** Module holding the trivia kit's client and API bindings. */
class QuizKitModule
