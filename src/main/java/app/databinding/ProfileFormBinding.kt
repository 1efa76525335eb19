/*
 * Binds a profile form layout to a GoldMemberAddressFragment and to that fragment's inner view
 * model, in both directions. Text watchers push widget text into the view model's LiveData.
 * executeBindings reads LiveData values back into texts, error labels, dropdowns, submit button
 * visibility and the progress layout. The shared state is the dirtyFlags bit mask: LiveData slot k
 * sets bit k through onFieldChange, bit 18 marks a new fragment and bit 19 a full rebind, and
 * executeBindings clears the mask and redraws only the parts whose bits were set. Clicks arrive
 * through ClickHandler ids in _internalCallbackOnClick, which closes the screen, opens pickers, or
 * validates and saves the form.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import app.adapters.TextBindingAdapter
import app.data.UserRepository
import io.reactivex.rxkotlin.subscribeBy
import callback.ClickHandler
import app.onboarding2.GoldMemberAddressFragment
import app.onboarding2.InputTextForwarder
import app.onboarding3.SaveErrorHandler
import app.onboarding3.SaveSuccessHandler
import app.ui.elements.ItemClickDispatcher
import app.ui.elements.ItemSelectorFragment
import app.ui.elements.SelectorItemClickAdapter
import se.velrivik.pitch.kbfc.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.custom.NonEditableEditTet
import se.velrivik.pitch.utils.EmailValidator
import se.velrivik.pitch.utils.setDropdownItems
import se.velrivik.pitch.utils.setGone

/**
 * Receives the views found in the layout as one array and passes most of them to the base class,
 * together with 18, the number of LiveData observer slots used by this binding (slots 0 to 17,
 * matching onFieldChange). Slots 18 to 24 are filled through viewIdMap.
 */
class ProfileFormBinding private  constructor(
    e: DataBindingComponent?,
    view: View,
    os: Array<Any?>
) : IdentificationBindingBase(e, view, 18, os[12] as AppCompatAutoCompleteTextView?,
    os[11] as TextInputLayout?, os[10] as AppCompatAutoCompleteTextView?, os[9] as TextInputLayout?,
    os[1] as AppCompatImageButton?, os[16] as MaterialButton?, os[8] as NonEditableEditTet?,
    os[7] as TextInputLayout?, os[5] as TextInputLayout?, os[3] as AppCompatEditText?,
    os[2] as TextInputLayout?, os[21] as TextInputLayout?, os[22] as Guideline?,
    os[23] as AppCompatTextView?, os[24] as TextInputLayout?, os[20] as AppCompatTextView?,
    os[19] as AppCompatTextView?, os[18] as ConstraintLayout?, os[13] as TextInputLayout?),
    ClickHandler.Listener {

    /**
     * Public entry point. mapBindings walks the view tree under view and fills a 25-slot array,
     * which the private constructor then splits among the base class and the fields here.
     */
    constructor(e: DataBindingComponent?, view: View) :
        this(e, view, ViewDataBinding.mapBindings(e, view, 25, null, viewIdMap))

    /**
     * Carries text from firstAutoCompleteInput into addressSearchText. executeBindings writes the
     * other direction through slot 0. If the fragment or its view model is null, the typed text is
     * dropped.
     */
    @JvmField
    var firstNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val firstAutoCompleteInputString = TextBindingAdapter.getTextString(firstAutoCompleteInput)
            viewModel?.viewModel?.addressSearchText?.setValue(firstAutoCompleteInputString)
        }
    }
    /**
     * Carries text from secondAutoCompleteInput into citySearchText. The reverse direction goes
     * through slot 9, and the dropdown items come from citySuggestions.
     */
    @JvmField
    var lastNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val secondAutoCompleteInputString = TextBindingAdapter.getTextString(secondAutoCompleteInput)
            viewModel?.viewModel?.citySearchText?.setValue(secondAutoCompleteInputString)
        }
    }

    /**
     * Taken from array slot 17 in init. executeBindings passes it the inverse of the loading
     * LiveData.
     */
    @JvmField
    val progressLayout: FrameLayout
    /**
     * Pending work, read and written only under synchronized(this): bits 0 to 17 are LiveData
     * slots, bit 18 is the fragment variable and bit 19 is a full rebind. Starting at -1 sets
     * every bit, but invalidateAll in init replaces that with the full-rebind bit alone, because
     * this initializer runs before the init block.
     */
    @JvmField
    var dirtyFlags = -0x1L
    /**
     * Two-way bound to companyName: slot 11 writes into it and lastNameInputWatcher reads from it.
     */
    @JvmField
    val lastNameInput: AppCompatEditText
    /**
     * Shows phoneNumber one way (slot 1) and opens the size selector on click. It has no watcher,
     * so typing here never reaches the view model.
     */
    @JvmField
    val shirtSizeInput: AppCompatEditText

    /**
     * Carries text from nonEditableField into addressInput. Slot 15 writes the value back into the
     * same field.
     */
    @JvmField
    var nicknameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val nonEditableFieldString = TextBindingAdapter.getTextString(nonEditableField)
            viewModel?.viewModel?.addressInput?.setValue(nonEditableFieldString)
        }
    }
    /**
     * Carries the whole name typed in firstNameEditText into firstName. The save branch later
     * splits it into first and last name.
     */
    @JvmField
    var fullNameWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val firstNameEditTextString = TextBindingAdapter.getTextString(firstNameEditText)
            viewModel?.viewModel?.firstName?.setValue(firstNameEditTextString)
        }
    }
    @JvmField
    var lastNameInputWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val lastNameInputString = TextBindingAdapter.getTextString(lastNameInput)
            viewModel?.viewModel?.companyName?.setValue(lastNameInputString)
        }
    }
    /**
     * Carries text from phoneNumberInput into cityInput, which the save branch requires to pass
     * EmailValidator.
     */
    @JvmField
    var phoneNumberWatcher: InverseBindingListener = object : InverseBindingListener {
        override fun onChange() {
            val phoneNumberInputString = TextBindingAdapter.getTextString(phoneNumberInput)
            viewModel?.viewModel?.cityInput?.setValue(phoneNumberInputString)
        }
    }
    /**
     * Shows the view model's email one way (slot 12). No watcher is attached, so edits are not
     * sent back.
     */
    @JvmField
    val nicknameInput: AppCompatEditText

    /**
     * Two-way bound to cityInput: slot 2 writes into it and phoneNumberWatcher reads from it.
     */
    @JvmField
    val phoneNumberInput: AppCompatEditText
    /**
     * Each click listener carries an id from 1 to 5 that matches a branch of
     * _internalCallbackOnClick. All five are built once in init and attached only during a full
     * rebind.
     */
    @JvmField
    val shirtSizeClickListener: android.view.View.OnClickListener
    @JvmField
    val saveClickListener: android.view.View.OnClickListener
    @JvmField
    val backClickListener: android.view.View.OnClickListener
    @JvmField
    val cancelClickListener: android.view.View.OnClickListener
    @JvmField
    val countryClickListener: android.view.View.OnClickListener

    /**
     * Clears the tags left on the bound views and stores this binding on the root under
     * R.id.dataBinding, so the binding can later be looked up from the view.
     */
    init{
        firstAutoCompleteInput.tag = null
        firstInputLayout.tag = null
        secondAutoCompleteInput.tag = null
        secondInputLayout.tag = null
        actionImageButton.tag = null
        submitButton.tag = null
        nonEditableField.tag = null
        birthdayInputLayout.tag = null
        emailInputLayout.tag = null
        firstNameEditText.tag = null
        firstNameInputLayout.tag = null
        (os[0] as FrameLayout).tag = null
        this.lastNameInput = os[14] as AppCompatEditText
        this.lastNameInput.setTag(null)
        this.shirtSizeInput = os[15] as AppCompatEditText
        this.shirtSizeInput.setTag(null)
        this.progressLayout = os[17] as FrameLayout
        this.progressLayout.setTag(null)
        this.nicknameInput = os[4] as AppCompatEditText
        this.nicknameInput.setTag(null)
        this.phoneNumberInput = os[6] as AppCompatEditText
        this.phoneNumberInput.setTag(null)
        tcknInputLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Ids map to actions: 4 opens the shirt size selector, 5 saves, 1 closes, and 2 and 3 both
        // open the country picker.
        this.shirtSizeClickListener = ClickHandler(this, 4)
        this.saveClickListener = ClickHandler(this, 5)
        this.backClickListener = ClickHandler(this, 1)
        this.cancelClickListener = ClickHandler(this, 2)
        this.countryClickListener = ClickHandler(this, 3)
        // Must stay last: it schedules the first executeBindings, which attaches the listeners
        // assigned just above.
        invalidateAll()
    }

    override // androidx.databinding.ViewDataBinding
    /**
     * Any set bit counts as pending, including a LiveData slot bit that has not been drawn yet.
     */
    fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override // androidx.databinding.ViewDataBinding
    /**
     * Overwrites the mask instead of OR-ing it. This loses nothing, because every mask checked in
     * executeBindings includes bit 19, so every block runs.
     */
    fun invalidateAll() {
        synchronized(this) {
            // bit 19 requests a full rebind
            this.dirtyFlags = 524288
        }
        requestRebind()
    }

    override // androidx.databinding.ViewDataBinding
    /**
     * Only variable id 51 belongs to this layout. For it, the method stores the fragment, marks it
     * changed and schedules a rebind. Any other id returns false, so the caller can tell the
     * variable was not taken. A non-null object of another type fails the cast.
     */
    fun setVariable(i: Int, obj: Any?): Boolean {
        var result = true
        if (51 == i) {
            this.viewModel = obj as GoldMemberAddressFragment?
            synchronized(this) {
                // bit 18 marks the fragment variable as changed
                this.dirtyFlags = this.dirtyFlags or 262144
            }
            notifyPropertyChanged(51)
            requestRebind()
        } else {
            result = false
        }
        return result
    }

    /**
     * Reads this.viewModel at click time, so a fragment set after the listeners were attached is
     * still used. Each branch does nothing while the fragment is null.
     */
    override fun _internalCallbackOnClick(i: Int, view: View?) {
        when (i) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.handleClose()
                }
            }
            // The cancel listener (id 2, on birthdayInputLayout) and the country listener (id 3,
            // on nonEditableField) call the same picker method.
            2 -> {
                val viewModel2 = this.viewModel
                if (viewModel2 != null) {
                    viewModel2.showCountryPicker()
                }
            }
            3 -> {
                val viewModel3 = this.viewModel
                if (viewModel3 != null) {
                    viewModel3.showCountryPicker()
                }
            }
            4 -> {
                val viewModel4 = this.viewModel
                if (viewModel4 != null) {
                    // Builds a selector dialog whose title and items come from the fragment's
                    // resources, so the size list is read again on every click.
                    val itemSelectorFragment = ItemSelectorFragment()
                    val string = viewModel4.getString(R.string.t_shirt_size)
                    itemSelectorFragment.title.postValue(string)
                    val stringArray = viewModel4.getResources().getStringArray(R.array.t_shirt_sizes)
                    // every size is used both as the key and as the label
                    val pairList = stringArray.map { Pair(it, it) }.toTypedArray().asList()
                    itemSelectorFragment.items.clear()
                    itemSelectorFragment.items.addAll(pairList.map {
                        ItemSelectorFragment.Item(it.first, it.second, ItemClickDispatcher(itemSelectorFragment))
                    })
                    // The chosen size is routed through SelectorItemClickAdapter to an
                    // InputTextForwarder built around the fragment.
                    val sizeListener = InputTextForwarder(viewModel4)
                    itemSelectorFragment.itemClickListeners.add(SelectorItemClickAdapter(sizeListener))
                    val supportFragmentManager = viewModel4.getChildFragmentManager()
                    // The dialog is shown on the child fragment manager only when that manager has
                    // not saved its state and is not destroyed. Otherwise the click has no effect.
                    // The dialog's tag is the selector's class name.
                    if (!supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed) {
                        val simpleName = ItemSelectorFragment::class.java.getName()
                        itemSelectorFragment.show(supportFragmentManager, simpleName)
                    }
                }
            }
            // Validates every field in turn, then starts one updateUser request only if all
            // required values are present. A failed check posts to at most firstName or cityInput
            // and never shows a message here.
            5 -> {
                val viewModel5 = this.viewModel
                if (viewModel5 != null) {
                    val viewModel6 = viewModel5.viewModel
                    if (viewModel6 != null) {
                        val firstName = viewModel6.firstName.value
                        var str6: String? = null
                        var str5: String? = null
                        // A null or blank name posts null to firstName and leaves both name parts
                        // null, which blocks the save below.
                        if (firstName == null || firstName.isBlank()) {
                            viewModel6.firstName.postValue(null)
                        } else {
                            // the first word is the first name, the last word the last name
                            val sp = firstName.split(" ")
                            // The split is on single spaces: "Anna Maria Berg" gives Anna and
                            // Berg, and the middle word is not passed on.
                            str6 = sp.first()
                            str5 = sp.last()
                            // "Anna" splits into one item that is both first and last, so the last
                            // name becomes null. "Anna Anna" gives the same result.
                            if (str6 == str5) {
                                str5 = null
                            }
                        }

                        // cityInput must be a valid email. Blank or invalid text is posted back
                        // unchanged, which makes LiveData notify its observers again, and the
                        // value then counts as missing. A null value posts nothing.
                        val cityInput = viewModel6.cityInput.value
                        val str9 = if (cityInput == null) {
                            null
                        } else if (cityInput.isBlank()) {
                            viewModel6.cityInput.postValue(cityInput)
                            null
                        } else if (!EmailValidator.isValid(cityInput)) {
                            viewModel6.cityInput.postValue(cityInput)
                            null
                        } else {
                            cityInput
                        }

                        val addressInput = viewModel6.addressInput.value
                        // The remaining four fields only need to be non-blank: null or blank text
                        // becomes null and blocks the save.
                        val str4 = if (if (addressInput != null) !addressInput.isBlank() else false) addressInput else null
                        val citySearchText = viewModel6.citySearchText.value
                        val str3 = if (if (citySearchText != null) !citySearchText.isBlank() else false) citySearchText else null
                        val addressSearchText = viewModel6.addressSearchText.value
                        val str2 = if (if (addressSearchText != null) !addressSearchText.isBlank() else false) addressSearchText else null
                        val companyName = viewModel6.companyName.value
                        val str8 = if (if (companyName != null) !companyName.isBlank() else false) companyName else null
                        CurrentUser.get()

                        // Saving needs at least one name part plus all five other values.
                        // phoneNumber is not checked and is sent as it is, even if null.
                        if ((str6 != null || str5 != null) &&
                            str9 != null && str4 != null && str3 != null && str2 != null && str8 != null) {
                            // loadingState is set to true before the request starts.
                            viewModel6.loadingState.postValue(true)
                            val textValue = viewModel6.phoneNumber.value
                            // Arguments are positional: both name parts, the email-checked
                            // cityInput, then addressSearchText, citySearchText, companyName and
                            // addressInput, with phoneNumber last. The subscription is stored
                            // through setDisposable under the key "save".
                            viewModel6.setDisposable("save", viewModel6.userRepository.updateUser(
                                str6, str5, str9, null, null, null, null, null, str2, str3, str8, str4, null, null, null, null, null, null, null, textValue
                            ).subscribeBy(onError = SaveErrorHandler(viewModel6), onSuccess = SaveSuccessHandler(viewModel6)))
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies and clears the mask under the lock, then works outside it, so a change that arrives
     * mid-pass sets fresh bits and triggers another pass instead of being lost. Each read is
     * guarded by its slot bit plus bits 18 and 19. For example, a new addressSearchText value sets
     * bit 0 (mask 1), 786433 matches, and only that value is reread and written.
     */
    override  fun executeBindings() {
        var j = 0L
        synchronized(this) {
            j = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        val gold = this.viewModel
        var callback2: View.OnFocusChangeListener? = null
        var addressSearchTextStr: String? = null
        var phoneNumberStr: String? = null
        var cityInputStr: String? = null
        var firstNameStr: String? = null
        var addressErrorStr: String? = null
        var addressSearchErrorStr: String? = null
        var firstNameErrorStr: String? = null
        var i = 0
        var companyErrorStr: String? = null
        var citySearchTextStr: String? = null
        var cityErrorStr: String? = null
        var companyNameStr: String? = null
        var nicknameStr: String? = null
        var citySuggestions: List<String>? = null
        var citySearchErrorStr: String? = null
        var addressInputStr: String? = null
        var addressSuggestions: List<String>? = null
        var z = false
        // 1048575 covers bits 0 to 19, that is, any slot, the fragment or a full rebind.
        if (j and 1048575 != 0L) {
            // 786432 is bits 18 and 19 only. The focus listener depends just on the fragment, not
            // on any LiveData.
            if (j and 786432 != 0L && gold != null) {
                callback2 = gold.focusChangeListener
            }
            // With a null fragment, every LiveData below is null. Registering null stops observing
            // that slot, and the views then receive null.
            val viewModel2 = gold?.viewModel
            if (j and 786433 != 0L) {
                val addressSearchText = viewModel2?.addressSearchText
                // Slot numbers here must match onFieldChange and the bit each handler sets: slot k
                // sets the bit worth 2 to the power k.
                updateLiveDataRegistration(0, addressSearchText)
                addressSearchTextStr = addressSearchText?.value
            }
            if (j and 786434 != 0L) {
                val phoneNumber = viewModel2?.phoneNumber
                updateLiveDataRegistration(1, phoneNumber)
                phoneNumberStr = phoneNumber?.value
            }
            if (j and 786436 != 0L) {
                val cityInput = viewModel2?.cityInput
                updateLiveDataRegistration(2, cityInput)
                cityInputStr = cityInput?.value
            }
            if (j and 786440 != 0L) {
                val firstName = viewModel2?.firstName
                updateLiveDataRegistration(3, firstName)
                firstNameStr = firstName?.value
            }
            if (j and 786448 != 0L) {
                val addressError = viewModel2?.addressError
                updateLiveDataRegistration(4, addressError)
                addressErrorStr = addressError?.value
            }
            if (j and 786464 != 0L) {
                val addressSearchError = viewModel2?.addressInputError
                updateLiveDataRegistration(5, addressSearchError)
                addressSearchErrorStr = addressSearchError?.value
            }
            if (j and 786496 != 0L) {
                val firstNameError = viewModel2?.firstNameError
                updateLiveDataRegistration(6, firstNameError)
                firstNameErrorStr = firstNameError?.value
            }
            if (j and 786560 != 0L) {
                val formValid = viewModel2?.formValid?.value
                updateLiveDataRegistration(7, formValid)
                val z2 = ViewDataBinding.safeUnbox(formValid?.value)
                if (j and 786560 != 0L) {
                    j = if (z2) j or 2097152 else j or 1048576
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the submit button shows only when
                // formValid is true. A null value unboxes to false and hides it.
                i = if (!z2) 8 else 0
            }
            if (j and 786688 != 0L) {
                val companyError = viewModel2?.companyError
                updateLiveDataRegistration(8, companyError)
                companyErrorStr = companyError?.value
            }
            if (j and 786944 != 0L) {
                val citySearchText = viewModel2?.citySearchText
                updateLiveDataRegistration(9, citySearchText)
                citySearchTextStr = citySearchText?.value
            }
            if (j and 787456 != 0L) {
                val cityError = viewModel2?.cityError
                updateLiveDataRegistration(10, cityError)
                cityErrorStr = cityError?.value
            }
            if (j and 788480 != 0L) {
                val companyName = viewModel2?.companyName
                updateLiveDataRegistration(11, companyName)
                companyNameStr = companyName?.value
            }
            if (j and 790528 != 0L) {
                val nickname = viewModel2?.email
                updateLiveDataRegistration(12, nickname)
                nicknameStr = nickname?.value
            }
            if (j and 794624 != 0L) {
                val citySuggestionsData = viewModel2?.citySuggestions
                updateLiveDataRegistration(13, citySuggestionsData)
                citySuggestions = citySuggestionsData?.value
            }
            if (j and 802816 != 0L) {
                val citySearchError = viewModel2?.cityInputError
                updateLiveDataRegistration(14, citySearchError)
                citySearchErrorStr = citySearchError?.value
            }
            if (j and 819200 != 0L) {
                val addressInput = viewModel2?.addressInput
                updateLiveDataRegistration(15, addressInput)
                addressInputStr = addressInput?.value
            }
            if (j and 851968 != 0L) {
                val addressSuggestionsData = viewModel2?.addressSuggestions
                updateLiveDataRegistration(16, addressSuggestionsData)
                addressSuggestions = addressSuggestionsData?.value
            }
            if (j and 917504 != 0L) {
                val loading = viewModel2?.loading
                updateLiveDataRegistration(17, loading)
                // safeUnbox turns a null loading value into false, so z is true unless loading is
                // true. For example, loading true gives z false.
                z = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(loading?.value))
            }
        }
        // Writes follow, each guarded by the same mask as the read that produced its value. A
        // value not read in this pass stays null, but it is not written either.
        if (j and 851968 != 0L) {
            this.firstAutoCompleteInput.setDropdownItems(addressSuggestions)
        }
        if (j and 786433 != 0L) {
            TextBindingAdapter.setText(this.firstAutoCompleteInput, addressSearchTextStr)
        }
        // Only bit 19 reaches this block, so watchers and click listeners are attached on a full
        // rebind and not when setVariable swaps the fragment. They look up the fragment each time
        // they run.
        if (j and 524288 != 0L) {
            TextBindingAdapter.setTextWatcher(this.firstAutoCompleteInput, null, null, null, this.firstNameWatcher)
            TextBindingAdapter.setTextWatcher(this.secondAutoCompleteInput, null, null, null, this.lastNameWatcher)
            this.actionImageButton.setOnClickListener( this.backClickListener)
            this.submitButton.setOnClickListener( this.saveClickListener)
            this.nonEditableField.setOnClickListener( this.countryClickListener)
            TextBindingAdapter.setTextWatcher(this.nonEditableField, null, null, null, this.nicknameWatcher)
            this.birthdayInputLayout.setOnClickListener( this.cancelClickListener)
            TextBindingAdapter.setTextWatcher(this.firstNameEditText, null, null, null, this.fullNameWatcher)
            TextBindingAdapter.setTextWatcher(this.lastNameInput, null, null, null, this.lastNameInputWatcher)
            this.shirtSizeInput.setOnClickListener( this.shirtSizeClickListener)
            TextBindingAdapter.setTextWatcher(this.phoneNumberInput, null, null, null, this.phoneNumberWatcher)
        }
        if (j and 786464 != 0L) {
            // firstInputLayout shows addressInputError, which comes from slot 5.
            this.firstInputLayout.setError(addressSearchErrorStr)
        }
        if (j and 794624 != 0L) {
            this.secondAutoCompleteInput.setDropdownItems(citySuggestions)
        }
        if (j and 786944 != 0L) {
            TextBindingAdapter.setText(this.secondAutoCompleteInput, citySearchTextStr)
        }
        if (j and 802816 != 0L) {
            this.secondInputLayout.setError(citySearchErrorStr)
        }
        if (j and 786560 != 0L) {
            // Uses the visibility worked out from formValid in the same pass.
            this.submitButton.setVisibility(i)
        }
        if (j and 786432 != 0L) {
            // Set again on a fragment change, so a null fragment removes the focus listener.
            this.nonEditableField.setOnFocusChangeListener( callback2)
        }
        if (j and 819200 != 0L) {
            TextBindingAdapter.setText(this.nonEditableField, addressInputStr)
        }
        if (j and 786448 != 0L) {
            // birthdayInputLayout shows addressError, which comes from slot 4.
            this.birthdayInputLayout.setError(addressErrorStr)
        }
        if (j and 787456 != 0L) {
            this.emailInputLayout.setError(cityErrorStr)
        }
        if (j and 786440 != 0L) {
            TextBindingAdapter.setText(this.firstNameEditText, firstNameStr)
        }
        if (j and 786496 != 0L) {
            this.firstNameInputLayout.setError(firstNameErrorStr)
        }
        if (j and 788480 != 0L) {
            TextBindingAdapter.setText(this.lastNameInput, companyNameStr)
        }
        if (j and 786434 != 0L) {
            TextBindingAdapter.setText(this.shirtSizeInput, phoneNumberStr)
        }
        if (j and 917504 != 0L) {
            // progressLayout receives z, the inverse of loading.
            this.progressLayout.setGone(z)
        }
        if (j and 790528 != 0L) {
            TextBindingAdapter.setText(this.nicknameInput, nicknameStr)
        }
        if (j and 786436 != 0L) {
            TextBindingAdapter.setText(this.phoneNumberInput, cityInputStr)
        }
        if (j and 786688 != 0L) {
            // tcknInputLayout shows companyError, which comes from slot 8.
            this.tcknInputLayout.setError(companyErrorStr)
        }
    }

    /**
     * Each of these handlers accepts only field id 0, the id LiveData changes report. It sets its
     * slot's bit under the lock and returns true, so the base class schedules a rebind. Any other
     * id leaves the mask untouched and returns false.
     */
    private fun onChangeViewModelAddressSearchText(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1
            }
            return true
        }
        return false
    }

    /**
     * Bit 2 is slot 1. Mask 786434 then rewrites the text of shirtSizeInput.
     */
    private fun onChangeViewModelPhoneNumber(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCityInput(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstName(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressSearchError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFirstNameError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 64
            }
            return true
        }
        return false
    }

    /**
     * Bit 128 is slot 7. Mask 786560 then recomputes the submit button's visibility.
     */
    private fun onChangeViewModelFormValid(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 128
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCompanyError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 256
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCitySearchText(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 512
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCityError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1024
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCompanyName(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 2048
            }
            return true
        }
        return false
    }

    /**
     * Bit 4096 is slot 12, which holds email. Mask 790528 writes it into nicknameInput.
     */
    private fun onChangeViewModelNickname(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 4096
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCitySuggestions(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 8192
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCitySearchError(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 16384
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelAddressInput(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 32768
            }
            return true
        }
        return false
    }

    /**
     * Bit 65536 is slot 16. Mask 851968 refreshes the dropdown of firstAutoCompleteInput.
     */
    private fun onChangeViewModelAddressSuggestions(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 65536
            }
            return true
        }
        return false
    }

    /**
     * Bit 131072 is slot 17. Mask 917504 toggles progressLayout.
     */
    private fun onChangeViewModelLoading(liveData: LiveData<*>?, i: Int): Boolean {
        if (i == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 131072
            }
            return true
        }
        return false
    }

    /**
     * Routes a change from observer slot i to the handler that owns that slot's bit. An unknown
     * slot returns false, so no rebind is scheduled.
     */
    override  fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return when (i) {
            0 -> onChangeViewModelAddressSearchText(obj as MutableLiveData<*>?, i2)
            1 -> onChangeViewModelPhoneNumber(obj as MutableLiveData<*>?, i2)
            2 -> onChangeViewModelCityInput(obj as MutableLiveData<*>?, i2)
            3 -> onChangeViewModelFirstName(obj as MutableLiveData<*>?, i2)
            4 -> onChangeViewModelAddressError(obj as LiveData<*>?, i2)
            5 -> onChangeViewModelAddressSearchError(obj as LiveData<*>?, i2)
            6 -> onChangeViewModelFirstNameError(obj as LiveData<*>?, i2)
            7 -> onChangeViewModelFormValid(obj as androidx.lifecycle.LiveData<*>?, i2)
            8 -> onChangeViewModelCompanyError(obj as LiveData<*>?, i2)
            9 -> onChangeViewModelCitySearchText(obj as MutableLiveData<*>?, i2)
            10 -> onChangeViewModelCityError(obj as LiveData<*>?, i2)
            11 -> onChangeViewModelCompanyName(obj as MutableLiveData<*>?, i2)
            12 -> onChangeViewModelNickname(obj as LiveData<*>?, i2)
            13 -> onChangeViewModelCitySuggestions(obj as LiveData<*>?, i2)
            14 -> onChangeViewModelCitySearchError(obj as LiveData<*>?, i2)
            15 -> onChangeViewModelAddressInput(obj as MutableLiveData<*>?, i2)
            16 -> onChangeViewModelAddressSuggestions(obj as LiveData<*>?, i2)
            17 -> onChangeViewModelLoading(obj as LiveData<*>?, i2)
            else -> false
        }
    }

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray().apply {
            put(io.intercom.android.R.id.toolbar, 18)
            put(com.facebook.stetho.R.id.title, 19)
            put(R.id.subtitle, 20)
            put(R.id.phoneNumberLayout, 21)
            put(R.id.screenCenter, 22)
            put(R.id.shirtSize, 23)
            put(R.id.shirtSizeLayout, 24)
        }
    }
}
