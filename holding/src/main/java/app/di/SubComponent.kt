package app.di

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
import inject.Deferred
import app.pipeline.BillingService
import app.quiz2.GameLauncher

/**
 * Dependencies exposed one level below AppComponent. Read each one by its declared type, not by
 * its property name.
 */
interface SubComponent {

  val giftRepository: SecondaryApiRepository

  val checkoutComponent: ForzaApiWrapper

  /**
   * This is the only dependency wrapped in Deferred, so GameLauncher is not handed out directly.
   */
  val diffCallbackFactory: Deferred<GameLauncher>

  val featureFlags: ApiWrapper

  val wardrobeRepository: SocketRepository
  val productRepository: ShopRepository
  val purchaseRepository: LikeRepository

  val billingRepository: UserSessionRepository

  val subscriptionRepository: FeedRepository
  val eventTracker: BillingService
  val navigator: DataRepository
  val layoutCache: StoryRepository
  val imageCache: NavigationState

  val shopRepository: QuizRepository
}
