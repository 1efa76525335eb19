/*
 * Binds a profile card layout to the current user, a level LiveData and four plain settings
 * (enabled, visible, expanded, scale). Each setter stores its value, ORs a bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes a snapshot of those
 * bits, clears them, works out texts, colours, drawables and visibilities for the flagged groups,
 * and writes them to the views. The two LiveData sources are registered as local fields 0 and 1,
 * and onFieldChange turns their changes into bits 0x1 and 0x2. invalidateAll sets bit 0x40, which
 * every low-bit group test includes, so the first pass refreshes everything.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import androidx.appcompat.content.res.AppCompatResources as DrawableResources
import java.util.HashSet
import androidx.databinding.adapters.TextViewBindingAdapter as TextBindingAdapter
import se.velrivik.pitch.gwen.model.Level
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.User
import se.velrivik.pitch.ui.custom.ExtendedScrollView
import se.velrivik.pitch.utils.KbfcFlavorConfig
import se.velrivik.pitch.utils.isBlankOrNull
import se.velrivik.pitch.utils.loadImage
import se.velrivik.pitch.utils.loadImageAny
import se.velrivik.pitch.utils.setHintColor
import se.velrivik.pitch.utils.setLevelText
import se.velrivik.pitch.utils.setSelectedWithListener

/**
 * The third argument to the superclass is the local field count, which matches the two LiveData
 * registrations at ids 0 and 1. The bindings array is indexed by slot, so each cast must match the
 * view type at that slot in the layout.
 */
public class ProfileCardBinding private constructor(
  bindingComponent: DataBindingComponent?,
  root: View,
  bindings: Array<Any?>,
) : JerseyCardBinding(
  bindingComponent,
  root,
  2,
  bindings[2] as MaterialCardView,
  bindings[6] as TextInputLayout,
  bindings[7] as AppCompatEditText,
  bindings[21] as Guideline,
  bindings[19] as Guideline,
  bindings[18] as Guideline,
  bindings[20] as Guideline,
  bindings[14] as AppCompatTextView,
  bindings[15] as AppCompatTextView,
  bindings[8] as TextInputLayout,
  bindings[9] as AppCompatEditText,
  bindings[11] as AppCompatTextView,
  bindings[13] as AppCompatImageView,
  bindings[12] as ConstraintLayout,
  bindings[10] as AppCompatTextView,
) {

  /**
   * mapBindings fills 22 slots. indexMap places the four guidelines at slots 18 to 21, and the
   * other views are found through their binding tags.
   */
  public constructor(bindingComponent: DataBindingComponent?, root: View) : this(
    bindingComponent,
    root,
    ViewDataBinding.mapBindings(bindingComponent, root, 22, null, indexMap),
  )

  /**
   * The low bits mean: 0x1 user data changed, 0x2 level, 0x4 enabled, 0x8 visible, 0x10 expanded,
   * 0x20 scale and 0x40 everything. Higher bits only record which branch a derived value took. The
   * starting value of -1 is replaced by invalidateAll in init.
   */
  @JvmField
  public var mDirtyFlags: Long = -1L

  @JvmField
  public val cardContent: ConstraintLayout

  @JvmField
  public val gradientOverlay: FrameLayout

  @JvmField
  public val backgroundView: View

  @JvmField
  public val badgeView: AppCompatImageView

  @JvmField
  public val premiumIcon: AppCompatImageView

  /**
   * Binding tags are cleared once their views have been captured, because mapBindings needed them
   * only for lookup.
   */
  init {
    card.tag = null
    nameLayout.tag = null
    nameInput.tag = null
    titleText.tag = null
    subtitleText.tag = null
    numberLayout.tag = null
    numberInput.tag = null
    hintText.tag = null
    (bindings[0] as ExtendedScrollView).tag = null
    cardContent = bindings[1] as ConstraintLayout
    cardContent.tag = null
    gradientOverlay = bindings[16] as FrameLayout
    gradientOverlay.tag = null
    backgroundView = bindings[17] as View
    backgroundView.tag = null
    badgeView = bindings[3] as AppCompatImageView
    badgeView.tag = null
    premiumIcon = bindings[4] as AppCompatImageView
    premiumIcon.tag = null
    (bindings[5] as ConstraintLayout).tag = null
    iconView.tag = null
    contentLayout.tag = null
    footerText.tag = null
    // Registers this binding on the root, so later lookups on that view return this instance.
    root.setTag(R.id.dataBinding, this)
    // Must run last, after every field is assigned, because the requested pass reads all of them.
    invalidateAll()
  }

  /**
   * Ids 48 and 197 cast to a non-nullable Boolean, so they need a non-null value. Ids 17, 49 and
   * 73 accept null. Any other id returns false and leaves state unchanged.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet: Boolean = true
    when(variableId) {
      17 -> {
        setEnabled(variable as Boolean?)
      }
      48 -> {
        setVisible(variable as Boolean)
      }
      197 -> {
        setExpanded(variable as Boolean)
      }
      49 -> {
        setScale(variable as Float?)
      }
      73 -> {
        setLevel(variable as LiveData<Level>?)
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  /**
   * Each setter follows the same order: store the value, mark its dirty bit under the lock, notify
   * observers with the variable's id, then schedule a pass. This setter uses bit 0x4.
   */
  public override fun setEnabled(flat: Boolean?): Unit {
    this.enabled = flat
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    super.notifyPropertyChanged(17)
    super.requestRebind()
  }

  public override fun setVisible(premium: Boolean): Unit {
    this.visible = premium
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x8L
    }
    super.notifyPropertyChanged(48)
    super.requestRebind()
  }

  public override fun setScale(scale: Float?): Unit {
    this.scale = scale
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x20L
    }
    super.notifyPropertyChanged(49)
    super.requestRebind()
  }

  /**
   * Registering first makes the binding observe the new LiveData in local field 1 and drop the
   * previous one. After that, changes to its value arrive through onFieldChange as bit 0x2.
   */
  public override fun setLevel(level: LiveData<Level>?): Unit {
    super.updateLiveDataRegistration(1, level)
    this.level = level
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x2L
    }
    super.notifyPropertyChanged(73)
    super.requestRebind()
  }

  public override fun setExpanded(compatPadding: Boolean): Unit {
    this.expanded = compatPadding
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x10L
    }
    super.notifyPropertyChanged(197)
    super.requestRebind()
  }

  /**
   * The flags are copied and cleared under the lock, so a setter that runs during this pass marks
   * bits for the next pass instead of losing them.
   */
  protected override fun executeBindings(): Unit {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val flat = this.enabled
    val premium = this.visible
    val compatPadding = this.expanded
    val scaleFactor = this.scale
    val levelLiveData = this.level
    var jerseyContainerVisibility = 0
    var backgroundVisibility = 0
    // The background appears only when a card style exists and has showBackground set. A null
    // style gives GONE.
    if ((dirtyFlags and 0x40L) != 0L) {
      val cardStyle = KbfcFlavorConfig.defaults.cardStyle()
      val showBackground = if (cardStyle != null) cardStyle.showBackground else false
      dirtyFlags = dirtyFlags or (if (showBackground) 0x100000000L else 0x80000000L)
      backgroundVisibility = if (!showBackground) View.GONE else View.VISIBLE
    }
    // The premium branch bits matter later. When premium is false, bits 0x800000 and
    // 0x2000000000000 are set, and these trigger the gold-member lookup further down.
    if ((dirtyFlags and 0x49L) != 0L) {
      dirtyFlags = if (premium) {
        dirtyFlags or 0x1000000L or 0x4000000000000L
      } else {
        dirtyFlags or 0x800000L or 0x2000000000000L
      }
    }

    var user: User? = null
    var hideJersey = false
    var shirtNumber: Int? = null
    var jerseyImageUrl: String? = null
    var jerseyImageUrlNull = false
    var jerseyImageUrlEmpty = false
    var firstNameUpperCase: String? = null
    var firstName: String? = null
    var lastNameUpperCase: String? = null
    var shirtNumberText: String? = null
    // A null shirt number unboxes to 0 and is shown as "0". A null user leaves every field null,
    // so jerseyImageUrlNull and jerseyImageUrlEmpty both become true.
    if ((dirtyFlags and 0x41L) != 0L) {
      val jerseyConfig = (KbfcFlavorConfig.instance as KbfcFlavorConfig).jerseyConfig()
      val currentUserData = CurrentUser.userData
      updateLiveDataRegistration(0, currentUserData)
      hideJersey = if (jerseyConfig != null) jerseyConfig.hideJersey() else false
      dirtyFlags = dirtyFlags or (if (hideJersey) 0x10000000000L else 0x8000000000L)
      user = currentUserData?.value
      if (user != null) {
        firstNameUpperCase = user.firstNameUpperCase
        firstName = user.firstName
        shirtNumber = user.favoritePlayerShirtNumber
        jerseyImageUrl = user.jerseyImageUrl
        lastNameUpperCase = user.lastNameUpperCase
      }
      val shirtNumberValue = ViewDataBinding.safeUnbox(shirtNumber)
      jerseyImageUrlNull = jerseyImageUrl == null
      jerseyImageUrlEmpty = TextUtils.isEmpty(jerseyImageUrl)
      dirtyFlags = dirtyFlags or (if (jerseyImageUrlNull) 0x100L else 0x80L)
      dirtyFlags = dirtyFlags or (if (jerseyImageUrlEmpty) 0x400L else 0x200L)
      shirtNumberText = shirtNumberValue.toString()
    }

    var levelEnabled = false
    var level: Level? = null
    // levelEnabled is false when the level config is null.
    if ((dirtyFlags and 0x42L) != 0L) {
      val levelConfig = (KbfcFlavorConfig.instance as KbfcFlavorConfig).levelConfig()
      updateLiveDataRegistration(1, levelLiveData)
      levelEnabled = if (levelConfig != null) levelConfig.showLevel else false
      dirtyFlags = dirtyFlags or (if (levelEnabled) 0x1000000000000L else 0x800000000000L)
      level = levelLiveData?.value
    }

    var hasScale = false
    // Bit 0x60 combines scale (0x20) with full invalidation (0x40).
    if ((dirtyFlags and 0x60L) != 0L) {
      hasScale = scaleFactor != null
      dirtyFlags = dirtyFlags or (if (hasScale) 0x10000000L else 0x8000000L)
    }

    var jerseyUrlBlank = false
    // Bit 0x8000000000 is set only when hideJersey is false, so the blank check runs only for a
    // jersey that may be shown.
    if ((dirtyFlags and 0x8000000000L) != 0L) {
      jerseyUrlBlank = jerseyImageUrl.isBlankOrNull()
    }
    // Bit 0x80 means the URL is non-null and bit 0x200 means it is non-empty, so this is true only
    // when the URL is non-null and the shirt number is null. For example, a URL with a null number
    // gives true, while a null URL gives false.
    var shirtNumberMissing = (dirtyFlags and 0x280L) != 0L && shirtNumber == null
    var cardScale = 0F
    if ((dirtyFlags and 0x60L) != 0L) {
      // A missing scale falls back to the natural size
      cardScale = ViewDataBinding.safeUnbox(if (hasScale) scaleFactor else 1.0F)
    }
    // Requires the level-enabled branch bit and a non-null level value.
    var showLevel = (dirtyFlags and 0x1000000000000L) != 0L && level != null

    var goldMember = false
    var premiumStyle = false
    // Runs when premium is false. In that case premiumStyle and goldMember both follow
    // user.isGoldMember, and a null user counts as not gold. The user LiveData is registered again
    // because this path can run without the 0x41 group.
    if ((dirtyFlags and 0x2000000800000L) != 0L) {
      val currentUserData = CurrentUser.userData
      updateLiveDataRegistration(0, currentUserData)
      if (currentUserData != null) {
        user = currentUserData.value
      }
      goldMember = if (user != null) user.isGoldMember else false
      premiumStyle = (dirtyFlags and 0x800000L) != 0L && goldMember
    }

    var jerseyNameVisibility = 0
    var jerseyNumberVisibility = 0
    // hideJerseyName is taken before shirtNumberMissing is overridden. An empty, non-null URL with
    // shirt number 7 therefore keeps the name VISIBLE but hides the number. hideJersey forces the
    // container to INVISIBLE, which keeps its space in the layout, unlike GONE.
    if ((dirtyFlags and 0x41L) != 0L) {
      val hideJerseyName = if (jerseyImageUrlNull) true else shirtNumberMissing
      if (jerseyImageUrlEmpty) {
        shirtNumberMissing = true
      }
      if (hideJersey) {
        jerseyUrlBlank = true
      }
      dirtyFlags = dirtyFlags or (if (hideJerseyName) 0x40000000L else 0x20000000L)
      dirtyFlags = dirtyFlags or (if (shirtNumberMissing) 0x400000L else 0x200000L)
      dirtyFlags = dirtyFlags or (if (jerseyUrlBlank) 0x10000L else 0x8000L)
      jerseyNameVisibility = if (hideJerseyName) View.GONE else View.VISIBLE
      jerseyNumberVisibility = if (shirtNumberMissing) View.GONE else View.VISIBLE
      jerseyContainerVisibility = if (jerseyUrlBlank) View.INVISIBLE else View.VISIBLE
    }

    var membershipLabel: String? = null
    var firstNameHintColor = 0
    var firstNameTextColor = 0
    var lastNameHintColor = 0
    var lastNameTextColor = 0
    var levelTextColor = 0
    var membershipTextColor = 0
    var backgroundDrawable: Drawable? = null
    var badgeDrawable: Drawable? = null
    var overlayDrawable: Drawable? = null
    // When premium is true, premiumStyle and goldMember are both forced on, whatever the user data
    // says. premiumStyle picks the colours, label and background. goldMember picks the badge and
    // overlay drawables.
    if ((dirtyFlags and 0x49L) != 0L) {
      if (premium) {
        premiumStyle = true
      }
      if (premium) {
        goldMember = true
      }
      dirtyFlags = if (premiumStyle) {
        dirtyFlags or 0x1000L or 0x40000L or 0x100000L or 0x4000000L or 0x400000000L or
            0x1000000000L or 0x40000000000L or 0x100000000000L
      } else {
        dirtyFlags or 0x800L or 0x20000L or 0x80000L or 0x2000000L or 0x200000000L or
            0x800000000L or 0x20000000000L or 0x80000000000L
      }
      dirtyFlags = if (goldMember) {
        dirtyFlags or 0x4000L or 0x4000000000L
      } else {
        dirtyFlags or 0x2000L or 0x2000000000L
      }
      firstNameHintColor = ViewDataBinding.getColorFromResource(nameLayout,
          if (premiumStyle) R.color.onboarding_card_label_premium_text
          else R.color.onboarding_card_label_free_text)
      lastNameHintColor = ViewDataBinding.getColorFromResource(numberLayout,
          if (premiumStyle) R.color.onboarding_card_label_premium_text
          else R.color.onboarding_card_label_free_text)
      membershipLabel = footerText.resources.getString(
          if (premiumStyle) R.string.premium_member else R.string.free_member)
      backgroundDrawable = DrawableResources.getDrawable(backgroundView.context,
          if (premiumStyle) R.drawable.bg_gradient_profile_card_premium
          else R.drawable.bg_gradient_profile_card_free)
      lastNameTextColor = ViewDataBinding.getColorFromResource(numberInput,
          if (premiumStyle) R.color.onboarding_card_text_premium
          else R.color.onboarding_card_text_free)
      membershipTextColor = ViewDataBinding.getColorFromResource(footerText,
          if (premiumStyle) R.color.onboarding_card_title_premium
          else R.color.onboarding_card_title_free)
      firstNameTextColor = ViewDataBinding.getColorFromResource(nameInput,
          if (premiumStyle) R.color.onboarding_card_text_premium
          else R.color.onboarding_card_text_free)
      levelTextColor = ViewDataBinding.getColorFromResource(hintText,
          if (premiumStyle) R.color.onboarding_card_title_premium
          else R.color.onboarding_card_title_free)
      badgeDrawable = DrawableResources.getDrawable(badgeView.context,
          if (goldMember) R.drawable.bg_onboarding_card_premium
          else R.drawable.bg_onboarding_card_free)
      overlayDrawable = DrawableResources.getDrawable(gradientOverlay.context,
          if (goldMember) R.drawable.fg_profile_card_gradient_premium
          else R.drawable.fg_profile_card_gradient_non_premium)
    }

    var levelVisibility = 0
    // A disabled level config overrides a present level value, so the level text is GONE.
    if ((dirtyFlags and 0x42L) != 0L) {
      if (!levelEnabled) {
        showLevel = false
      }
      dirtyFlags = dirtyFlags or (if (showLevel) 0x400000000000L else 0x200000000000L)
      levelVisibility = if (!showLevel) View.GONE else View.VISIBLE
    }

    // Only a true value zeroes the radius. False or null leaves the current radius untouched.
    if ((dirtyFlags and 0x44L) != 0L) {
      if (flat == true) {
        card.radius = 0.0F
      }
    }
    // Expanded maps directly to the card's compat padding.
    if ((dirtyFlags and 0x50L) != 0L) {
      this.card.useCompatPadding = compatPadding
    }
    // Applies the styling values derived in the 0x49 block. The badge drawable goes through
    // loadImageAny rather than a direct background assignment.
    if ((dirtyFlags and 0x49L) != 0L) {
      nameLayout.setHintColor(firstNameHintColor)
      nameInput.setTextColor(firstNameTextColor)
      numberLayout.setHintColor(lastNameHintColor)
      numberInput.setTextColor(lastNameTextColor)
      hintText.setTextColor(levelTextColor)
      gradientOverlay.background = overlayDrawable
      backgroundView.background = backgroundDrawable
      badgeView.loadImageAny(badgeDrawable, null, null, null, null)
      premiumIcon.setSelectedWithListener(premiumStyle, null, null)
      TextBindingAdapter.setText(footerText, membershipLabel)
      footerText.setTextColor(membershipTextColor)
    }
    // Applies the user-derived texts and visibilities. A null user writes null texts and hides the
    // name and number.
    if ((dirtyFlags and 0x41L) != 0L) {
      TextBindingAdapter.setText(nameInput, firstNameUpperCase)
      TextBindingAdapter.setText(titleText, firstName)
      titleText.visibility = jerseyNameVisibility
      TextBindingAdapter.setText(subtitleText, shirtNumberText)
      subtitleText.visibility = jerseyNumberVisibility
      TextBindingAdapter.setText(numberInput, lastNameUpperCase)
      iconView.loadImage(jerseyImageUrl, null, null, null, null)
      contentLayout.visibility = jerseyContainerVisibility
    }
    // Storing the filter in the tag keeps one instance across passes. Putting it in a HashSet then
    // drops a second copy of that same instance.
    if ((dirtyFlags and 0x40L) != 0L) {
      // Reuse the all-caps filter stored in the tag so it is added only once
      var filter = numberInput.getTag(R.id.tag_all_caps_filter) as? InputFilter
      if (filter == null) {
        filter = InputFilter.AllCaps()
        numberInput.setTag(R.id.tag_all_caps_filter, filter)
      }
      val filterSet = HashSet(numberInput.filters.toList())
      filterSet.add(filter)
      numberInput.filters = filterSet.toTypedArray()
      backgroundView.visibility = backgroundVisibility
    }
    // setLevelText receives the level value, which is null when the LiveData or its value is null.
    if ((dirtyFlags and 0x42L) != 0L) {
      hintText.setLevelText(level)
      hintText.visibility = levelVisibility
    }
    // scaleY copies scaleX so the content scales evenly. A null scale means 1.0F, the natural
    // size.
    if ((dirtyFlags and 0x60L) != 0L) {
      cardContent.scaleX = cardScale
      cardContent.scaleY = cardContent.scaleX
    }
  }

  /**
   * Any set bit, including branch bits, counts as pending.
   */
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  /**
   * Replaces all bits with 0x40 instead of adding to them. Because every group test includes 0x40,
   * the next pass rebuilds every view state.
   */
  public override fun invalidateAll(): Unit {
    synchronized(this) {
      mDirtyFlags = 0x40L
    }
    requestRebind()
  }

  /**
   * Local field 0 is the current user LiveData and maps to bit 0x1. Field 1 is the level LiveData
   * and maps to bit 0x2. Only fieldId 0 marks a change, and any other combination returns false.
   */
  protected override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> {
        obj as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
          }
          return true
        }
        return false
      }
      1 -> {
        obj as LiveData<*>?
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
          }
          return true
        }
        return false
      }
    }
    return false
  }

  /**
   * Lets mapBindings place the four guidelines by view id at slots 18 to 21, where the superclass
   * call casts them to Guideline.
   */
  public companion object {
    @JvmField
    public val indexMap: SparseIntArray = SparseIntArray().apply {
      put(R.id.guide_text_start, 18)
      put(R.id.guide_text_end, 19)
      put(R.id.guide_text_top, 20)
      put(R.id.guide_text_bottom, 21)
    }
  }
}
