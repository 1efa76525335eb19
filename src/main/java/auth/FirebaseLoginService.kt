package auth

import app.callbacks.ActionCallback
import com.google.firebase.auth.FirebaseAuth
import io.reactivex.Single

/** The ID token of the user signed in to Firebase, for the app's backend. */
class FirebaseLoginService(private val auth: FirebaseAuth = FirebaseAuth.getInstance()) {

    /** Fails when nobody is signed in or no token can be had. */
    fun token(forceRefresh: Boolean = false): Single<FirebaseToken> = Single.create { emitter ->
        val user = auth.currentUser
        if (user == null) {
            emitter.tryOnError(IllegalStateException("No Firebase user is signed in"))
        } else {
            user.getIdToken(forceRefresh).addOnCompleteListener(ActionCallback(this, emitter, user))
        }
    }
}
