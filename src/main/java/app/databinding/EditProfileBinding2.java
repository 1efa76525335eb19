/*
 * Binds an edit-profile form to the view model of an EditProfileFragment. LiveData values flow
 * into the views, text and check watchers push user edits back into view-model LiveData, and
 * ClickHandler callbacks open pickers, selection sheets and navigation. All pending work lives in
 * one bit set, mDirtyFlags: observer slot n owns bit 1<<n, the fragment variable owns 0x1000000
 * and a full refresh owns 0x2000000. onFieldChange and setVariable set bits and request a rebind,
 * and executeBindings takes and clears them, re-registers observers, reads values and writes only
 * the views whose masks match. The constructor ends with invalidateAll, so the first pass installs
 * listeners and the flavor-driven visibility.
 */
package app.databinding;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.kennyc.view.MultiStateView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.binding2.EditProfileDateListener;
import app.config.AppConfig;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import app.navigation.directions.ActionGlobalToMailVerificationFragment;
import callback.ClickHandler;
import loyalty.EditProfileViewModel;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.ui.fragment.EditProfileFragment;
import se.velrivik.pitch.utils.AppEvents;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.ObservedMutableLiveData;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class EditProfileBinding2 extends EditProfileBinding implements ClickHandler.Listener {

    /**
     * Maps view ids to slots in the bindings array for views that carry an id but no binding
     * expression. mapBindings uses it to fill slots 32 to 34, which the constructor then hands to
     * the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Two-way hook for cityInput that copies its text into the view model's street address
     * LiveData on each change. executeBindings writes that same LiveData back into cityInput. It
     * reads mFragment when the event fires, so it serves whatever fragment is bound at the time
     * the user types.
     */
    public androidx.databinding.InverseBindingListener firstNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cityInput);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            // A null fragment, view model or LiveData drops the edit silently, and the typed text
            // stays only in the view until the next bind overwrites it.
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelStreetAddress = viewModel.getStreetAddress();
                    if (viewModelStreetAddress != null) {
                        viewModelStreetAddress.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Copies bioInput text into the first-name LiveData. executeBindings shows that same LiveData
     * in bioInput, so this watcher and that write form one pair.
     */
    public androidx.databinding.InverseBindingListener lastNameWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bioInput);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelFirstName = viewModel.getFirstName();
                    if (viewModelFirstName != null) {
                        viewModelFirstName.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Checked-state hook for privacySwitch that pushes the new state into the allow-club-updates
     * LiveData, which executeBindings feeds back to the same switch through observer slot 18.
     */
    public androidx.databinding.InverseBindingListener marketingCheckedWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = privacySwitch.isChecked();
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<Boolean> viewModelAllowClubUpdates = viewModel.getAllowClubUpdates();
                    if (viewModelAllowClubUpdates != null) {
                        viewModelAllowClubUpdates.setValue(checked);
                    }
                }
            }
        }
    };

    /**
     * Copies the text of mboundView14 into the email LiveData, observed in slot 12.
     */
    public androidx.databinding.InverseBindingListener emailWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView14);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelEmail = viewModel.getEmail();
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Also writes into the email LiveData, from mboundView18. Both email views therefore feed one
     * value, and executeBindings sets both of them from it.
     */
    public androidx.databinding.InverseBindingListener phoneWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView18);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelEmail = viewModel.getEmail();
                    if (viewModelEmail != null) {
                        viewModelEmail.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Copies mboundView23 text into the city LiveData. This is the value executeBindings shows in
     * mboundView23 next to its city suggestions.
     */
    public androidx.databinding.InverseBindingListener nationalIdWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView23);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelCity = viewModel.getCity();
                    if (viewModelCity != null) {
                        viewModelCity.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Copies mboundView24 text into the postal-code LiveData, which comes back into the same view
     * through slot 7.
     */
    public androidx.databinding.InverseBindingListener heightWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView24);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelPostalCode = viewModel.getPostalCode();
                    if (viewModelPostalCode != null) {
                        viewModelPostalCode.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Copies mboundView25 text into the country LiveData, which is paired with the country
     * suggestions shown in that view.
     */
    public androidx.databinding.InverseBindingListener shoeSizeWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView25);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelCountry = viewModel.getCountry();
                    if (viewModelCountry != null) {
                        viewModelCountry.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Copies mboundView6 text into the last-name LiveData, which is the value executeBindings
     * writes into mboundView6 through slot 15.
     */
    public androidx.databinding.InverseBindingListener addressWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            EditProfileFragment fragment = EditProfileBinding2.this.mFragment;
            if (fragment != null) {
                EditProfileViewModel viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    ObservedMutableLiveData<String> viewModelLastName = viewModel.getLastName();
                    if (viewModelLastName != null) {
                        viewModelLastName.setValue(textString);
                    }
                }
            }
        }
    };

    /**
     * Pending-change bits. The field starts with every bit set, and the constructor's
     * invalidateAll replaces that with the full-refresh bit 0x2000000. After construction it is
     * read and written only inside synchronized (this) blocks, because LiveData callbacks and
     * setVariable can set bits while executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views the layout binds without an id, each named after its slot in the bindings array:
     * mboundView10 is slot 10.
     */
    public final AppCompatEditText mboundView10;
    public final AppCompatEditText mboundView11;
    public final RelativeLayout mboundView12;
    public final AppCompatTextView mboundView13;
    public final AppCompatTextView mboundView14;
    public final TextInputLayout mboundView17;
    public final AppCompatEditText mboundView18;
    public final MultiStateView mboundView2;
    public final LinearLayout mboundView20;
    public final AppCompatTextView mboundView21;
    public final AppCompatAutoCompleteTextView mboundView23;
    public final AppCompatEditText mboundView24;
    public final AppCompatAutoCompleteTextView mboundView25;
    public final MaterialCardView mboundView26;
    public final LinearLayout mboundView27;
    public final LinearLayout mboundView28;
    public final LinearLayout mboundView29;
    public final TextInputLayout mboundView3;
    public final AppCompatEditText mboundView30;
    public final TextInputLayout mboundView5;
    public final AppCompatEditText mboundView6;
    public final TextInputLayout mboundView7;
    public final AppCompatEditText mboundView8;
    public final TextInputLayout mboundView9;
    /**
     * Click listeners built in the constructor. Each wraps this binding together with a number
     * that selects a case in _internalCallbackOnClick; for example, mCallback19 carries 1 and is
     * attached to the toolbar's navigation button.
     */
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback26;
    public final View.OnClickListener mCallback23;
    public final View.OnClickListener mCallback27;
    public final View.OnClickListener mCallback24;
    public final View.OnClickListener mCallback19;
    public final View.OnClickListener mCallback25;

    static {
        sViewsWithIds.put(com.facebook.stetho.R.id.scrollView, 32);
        sViewsWithIds.put(R.id.tvHintRecoveryMail, 33);
        sViewsWithIds.put(R.id.nationalId, 34);
    }

    /**
     * Collects the layout's 35 views into one array, indexed by binding position, with the three
     * id-only views from sViewsWithIds in slots 32 to 34. It then hands that array to the private
     * constructor.
     */
    public EditProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(
                        bindingComponent, root, 35, null, sViewsWithIds));
    }

    /**
     * Splits the bindings array: some slots go to the base class, and the rest are cast into the
     * mboundView fields. The third super argument, 24, is the number of local observer slots,
     * matching ids 0 to 23 used by updateLiveDataRegistration and onFieldChange.
     */
    private EditProfileBinding2(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                24,
                (AppCompatAutoCompleteTextView) bindings[22],
                (MaterialButton) bindings[16],
                (MaterialButton) bindings[15],
                (AppCompatEditText) bindings[19],
                (AppCompatEditText) bindings[4],
                (SwitchMaterial) bindings[31],
                (AppCompatEditText) bindings[34],
                (ScrollView) bindings[32],
                (Toolbar) bindings[1],
                (AppCompatTextView) bindings[33]
        );
        // Clearing the tags removes the markers that data binding placed on bound views during
        // inflation.
        this.cityInput.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.nameInput.setTag(null);
        this.bioInput.setTag(null);
        this.privacySwitch.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mboundView10 = (AppCompatEditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (AppCompatEditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (AppCompatTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (AppCompatTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (TextInputLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (AppCompatEditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (MultiStateView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (AppCompatTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (AppCompatAutoCompleteTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (AppCompatEditText) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (AppCompatAutoCompleteTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (MaterialCardView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (LinearLayout) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (LinearLayout) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (TextInputLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (AppCompatEditText) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView5 = (TextInputLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (AppCompatEditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextInputLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (AppCompatEditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextInputLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.toolbar.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets the library find the
        // binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.mCallback22 = new ClickHandler(this, 2);
        this.mCallback26 = new ClickHandler(this, 6);
        this.mCallback23 = new ClickHandler(this, 3);
        this.mCallback27 = new ClickHandler(this, 7);
        this.mCallback24 = new ClickHandler(this, 4);
        this.mCallback19 = new ClickHandler(this, 1);
        this.mCallback25 = new ClickHandler(this, 5);
        // Replaces the all-set initial flags with just the full-refresh bit and schedules a pass.
        // That first pass installs the watchers, click listeners and flavor visibility.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (51 == variableId) {
            this.mFragment = (EditProfileFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            notifyPropertyChanged(51);
            // requestRebind schedules executeBindings instead of running it now, so several
            // variable or field changes can merge into one pass.
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        org.joda.time.DateTime date = null;
        switch (sourceId) {
            case 1: {
                androidx.navigation.Navigation.findNavController(view);
                androidx.navigation.Navigation.findNavController(view);
                // Navigates up using the NavController that owns the clicked view, which is the
                // toolbar.
                androidx.navigation.Navigation.findNavController(view).navigateUp();
                break;
            }
            case 2: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    Gender.Companion companion = Gender.Companion;
                    Context context = fragment.requireContext();
                    List genders = companion.values(context);
                    // Sizes the label list to the gender count when the values form a collection,
                    // and to 10 otherwise. Labels are added in the same order as the genders, so
                    // label i names gender i.
                    ArrayList<String> labels = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(genders, 10));
                    for (Gender gender : (List<Gender>) genders) {
                        labels.add(fragment.getResources().getString(gender.getTextResId()));
                    }
                    // The sheet receives the gender LiveData, which is observed in slot 13. A
                    // change to that LiveData reaches mboundView8 on the next pass.
                    fragment.showSelectionSheet(genders, labels, fragment.getViewModel().getGender());
                }
                break;
            }
            case 3: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    // Opens the picker on the stored birthday. It falls back to today when no
                    // birthday is set or when the conversion yields null.
                    Date value = fragment.getViewModel().getBirthday().getValue();
                    if (value != null) {
                        date = NavigationUtils.toDateTime(value);
                    }
                    if (date == null) {
                        date = org.joda.time.DateTime.now();
                    }
                    // DatePickerDialog counts months from 0 while Joda counts from 1, hence the
                    // -1: a March date gives getMonthOfYear 3 and opens the picker on month 2. The
                    // chosen date is handed to an EditProfileDateListener built on the fragment.
                    new DatePickerDialog(new android.view.ContextThemeWrapper(fragment.requireContext(), R.style.ForzaDatePicker),
                            new EditProfileDateListener(fragment), date.getYear(), date.getMonthOfYear() - 1, date.getDayOfMonth()).show();
                }
                break;
            }
            case 4: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    // The fragment is only checked for presence. The click posts false through
                    // AppEvents and touches nothing else here.
                    AppEvents.INSTANCE.postNetworkState(false);
                }
                break;
            }
            case 5: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    // Opens the mail verification destination through the fragment's own
                    // NavController, passing false and true to the action and null as the third
                    // argument.
                    NavController controller = NavHostFragment.findNavController(fragment);
                    NavigationUtils.navigateTo(controller, new ActionGlobalToMailVerificationFragment(false, true), null);
                }
                break;
            }
            case 6: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    // The player list is read once from the LiveData's current value and is not
                    // observed by this binding.
                    List players = fragment.getViewModel().getPlayers().getValue();
                    if (players == null) {
                        // With no player list loaded, the click ends here and no sheet opens.
                        break;
                    }
                    ArrayList<String> names = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(players, 10));
                    Iterator iterator = players.iterator();
                    while (iterator.hasNext()) {
                        String fullName = ((Player) iterator.next()).getFullName();
                        // A player without a full name gets an empty label. The name list thus
                        // keeps one entry per player and stays index-aligned with the players.
                        if (fullName == null) {
                            fullName = "";
                        }
                        names.add(fullName);
                    }
                    // The favorite-player LiveData given to the sheet is the one observed in slot
                    // 0, whose changes update mboundView21.
                    fragment.showSelectionSheet(players, names, fragment.getViewModel().getFavoritePlayer());
                }
                break;
            }
            case 7: {
                EditProfileFragment fragment = this.mFragment;
                if (fragment != null) {
                    // Sizes come from a string array resource. The same list serves as both items
                    // and labels, so each size is shown as itself, and the jersey size LiveData is
                    // observed in slot 11.
                    String[] sizes = fragment.getResources().getStringArray(R.array.shop_sizes);
                    List sizeList = kotlin.collections.ArraysKt.toList(sizes);
                    fragment.showSelectionSheet(sizeList, sizeList, fragment.getViewModel().getJerseySize());
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means bits set while this pass runs
            // survive and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        EditProfileFragment fragment = this.mFragment;
        // The flavor config is read only on a full refresh. It comes from a static instance and is
        // not observed, so a config change shows up only after invalidateAll.
        long configFlags = dirtyFlags & 0x2000000L;
        boolean emailReadOnly;
        boolean emailEditable;
        int firstSectionVisibility;
        int secondSectionVisibility;
        int sectionsCardVisibility;
        int thirdSectionVisibility;
        // Feature flags of the flavor decide which parts of the form are shown
        if (configFlags != 0L) {
            KbfcFlavorConfig flavorConfig = (KbfcFlavorConfig) KbfcFlavorConfig.instance;
            AppConfig.EmailSettings emailSettings = flavorConfig.getEmailSettings();
            AppConfig.ProfileSections sections = flavorConfig.appConfig.getProfileSections();
            // Missing email settings leave the email editable, since emailReadOnly stays false.
            if (emailSettings != null) {
                emailReadOnly = emailSettings.isReadOnly();
            } else {
                emailReadOnly = false;
            }
            boolean firstSection;
            boolean secondSection;
            boolean noSectionsShown;
            boolean thirdSection;
            if (sections != null) {
                firstSection = sections.firstSection;
                secondSection = sections.secondSection;
                noSectionsShown = !firstSection && !secondSection && !sections.thirdSection;
                thirdSection = sections.thirdSection;
            } else {
                thirdSection = false;
                noSectionsShown = false;
                firstSection = false;
                secondSection = false;
            }
            // These lines record the chosen branches as extra bits in the local dirtyFlags copy
            // only; nothing here writes them back into mDirtyFlags.
            if (configFlags != 0L) {
                dirtyFlags |= firstSection ? 2199023255552L : 1099511627776L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= secondSection ? 34359738368L : 17179869184L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= noSectionsShown ? 536870912L : 268435456L;
            }
            if ((dirtyFlags & 0x2000000L) != 0L) {
                dirtyFlags |= thirdSection ? 137438953472L : 68719476736L;
            }
            emailEditable = !emailReadOnly;
            // Each flag maps to VISIBLE when true and GONE when false, so a hidden section takes
            // no layout space.
            firstSectionVisibility = firstSection ? View.VISIBLE : View.GONE;
            secondSectionVisibility = secondSection ? View.VISIBLE : View.GONE;
            sectionsCardVisibility = noSectionsShown ? View.GONE : View.VISIBLE;
            thirdSectionVisibility = thirdSection ? View.VISIBLE : View.GONE;
        } else {
            // These zero defaults never reach a view, because every use of them sits under the
            // same 0x2000000 test.
            thirdSectionVisibility = 0;
            emailReadOnly = false;
            sectionsCardVisibility = 0;
            emailEditable = false;
            firstSectionVisibility = 0;
            secondSectionVisibility = 0;
        }
        ViewState viewState;
        String favoritePlayerName;
        String firstNameError;
        String lastNameError;
        String postalCode;
        List countrySuggestions;
        String city;
        List citySuggestions;
        String country;
        String jerseySize;
        int genderTextResId;
        String emailError;
        String lastName;
        String genderError;
        String streetAddress;
        List streetAddressSuggestions;
        String birthdayError;
        String phoneNumber;
        Date birthday;
        String firstName;
        boolean allowClubUpdates;
        String formattedFanId;
        String email;
        // Mask 0x3bfffff covers view-model bits 0 to 21 and 23, plus the fragment bit and the
        // full-refresh bit. It leaves out bit 22, so a current-user change skips this whole block.
        if ((dirtyFlags & 0x3bfffffL) != 0L) {
            EditProfileViewModel viewModel;
            // A null fragment leaves viewModel null. Each section below then registers null for
            // its slot, which drops any earlier observer there, and yields a null, false or 0
            // value.
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            // Each section follows one pattern: re-register slot n on the LiveData the view model
            // returns now, then read its current value. Re-registering is what moves the observers
            // when the fragment or view model changes. Slot n pairs with bit 1<<n, so slot 0 here
            // uses bit 0x1 and mask 0x3000001.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                LiveData favoritePlayerData;
                if (viewModel != null) {
                    favoritePlayerData = viewModel.getFavoritePlayer();
                } else {
                    favoritePlayerData = null;
                }
                updateLiveDataRegistration(0, favoritePlayerData);
                Player favoritePlayer;
                if (favoritePlayerData != null) {
                    favoritePlayer = (Player) favoritePlayerData.getValue();
                } else {
                    favoritePlayer = null;
                }
                // The name shown is derived from the player, so having no player, or a player
                // without a full name, gives null text.
                if (favoritePlayer != null) {
                    favoritePlayerName = favoritePlayer.getFullName();
                } else {
                    favoritePlayerName = null;
                }
            } else {
                favoritePlayerName = null;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                LiveData<String> firstNameErrorData;
                if (viewModel != null) {
                    firstNameErrorData = viewModel.getFirstNameError();
                } else {
                    firstNameErrorData = null;
                }
                updateLiveDataRegistration(1, firstNameErrorData);
                if (firstNameErrorData != null) {
                    firstNameError = firstNameErrorData.getValue();
                } else {
                    firstNameError = null;
                }
            } else {
                firstNameError = null;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                LiveData<ViewState> viewStateData;
                if (viewModel != null) {
                    // The view state is read from a field of the view model rather than through a
                    // getter, and it is observed in slot 2.
                    viewStateData = viewModel.viewState;
                } else {
                    viewStateData = null;
                }
                updateLiveDataRegistration(2, viewStateData);
                if (viewStateData != null) {
                    viewState = viewStateData.getValue();
                } else {
                    viewState = null;
                }
            } else {
                viewState = null;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                LiveData<List<String>> countrySuggestionsData;
                if (viewModel != null) {
                    countrySuggestionsData = viewModel.getCountrySuggestions();
                } else {
                    countrySuggestionsData = null;
                }
                updateLiveDataRegistration(3, countrySuggestionsData);
                if (countrySuggestionsData != null) {
                    countrySuggestions = countrySuggestionsData.getValue();
                } else {
                    countrySuggestions = null;
                }
            } else {
                countrySuggestions = null;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                LiveData birthdayData;
                if (viewModel != null) {
                    birthdayData = viewModel.getBirthday();
                } else {
                    birthdayData = null;
                }
                updateLiveDataRegistration(4, birthdayData);
                if (birthdayData != null) {
                    birthday = (Date) birthdayData.getValue();
                } else {
                    birthday = null;
                }
            } else {
                birthday = null;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                LiveData cityData;
                if (viewModel != null) {
                    cityData = viewModel.getCity();
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(5, cityData);
                if (cityData != null) {
                    city = (String) cityData.getValue();
                } else {
                    city = null;
                }
            } else {
                city = null;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                LiveData firstNameData;
                if (viewModel != null) {
                    firstNameData = viewModel.getFirstName();
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(6, firstNameData);
                if (firstNameData != null) {
                    firstName = (String) firstNameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                LiveData postalCodeData;
                if (viewModel != null) {
                    postalCodeData = viewModel.getPostalCode();
                } else {
                    postalCodeData = null;
                }
                updateLiveDataRegistration(7, postalCodeData);
                if (postalCodeData != null) {
                    postalCode = (String) postalCodeData.getValue();
                } else {
                    postalCode = null;
                }
            } else {
                postalCode = null;
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                LiveData<String> lastNameErrorData;
                if (viewModel != null) {
                    lastNameErrorData = viewModel.getLastNameError();
                } else {
                    lastNameErrorData = null;
                }
                updateLiveDataRegistration(8, lastNameErrorData);
                if (lastNameErrorData != null) {
                    lastNameError = lastNameErrorData.getValue();
                } else {
                    lastNameError = null;
                }
            } else {
                lastNameError = null;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                LiveData<List<String>> citySuggestionsData;
                if (viewModel != null) {
                    citySuggestionsData = viewModel.getCitySuggestions();
                } else {
                    citySuggestionsData = null;
                }
                updateLiveDataRegistration(9, citySuggestionsData);
                if (citySuggestionsData != null) {
                    citySuggestions = citySuggestionsData.getValue();
                } else {
                    citySuggestions = null;
                }
            } else {
                citySuggestions = null;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                LiveData countryData;
                if (viewModel != null) {
                    countryData = viewModel.getCountry();
                } else {
                    countryData = null;
                }
                updateLiveDataRegistration(10, countryData);
                if (countryData != null) {
                    country = (String) countryData.getValue();
                } else {
                    country = null;
                }
            } else {
                country = null;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                LiveData jerseySizeData;
                if (viewModel != null) {
                    jerseySizeData = viewModel.getJerseySize();
                } else {
                    jerseySizeData = null;
                }
                updateLiveDataRegistration(11, jerseySizeData);
                if (jerseySizeData != null) {
                    jerseySize = (String) jerseySizeData.getValue();
                } else {
                    jerseySize = null;
                }
            } else {
                jerseySize = null;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                LiveData emailData;
                if (viewModel != null) {
                    emailData = viewModel.getEmail();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(12, emailData);
                if (emailData != null) {
                    // The email value feeds both email views later in the pass. Its error LiveData
                    // has its own slot, 14.
                    email = (String) emailData.getValue();
                } else {
                    email = null;
                }
            } else {
                email = null;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                LiveData genderData;
                if (viewModel != null) {
                    genderData = viewModel.getGender();
                } else {
                    genderData = null;
                }
                updateLiveDataRegistration(13, genderData);
                Gender gender;
                if (genderData != null) {
                    gender = (Gender) genderData.getValue();
                } else {
                    gender = null;
                }
                if (gender != null) {
                    genderTextResId = gender.getTextResId();
                } else {
                    // Resource id 0 stands for no gender chosen and is passed to setTextRes
                    // unchanged.
                    genderTextResId = 0;
                }
            } else {
                genderTextResId = 0;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                LiveData<String> emailErrorData;
                if (viewModel != null) {
                    emailErrorData = viewModel.getEmailError();
                } else {
                    emailErrorData = null;
                }
                updateLiveDataRegistration(14, emailErrorData);
                if (emailErrorData != null) {
                    emailError = emailErrorData.getValue();
                } else {
                    emailError = null;
                }
            } else {
                emailError = null;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                LiveData lastNameData;
                if (viewModel != null) {
                    lastNameData = viewModel.getLastName();
                } else {
                    lastNameData = null;
                }
                updateLiveDataRegistration(15, lastNameData);
                if (lastNameData != null) {
                    lastName = (String) lastNameData.getValue();
                } else {
                    lastName = null;
                }
            } else {
                lastName = null;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                LiveData<String> genderErrorData;
                if (viewModel != null) {
                    genderErrorData = viewModel.getGenderError();
                } else {
                    genderErrorData = null;
                }
                updateLiveDataRegistration(16, genderErrorData);
                if (genderErrorData != null) {
                    genderError = genderErrorData.getValue();
                } else {
                    genderError = null;
                }
            } else {
                genderError = null;
            }
            if ((dirtyFlags & 0x3020000L) != 0L) {
                LiveData streetAddressData;
                if (viewModel != null) {
                    streetAddressData = viewModel.getStreetAddress();
                } else {
                    streetAddressData = null;
                }
                updateLiveDataRegistration(17, streetAddressData);
                if (streetAddressData != null) {
                    streetAddress = (String) streetAddressData.getValue();
                } else {
                    streetAddress = null;
                }
            } else {
                streetAddress = null;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                LiveData allowClubUpdatesData;
                if (viewModel != null) {
                    allowClubUpdatesData = viewModel.getAllowClubUpdates();
                } else {
                    allowClubUpdatesData = null;
                }
                updateLiveDataRegistration(18, allowClubUpdatesData);
                // safeUnbox turns a missing LiveData or a null Boolean into false, so the switch
                // shows unchecked by default.
                allowClubUpdates = ViewDataBinding.safeUnbox(allowClubUpdatesData != null ? (Boolean) allowClubUpdatesData.getValue() : null);
            } else {
                allowClubUpdates = false;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                LiveData<List<String>> streetAddressSuggestionsData;
                if (viewModel != null) {
                    streetAddressSuggestionsData = viewModel.getStreetAddressSuggestions();
                } else {
                    streetAddressSuggestionsData = null;
                }
                updateLiveDataRegistration(19, streetAddressSuggestionsData);
                if (streetAddressSuggestionsData != null) {
                    streetAddressSuggestions = streetAddressSuggestionsData.getValue();
                } else {
                    streetAddressSuggestions = null;
                }
            } else {
                streetAddressSuggestions = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                LiveData formattedFanIdData;
                if (viewModel != null) {
                    formattedFanIdData = viewModel.getFormattedFanId();
                } else {
                    formattedFanIdData = null;
                }
                updateLiveDataRegistration(20, formattedFanIdData);
                // The fan id arrives already formatted from the view model and is shown without
                // further change.
                if (formattedFanIdData != null) {
                    formattedFanId = (String) formattedFanIdData.getValue();
                } else {
                    formattedFanId = null;
                }
            } else {
                formattedFanId = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                LiveData phoneNumberData;
                if (viewModel != null) {
                    phoneNumberData = viewModel.getPhoneNumber();
                } else {
                    phoneNumberData = null;
                }
                updateLiveDataRegistration(21, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = (String) phoneNumberData.getValue();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            // The birthday error uses slot 23 and bit 0x800000. Slot 22 belongs to the current
            // user, which is observed outside this block.
            if ((dirtyFlags & 0x3800000L) != 0L) {
                LiveData<String> birthdayErrorData;
                if (viewModel != null) {
                    birthdayErrorData = viewModel.getBirthdayError();
                } else {
                    birthdayErrorData = null;
                }
                updateLiveDataRegistration(23, birthdayErrorData);
                if (birthdayErrorData != null) {
                    birthdayError = birthdayErrorData.getValue();
                } else {
                    birthdayError = null;
                }
            } else {
                birthdayError = null;
            }
        } else {
            birthday = null;
            phoneNumber = null;
            firstName = null;
            allowClubUpdates = false;
            formattedFanId = null;
            streetAddress = null;
            streetAddressSuggestions = null;
            birthdayError = null;
            citySuggestions = null;
            emailError = null;
            email = null;
            city = null;
            postalCode = null;
            countrySuggestions = null;
            country = null;
            jerseySize = null;
            lastName = null;
            genderError = null;
            genderTextResId = 0;
            viewState = null;
            favoritePlayerName = null;
            firstNameError = null;
            lastNameError = null;
        }
        // Mask 0x2400000 is the current-user bit plus full refresh, and it omits the fragment bit.
        // The user comes from the CurrentUser singleton, so a fragment change does not re-read it.
        long userFlags = dirtyFlags & 0x2400000L;
        Drawable verificationBackground;
        int confirmedVisibility;
        int unconfirmedVisibility;
        String verificationText;
        if (userFlags != 0L) {
            LiveData<User> currentUser = CurrentUser.INSTANCE.getUserLiveData();
            updateLiveDataRegistration(22, currentUser);
            User user;
            if (currentUser != null) {
                user = currentUser.getValue();
            } else {
                user = null;
            }
            // A missing user or a null confirmation flag counts as unconfirmed.
            boolean emailConfirmed = ViewDataBinding.safeUnbox(user != null ? user.isEmailConfirmed() : null);
            if (userFlags != 0L) {
                long flags;
                long extraFlag;
                if (emailConfirmed) {
                    flags = dirtyFlags | 0x8000000L | 0x80000000L | 0x200000000L;
                    extraFlag = 549755813888L;
                } else {
                    flags = dirtyFlags | 0x4000000L | 0x40000000L | 0x100000000L;
                    extraFlag = 274877906944L;
                }
                dirtyFlags = flags | extraFlag;
            }
            // A confirmed email shows saveButton and hides cancelButton, and an unconfirmed one
            // does the reverse. The label mboundView13 gets the matching verified or unverified
            // text and background drawable.
            unconfirmedVisibility = emailConfirmed ? View.GONE : View.VISIBLE;
            confirmedVisibility = emailConfirmed ? View.VISIBLE : View.GONE;
            verificationText = mboundView13.getResources()
                    .getString(emailConfirmed ? R.string.verified : R.string.unverified);
            Context context;
            int backgroundRes;
            if (emailConfirmed) {
                context = mboundView13.getContext();
                backgroundRes = R.drawable.bg_verified_label;
            } else {
                context = mboundView13.getContext();
                backgroundRes = R.drawable.bg_unverified_label;
            }
            // Loads the badge drawable through the label's own context with AppCompatResources.
            verificationBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            verificationBackground = null;
            verificationText = null;
            confirmedVisibility = 0;
            unconfirmedVisibility = 0;
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            // cityInput receives the street address suggestions from slot 19 before its text from
            // slot 17, the same order used for the other autocomplete views below.
            ViewBindingsKt.setDropdownItems(this.cityInput, streetAddressSuggestions);
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            // TextViewBindingAdapter.setText skips text equal to what the view already holds. This
            // ends the round trip from cityInput through firstNameWatcher into the street address
            // LiveData and back after one step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cityInput, streetAddress);
        }
        // Watchers, click and check listeners and toolbar styling are installed only on a full
        // refresh (0x2000000), never on a fragment change. This is enough because every watcher
        // and handleClick read this.mFragment when the event fires, so they follow a fragment set
        // later without being reinstalled.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // A setTextWatcher call with three null callbacks installs a watcher whose only job is
            // to call the given InverseBindingListener on each text change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cityInput, null, null, null, firstNameWatcher);
            // saveButton runs case 5, which navigates to mail verification, and cancelButton runs
            // case 4, which posts the network-state event.
            this.saveButton.setOnClickListener(this.mCallback25);
            this.cancelButton.setOnClickListener(this.mCallback24);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bioInput, null, null, null, lastNameWatcher);
            CompoundButton button = this.privacySwitch;
            androidx.databinding.InverseBindingListener checkedWatcher = this.marketingCheckedWatcher;
            // Passing a null change listener installs only the inverse hook, so every checked
            // change goes straight to marketingCheckedWatcher.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(button, null, checkedWatcher);
            this.mboundView10.setOnClickListener(this.mCallback23);
            // A read-only email shows the row mboundView12, while an editable email shows the
            // input layout mboundView17 instead.
            ViewBindingsKt.setVisible(this.mboundView12, emailReadOnly);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView14, null, null, null, emailWatcher);
            ViewBindingsKt.setVisible(this.mboundView17, emailEditable);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, null, null, null, phoneWatcher);
            this.mboundView20.setOnClickListener(this.mCallback26);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView23, null, null, null, nationalIdWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView24, null, null, null, heightWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView25, null, null, null, shoeSizeWatcher);
            // Applies the section visibility computed from the flavor config at the top of the
            // pass.
            this.mboundView26.setVisibility(sectionsCardVisibility);
            this.mboundView27.setVisibility(firstSectionVisibility);
            this.mboundView28.setVisibility(secondSectionVisibility);
            this.mboundView29.setVisibility(thirdSectionVisibility);
            this.mboundView30.setOnClickListener(this.mCallback27);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, null, null, null, addressWatcher);
            // Tapping mboundView8 opens the gender sheet, mboundView10 the birthday picker,
            // mboundView20 the player sheet and mboundView30 the size sheet.
            this.mboundView8.setOnClickListener(this.mCallback22);
            Toolbar toolbar = this.toolbar;
            toolbar.setTitleTextColor(ViewDataBinding.getColorFromResource(toolbar, R.color.toolbar_title));
            // The toolbar's navigation click runs case 1, which navigates up.
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.mCallback19);
        }
        if ((dirtyFlags & 0x2400000L) != 0L) {
            // Uses exactly the user block's mask, so only values that block computed are written
            // here.
            this.saveButton.setVisibility(confirmedVisibility);
            this.cancelButton.setVisibility(unconfirmedVisibility);
            this.mboundView13.setBackground(verificationBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, verificationText);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            // nameInput only displays the formatted fan id; no watcher is installed on it, so this
            // binding is one-way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, formattedFanId);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bioInput, firstName);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privacySwitch, allowClubUpdates);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            // Shows the birthday through setDate with a day-month-year pattern, and a null
            // birthday is passed through as is.
            ViewBindingsKt.setDate(this.mboundView10, birthday, null, null, "dd-MM-yyyy");
        }
        if ((dirtyFlags & 0x3200000L) != 0L) {
            // The phone number goes one way into mboundView11, since no watcher is installed for
            // that view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, phoneNumber);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            // Both email views receive the same value. Because emailWatcher and phoneWatcher both
            // write the email LiveData, an edit in either view reaches the other on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, email);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, email);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            // TextInputLayout.setError with null clears a shown error, so an emptied error
            // LiveData removes the message.
            this.mboundView17.setError(emailError);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            // The MultiStateView mboundView2 switches state according to the view model's
            // ViewState.
            ViewStateExtensionsKt.applyViewState(this.mboundView2, viewState);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            // The favorite player's name appears in mboundView21, while tapping mboundView20 picks
            // a new one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, favoritePlayerName);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            ViewBindingsKt.setDropdownItems(this.mboundView23, citySuggestions);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView23, city);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, postalCode);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            ViewBindingsKt.setDropdownItems(this.mboundView25, countrySuggestions);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, country);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            // The name errors appear on mboundView3 and mboundView5, the gender error on
            // mboundView7 and the birthday error on mboundView9.
            this.mboundView3.setError(firstNameError);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView30, jerseySize);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            this.mboundView5.setError(lastNameError);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, lastName);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            this.mboundView7.setError(genderError);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            // The gender label is set from its text resource id, which is 0 when no gender is set.
            ViewBindingsKt.setTextRes(this.mboundView8, genderTextResId);
        }
        if ((dirtyFlags & 0x3800000L) != 0L) {
            this.mboundView9.setError(birthdayError);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 33554432L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFragmentViewModelFavoritePlayer((ObservedMutableLiveData<Player>) object, fieldId);
            case 1:
                return onChangeFragmentViewModelFirstNameError((LiveData<String>) object, fieldId);
            case 2:
                return onChangeFragmentViewModelViewState((LiveData<ViewState>) object, fieldId);
            case 3:
                return onChangeFragmentViewModelCountrySuggestions((LiveData<List<String>>) object, fieldId);
            case 4:
                return onChangeFragmentViewModelBirthdayValue((ObservedMutableLiveData<Date>) object, fieldId);
            case 5:
                return onChangeFragmentViewModelCityValue((ObservedMutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeFragmentViewModelFirstNameValue((ObservedMutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeFragmentViewModelPostalCodeValue((ObservedMutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeFragmentViewModelLastNameError((LiveData<String>) object, fieldId);
            case 9:
                return onChangeFragmentViewModelCitySuggestions((LiveData<List<String>>) object, fieldId);
            case 10:
                return onChangeFragmentViewModelCountryValue((ObservedMutableLiveData<String>) object, fieldId);
            case 11:
                return onChangeFragmentViewModelJerseySizeValue((ObservedMutableLiveData<String>) object, fieldId);
            case 12:
                return onChangeFragmentViewModelEmailValue((ObservedMutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeFragmentViewModelGenderValue((ObservedMutableLiveData<Gender>) object, fieldId);
            case 14:
                return onChangeFragmentViewModelEmailError((LiveData<String>) object, fieldId);
            case 15:
                return onChangeFragmentViewModelLastNameValue((ObservedMutableLiveData<String>) object, fieldId);
            case 16:
                return onChangeFragmentViewModelGenderError((LiveData<String>) object, fieldId);
            case 17:
                return onChangeFragmentViewModelStreetAddressValue((ObservedMutableLiveData<String>) object, fieldId);
            case 18:
                return onChangeFragmentViewModelAllowClubUpdatesValue((ObservedMutableLiveData<Boolean>) object, fieldId);
            case 19:
                return onChangeFragmentViewModelStreetAddressSuggestions((LiveData<List<String>>) object, fieldId);
            case 20:
                return onChangeFragmentViewModelFormattedFanId((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21:
                return onChangeFragmentViewModelPhoneNumber((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 22:
                return onChangeCurrentUser((LiveData<User>) object, fieldId);
            case 23:
                return onChangeFragmentViewModelBirthdayError((LiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Marks bit 0x1 for slot 0. A LiveData change arrives with fieldId 0, and any other field id
     * is ignored. Every handler below follows the same pattern, with slot n setting bit 1<<n.
     */
    private boolean onChangeFragmentViewModelFavoritePlayer(ObservedMutableLiveData<Player> FragmentViewModelFavoritePlayer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelFirstNameError(LiveData<String> FragmentViewModelFirstNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelViewState(LiveData<ViewState> FragmentViewModelViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelCountrySuggestions(LiveData<List<String>> FragmentViewModelCountrySuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelBirthdayValue(ObservedMutableLiveData<Date> FragmentViewModelBirthdayValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelCityValue(ObservedMutableLiveData<String> FragmentViewModelCityValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelFirstNameValue(ObservedMutableLiveData<String> FragmentViewModelFirstNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelPostalCodeValue(ObservedMutableLiveData<String> FragmentViewModelPostalCodeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelLastNameError(LiveData<String> FragmentViewModelLastNameError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelCitySuggestions(LiveData<List<String>> FragmentViewModelCitySuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelCountryValue(ObservedMutableLiveData<String> FragmentViewModelCountryValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelJerseySizeValue(ObservedMutableLiveData<String> FragmentViewModelJerseySizeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets 0x1000, which mask 0x3001000 tests before writing both email views.
     */
    private boolean onChangeFragmentViewModelEmailValue(ObservedMutableLiveData<String> FragmentViewModelEmailValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelGenderValue(ObservedMutableLiveData<Gender> FragmentViewModelGenderValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelEmailError(LiveData<String> FragmentViewModelEmailError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelLastNameValue(ObservedMutableLiveData<String> FragmentViewModelLastNameValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelGenderError(LiveData<String> FragmentViewModelGenderError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelStreetAddressValue(ObservedMutableLiveData<String> FragmentViewModelStreetAddressValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelAllowClubUpdatesValue(ObservedMutableLiveData<Boolean> FragmentViewModelAllowClubUpdatesValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelStreetAddressSuggestions(LiveData<List<String>> FragmentViewModelStreetAddressSuggestions, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFragmentViewModelFormattedFanId(androidx.lifecycle.MutableLiveData FragmentViewModelFormattedFanId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slots 20 and 21 are typed as plain MutableLiveData, matching the casts in onFieldChange, and
     * otherwise behave like the other slots.
     */
    private boolean onChangeFragmentViewModelPhoneNumber(androidx.lifecycle.MutableLiveData FragmentViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 sets 0x400000, which only the current-user block and its view writes test.
     */
    private boolean onChangeCurrentUser(LiveData<User> CurrentUserUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 sets 0x800000, which the birthday error mask 0x3800000 tests.
     */
    private boolean onChangeFragmentViewModelBirthdayError(LiveData<String> FragmentViewModelBirthdayError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
}
