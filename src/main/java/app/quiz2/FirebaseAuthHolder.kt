package app.quiz2

import com.google.firebase.auth.FirebaseAuth

/**
 * Holds the Firebase Authentication instance that the trivia sign-in uses (anonymous sign-in and
 * the user's ID token).
 */
class FirebaseAuthHolder(@JvmField val auth: FirebaseAuth = FirebaseAuth.getInstance())
