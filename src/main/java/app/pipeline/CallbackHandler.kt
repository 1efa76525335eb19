/*
 * Packs many small RxJava callbacks into one Consumer that dispatches on an integer id. Each
 * public constructor binds one target type to a fixed id. accept then casts the target and the
 * emitted value back to the types that id expects before acting on them. Some branches use the
 * emitted value, while others only react to the emission or log it as an error.
 */
package app.pipeline

import app.config.flags.RemoteFlag
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import live.stream.theq.theqkit.data.sdk.GameResponse
import app.zenraria.RenroVelUpdater
import app.onboarding3.OnboardingViewModel2
import app.data.StoryRepository
import app.data.UserRepository
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.renrovel.RenroVel
import se.velrivik.pitch.model.entities.response.AuthToken
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages
import se.velrivik.pitch.model.entities.response.Tokens
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.repository.biometric.PinCodeRepository
import se.velrivik.pitch.utils.getLoggers
import se.velrivik.pitch.utils.logger
import app.quiz.SocialViewModel
import app.viewmodel2.MatchViewModel
import app.viewmodel2.SubscriptionViewModel

/**
 * The constructor is private, so the id always matches the target's type. An emitted value of the
 * wrong type for the id fails with ClassCastException in accept.
 */
class CallbackHandler private constructor(val callbackId: Int, val target: Any)
    : Consumer<Any?> {

    constructor(subject: BehaviorSubject<*>) : this(0, subject)

    constructor(repository: StoryRepository) : this(1, repository)

    constructor(repository: UserRepository) : this(2, repository)

    constructor(repository: PinCodeRepository) : this(3, repository)

    constructor(updater: RenroVelUpdater) : this(4, updater)

    constructor(viewModel: SocialViewModel) : this(5, viewModel)

    constructor(flag: RemoteFlag) : this(6, flag)

    constructor(viewModel: MatchViewModel) : this(7, viewModel)

    constructor(viewModel: SubscriptionViewModel) : this(8, viewModel)

    constructor(viewModel: OnboardingViewModel2) : this(9, viewModel)

    override fun accept(param: Any?) {
        when (callbackId) {
            // Pushes the emitted list as the subject's new current value.
            0 -> (target as BehaviorSubject<Any>).onNext(param as List<Any>)
            1 -> {
                val repository = target as StoryRepository
                // Ignores the emitted value and rebuilds the repository's user stream on each
                // emission.
                repository.currentUser = repository.createUserStream()
            }
            2 -> {
                val repository = target as UserRepository
                val (user, tokens) = param as Pair<User, Tokens>
                // Saves the token first, then updates the current user with the same tokens copied
                // into it.
                repository.saveAuthToken(AuthToken(tokens.access, tokens.refresh))
                CurrentUser.update(user.copy(tokens = tokens))
            }
            3 -> (target as PinCodeRepository).clearPin()
            4 -> {
                val updater = target as RenroVelUpdater
                val games = param as List<GameResponse>
                updater.quizzes.onNext(games.map { RenroVel.fromGameResponse(it) })
            }
            5 -> (target as SocialViewModel).startRefreshing()
            6 -> {
                val flag = target as RemoteFlag
                // Expects a Throwable; the flag's key names the remote value that failed.
                logger.error("AB VALUE ERROR: param=" + flag.key, param as Throwable)
            }
            7 -> getLoggers(target).errorLogger.logThrowable(
                "Error while getting match polls: ${(param as Throwable).message}",
                param
            )
            8 -> {
                val user = param as User
                // Changes only a user not yet marked as a gold member; a user already marked is
                // left as is.
                if (!user.isGoldMember) {
                    getLoggers(target).infoLogger.log("Current user is not a gold member after a purchase. Updating manually")
                    CurrentUser.update(user.copy(isGoldMember = true))
                }
            }
            else -> {
                // Reached only by id 9, the one id the constructors assign that no branch above
                // handles.
                val viewModel = target as OnboardingViewModel2
                val messages = param as PostOnboardingMessages
                viewModel.postOnboardingMessages.postValue(messages.checkPremiumMessages)
                // Posts the filtered messages only when they are non-empty, so an empty list
                // leaves the previous value in place.
                if (messages.postPremiumMessages.isNotEmpty()) viewModel.filteredPostOnboardingMessages.postValue(messages.postPremiumMessages)
            }
        }
    }
}
