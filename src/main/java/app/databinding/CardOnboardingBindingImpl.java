/*
 * Binds an onboarding card layout to three inputs (a loading flag, a ChatInputState model and a
 * Step) and to seven LiveData fields of the model, and sends text edits back into the model.
 * Setters and onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later copies and clears those bits, then recomputes only the view properties whose bit masks
 * overlap the copy. The step and the model's inputLocked value decide whether the first and last
 * name fields are shown, locked or editable, while isPremium switches colors, drawables and the
 * member label. The constructor creates four listeners that call back into
 * _internalCallbackOnTextChanged and _internalCallbackOnEditorAction with an id, and these post
 * new names or an editor-done event to the model.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import adapters.TextBindingAdapter;
import app.config.AppConfig;
import callback.TextChangeHandler;
import callback.TextChangeHandler2;
import app.content.ChatInputState;
import app.content.UpperCaseIfEnabled;
import app.content.UpperCaseIfEnabledCopy;
import androidx.appcompat.content.res.AppCompatResources;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.chat.OnboardingPlayer;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.model.entities.response.onboarding.Step;
import se.velrivik.pitch.ui.custom.ExtendedScrollView;
import se.velrivik.pitch.utils.KbfcFlavorConfig;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.StringExtensionsKt;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Implements both listener callback interfaces so the four TextChangeHandler and
 * TextChangeHandler2 instances can hand their events back here, each with a numeric id that
 * selects the target model field.
 */
public class CardOnboardingBindingImpl extends OnboardingStepBinding implements TextChangeHandler.TextCallback, TextChangeHandler2.Callback2 {

    // Views without binding expressions, mapped to their index in the bindings array
    public static final SparseIntArray ID_TO_INDEX = new SparseIntArray();
    static {
        // Indices 16 to 19 are guidelines with no bound expressions. mapBindings uses this table
        // to put them in the 20-slot bindings array, so the private constructor can pass them to
        // the superclass.
        ID_TO_INDEX.put(R.id.guide_text_start, 16);
        ID_TO_INDEX.put(R.id.guide_text_end, 17);
        ID_TO_INDEX.put(R.id.guide_text_top, 18);
        ID_TO_INDEX.put(R.id.guide_text_bottom, 19);
    }

    /**
     * Bit set of pending changes. Bits 0x1 to 0x40 are the seven registered LiveData fields (ids 0
     * to 6), 0x80 is loading, 0x100 the model, 0x200 the step and 0x800 a full rebind. Higher bits
     * are only ever set on the local copy inside executeBindings. The field starts as all ones and
     * becomes just 0x800 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Second flag word; it is only ever cleared and is otherwise read only by hasPendingBindings.
     */
    public long mDirtyFlags2 = -1L;

    /**
     * Receives the premium or non-premium foreground gradient drawable as its background.
     */
    public final FrameLayout containerLayout;
    /**
     * Receives the premium or free gradient background, and on full rebinds its visibility follows
     * the flavor card style.
     */
    public final View backButton;
    /**
     * Shows the premium or free card background drawable through loadImageAny.
     */
    public final AppCompatImageView addressLineEdit;
    /**
     * Its selected state mirrors isPremium.
     */
    public final AppCompatImageView extraAddressEdit;
    /**
     * Editor-action listener with id 1, attached to emailField; the action posts to the model's
     * editorDoneEvent.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler countryDropdown;
    /**
     * Text-change listener with id 2, attached to emailField; its text is written into
     * model.firstName.
     */
    public final se.velrivik.pitch.utils.TextListener cityDropdown;
    /**
     * Editor-action listener with id 3, attached to passwordField; the action posts to
     * editorDoneEvent as well.
     */
    public final se.velrivik.pitch.utils.EditorActionHandler titleText;
    /**
     * Text-change listener with id 4, attached to passwordField; its text is written into
     * model.lastName.
     */
    public final se.velrivik.pitch.utils.TextListener addressDropdown;

    /**
     * Maps the inflated root into an array of 20 views, placed by layout tag or by ID_TO_INDEX,
     * and hands it to the private constructor.
     */
    public CardOnboardingBindingImpl(final DataBindingComponent binding, final View view) {
        this(binding, view, ViewDataBinding.mapBindings(binding, view, 20, null, ID_TO_INDEX));
    }

    private CardOnboardingBindingImpl(final DataBindingComponent binding, final View view, final Object[] bindings) {
        // The 7 matches the seven local field ids, 0 to 6, that executeBindings registers with
        // updateLiveDataRegistration and onFieldChange handles. Each cast relies on its array
        // index holding that view type, so a layout change must keep the indices in step.
        super(binding, view, 7
                , (MaterialCardView) bindings[1], (TextInputLayout) bindings[5], (AppCompatEditText) bindings[6],
                (Guideline) bindings[19], (Guideline) bindings[17], (Guideline) bindings[16], (Guideline) bindings[18],
                (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[13], (TextInputLayout) bindings[7]
                , (AppCompatEditText) bindings[8], (AppCompatImageView) bindings[11], (ConstraintLayout) bindings[10],
                (AppCompatTextView) bindings[9]);
        // Clearing the tags removes the layout's binding markers from the views once they are
        // mapped.
        this.cardRoot.setTag(null);
        this.emailLayout.setTag(null);
        this.emailField.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.passwordLayout.setTag(null);
        this.passwordField.setTag(null);
        ((ExtendedScrollView) bindings[0]).setTag(null);
        this.containerLayout = (FrameLayout) bindings[14];
        this.containerLayout.setTag(null);
        this.backButton = (View) bindings[15];
        this.backButton.setTag(null);
        this.addressLineEdit = (AppCompatImageView) bindings[2];
        this.addressLineEdit.setTag(null);
        this.extraAddressEdit = (AppCompatImageView) bindings[3];
        this.extraAddressEdit.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        this.iconView.setTag(null);
        this.contentLayout.setTag(null);
        this.actionView.setTag(null);
        // Storing this under R.id.dataBinding lets code that holds the root view look up this
        // binding from it.
        view.setTag(R.id.dataBinding, this);
        // listeners
        this.countryDropdown = new TextChangeHandler(this, 1);
        this.cityDropdown = new TextChangeHandler2(this, 2);
        this.titleText = new TextChangeHandler(this, 3);
        this.addressDropdown = new TextChangeHandler2(this, 4);
        // Sets the full-rebind bit, so the first executeBindings pass computes every view
        // property, including the listener attachment that only happens under 0x800.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int v, Object v1) {
        // Dispatches a variable id to its setter: 197 is loading, 166 the model and 32 the step.
        if (197 == v) {
            setLoading((Boolean) v1);
        } else if (166 == v) {
            bindModel((ChatInputState) v1);
        } else if (32 == v) {
            bindStep((Step) v1);
        } else if (73 != v) {
            return false;
        }
        // the Level variable (73) is accepted but not bound
        return true;
    }

    /**
     * Stores the step and marks bit 0x200. That bit is part of the 0xb40 mask, so the next pass
     * recomputes field visibility and editability. notifyPropertyChanged(32) informs
     * property-change callbacks registered on this binding.
     */
    @Override
    public void bindStep(Step Step) {
        this.step = Step;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    /**
     * Stores the model and marks bit 0x100. Every mask that reads from the model (0x901, 0x902,
     * 0x904, 0x908, 0x910, 0x920 and 0xb40) includes that bit, so a new model rebuilds all of its
     * LiveData registrations in one pass.
     */
    @Override
    public void bindModel(ChatInputState ChatInputState) {
        this.model = ChatInputState;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(166);
        requestRebind();
    }

    /**
     * Stores the flag and marks 0x80. Only the 0x880 mask reads this bit, so a change to loading
     * touches nothing but the card's compat padding.
     */
    @Override
    public void setLoading(boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(197);
        requestRebind();
    }

    /**
     * Receives text from the two TextChangeHandler2 listeners: id 2 comes from emailField and
     * updates firstName, and id 4 comes from passwordField and updates lastName. Any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnTextChanged(int __id, CharSequence p2) {
        switch(__id) {
            case 2 :
                final ChatInputState modelA = model;
                // Nothing is written while no model is bound or the text is null.
                if ((modelA != null)&&(p2 != null)) {
                    String value = p2.toString();
                    {
                        String val = p2.toString();
                        // Posting only when the text differs from the stored value stops a field
                        // whose text already matches the model from posting the same value again.
                        // postValue hands the value to the main thread asynchronously.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(modelA.firstName.getValue(), val)) {
                            modelA.firstName.postValue(val);
                        }
                    }
                }
                break;
            case 4 :
                final ChatInputState modeA = model;
                if ((modeA != null)&&(p2 != null)) {
                    String value = p2.toString();
                    {
                        String val = p2.toString();
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(modeA.lastName.getValue(), val)) {
                            modeA.lastName.postValue(val);
                        }
                    }
                }
                break;
        }
    }
    /**
     * Ids 1 and 3 both post null to editorDoneEvent, so observers learn that an editor action
     * happened but not which field or action caused it.
     */
    @Override
    public final void _internalCallbackOnEditorAction(int __id, CharSequence p2) {
        switch(__id) {
            case 1 :
                final ChatInputState modModel = model;
                if ((modModel != null)) {
                        // With no model bound, the event is dropped.
                        modModel.editorDoneEvent.postValue(null);
                }
                break;
            case 3 :
                final ChatInputState aModel = model;
                if ((aModel != null)) {
                        aModel.editorDoneEvent.postValue(null);
                }
                break;
        }
    }

    // Bit 0x800 marks a full rebind; the high bits record which branch each condition took.
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and both words are cleared under the lock. A change that arrives
        // while this pass runs therefore sets its bit again and triggers another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
            mDirtyFlags2 = 0L;
        }
        // The three variables are read once, so the whole pass works from one consistent set of
        // values even if a setter runs meanwhile.
        boolean loading = this.loading;
        ChatInputState model = this.model;
        Step step = this.step;
        // The flavor card style is read only on a full rebind, so a later change to it is not
        // picked up until invalidateAll runs again.
        long fullBindFlags = dirtyFlags & 0x800L;
        int gradientVisibility;
        if (fullBindFlags != 0L) {
            app.config.FlavorSettings.CardStyle accountSettings = KbfcFlavorConfig.instance.cardStyle();
            boolean showGradient;
            if (accountSettings != null) {
                showGradient = accountSettings.getShowBackground();
            } else {
                showGradient = false;
            }
            if (fullBindFlags != 0L) {
                // Records the showGradient branch in a high bit of the local copy. Like the other
                // high-bit writes below, these bits never reach mDirtyFlags; they only steer which
                // operands the later expressions evaluate.
                dirtyFlags |= showGradient ? 2251799813685248L : 1125899906842624L;
            }
            // 8 is View.GONE and 0 is View.VISIBLE. A missing card style counts as no gradient,
            // which hides backButton.
            if (!showGradient) {
                gradientVisibility = 8;
            } else {
                gradientVisibility = 0;
            }
        } else {
            gradientVisibility = 0;
        }
        int modelNotNull;
        int answerIsNull;
        int lastNameTextColor;
        Boolean premiumValue;
        int modelIsNull;
        boolean isPremium;
        int memberLabelColor;
        Drawable cardBackground;
        String memberLabel;
        String imageUrl;
        String shirtNumberText;
        int lastNameHintColor;
        int firstNameHintColor;
        String lastNameText;
        int firstNameLabelColor;
        int firstNameTextColor;
        Drawable containerBackground;
        String firstNameText;
        int lastNameLabelColor;
        String rawFirstName;
        Drawable gradientBackground;
        int answerVisibility;
        // 0xb7f covers the seven LiveData bits, the model, the step and a full rebind, but not
        // loading (0x80). A loading-only change therefore skips every model read and leaves these
        // locals at their defaults.
        if ((0xb7fL & dirtyFlags) != 0L) {
            // 0x901 is a full rebind, the model, or bit 0x1 (the mapped first name). For example,
            // a new model sets 0x100, and 0x100 & 0x901 is 0x100, which is nonzero, so the mapped
            // LiveData is rebuilt.
            if ((dirtyFlags & 0x901L) != 0L) {
                LiveData firstNameData;
                if (model != null) {
                    // Each time this branch runs, a new LiveData is derived from model.firstName
                    // through UpperCaseIfEnabled.INSTANCE. Because it is registered as field 0,
                    // its changes come back through onFieldChange as bit 0x1.
                    firstNameData = NavigationUtils.map(model.firstName, UpperCaseIfEnabled.INSTANCE);
                } else {
                    firstNameData = null;
                }
                updateLiveDataRegistration(0, firstNameData);
                if (firstNameData != null) {
                    firstNameText = (String) firstNameData.getValue();
                } else {
                    firstNameText = null;
                }
            } else {
                firstNameText = null;
            }
            // 0xb40 is a full rebind, the step, the model or inputLocked (0x40). modelNotNull is
            // recorded so the lock and editability logic below can treat a missing model as
            // locked.
            long modelFlags = dirtyFlags & 0xb40L;
            if (modelFlags != 0L) {
                if (model != null) {
                    modelNotNull = 1;
                } else {
                    modelNotNull = 0;
                }
                if (modelFlags != 0L) {
                    if (modelNotNull != 0) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
            } else {
                modelNotNull = 0;
            }
            // Follows the same pattern as the first name: model.lastName is mapped through
            // UpperCaseIfEnabledCopy and registered as field 1 (bit 0x2).
            if ((dirtyFlags & 0x902L) != 0L) {
                LiveData lastNameData;
                if (model != null) {
                    lastNameData = NavigationUtils.map(model.lastName, UpperCaseIfEnabledCopy.INSTANCE);
                } else {
                    lastNameData = null;
                }
                updateLiveDataRegistration(1, lastNameData);
                if (lastNameData != null) {
                    lastNameText = (String) lastNameData.getValue();
                } else {
                    lastNameText = null;
                }
            } else {
                lastNameText = null;
            }
            // The unmapped firstName is registered separately, as field 2 (bit 0x4), and is what
            // titleView displays.
            if ((dirtyFlags & 0x904L) != 0L) {
                LiveData firstNameSource;
                if (model != null) {
                    firstNameSource = model.firstName;
                } else {
                    firstNameSource = null;
                }
                updateLiveDataRegistration(2, firstNameSource);
                if (firstNameSource != null) {
                    rawFirstName = (String) firstNameSource.getValue();
                } else {
                    rawFirstName = null;
                }
            } else {
                rawFirstName = null;
            }
            // selectedAnswer is field 3 (bit 0x8). A null answer hides titleView and subtitleView,
            // and below it also makes the image container invisible.
            long answerFlags = dirtyFlags & 0x908L;
            if (answerFlags != 0L) {
                LiveData answerData;
                if (model != null) {
                    answerData = model.selectedAnswer;
                } else {
                    answerData = null;
                }
                updateLiveDataRegistration(3, answerData);
                Answer answer;
                if (answerData != null) {
                    answer = (Answer) answerData.getValue();
                } else {
                    answer = null;
                }
                if (answer == null) {
                    answerIsNull = 1;
                } else {
                    answerIsNull = 0;
                }
                if (answerFlags != 0L) {
                    long answerBranchFlags;
                    long extraFlags;
                    if (answerIsNull != 0) {
                        // The branch taken is recorded so that imageUrl is checked for blankness
                        // only when an answer exists (bit 0x400000000).
                        answerBranchFlags = dirtyFlags | 0x800000000L;
                        extraFlags = 2199023255552L;
                    } else {
                        answerBranchFlags = dirtyFlags | 0x400000000L;
                        extraFlags = 1099511627776L;
                    }
                    dirtyFlags = answerBranchFlags | extraFlags;
                }
                // With no answer, imageUrl stays null and loadImage later receives null.
                imageUrl = answer != null ? answer.getImageUrl() : null;
                if (answerIsNull != 0) {
                    answerVisibility = 8;
                } else {
                    answerVisibility = 0;
                }
            } else {
                imageUrl = null;
                answerIsNull = 0;
                answerVisibility = 0;
            }
            // player is field 4 (bit 0x10). With no player, the shirt number text is "0" rather
            // than empty.
            if ((dirtyFlags & 0x910L) != 0L) {
                LiveData playerData;
                if (model != null) {
                    playerData = model.player;
                } else {
                    playerData = null;
                }
                updateLiveDataRegistration(4, playerData);
                OnboardingPlayer player;
                if (playerData != null) {
                    player = (OnboardingPlayer) playerData.getValue();
                } else {
                    player = null;
                }
                shirtNumberText = String.valueOf(player != null ? player.getLineupShirtNumber() : 0);
            } else {
                shirtNumberText = null;
            }
            // isPremium is field 5 (bit 0x20). safeUnbox turns a null value into false, so an
            // unset value styles the card as free.
            long premiumFlags = dirtyFlags & 0x920L;
            if (premiumFlags != 0L) {
                LiveData<Boolean> premiumData;
                if (model != null) {
                    premiumData = model.isPremium;
                } else {
                    premiumData = null;
                }
                updateLiveDataRegistration(5, premiumData);
                if (premiumData != null) {
                    premiumValue = premiumData.getValue();
                } else {
                    premiumValue = null;
                }
                if (ViewDataBinding.safeUnbox(premiumValue)) {
                    isPremium = true;
                } else {
                    isPremium = false;
                }
                if (premiumFlags != 0L) {
                    long premiumBranchFlags;
                    long extraFlags;
                    if (isPremium) {
                        premiumBranchFlags = dirtyFlags | 0x2000L | 0x200000L | 0x2000000L | 0x8000000L | 0x80000000L | 0x80000000000L
                                | 0x200000000000L | 0x2000000000000L | 0x80000000000000L;
                        extraFlags = 144115188075855872L;
                    } else {
                        premiumBranchFlags = dirtyFlags | 0x1000L | 0x100000L | 0x1000000L | 0x4000000L | 0x40000000L | 0x40000000000L
                                | 0x100000000000L | 0x1000000000000L | 0x40000000000000L;
                        extraFlags = 72057594037927936L;
                    }
                    dirtyFlags = premiumBranchFlags | extraFlags;
                }
                if (isPremium) {
                    // Each color and drawable below has a premium and a free variant, and each is
                    // resolved from the view it will be applied to.
                    firstNameLabelColor = ViewDataBinding.getColorFromResource(emailLayout, R.color.onboarding_card_label_premium_text);
                } else {
                    firstNameLabelColor = ViewDataBinding.getColorFromResource(emailLayout, R.color.onboarding_card_label_free_text);
                }
                firstNameHintColor = ViewDataBinding.getColorFromResource(emailField,
                        isPremium ? R.color.onboarding_card_hint_premium_text
                        : R.color.onboarding_card_hint_free_text);
                if (isPremium) {
                    firstNameTextColor = ViewDataBinding.getColorFromResource(emailField, R.color.onboarding_card_text_premium);
                } else {
                    firstNameTextColor = ViewDataBinding.getColorFromResource(emailField, R.color.onboarding_card_text_free);
                }
                Context context;
                int backgroundRes;
                if (isPremium) {
                    context = addressLineEdit.getContext();
                    backgroundRes = R.drawable.bg_onboarding_card_premium;
                } else {
                    context = addressLineEdit.getContext();
                    backgroundRes = R.drawable.bg_onboarding_card_free;
                }
                cardBackground = AppCompatResources.getDrawable(context, backgroundRes);
                if (isPremium) {
                    gradientBackground = AppCompatResources.getDrawable(backButton.getContext(),
                            R.drawable.bg_gradient_profile_card_premium);
                } else {
                    gradientBackground = AppCompatResources.getDrawable(backButton.getContext(),
                            R.drawable.bg_gradient_profile_card_free);
                }
                if (isPremium) {
                    lastNameLabelColor = ViewDataBinding.getColorFromResource(passwordLayout, R.color.onboarding_card_label_premium_text);
                } else {
                    lastNameLabelColor = ViewDataBinding.getColorFromResource(passwordLayout, R.color.onboarding_card_label_free_text);
                }
                if (isPremium) {
                    containerBackground = AppCompatResources.getDrawable(containerLayout.getContext(),
                            R.drawable.fg_profile_card_gradient_premium);
                } else {
                    containerBackground = AppCompatResources.getDrawable(containerLayout.getContext(),
                            R.drawable.fg_profile_card_gradient_non_premium);
                }
                if (isPremium) {
                    lastNameHintColor = ViewDataBinding.getColorFromResource(passwordField, R.color.onboarding_card_hint_premium_text);
                } else {
                    lastNameHintColor = ViewDataBinding.getColorFromResource(passwordField, R.color.onboarding_card_hint_free_text);
                }
                if (isPremium) {
                    memberLabelColor = ViewDataBinding.getColorFromResource(actionView, R.color.onboarding_card_title_premium);
                } else {
                    memberLabelColor = ViewDataBinding.getColorFromResource(actionView, R.color.onboarding_card_title_free);
                }
                if (isPremium) {
                    memberLabel = actionView.getResources().getString(R.string.premium_member);
                } else {
                    memberLabel = actionView.getResources().getString(R.string.free_member);
                }
                if (isPremium) {
                    lastNameTextColor = ViewDataBinding.getColorFromResource(passwordField, R.color.onboarding_card_text_premium);
                } else {
                    lastNameTextColor = ViewDataBinding.getColorFromResource(passwordField, R.color.onboarding_card_text_free);
                }
            } else {
                // These defaults apply when the pass is not for isPremium, the model or a full
                // rebind; the 0x920 block that would use them is skipped in exactly that case.
                lastNameTextColor = 0;
                firstNameTextColor = 0;
                isPremium = false;
                lastNameLabelColor = 0;
                premiumValue = null;
                containerBackground = null;
                lastNameHintColor = 0;
                memberLabelColor = 0;
                firstNameHintColor = 0;
                firstNameLabelColor = 0;
                cardBackground = null;
                gradientBackground = null;
                memberLabel = null;
            }
            // 0xb60 is 0xb40 plus isPremium. modelIsNull feeds both the lock logic and the
            // member-label visibility.
            if ((dirtyFlags & 0xb60L) != 0L) {
                if (model == null) {
                    modelIsNull = 1;
                } else {
                    modelIsNull = 0;
                }
                if ((dirtyFlags & 0xb40L) != 0L) {
                    dirtyFlags |= modelIsNull != 0 ? 524288L : 262144L;
                }
                if ((dirtyFlags & 0x920L) != 0L) {
                    if (modelIsNull != 0) {
                        dirtyFlags |= 0x800000000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000000L;
                    }
                }
            } else {
                modelIsNull = 0;
            }
        } else {
            // Defaults for a loading-only pass. Only the 0x880 block runs afterwards, so none of
            // these values reach a view.
            lastNameTextColor = 0;
            containerBackground = null;
            firstNameTextColor = 0;
            lastNameLabelColor = 0;
            firstNameHintColor = 0;
            lastNameHintColor = 0;
            answerIsNull = 0;
            gradientBackground = null;
            modelNotNull = 0;
            firstNameLabelColor = 0;
            answerVisibility = 0;
            imageUrl = null;
            rawFirstName = null;
            premiumValue = null;
            firstNameText = null;
            modelIsNull = 0;
            lastNameText = null;
            shirtNumberText = null;
            cardBackground = null;
            memberLabelColor = 0;
            isPremium = false;
            memberLabel = null;
        }
        // The premium value counts as known only when a model exists and its isPremium LiveData
        // holds a value.
        int premiumKnown;
        if ((dirtyFlags & 0x400000000000000L) != 0L && premiumValue != null) {
            premiumKnown = 1;
        } else {
            premiumKnown = 0;
        }
        boolean imageMissing;
        // Blankness is tested only on the branch where an answer exists; when there is no answer,
        // imageMissing is forced to true further down.
        if ((dirtyFlags & 0x400000000L) != 0L) {
            imageMissing = StringExtensionsKt.isBlankOrNull(imageUrl);
        } else {
            imageMissing = false;
        }
        boolean inputLocked;
        boolean inputEditable;
        // Both high bits in this mask are set only when a model is present. inputLocked is field 6
        // (bit 0x40), and a null value unboxes to false.
        if ((dirtyFlags & 0x2000000000040000L) != 0L) {
            LiveData lockedData;
            if (model != null) {
                lockedData = model.inputLocked;
            } else {
                lockedData = null;
            }
            updateLiveDataRegistration(6, lockedData);
            inputLocked = ViewDataBinding.safeUnbox(lockedData != null ? (Boolean) lockedData.getValue() : null);
            if ((dirtyFlags & 0x2000000000000000L) != 0L) {
                inputEditable = !inputLocked;
            } else {
                inputEditable = false;
            }
        } else {
            inputLocked = false;
            inputEditable = false;
        }
        long lockFlags = dirtyFlags & 0xb40L;
        if (lockFlags != 0L) {
            // A missing model locks input and makes it non-editable. So with a null model both
            // layouts show, but neither field accepts focus.
            if (modelIsNull != 0) {
                inputLocked = true;
            }
            if (modelNotNull == 0) {
                inputEditable = false;
            }
            if (lockFlags != 0L) {
                long lockBranchFlags;
                long extraFlags;
                if (inputLocked) {
                    lockBranchFlags = dirtyFlags | 0x8000L;
                    extraFlags = 9007199254740992L;
                } else {
                    lockBranchFlags = dirtyFlags | 0x4000L;
                    extraFlags = 4503599627370496L;
                }
                dirtyFlags = lockBranchFlags | extraFlags;
            }
            if ((dirtyFlags & 0xb40L) != 0L) {
                dirtyFlags |= inputEditable ? 8589934592L : 4294967296L;
            }
        } else {
            inputLocked = false;
            inputEditable = false;
        }
        // Under 0x908, a null answer forces imageMissing to true. contentLayout then becomes 4
        // (View.INVISIBLE, which keeps its space) whenever there is no answer or the answer's
        // image URL is blank or null.
        long imageFlags = dirtyFlags & 0x908L;
        int imageContainerVisibility;
        if (imageFlags != 0L) {
            if (answerIsNull != 0) {
                imageMissing = true;
            }
            if (imageFlags != 0L) {
                dirtyFlags |= imageMissing ? 140737488355328L : 70368744177664L;
            }
            if (imageMissing) {
                imageContainerVisibility = 4;
            } else {
                imageContainerVisibility = 0;
            }
        } else {
            imageContainerVisibility = 0;
        }
        long memberLabelFlags = dirtyFlags & 0x920L;
        int memberLabelVisibility;
        if (memberLabelFlags != 0L) {
            // With no model, the member label is shown. With a model, it is shown only once
            // isPremium holds a value. Example: a model is set but isPremium was never posted, so
            // premiumValue is null, premiumKnown is 0 and memberLabelVisibility is 4.
            if (modelIsNull != 0) {
                premiumKnown = 1;
            }
            if (memberLabelFlags != 0L) {
                dirtyFlags |= premiumKnown != 0 ? 8388608L : 4194304L;
            }
            memberLabelVisibility = premiumKnown != 0 ? 0 : 4;
        } else {
            memberLabelVisibility = 0;
        }
        // The next blocks derive the step-dependent values by chaining conditions. The high bits
        // set above decide which step comparisons run. nameStep, surnameStep and jerseyStep are
        // reused to hold intermediate results, not just plain step tests.
        boolean nameStep;
        int surnameStep;
        if ((dirtyFlags & 0x10000200004000L) != 0L) {
            // Before the lock is folded in, surnameStep means step == INPUT_USER_SURNAME. It is
            // evaluated only on the unlocked branch (0x4000).
            if ((dirtyFlags & 0x4000L) != 0L && step == Step.INPUT_USER_SURNAME) {
                surnameStep = 1;
            } else {
                surnameStep = 0;
            }
            if ((dirtyFlags & 0x10000200000000L) != 0L) {
                nameStep = step == Step.INPUT_USER_NAME;
            } else {
                nameStep = false;
            }
        } else {
            surnameStep = 0;
            nameStep = false;
        }
        long stepFlags = dirtyFlags & 0xb40L;
        int lockedOrSurnameStep;
        boolean firstNameEditable;
        if (stepFlags != 0L) {
            // lockedOrSurnameStep becomes "locked or on the surname step".
            if (inputLocked) {
                lockedOrSurnameStep = 1;
            } else {
                lockedOrSurnameStep = surnameStep;
            }
            // firstNameEditable is true only for an editable model on INPUT_USER_NAME; nameStep
            // then widens to "locked or on the name step".
            firstNameEditable = inputEditable ? nameStep : false;
            if (inputLocked) {
                nameStep = true;
            }
            if (stepFlags != 0L) {
                if (lockedOrSurnameStep != 0) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0xb40L) != 0L) {
                if (nameStep) {
                    dirtyFlags |= 0x8000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                }
            }
        } else {
            firstNameEditable = false;
            nameStep = false;
            lockedOrSurnameStep = 0;
        }
        int jerseyStep;
        // When input is neither locked nor on the surname step, jerseyStep becomes step ==
        // SELECT_JERSEY. When nameStep is false, surnameStep is recomputed as step ==
        // INPUT_USER_SURNAME.
        if ((dirtyFlags & 0x4010000000L) != 0L) {
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                if (step == Step.INPUT_USER_SURNAME) {
                    surnameStep = 1;
                } else {
                    surnameStep = 0;
                }
            }
            if ((dirtyFlags & 0x10000000L) != 0L && step == Step.SELECT_JERSEY) {
                jerseyStep = 1;
            } else {
                jerseyStep = 0;
            }
        } else {
            jerseyStep = 0;
        }
        long lastNameFlags = dirtyFlags & 0xb40L;
        int lastNameVisibility;
        if (lastNameFlags != 0L) {
            int showLastName;
            // showLastName works out to "locked, INPUT_USER_SURNAME or SELECT_JERSEY".
            if (lockedOrSurnameStep != 0) {
                showLastName = 1;
            } else {
                showLastName = jerseyStep;
            }
            // surnameStep widens to "locked, INPUT_USER_NAME or INPUT_USER_SURNAME".
            if (nameStep) {
                surnameStep = 1;
            }
            if (lastNameFlags != 0L) {
                dirtyFlags |= showLastName != 0 ? 131072L : 65536L;
            }
            if ((dirtyFlags & 0xb40L) != 0L) {
                if (surnameStep != 0) {
                    dirtyFlags |= 0x2000000000L;
                } else {
                    dirtyFlags |= 0x1000000000L;
                }
            }
            // passwordLayout is either VISIBLE (0) or GONE (8).
            lastNameVisibility = showLastName != 0 ? 0 : 8;
        } else {
            surnameStep = 0;
            lastNameVisibility = 0;
        }
        // When surnameStep is false, jerseyStep is recomputed as step == SELECT_JERSEY.
        if ((dirtyFlags & 0x1000000000L) != 0L) {
            if (step == Step.SELECT_JERSEY) {
                jerseyStep = 1;
            } else {
                jerseyStep = 0;
            }
        }
        long firstNameFlags = dirtyFlags & 0xb40L;
        int firstNameVisibility;
        if (firstNameFlags != 0L) {
            // The first-name layout ends up visible when input is locked or the step is
            // INPUT_USER_NAME, INPUT_USER_SURNAME or SELECT_JERSEY, and gone otherwise. Example:
            // an unlocked model on SELECT_JERSEY gives lockedOrSurnameStep 0 and jerseyStep 1, so
            // both layouts show, but firstNameEditable is false because the step is not
            // INPUT_USER_NAME.
            if (surnameStep != 0) {
                jerseyStep = 1;
            }
            if (firstNameFlags != 0L) {
                dirtyFlags |= jerseyStep != 0 ? Long.MIN_VALUE : 4611686018427387904L;
            }
            firstNameVisibility = jerseyStep != 0 ? 0 : 8;
        } else {
            firstNameVisibility = 0;
        }
        // From here on, values are applied to views, each block guarded by the mask that produced
        // its inputs. 0x880 means a full rebind or a change to loading.
        if ((dirtyFlags & 0x880L) != 0L) {
            cardRoot.setUseCompatPadding(loading);
        }
        // The premium styling is applied as a group whenever isPremium, the model or a full rebind
        // is dirty.
        if ((dirtyFlags & 0x920L) != 0L) {
            ViewBindingsKt.setHintColor(emailLayout, firstNameLabelColor);
            emailField.setTextColor(firstNameTextColor);
            emailField.setHintTextColor(firstNameHintColor);
            ViewBindingsKt.setHintColor(passwordLayout, lastNameLabelColor);
            passwordField.setTextColor(lastNameTextColor);
            passwordField.setHintTextColor(lastNameHintColor);
            containerLayout.setBackground(containerBackground);
            backButton.setBackground(gradientBackground);
            ViewBindingsKt.loadImageAny(addressLineEdit, cardBackground, null, null, null, null);
            ViewBindingsKt.setSelectedWithListener(extraAddressEdit, isPremium, null, null);
            TextBindingAdapter.setText(actionView, memberLabel);
            actionView.setTextColor(memberLabelColor);
            actionView.setVisibility(memberLabelVisibility);
        }
        // emailField accepts focus only when it is editable, which means a model is present, input
        // is unlocked and the step is INPUT_USER_NAME.
        if ((dirtyFlags & 0xb40L) != 0L) {
            emailLayout.setVisibility(firstNameVisibility);
            emailField.setFocusable(firstNameEditable);
            emailField.setFocusableInTouchMode(firstNameEditable);
            ViewBindingsKt.setEnabledState(emailField, firstNameEditable);
            passwordLayout.setVisibility(lastNameVisibility);
        }
        // Focus hints, listeners and the gradient visibility are set only on full rebinds, since
        // none of them depends on a bound variable.
        if ((0x800L & dirtyFlags) != 0L) {
            EditText firstNameField = emailField;
            ViewBindingsKt.setHintOnFocus(firstNameField,
                    firstNameField.getResources().getString(R.string.enter_your_first_name));
            // countryDropdown and titleText turn editor actions into editorDoneEvent posts;
            // cityDropdown and addressDropdown carry text changes into firstName and lastName.
            ViewBindingsKt.setOnEditorAction(emailField, countryDropdown);
            ViewBindingsKt.setTextChangeListeners(emailField, null, cityDropdown, null);
            EditText lastNameField = passwordField;
            ViewBindingsKt.setHintOnFocus(lastNameField,
                    lastNameField.getResources().getString(R.string.enter_your_last_name));
            ViewBindingsKt.setOnEditorAction(passwordField, titleText);
            ViewBindingsKt.setTextChangeListeners(passwordField, null, addressDropdown, null);
            backButton.setVisibility(gradientVisibility);
        }
        if ((dirtyFlags & 0x901L) != 0L) {
            TextBindingAdapter.setText(emailField, firstNameText);
        }
        if ((dirtyFlags & 0x904L) != 0L) {
            // titleView shows the unmapped first name, while emailField shows the mapped one.
            TextBindingAdapter.setText(titleView, rawFirstName);
        }
        // A null answer hides the title and subtitle and gives loadImage a null URL.
        if ((dirtyFlags & 0x908L) != 0L) {
            titleView.setVisibility(answerVisibility);
            subtitleView.setVisibility(answerVisibility);
            ViewBindingsKt.loadImage(iconView, imageUrl, null, null, null, null);
            contentLayout.setVisibility(imageContainerVisibility);
        }
        if ((dirtyFlags & 0x910L) != 0L) {
            TextBindingAdapter.setText(subtitleView, shirtNumberText);
        }
        // Unlike emailField, passwordField's editability does not depend on the step, only on a
        // present, unlocked model. 0x940 is a full rebind, the model or inputLocked.
        if ((0x940L & dirtyFlags) != 0L) {
            passwordField.setFocusable(inputEditable);
            passwordField.setFocusableInTouchMode(inputEditable);
            ViewBindingsKt.setEnabledState(passwordField, inputEditable);
        }
        if ((dirtyFlags & 0x902L) != 0L) {
            TextBindingAdapter.setText(passwordField, lastNameText);
        }
    }

    /**
     * Reports pending work while either flag word has a bit set, including the all-ones start
     * value before invalidateAll runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L && mDirtyFlags2 == 0L) {
                return false;
            }
            return true;
        }
    }

    /**
     * Replaces any pending bits with 0x800 alone. Every mask tested in executeBindings contains
     * 0x800, so a single pass then recomputes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2048L;
            mDirtyFlags2 = 0L;
        }
        requestRebind();
    }

    /**
     * Maps local field ids 0 to 6 to bits 1 << id (0x1 to 0x40) and returns true. A fieldId other
     * than 0, or an unknown local id, returns false and sets nothing. Example: a change to
     * isPremium (field 5) sets 0x20, which the 0x920 and 0xb60 masks catch on the next pass.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = true;
        switch (localFieldId) {
            case 0:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x10L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 5:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x20L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 6:
                {
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 0x40L;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            default:
                return false;
        }
    }
}
