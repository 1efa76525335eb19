package se.velrivik.pitch.utils

import android.app.Application
import app.data.ApiWrapper
import app.data.DataRepository
import dagger.Lazy
import app.data.FeedRepository
import app.data.DefaultApiWrapper
import app.data.LikeRepository
import app.data.NavigationState
import app.data.QuizRepository
import app.data.SecondaryApiRepository
import app.data.ShopRepository
import app.data.SocketRepository
import app.data.StoryRepository
import app.data.UserSessionRepository
import app.di.SubComponent
import api.PitchApi
import app.pipeline.BillingService
import app.quiz2.GameLauncher
import se.velrivik.pitch.ui.ForzaApplication
import app.viewmodel2.FeedBuilder
import app.viewmodel2.PollRepository
import app.viewmodel2.RenroVelRepository
import app.zenraria.RenroVelUpdater

/**
 * Construction throws ClassCastException unless the application is ForzaApplication.
 */
abstract class AppComponentViewModel(app: Application) : BaseViewModel(app),
    SubComponent {

    /**
     * Resolved once; every getter reads through to it on each access instead of caching the value.
     */
    private val component: SubComponent = (app as ForzaApplication).appComponent_
    override val secondaryApiRepository: SecondaryApiRepository
        get() = component.secondaryApiRepository
    override val forzaApiWrapper: DefaultApiWrapper
        get() = component.forzaApiWrapper
    override val gameLauncher: Lazy<GameLauncher>
        get() = component.gameLauncher
    override val apiWrapper: ApiWrapper
        get() = component.apiWrapper
    override val socketRepository: SocketRepository
        get() = component.socketRepository
    override val shopRepository: ShopRepository
        get() = component.shopRepository
    override val likeRepository: LikeRepository
        get() = component.likeRepository
    override val userSessionRepository: UserSessionRepository
        get() = component.userSessionRepository
    override val feedRepository: FeedRepository
        get() = component.feedRepository
    override val billingService: BillingService
        get() = component.billingService
    override val dataRepository: DataRepository
        get() = component.dataRepository
    override val storyRepository: StoryRepository
        get() = component.storyRepository
    override val navigationState: NavigationState
        get() = component.navigationState
    override val quizRepository: QuizRepository
        get() = component.quizRepository
    /** The main feed's source and paged list. */
    val feedBuilder: FeedBuilder by lazy { FeedBuilder(feedRepository) }

    /** The story collections' source and paged list. */
    val pollRepository: PollRepository by lazy { PollRepository(storyRepository) }

    val renroVelRepository: RenroVelRepository by lazy { RenroVelRepository(renroVelUpdater) }

    /** The API services by area (all on the one API). */
    fun services() = ApiServices(pitchApi)

    class ApiServices(api: PitchApi) {
        /** Squad and player requests. */
        val players: PitchApi = api
    }

    /** The app's word lists (the bad words a comment may not contain). */
    fun dataComponent() = DataComponent(deviceIdGenerator)

    class DataComponent(private val deviceIdGenerator: app.data.DeviceIdGenerator) {
        /** The bad-words list, read once per subscription from the app's raw resource. */
        val stringListStream: io.reactivex.Single<List<String>>
            get() = deviceIdGenerator.badWords
    }

}
