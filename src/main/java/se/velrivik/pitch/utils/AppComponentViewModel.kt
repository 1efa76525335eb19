package se.velrivik.pitch.utils

import android.app.Application
import app.data.ApiWrapper
import app.data.DataRepository
import app.data.BasketballRepositoryImpl
import app.data.DiscussRepository
import app.data.TeamsSourceRepository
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

    /** The Teams screen's matches, squad leaders, coaches and each sport's recent results. */
    val teamsSourceRepository: TeamsSourceRepository by lazy { TeamsSourceRepository(dataRepository) }

    /** The basketball team's fixtures, squads and league table. */
    val teamsRepository: BasketballRepositoryImpl by lazy {
        BasketballRepositoryImpl(getApplication(), pitchApi, dataRepository)
    }

    /** The discussion topics' paged list and replies. */
    val discussRepository: DiscussRepository by lazy { DiscussRepository(feedRepository) }

    /** Likes of topics and articles (toggleLike(id, type) answers the new liked state). */
    val toggleClient: LikeRepository get() = likeRepository

    /** The recent results ("trends") of the team's default variant, as TeamsSourceRepository gives them. */
    val trendsRepository: TrendsSource by lazy { TrendsSource(teamsSourceRepository) }

    class TrendsSource(private val teams: TeamsSourceRepository) {
        /** A new request on each subscription. */
        val trends: io.reactivex.Single<List<String>>
            get() = teams.loadTrends(se.velrivik.pitch.model.entities.ApiVariant.DEFAULT)
    }

    /** The API services by area (all on the one API). */
    fun services() = ApiServices(pitchApi)

    class ApiServices(api: PitchApi) {
        /** Squad and player requests. */
        val players: PlayersService = PlayersService(api)
    }

    class PlayersService(private val api: PitchApi) {
        /** The squad's players (the response's data list). */
        fun getPlayers(): io.reactivex.Single<List<se.velrivik.pitch.model.entities.response.Player>> =
            api.getPlayers().map { it.data }
    }

    /** The app's word lists (the bad words a comment may not contain). */
    fun dataComponent() = DataComponent(deviceIdGenerator)

    class DataComponent(private val deviceIdGenerator: app.data.DeviceIdGenerator) {
        /** The bad-words list, read once per subscription from the app's raw resource. */
        val stringListStream: io.reactivex.Single<List<String>>
            get() = deviceIdGenerator.badWords
    }

}
