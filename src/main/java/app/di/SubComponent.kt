package app.di

import app.data.ApiWrapper
import app.data.DataRepository
import app.data.DefaultApiWrapper
import app.data.FeedRepository
import app.data.LikeRepository
import app.data.NavigationState
import app.data.QuizRepository
import app.data.SecondaryApiRepository
import app.data.ShopRepository
import app.data.SocketRepository
import app.data.StoryRepository
import app.data.UserSessionRepository
import dagger.Lazy
import app.pipeline.BillingService
import app.quiz2.GameLauncher

/**
 * Dependencies exposed one level below AppComponent. Each property is named after its type.
 */
interface SubComponent {

  val secondaryApiRepository: SecondaryApiRepository

  val forzaApiWrapper: DefaultApiWrapper

  /**
   * This is the only dependency wrapped in Lazy, so GameLauncher is not handed out directly.
   */
  val gameLauncher: Lazy<GameLauncher>

  val apiWrapper: ApiWrapper

  val socketRepository: SocketRepository
  val shopRepository: ShopRepository
  val likeRepository: LikeRepository

  val userSessionRepository: UserSessionRepository

  val feedRepository: FeedRepository
  val billingService: BillingService
  val dataRepository: DataRepository
  val storyRepository: StoryRepository
  val navigationState: NavigationState

  val quizRepository: QuizRepository
}
