/*
 * Packs nine unrelated callbacks into one class: each constructor stores its three arguments in
 * first, second and third together with a kind number, and each interface method casts those
 * fields back to the types its constructor took. kind is read only by the Observable subscribe;
 * every other method depends on being called on an instance built by the matching constructor, and
 * otherwise reads the fields as the wrong types. The Rx entry points push a like or unlike over a
 * channel or join a channel, show a Stripe purchase dialog, and sign a server challenge with a
 * PIN-protected EC key. The rest are listener callbacks for ExoPlayer, Firebase token tasks,
 * Branch links, bottom navigation and a comment popup menu.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.security.keystore.KeyProperties
import android.util.Base64
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import auth.FirebaseLoginService
import auth.FirebaseToken
import billing.StripePurchaseHandler
import billing.StripeResultCallback
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import commentlist.CommentDeleteAction
import commentmenu.DeleteErrorConsumer
import di.Pbkdf2KeyDeriver
import app.di.AppComponent
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import app.local.LocalLike
import org.phoenixframework.channels.Channel
import org.phoenixframework.channels.Socket
import parcel.ParcelableCallback
import app.data.ActionRunnable
import repositories.ChannelRepository
import app.data.ErrorForwarder
import repositories.JoinOnOpenCallback
import repositories.LikeErrorCallback
import repositories.LikeResponseCallback
import repositories.LikesRepository
import app.data.UnsubscribeAction
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.BranchLinkError
import se.velrivik.pitch.model.entities.billing.StripeCheckout
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.response.LikeRequest
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.failureSnackbar
import se.velrivik.pitch.utils.logger
import share.ShareableItem
import app.stripe.purchase.StripePurchaseFragment
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

// kind selects which of the callbacks below this instance acts as
class ActionCallback private constructor(
        val kind: Int,
        val first: Any,
        val second: Any,
        val third: Any
) : ListenerSet.Event<AnalyticsListener>, CompletableOnSubscribe, OnCompleteListener<GetTokenResult>,
        ObservableOnSubscribe<Any>, SingleOnSubscribe<Any>, PopupMenu.OnMenuItemClickListener,
        BottomNavigationView.OnNavigationItemReselectedListener, Branch.BranchLinkCreateListener {

    constructor(onSuccess: (String) -> Unit, context: Context, route: ShareableItem) :
            this(8, onSuccess, context, route)

    constructor(activity: FragmentActivity, purchasePage: StripeCheckout, handler: StripePurchaseHandler) :
            this(1, activity, purchasePage, handler)

    constructor(comment: LocalLike, likeChannel: Channel, repository: LikesRepository) :
            this(3, comment, likeChannel, repository)

    constructor(bottomNavigation: BottomNavigationView, navHostFragment: NavHostFragment, navController: NavController) :
            this(7, bottomNavigation, navHostFragment, navController)

    constructor(eventTime: AnalyticsListener.EventTime, eventInfo: com.google.android.exoplayer2.source.LoadEventInfo, eventData: com.google.android.exoplayer2.source.MediaLoadData) :
            this(0, eventTime, eventInfo, eventData)

    constructor(socket: Socket, repository: ChannelRepository, channel: Channel) :
            this(4, socket, repository, channel)

    constructor(comment: Comment, appComponent: AppComponent, onCommentDeleted: (Result<Comment>) -> Unit) :
            this(6, comment, appComponent, onCommentDeleted)

    constructor(repository: PinCodeRepository, pin: String, challenge: ChallengeWithToken) :
            this(5, repository, pin, challenge)

    constructor(loginService: FirebaseLoginService, emitter: SingleEmitter<FirebaseToken>, user: FirebaseUser) :
            this(2, loginService, emitter, user)

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Only kind 3 takes the like branch; kind 4 and any other kind fall into the channel-join
        // branch and must have been built from the Socket constructor.
        when (kind) {
            3 -> {
                val comment = first as LocalLike
                val socket = second as Channel
                val ack = third as LikesRepository
                // A Jackson ObjectMapper parses the Gson JSON of the LikeRequest back into a
                // JsonNode tree, which is the payload handed to push.
                val gson = ObjectMapper()

                // The event is "unlike" for a comment that is already liked and "like" otherwise:
                // takeUnless yields null for a liked comment and the elvis supplies the other
                // name.
                socket.push("like".takeUnless { comment.isLiked } ?: "unlike", gson.readTree(
                        Gson().toJson(LikeRequest(comment.type, comment.contentId))
                )).run {
                    // Replies are routed by status, "ok" to LikeResponseCallback and "error" to
                    // LikeErrorCallback; both are given the emitter and the comment.
                    receive("ok", LikeResponseCallback(emitter, ack, comment))
                    receive("error", LikeErrorCallback(emitter, comment))
                }
            }
            else -> {
                val socket = first as Socket
                val ack = second as ChannelRepository
                val ackStub = third as Channel
                if (socket.isConnected) {
                    // The socket is connected, so the channel can be joined right away
                    @Suppress("UNCHECKED_CAST") (emitter as ObservableEmitter<Channel>).let { ack.joinChannel(ackStub, UnsubscribeAction(it, ackStub), ErrorForwarder(it)) }
                } else {
                    // Connect first and join the channel once the socket has opened
                    val onOpen = JoinOnOpenCallback(ack, ackStub, emitter)
                    // When not connected, the join is left to JoinOnOpenCallback, which receives
                    // the repository, the channel and the untyped emitter.
                    socket.connect()
                    socket.onOpen(onOpen)
                }
            }
        }
    }

    /**
     * The emitter is not completed here; it travels to the dialog inside StripeResultCallback,
     * wrapped in ParcelableCallback so it can sit in the fragment's arguments Bundle next to the
     * checkout page.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val activity = first as FragmentActivity
        val purchasePage = second as StripeCheckout
        val handler = third as StripePurchaseHandler
        activity.run {
            val callback = StripeResultCallback(emitter, handler)
            val fragment = StripePurchaseFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("purchase_page", purchasePage)
                putParcelable("callback", ParcelableCallback(callback))
            }
            fragment.show(supportFragmentManager, "StripePurchaseFragment")
        }
    }

    /**
     * url and error are checked independently, so onSuccess can run and an error still be reported
     * for the same call; an error whose message is null or blank produces no feedback at all.
     */
    override fun onLinkCreate(url: String?, error: BranchError?) {
        val onSuccess = first as (String) -> Unit
        val context = second as Context
        val route = third as ShareableItem
        if (url != null) {
            onSuccess(url)
        }
        if (error != null && !error.message.isNullOrBlank()) {
            // The user sees a snackbar, and Crashlytics records a non-fatal BranchLinkError
            // carrying the route's deeplinkPath.
            context.failureSnackbar("Unknown Branch error: ${error.message}", "Unknown error")
            val nonFatalException = BranchLinkError("Link url returned by branch is null: message = ${error.message}, path=${route.deeplinkPath}")
            FirebaseCrashlytics.getInstance().recordException(nonFatalException)
        }
    }

    /**
     * Steps run in order: read the base64 salt and encrypted key from pinCodeStore, derive a key
     * from the PIN with PBKDF2, decrypt the private key with aead, then sign the challenge. Any
     * failure on the way, including a missing salt or key, reaches the emitter as an error instead
     * of a signature.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val repository = first as PinCodeRepository
        val pincode = second as String
        val request = third as ChallengeWithToken

        try {
            // A null or empty stored value counts as no PIN being set and raises NoPinError, which
            // the Throwable catch below forwards to the emitter.
            val salt64 = repository.pinCodeStore.salt.value?.takeIf { it.isNotEmpty() }
                ?: throw PinCodeRepository.NoPinError()
            val encryptedKey = repository.pinCodeStore.encryptedKey.value?.takeIf { it.isNotEmpty() }
                ?: throw PinCodeRepository.NoPinError()
            // A malformed base64 string makes Base64.decode throw IllegalArgumentException, which
            // lands in the Throwable catch.
            val salt = Base64.decode(salt64, Base64.NO_WRAP)
            val key64 = Base64.decode(encryptedKey, Base64.NO_WRAP)
            // Compute the key
            val key = Pbkdf2KeyDeriver.deriveKey(pincode.toCharArray(), salt)

            // Decrypt the private key
            val pemData = repository.aead.decrypt(key64, key.encoded)
            // The decrypted bytes are read as a PKCS#8-encoded EC private key; bytes of another
            // format or algorithm fail with InvalidKeySpecException, a GeneralSecurityException.
            val keyFactory = KeyFactory.getInstance(KeyProperties.KEY_ALGORITHM_EC)
            val pemPrivateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(pemData))
            val ecdsaSign = Signature.getInstance("SHA256withECDSA")
            ecdsaSign.initSign(pemPrivateKey)

            // The signed message is the challenge text followed by pinPrivateSalt; toByteArray()
            // encodes it as UTF-8, so a verifier has to rebuild the same concatenation and
            // encoding.
            val message = request.challenge + repository.pinCodeStore.pinPrivateSalt.value
            ecdsaSign.update(message.toByteArray())
            // SHA256withECDSA yields a DER-encoded signature, which is emitted as the raw byte
            // array.
            val signatureBytes = ecdsaSign.sign()
            emitter.onSuccess(signatureBytes)

        } catch (e: GeneralSecurityException) {
            repository.logger().debug.log("Could not decrypt key", e)
            // tryOnError returns false when the observer is already disposed; the error then goes
            // to RxJavaPlugins instead of being dropped silently.
            if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        } catch (e: Throwable) {
            repository.logger().debug.log("Could not decrypt key", e)
            if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        }
    }

    /**
     * Delivers one load-completed event to each listener the ListenerSet passes in, using the
     * time, load info and media data from the kind 0 constructor.
     */
    override fun invoke(listener: AnalyticsListener) {
        listener.onLoadCompleted(first as AnalyticsListener.EventTime, second as com.google.android.exoplayer2.source.LoadEventInfo, third as com.google.android.exoplayer2.source.MediaLoadData)
    }

    /**
     * A failed task and a successful task without a token take the same error path, a bare
     * IllegalArgumentException; success pairs the token with the user's uid in FirebaseToken.
     */
    override fun onComplete(response: Task<GetTokenResult>) {
        val loginService = first as FirebaseLoginService
        val emitter = second as SingleEmitter<FirebaseToken>
        val user = third as FirebaseUser

        val token: String? = if (response.isSuccessful) {
            response.result.token
        } else {
            null
        }

        if (token != null) {
            emitter.onSuccess(FirebaseToken(user.uid, token))
        } else {
            loginService.logger().error.log("Firebase Auth token cannot be received.")
            val error = IllegalArgumentException()
            if (!emitter.tryOnError(error)) {
                RxJavaPlugins.onError(error)
            }
        }
    }

    /**
     * Kind 7: tapping the selected tab again goes back to that tab's first screen.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
        // With inclusive false the item's destination stays on top, so each menu item id must
        // equal its tab's destination id; if that destination is not on the back stack,
        // popBackStack returns false and nothing is popped.
        val navController = third as NavController
        navController.popBackStack(item.itemId, false)
    }

    /**
     * Only the delete item acts; every click returns true except a delete on a comment with no
     * type, which returns false before any state changes.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val comment = first as Comment
        val dataproviderComponent = second as AppComponent
        val comments = third as (Result<Comment>) -> Unit

        if (item.itemId == R.id.delete_comment) {
            val type = comment.type ?: return false
            // The loading flag is set before the request starts; postValue allows this call from
            // any thread.
            comment.isLoading().postValue(true)

            val repo = dataproviderComponent
            repo.run {
                // Results are observed on the main thread: completion reports Result.success to
                // the callback, errors go to DeleteErrorConsumer and are then turned into
                // completion by onErrorComplete, so CommentDeleteAction only ever sees completion.
                pitchApi.deleteComment(type, comment.ownerId, comment.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnComplete { comments(Result.success(comment)) }
                    .doOnError(DeleteErrorConsumer(comments))
                    .onErrorComplete()
                    .subscribe(CommentDeleteAction(comment))
            }
        }
        return true
    }
}
