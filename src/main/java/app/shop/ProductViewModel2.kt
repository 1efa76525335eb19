/*
 * Holds the product screen's state. loadProduct fetches a product on the io scheduler, posts it
 * along with its large image URLs, and clears isLoading on both success and failure. loadStickers
 * posts the list from StickerInfo.getDummyList(2); refresh calls it. The sticker and size-quantity
 * flows switch on inscriptionViewModel.selectedOption through StickerFlowSelector and
 * SizeQuantityFlowSelector.
 */
package app.shop

import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.app.Application
import androidx.lifecycle.MutableLiveData
import events.ActionEvent
import app.state.ChatMessageState
import app.inscription.InscriptionViewModel
import app.prefs.ShopPreferences
import se.velrivik.pitch.model.ForzaException
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.model.entities.response.shop.ProductInfo
import se.velrivik.pitch.model.entities.response.shop.StickerInfo
import se.velrivik.pitch.utils.AppComponentViewModel
import se.velrivik.pitch.utils.DelayedLiveData
import se.velrivik.pitch.utils.ObservableArrayList
import se.velrivik.pitch.utils.errorMessage
import se.velrivik.pitch.utils.handleUnauthorized
import se.velrivik.pitch.utils.showToast
import se.velrivik.pitch.utils.switchMapLiveData

class ProductViewModel2(app: Application) : AppComponentViewModel(app) {

  val productInfo = ObservableArrayList<ProductInfo>()
  val productImageUrls = ObservableArrayList<String>()
  val product = MutableLiveData<Product>()
  val isLoading = MutableLiveData(false)
  val throttler = DelayedLiveData<Void?>(5000)
  val submitEvents = ChatMessageState<Boolean>()
  val navigationEvents = ChatMessageState<ActionEvent>()
  var selectedIndex = 0

  /**
   * ShopPreferences.getInstance runs on the first access of repository, not at construction of the
   * lazy.
   */
  val repositoryLazy = lazy { ShopPreferences.getInstance(appContext) }
  val repository get() = repositoryLazy.value

  /**
   * Property initializers run top to bottom. This line reads repository, so repositoryLazy must
   * stay declared above it, and ShopPreferences is created when this view model is built.
   */
  val inscriptionViewModel = InscriptionViewModel(repository, appContext.resources)

  val stickerCatalogLazy = lazy { repository.observeInscriptionStep() }
  val stickers = MutableLiveData<List<StickerInfo>>()
  val selectedStickers = MutableLiveData<Set<StickerInfo>>()
  val stickerEvents = ChatMessageState<Void?>()
  val stickerSelectionEvents = ChatMessageState<Any?>()

  /** The product the details screen shows (from its arguments). */
  var productId: Int = -1

  /** The details shown for the product; cleared (null) when the screen opens another product. */
  val productDetails = MutableLiveData<Product?>()

  /** Reloads what the details screen offers besides the product: its stickers. */
  fun refresh() = loadStickers()

  fun loadProduct(productId: Int) {
    // isLoading is set to true before the request, and both the error and success branches post
    // false.
    isLoading.postValue(true)
    setDisposable(
        "product",
        this.shopRepository.api.getProduct(productId).subscribeOn(Schedulers.io()).subscribeBy(
            {
              this.isLoading.postValue(false)
              // On failure only a toast is shown, and product and productImageUrls keep their
              // previous contents.
              this.appContext.showToast(it.errorMessage(this.appContext))
            }
        ) {
          this.product.postValue(it)
          // The image list is replaced with each image's largeImageUrl, in the product's order.
          this.productImageUrls.setAll(it.images.map { it.largeImageUrl })
          this.isLoading.postValue(false)
        }
    )
  }

  fun loadStickers() {
    setDisposable(
        "get_stickers",
        Single.just(StickerInfo.getDummyList(2)).subscribeOn(Schedulers.io()).subscribeBy(
            {
              // The ForzaException is taken from the throwable or from its cause. An unauthorized
              // or token error calls handleUnauthorized and empties stickers.
              // "gss_email_is_not_confirmed" does nothing, so stickers keeps its last value. Any
              // other error shows a toast and empties the list.
              when ((it as? ForzaException ?: it.cause?.let { it as? ForzaException })?.type) {
                "gss_unauthorized", "gss_token_error" -> {
                  handleUnauthorized()
                  this.stickers.postValue(emptyList())
                }
                "gss_email_is_not_confirmed" -> {
                }
                else -> {
                  this.appContext.showToast(it.errorMessage(this.appContext))
                  this.stickers.postValue(emptyList())
                }
              }
            }
        ) {
          this.stickers.postValue(it)
        })
  }

  /**
   * Built on first read. switchMapLiveData gives StickerFlowSelector each new selectedOption and
   * follows the LiveData it returns.
   */
  val stickerFlowLazy = lazy {
    inscriptionViewModel.selectedOption
        .switchMapLiveData(StickerFlowSelector(this))
  }

  /**
   * Same as the sticker flow, but the LiveData is chosen by SizeQuantityFlowSelector.
   */
  val sizeQuantityFlowLazy = lazy {
    inscriptionViewModel.selectedOption
        .switchMapLiveData(SizeQuantityFlowSelector(this))
  }
}
