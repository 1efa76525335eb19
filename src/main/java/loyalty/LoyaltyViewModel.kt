package loyalty

import app.pipeline.MultiMapper
import android.app.Application
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.state.ChatMessageState
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import app.prefs.AppPreferences
import app.gift.GiftRepository
import app.prefs.ShopPreferences
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.MuteNotificationOptions
import se.velrivik.pitch.model.entities.ProfileCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCard
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction
import se.velrivik.pitch.model.entities.response.AdminPassResponse
import se.velrivik.pitch.model.entities.response.UserStatus
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.ObservableItemList
import se.velrivik.pitch.utils.asLiveData
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.loggers
import se.velrivik.pitch.utils.map
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.toLiveData
import app.events.ErrorState
import app.events.HiddenState
import app.events.LoadingState
import app.events.ViewState

/**
 * Product id that marks the promotion item in a wardrobe list, both when checking for it and when
 * creating its placeholder.
 */
private const val PROMOTION_ID = 575341

class LoyaltyViewModel(app: Application) : AppComponentViewModel(app) {
  val uiState = BehaviorSubject.createDefault<ViewState>(HiddenState)
  val loyaltyRepository = AppPreferences.getInstance(app.applicationContext)

  init {
    ShopPreferences.getInstance(appContext)
  }

  val clearEvents = ChatMessageState<Unit>()
  /**
   * Consecutive equal states are dropped, so pushing the same state twice does not re-notify
   * observers.
   */
  val screenState = uiState.distinctUntilChanged().toLiveData()
  val wardrobeItems = se.velrivik.pitch.utils.ObservableArrayList<WardrobeItem>()
  val adminPassSubject = BehaviorSubject.create<AdminPassResponse>()
  val adminPass = adminPassSubject.asLiveData()
  val profileCards = MutableLiveData<List<ProfileCard>>()
  val hasLoyaltyCard = profileCards.map { it.any { card -> card is ProfileCard.Loyalty } }
  val expanded = MutableLiveData(false)
  val loyaltyCard = profileCards.map { it.find { card -> card is ProfileCard.Loyalty } as? ProfileCard.Loyalty }
  /**
   * Recomputed when either the card or the expanded flag changes, so toggling alone refreshes the
   * list.
   */
  val transactions = MediatorLiveData<List<LoyaltyCardTransaction>>().apply {
    addSource(loyaltyCard) { value = it?.transactions.visibleTransactions(expanded.value == true) }
    // Before any card arrives the value is null, which visibleTransactions turns into an empty
    // list.
    addSource(expanded) { value = loyaltyCard.value?.transactions.visibleTransactions(it) }
  }
  val toggleLabel = expanded.map { if (it) R.string.loyalty_show_less_transactions else R.string.loyalty_show_more_transactions }
  val loading = MutableLiveData(false)
  val errorMessage = MutableLiveData<String>()
  val topUpUrl = MutableLiveData<String?>()
  val sendingMute = MutableLiveData(false)
  val notificationManager = NotificationManagerCompat.from(appContext)

  // Checks every three seconds whether notifications are enabled and reports changes
  val polling =
    Observable.interval(0L, 3L, TimeUnit.SECONDS)
        .map { notificationManager.areNotificationsEnabled() }
        .distinctUntilChanged()
        .doOnNext { enabled -> sendMute(!enabled) }
        .toLiveData()

  /** Whether the system lets the app notify, as polled above (the profile's notification card). */
  val notificationsEnabled: LiveData<Boolean> get() = polling

  /** Posted on logout (the loyalty logout action); the profile restarts the app on it. */
  val restartEvent: ChatMessageState<Unit> get() = clearEvents

  /** The profile re-reads the current user on every resume. */
  fun refreshUser() = invalidateUser()

  /** The profile's wardrobe: the given items, or the fetched ones when null. */
  fun loadWardrobe(items: List<WardrobeItem>?) = updateWardrobe(items)

  /** Whether the loyalty service answered for this user (the last card load succeeded). */
  val loyaltyAvailable = MutableLiveData(false)

  /** The loyalty section's state: loading (when asked for), an error with a retry, or hidden. */
  val loyaltyState = MutableLiveData<ViewState>(HiddenState)

  /** Whether the current user holds the gold membership (the profile's membership card). */
  val membershipState: LiveData<Boolean> = CurrentUser.userLiveData.map { it?.isGoldMember == true }

  /**
   * Loads the user's loyalty cards into [profileCards] (or shows [card] alone when given). Without
   * [force], cards already loaded are kept.
   */
  fun refresh(force: Boolean = false, card: LoyaltyCard? = null, showLoading: Boolean = false) {
    if (!force && card == null && profileCards.value != null) return
    if (showLoading) loyaltyState.postValue(LoadingState())
    val cards = card?.let { Single.just(listOf(it)) }
        ?: secondaryApiRepository.api.getLoyaltyCards().subscribeOn(Schedulers.io()).map { it.data }
    setupCards(cards
        .doOnSuccess {
          loyaltyAvailable.postValue(true)
          loyaltyState.postValue(HiddenState)
        }
        .doOnError {
          loyaltyAvailable.postValue(false)
          loyaltyState.postValue(ErrorState(it, true, R.color.white, { refresh(true, card, showLoading) }))
          ErrorLogger(this)(it)
        }
        // a failed load shows no loyalty card (the error state above offers the retry)
        .onErrorReturnItem(emptyList()))
  }

  /** Asks the backend for the top-up page of the shown loyalty card; its URL goes to [topUpUrl]. */
  fun requestTopUp() {
    val cardId = profileCards.value?.filterIsInstance<ProfileCard.Loyalty>()?.firstOrNull()?.id ?: return
    addDisposable("top_up", secondaryApiRepository.api.topUpLoyaltyCard(cardId)
        .subscribeOn(Schedulers.io())
        .subscribeBy(SetErrorMessage(this), TopUpUrlHandler(this)))
  }

  companion object {
    /**
     * [refresh] for Java callers that pass Kotlin's default mask: bit 2 leaves [card] at null, bit 4
     * leaves showLoading at false.
     */
    @JvmStatic
    fun refresh(viewModel: LoyaltyViewModel, force: Boolean, card: LoyaltyCard?, showLoading: Boolean, defaults: Int) =
        viewModel.refresh(force, if (defaults and 2 != 0) null else card, if (defaults and 4 != 0) false else showLoading)

    /** The profile cards are the loaded loyalty cards: the same as [refresh]. */
    @JvmStatic
    fun updateProfileCards(viewModel: LoyaltyViewModel, force: Boolean, card: LoyaltyCard?, showLoading: Boolean, defaults: Int) =
        refresh(viewModel, force, card, showLoading, defaults)
  }

  /** The settings' log-out: the backend ends the session, then [LogoutAction] resets the app's state and signals the restart. */
  fun logout() = addDisposable("logout", userRepository.logout(true)
      .subscribeOn(Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribeBy({ logger.error("Logout failed", it) }, LogoutAction(this)))

  /** The notification card's action: tells the backend whether the system lets the app notify. */
  fun checkNotificationSettings() = sendMute(!notificationManager.areNotificationsEnabled())

  /**
   * Only confirmed users are handled; for anyone else this returns before touching the stored flag
   * or sending anything.
   */
  fun sendMute(mute: Boolean, options: MuteNotificationOptions? = null, silent: Boolean = false) {
    CurrentUser.getUser()?.takeIf { it.status == UserStatus.CONFIRMED } ?: return
    logger.debug("($mute $options $silent)")
    // Stored before the request, so it holds even when the request fails.
    loyaltyRepository.areUserNotificationsEnabled.value = !mute
    val request = userRepository.muteNotifications(mute, options, silent)
        .doOnSuccess { if (mute) notificationManager.cancelAll() }
    addDisposable(
        "mute",
        request.ignoreElement()
            .subscribeBy(
                { throwable ->
                  logger.error("sendMuteNotifications error: $throwable", throwable)
                  // The stored flag set above is not rolled back here.
                  appContext.showToast(R.string.api_error_title, 0)
                },
                { logger.debug("Successfully sent push/mute: mute=$mute") }))
  }

  /**
   * Errors are only reported remotely. postValue lets the result arrive on any thread.
   */
  fun setupCards(single: Single<List<LoyaltyCard>>) {
    addDisposable(
        "setup_cards",
        single
            .doOnError { loggers.remote.error(it.toString(), it) }
            .flatMap { cards -> withTransactions(cards) }
            .subscribeBy(onError = { loggers.remote.error(it.toString(), it) }, onSuccess = {
              loading.postValue(true)
              profileCards.postValue(it)
            }))
  }

  /**
   * The profile cards for [cards]: the first one (the card the profile shows) with its transactions
   * from the backend, all of them up to now, and the others as they are.
   */
  private fun withTransactions(cards: List<LoyaltyCard>): Single<List<ProfileCard>> {
    val first = cards.firstOrNull() ?: return Single.just(emptyList())
    return secondaryApiRepository.api.getLoyaltyTransactions(first.id, 0L, System.currentTimeMillis())
        .map { page -> listOf(MultiMapper(cards).apply(page.data) as ProfileCard) + cards.drop(1).map { ProfileCard.Loyalty.fromLoyaltyCard(it) } }
  }

  /** The same from a stream of card lists (a picked card): its first list is shown. */
  fun setupCards(cards: Observable<List<LoyaltyCard>>) = setupCards(cards.firstOrError())

  /**
   * Null or empty gives an empty list. Collapsed shows only the newest entry, so three
   * transactions become one. Expanded shows all.
   */
  fun List<LoyaltyCardTransaction>?.visibleTransactions(expanded: Boolean): List<LoyaltyCardTransaction> {
    val list = when {
      this.isNullOrEmpty() -> emptyList()
      expanded -> this
      else -> listOf(first())
    }
    return list
  }

  /**
   * On failure the error state carries a retry that calls this method again. On success the screen
   * state goes back to hidden.
   */
  fun invalidateUser() {
    addDisposable("invalidate", CurrentUser.createUserUpdater().subscribeBy({ throwable ->
      loggers.remote.error("Could not invalidate user: $throwable", throwable)
      uiState.onNext(ErrorState(
          throwable,
          true,
          R.color.white,
          { invalidateUser() }))
    }, {
      uiState.onNext(HiddenState)
    }))
    val giftRepository = GiftRepository(pitchApi)
    // The gift fetch starts at once, without waiting for the user refresh, and its result is
    // ignored.
    addDisposable("gifts", giftRepository.fetch().subscribe())
  }

  /**
   * Demo users and unconfirmed users only get the promotion item.
   * Everyone else gets the given items, or the fetched wardrobe when none
   * are given, with the promotion item first unless it is already there.
   */
  fun updateWardrobe(maybeUpdatedValues: List<WardrobeItem>?) {
    if (CurrentUser.isDemoUser() || CurrentUser.isUnconfirmedUser()) {
      wardrobeItems.setAll(emptyList<WardrobeItem>().withPromotionPlaceholder())
      return
    }
    // Any non-null list, even an empty one, skips the fetch.
    maybeUpdatedValues?.let {
      wardrobeItems.setAll(it.withPromotionPlaceholder())
      return
    }
    addDisposable(
        "myWardrobe",
        shopRepository.api.getOrderItems()
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                { throwable: Throwable -> loggers.local.error(throwable.toString(), throwable) },
                { values -> wardrobeItems.setAll(values.withPromotionPlaceholder()) }))
  }

  /**
   * Copies before inserting, so the receiver is never modified. For [A, B] without the promotion
   * id the result is [placeholder, A, B]. If the item is already present, the list is returned as
   * is, even when it is not first.
   */
  fun List<WardrobeItem>.withPromotionPlaceholder(): List<WardrobeItem> {
    return if (all { it.productId != PROMOTION_ID }) {
      toMutableList()
          .apply {
            val value = WardrobeItem.getPromotionPlaceholder(PROMOTION_ID)
            add(0, value)
          }
    } else {
      this
    }
  }
}
