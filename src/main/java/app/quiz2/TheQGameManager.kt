/*
 * Connects the app to the TheQKit trivia SDK: the constructor configures it, and sync() starts a
 * login chain that gets a Firebase user (signing in anonymously when none exists), fetches its ID
 * token and logs in to TheQKit. Scheduling goes through one Handler: fetchRunnable and
 * resetRunnable are posted to it, and the running chain is kept in disposable so a new fetch or
 * clearCache() can cancel it. refreshRequested lets sync() post at most one fetch, and ready, set
 * by TheQLoginListener, backs hasGames().
 */
package app.quiz2

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import android.app.Activity
import android.app.Application
import android.os.Handler
import app.db.ResetRunnable
import app.playback.GamesSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import live.stream.theq.theqkit.TheQConfig
import live.stream.theq.theqkit.TheQKit
import live.stream.theq.theqkit.data.sdk.Category
import live.stream.theq.theqkit.data.sdk.GameResponse
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.ActivityTracker
import se.velrivik.pitch.model.CurrentUser
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.SingleEmitter
import com.google.firebase.auth.FirebaseUser
import androidx.appcompat.app.AppCompatActivity
import se.velrivik.pitch.utils.NullableValue
import se.velrivik.pitch.utils.ProdEnvironmentConfig
import java.util.concurrent.atomic.AtomicBoolean

class TheQGameManager(application: Application, val auth: FirebaseAuthHolder, val api: SeasonApi) : QuizRepository, GameLauncher {

    /**
     * To prevent multiple concurrent requests
     *許多の要求が同時進行にならないだめに使う。
     */
    val refreshRequested = AtomicBoolean(false)

    /**
     * Bound to the Looper of the thread that builds the manager, so that thread must have one;
     * both runnables run on it.
     */
    val handler = Handler()
    /**
     * A PublishSubject replays nothing, so sync() only sees a QuizState emitted after its
     * Completable is subscribed.
     */
    var gameSubject: Subject<QuizState> = PublishSubject.create<QuizState>()
    /**
     * Observer of the current login chain; fetchRunnable and clearCache() dispose it before
     * anything new starts.
     */
    var disposable : Disposable? = null
    var resetRunnable : Runnable = ResetRunnable(this)
    /**
     * Starts true; TheQLoginListener sets it false only after a VALIDATION_ERROR login failure,
     * and true after every other outcome.
     */
    var ready = true


    var fetchRunnable: Runnable = object : Runnable {
        override fun run() {
            // Drops any further queued copy of this runnable, so the posts already waiting lead to
            // one login attempt.
            handler.removeCallbacks(this)
            // Stops an earlier chain before the new one starts, so two logins do not run at once.
            disposable?.dispose()

            // When auth.auth.currentUser is null, the source signs in anonymously first.
            val source = auth.auth.currentUser ?. let { Single.just(it) }
                ?: Single.create(this@TheQGameManager::signInAnonymously)

            // Order matters: the ID token is needed before the TheQKit login; subscribeOn(io)
            // starts the sign-in work off the handler thread.
            val completable = source.flatMap(this@TheQGameManager::credentials).flatMapCompletable(this@TheQGameManager::login)
                    .subscribeOn(Schedulers.io())
            val completeAction = DeferredAction(this@TheQGameManager)
            // RxJava's CallbackCompletableObserver takes the error consumer first, so
            // GameFetchCallback receives failures and DeferredAction runs on completion.
            val observer = CallbackCompletableObserver(GameFetchCallback(this@TheQGameManager, this), completeAction)
            completable.subscribe(observer)
            // Kept so the next fetch or clearCache() can dispose it.
            disposable = observer
        }
    }

    init {
        // Only an environment of exactly "prod" selects the production partner code; any other
        // value gets the dev code. fetchCategories repeats this choice, so both must change
        // together.
        val sdkConfig = TheQConfig.Builder(application)
            .baseUrl(KbfcFlavorConfig.instance.settings().baseUrl())
            .partnerCode(if (ProdEnvironmentConfig.instance.environment() == "prod") KbfcFlavorConfig.instance.settings().prodPartnerCode() else KbfcFlavorConfig.instance.settings().devPartnerCode())
            .debuggable(false)
            .build()
        TheQKit.getInstance().init(sdkConfig)
    }

    /**
     * 進行中の取得処理を止めて、リセット処理を投げる。
     */
    override fun clearCache() {
        // Set to true, not cleared, so sync() posts no new fetch after a cache clear; this class
        // never sets it back to false.
        refreshRequested.set(true)
        disposable ?.dispose()

        handler.removeCallbacks(fetchRunnable)
        // Removing a queued fetch first keeps it from running after the reset.
        handler.post(resetRunnable)
    }

    /**
     * TheQKitを使ってゲームを始まる。
     */
    override fun launchGame(activity: Activity, gameResponse: GameResponse) {
        // Either an unauthenticated SDK or an inactive game shows the generic error toast instead
        // of launching.
        if (TheQKit.getInstance().isAuthenticated && gameResponse.active)
            TheQKit.getInstance().launchGameActivity(activity, gameResponse)
        else activity.showToast(R.string.undefined_error)
    }

    /**
     * TheQの状態が準備完了かだめす
     *
     * @return Boolean TheQの状態
     */
    override fun hasGames() = ready

    /**
     * gamesSourceを使ってゲームデータで取得する。
     *
     * @return Single<List<GameResponse>> games
     */
    override fun fetchGames(): Single<List<GameResponse>> = Single.create(GamesSource)

    /**
     * TheQログインが終わったかチェックして、
     * TheQKit側のログインまで済ましてから登録する。
     * TheQログインが終わっていない場合、ログインをする。
     *
     * @return Completable Unit or error
     */
    override fun sync(): Completable = if (TheQKit.getInstance().isAuthenticated) Completable.complete() else gameSubject.firstOrError().flatMapCompletable(@Suppress("UNCHECKED_CAST") (LoginMapper.loginStateToAuth as io.reactivex.rxjava3.functions.Function<QuizState, Completable>)).apply {
        // This runs when sync() is called, not when its Completable is subscribed, and only while
        // the SDK is unauthenticated; only the call that flips the flag from false posts a fetch.
        // The Completable ends with the first QuizState mapped by LoginMapper.loginStateToAuth, or
        // errors if gameSubject ends without one.
        if (refreshRequested.compareAndSet(false, true)) handler.post(fetchRunnable)
    }

    /**
     * カテゴリーを読み込む。
     * GameResponseを使ってカテゴリーを取り出す。
     *
     * @param gameResponse
     * @return Single<NullableValue<Category>> category or error
     */
    /** Signs in to Firebase anonymously and emits the new user; a failure is logged and emitted. */
    private fun signInAnonymously(emitter: SingleEmitter<FirebaseUser>) {
        // Runs only when fetchRunnable finds no current user; success emits the new account's
        // user.
        auth.auth.signInAnonymously()
            .addOnFailureListener(AuthFailureListener(auth, emitter, 0))
            .addOnSuccessListener { emitter.onSuccess(it.user!!) }
    }

    /** The Firebase user's id and current ID token; a failure is logged and emitted. */
    private fun credentials(user: FirebaseUser): Single<Credentials> = Single.create { emitter ->
        user.getIdToken(false)
            .addOnFailureListener(AuthFailureListener(auth, emitter, 1))
            .addOnSuccessListener { emitter.onSuccess(Credentials(user.uid, it.token!!)) }
    }

    /**
     * Signs in to the trivia service with the Firebase credentials; needs an AppCompatActivity in
     * the foreground. The user's full name, with every character other than an ASCII letter, digit
     * or underscore made "_" and cut to 20 characters, is the trivia user name.
     */
    fun login(credentials: Credentials): Completable = Completable.create { emitter: CompletableEmitter ->
        val activity = ActivityTracker.getCurrentActivity() as? AppCompatActivity
        // A null activity and a non-AppCompat one both end here; tryOnError avoids an
        // undeliverable-error crash if the chain was already disposed.
        if (activity == null) {
            val error = IllegalArgumentException("Current activity is not the instance of AppCompatActivity.")
            android.util.Log.w("TheQGameManager", "TheQ login cannot be started.", error)
            emitter.tryOnError(error)
        } else {
            // Example: "Team Player #1" becomes "Team_Player__1"; a 25-character name keeps only
            // its first 20.
            val name = (CurrentUser.getUser()?.fullName ?: "").replace(Regex("[^_0-9a-zA-Z]"), "_").take(20)
            // TheQLoginListener completes or fails this emitter and updates ready.
            TheQKit.getInstance().loginWithFirebase(activity, credentials.userId, credentials.authToken, name, true, TheQLoginListener(this, emitter))
        }
    }

    /**
     * Single.fromPublisher fails if the leaderboard flow emits no item or more than one; the
     * single item is mapped with MappingFunction for this game.
     */
    override fun fetchCategories(gameResponse: GameResponse): Single<NullableValue<Category>> =
            Single.fromPublisher(api.getSeasonLeaderboard(if (ProdEnvironmentConfig.instance.environment() == "prod") KbfcFlavorConfig.instance.settings().prodPartnerCode() else KbfcFlavorConfig.instance.settings().devPartnerCode(), true, true).toFlowable()).map(MappingFunction(gameResponse))
}
