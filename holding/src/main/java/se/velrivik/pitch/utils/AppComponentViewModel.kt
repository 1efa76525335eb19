package se.velrivik.pitch.utils

import android.app.Application
import ae.a_2
import app.data.ApiWrapper
import app.data.DataRepository
import app.data.FeedRepository
import app.data.ForzaApiWrapper
import app.data.LikeRepository
import app.data.NavigationState
import app.data.QuizRepository
import app.data.SecondaryApiRepository
import app.data.ShopRepository
import app.data.SocketRepository
import app.data.StoryRepository
import app.data.UserSessionRepository
import app.di.SubComponent
import app.pipeline.BillingService
import app.quiz2.GameLauncher
import se.velrivik.pitch.ui.ForzaApplication

/**
 * Construction throws ClassCastException unless the application is ForzaApplication.
 */
abstract class AppComponentViewModel(app: Application) : BaseViewModel(app),
    SubComponent {

    /**
     * Resolved once; every getter reads through to it on each access instead of caching the value.
     */
    private val component: SubComponent = (app as ForzaApplication).appComponent
    override val payment: ForzaApiWrapper
        get() = component.payment
    override val shopRepository: QuizRepository
        get() = component.shopRepository
    override val wardrobeRepository: SocketRepository
        get() = component.wardrobeRepository
    override val checkoutRepository: ShopRepository
        get() = component.checkoutRepository
    override val billingRepository: UserSessionRepository
        get() = component.billingRepository
    override val giftRepository: SecondaryApiRepository
        get() = component.giftRepository
    override val eventTracker: BillingService
        get() = component.eventTracker
    override val subscriptionService: FeedRepository
        get() = component.subscriptionService
    override val purchaseHandler: LikeRepository
        get() = component.purchaseHandler
    override val diffCallbacks: a_2<GameLauncher>
        get() = component.diffCallbacks
    override val layoutCache: StoryRepository
        get() = component.layoutCache
    override val imageCache: NavigationState
        get() = component.imageCache
    override val navigator: DataRepository
        get() = component.navigator
    override val settingsRepository: ApiWrapper
        get() = component.settingsRepository
}
