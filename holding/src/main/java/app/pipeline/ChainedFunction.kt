/*
 * Implements one RxJava Function whose behavior depends on an integer kind fixed by the
 * constructor. Each constructor stores two captured objects in owner and payload and sets its own
 * kind. apply casts them back to that constructor's types and combines them with the emitted
 * value. The result is either a plain value (a config value, a table or a step answer) or an Rx
 * source (Completable, Single or Maybe) returned as the mapped value for the caller to subscribe
 * to. A kind, its constructor and its branch must agree on types, or apply throws
 * ClassCastException.
 */
package app.pipeline

import androidx.biometric.BiometricPrompt
import app.auth.BiometricViewModel
import app.config.flags.RemoteConfigHolder
import app.config.flags.RemoteFlag
import app.config.flags.VALUE_TYPE_BOOLEAN
import app.config.flags.VALUE_TYPE_LONG
import app.config.flags.VALUE_TYPE_STRING
import app.content.ChatInputState
import app.data.DeviceIdGenerator
import app.data.LikeRepository
import app.data.PublicKeyRepository
import app.data.UserRepository
import app.local.LocalLike
import app.onboarding.payload.OnboardingStepAnswerMapper
import app.onboarding3.ChatViewModel
import app.paging.ValueMapper
import app.viewmodel2.BasketballViewModel
import app.viewmodel2.DiscussViewModel
import app.viewmodel2.VideoDetailsViewModel
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.chat.StepAnswerModel
import se.velrivik.pitch.model.entities.chat.response.ChatActiveStep
import se.velrivik.pitch.model.entities.request.UserRequest
import se.velrivik.pitch.model.entities.response.ChallengeWithToken
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.ToggleLikeError
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.model.entities.response.Video
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.team.basketball.BasketballTable
import se.velrivik.pitch.repository.biometric.BiometricRepository
import se.velrivik.pitch.utils.Loggers

// Rx mapping steps shared by several view models and repositories; [kind] picks the step
class ChainedFunction : io.reactivex.functions.Function<Any, Any> {

    /**
     * Chooses the branch of apply and is set once by the constructor, from 0 to 10; kind 10 is
     * handled by the else branch.
     */
    val kind: Int
    /**
     * First captured object, whose runtime type depends on kind; for kind 3 it is the text to scan
     * and for kind 9 the chat input state.
     */
    val owner: Any
    /**
     * Second captured object, cast in apply back to the type the matching constructor received.
     */
    val payload: Any

    constructor(viewModel: GiftPurchaseManager, error: ForzaException) {
        kind = 0; owner = viewModel; payload = error
    }

    constructor(owner: RemoteConfigHolder, param: RemoteFlag) {
        kind = 1; this.owner = owner; payload = param
    }

    constructor(chatRepository: PublicKeyRepository, userId: String) {
        kind = 2; owner = chatRepository; payload = userId
    }

    constructor(viewModel: DiscussViewModel, feed: Feed) {
        kind = 7; owner = viewModel; payload = feed
    }

    /**
     * Here the text is stored as owner and the generator as payload, the order branch 3 casts them
     * in.
     */
    constructor(text: String, gen: DeviceIdGenerator) {
        kind = 3; owner = text; payload = gen
    }

    constructor(likeRepo: LikeRepository, localLike: LocalLike) {
        kind = 4; owner = likeRepo; payload = localLike
    }

    constructor(repository: UserRepository, user: UserRequest) {
        kind = 5; owner = repository; payload = user
    }

    constructor(basketballViewModel: BasketballViewModel, titleResId: Int) {
        kind = 6; owner = basketballViewModel; payload = titleResId
    }

    constructor(owner: VideoDetailsViewModel, video: Video) {
        kind = 8; this.owner = owner; payload = video
    }

    constructor(profile: ChatInputState, chatViewModel: ChatViewModel) {
        kind = 9; owner = profile; payload = chatViewModel
    }

    constructor(challengeViewModel: BiometricViewModel, cryptoObject: BiometricPrompt.CryptoObject) {
        kind = 10; owner = challengeViewModel; payload = cryptoObject
    }

    /**
     * The emitted value's expected type depends on kind: a list, Boolean, Long, Throwable, User,
     * LocalLike, active step or challenge; any other type throws at the cast.
     */
    override fun apply(it: Any): Any = when (kind) {
        0 -> {
            val (viewModel, error) = Pair(owner, payload) as Pair<GiftPurchaseManager, ForzaException>
            val unconsumedPurchases = it as List<Nothing>
            // The Completable runs PurchaseErrorRunnable with the unconsumed purchases only when
            // subscribed, not when apply itself runs.
            io.reactivex.Completable.fromAction(PurchaseErrorRunnable(unconsumedPurchases, viewModel, error))
        }
        1 -> {
            val (owner, flag) = Pair(owner, payload) as Pair<RemoteConfigHolder, RemoteFlag>
            val configResult = it as Boolean
            // Reads the flag's key with the getter for its declared type; any type other than
            // string, boolean or long falls through to getDouble.
            val result: Any = when (flag.type) {
                VALUE_TYPE_STRING -> owner.remoteConfig.getString(flag.key)
                VALUE_TYPE_BOOLEAN -> owner.remoteConfig.getBoolean(flag.key)
                VALUE_TYPE_LONG -> owner.remoteConfig.getLong(flag.key)
                else -> owner.remoteConfig.getDouble(flag.key)
            }
            // Logs the value's text form and returns the value itself, so downstream receives a
            // String, Boolean, Long or Double.
            Loggers.logger.log(result.toString())
            result
        }
        2 -> {
            val (owner, userId) = Pair(owner, payload) as Pair<PublicKeyRepository, String>
            val it = it as Long
            // onErrorComplete turns a failed challenge request into an empty Maybe, so the chain
            // ends without emitting instead of failing.
            owner.api.getAuthChallenge(owner.deviceRepository.deviceUuid(), userId).toMaybe().onErrorComplete()
        }
        3 -> {
            val (text, gen) = Pair(owner, payload) as Pair<String, DeviceIdGenerator>
            val bannedWords = it as List<*>
            // Splits the text into runs of word characters; for "you are bad!" the words are you,
            // are and bad.
            val words = Regex("\\w+").findAll(text).toList().map { it.value }
            // A banned entry matches only if it exactly equals one whole word, case-sensitively,
            // so "badly" does not match "bad".
            if (bannedWords.any { word -> word in words }) {
                // Fails with a ForzaException carrying the localized warning text and code 403;
                // with no match the Completable just completes.
                io.reactivex.Completable.error(ForzaException(gen.context.getString(R.string.bad_words_warning), 403))
            } else io.reactivex.Completable.complete()
        }
        4 -> {
            val (likeRepo, like) = Pair(owner, payload) as Pair<LikeRepository, LocalLike>
            val error = it as Throwable
            // Only a ToggleLikeError that reports a wrong state is recovered, by reloading the
            // likes for the content and mapping them through ValueMapper; every other error is
            // re-emitted unchanged.
            if (error is ToggleLikeError && error.wrongStateError()) {
                likeRepo.loadLikes(like.contentId, like.type).flatMap(ValueMapper(likeRepo))
            } else io.reactivex.Single.error<Any>(error)
        }
        5 -> {
            val (repository, request) = Pair(owner, payload) as Pair<UserRepository, UserRequest>
            val user = it as User
            // The id comes from the user emitted upstream, while the body is the request captured
            // at construction.
            repository.api.updateUser(id = user.id, user = request)
        }
        6 -> {
            val (basketballViewModel, titleResId) = Pair(owner, payload) as Pair<BasketballViewModel, Int>
            val rows = it as List<Nothing>
            // The title is resolved through the view model's context when the rows arrive, so that
            // context must still be usable then.
            val table = BasketballTable(basketballViewModel.context.getString(titleResId), rows)
            table
        }
        7 -> {
            val (viewModel, feed) = Pair(owner, payload) as Pair<DiscussViewModel, Feed>
            val localRespond = it as LocalLike
            // When the like arrives, fetches the updated feed by the captured feed's id.
            viewModel.contentRepository.getUpdatedFeed(feed.id)
        }
        8 -> {
            val (viewModel, video) = Pair(owner, payload) as Pair<VideoDetailsViewModel, Video>
            val localRespond = it as LocalLike
            // When the like arrives, fetches the video again by the captured video's id.
            viewModel.contentRepository.getVideoById(videoId = video.id)
        }
        9 -> {
            val chatInputState = owner as ChatInputState
            val chatViewModel = payload as ChatViewModel
            val step = it as ChatActiveStep
            // Treats the last entry of fullStepsList as the current step; an empty list throws
            // NoSuchElementException and a null step throws IllegalStateException.
            val fullSteps = step.fullStepsList.last()
            val currentStep = fullSteps.step ?: throw IllegalStateException()
            // Builds the payload from the first answer option, which must exist and be an Answer,
            // then turns it into its display form for the current step.
            val asAnswerForDisplay = OnboardingStepAnswerMapper.createPayload(
                chatInputState,
                currentStep,
                fullSteps.answerOptions[0] as Answer,
                chatViewModel.context
            ).getAsAnswerForDisplay(currentStep)
            StepAnswerModel(
                stepId = currentStep.stepId,
                stepAnswer = asAnswerForDisplay.toStepAnswer()
            )
        }
        else -> {
            val (challengeViewModel, cryptoObject) = Pair(
                owner,
                payload
            ) as Pair<BiometricViewModel, BiometricPrompt.CryptoObject>
            val challengeWithToken = it as ChallengeWithToken
            val repository = challengeViewModel.biometricRepository
            // Fails with NotSupportedError when the device lacks biometric support, and with
            // IllegalStateException when the crypto object carries no signature.
            if (repository.biometricHelper.isBiometricSupported()) {
                cryptoObject.signature?.let {
                    val challengeText = challengeWithToken.challenge
                    val secretText = repository.preferences.secretText.value
                    // The signed data is the challenge text followed by the stored secret as UTF-8
                    // bytes; with challenge "abc" and secret "xyz" the bytes are those of
                    // "abcxyz".
                    val payload = challengeText + secretText
                    val signature = repository.biometricHelper.signPayload(it, payload.toByteArray(Charsets.UTF_8))
                    val userId = repository.preferences.userId.value
                    // Sends the signature, the stored user id and the original challenge through
                    // the API as the resulting Completable.
                    repository.api.sendChallenge(signature, userId, challengeWithToken)
                } ?: io.reactivex.Completable.error(IllegalStateException("Signature is null"))
            } else {
                io.reactivex.Completable.error(BiometricRepository.NotSupportedError())
            }
        }
    }
}
