package app.zenraria

import android.os.Handler
import app.data.ResultHandler
import app.db.MultiTask
import app.pipeline.RenroVelMapper
import app.pipeline.ResponseMapper3
import app.quiz2.QuizRepository
import app.quiz2.LoginMapper
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.logI

class RenroVelUpdater(val renroVelApi: dagger.Lazy<QuizRepository>) {

    var updateSubscription: Disposable? = null

    /**
     * Starts with an empty list so new subscribers get a value at once.
     */
    val quizzes: BehaviorSubject<List<RenroVel>> = BehaviorSubject.createDefault(emptyList())

    val quizzesFlow = quizzes.map(@Suppress("UNCHECKED_CAST") (ResponseMapper3.UPCOMING_QUIZZES as io.reactivex.rxjava3.functions.Function<List<RenroVel>, List<RenroVel>>))

    /**
     * On the main Looper, so posted runnables run there whichever thread first asks for the updater
     * (the token refresh asks on a network thread).
     */
    val handler = Handler(android.os.Looper.getMainLooper())
    var quizStarted = false

    var updateRunnable: Runnable = object : Runnable {
        override fun run() {
            // Returns early while quizStarted is set, or when live quiz is off or the user is
            // unconfirmed.
            if (quizStarted || !FlavorConfig.instance.config().renroVelEnabled || !CurrentUser.isConfirmed()) return
            quizStarted = true
            logI("Start Live Quiz Update. ----------------->")
            // Drops any pending post of this runnable and disposes the old subscription before it
            // is replaced.
            handler.removeCallbacks(this)
            updateSubscription?.dispose()
            // Games are fetched only after sync completes; errors become an empty result instead
            // of reaching the subscriber.
            updateSubscription = renroVelApi.get().sync()
                .andThen(renroVelApi.get().fetchGames())
                .subscribeOn(Schedulers.io())
                .map(RenroVelMapper(this@RenroVelUpdater))
                .onErrorReturn(@Suppress("UNCHECKED_CAST") (LoginMapper.throwableToEmpty as io.reactivex.rxjava3.functions.Function<Throwable, List<live.stream.theq.theqkit.data.sdk.GameResponse>>))
                .subscribe(ResultHandler(this@RenroVelUpdater, this))
        }
    }

    var retryRunnable: Runnable = MultiTask(this)

    /** Run on logout: the next update starts afresh and the quizzes shown so far are dropped. */
    val clearRunnable: Runnable = Runnable {
        quizStarted = false
        quizzes.onNext(emptyList())
    }

    fun scheduleUpdate() {
        handler.post(updateRunnable)
    }

    /**
     * The upcoming live quizzes for the RxJava 2 screens (SocialViewModel): each list of
     * quizzesFlow, until the subscriber disposes.
     */
    val upcomingQuizzes: io.reactivex.Observable<List<RenroVel>> = io.reactivex.Observable.create { emitter ->
        val subscription = quizzesFlow.subscribe(emitter::onNext, emitter::tryOnError, emitter::onComplete)
        emitter.setCancellable(subscription::dispose)
    }

    /** Polls the live quizzes again without showing a loading state. */
    fun silentRefresh() = scheduleUpdate()
}
