package app.quiz2

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter

/**
 * Holds the Firebase Authentication instance that the trivia sign-in uses (anonymous sign-in and
 * the user's ID token).
 */
class FirebaseAuthHolder(@JvmField val auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    /** Signs in anonymously and emits the new user; a failure is logged and emitted. */
    fun signInAnonymously(emitter: SingleEmitter<FirebaseUser>) {
        auth.signInAnonymously()
            .addOnFailureListener(AuthFailureListener(this, emitter, 0))
            .addOnSuccessListener { emitter.onSuccess(it.user!!) }
    }

    /** The user's id and current ID token; a failure is logged and emitted. */
    fun credentials(user: FirebaseUser): Single<Credentials> = Single.create { emitter ->
        user.getIdToken(false)
            .addOnFailureListener(AuthFailureListener(this, emitter, 1))
            .addOnSuccessListener { emitter.onSuccess(Credentials(user.uid, it.token!!)) }
    }
}
