/*
 * Routes many unrelated LiveData observer bodies through one class. Each constructor records a
 * kind code and two captured objects, owner and payload, and onChanged switches on that code to
 * cast them back and run the matching body. Most bodies derive a value from the incoming input
 * plus some other state already held by the payload, then post it to a MediatorLiveData owner.
 * Case 8 instead sets the result synchronously only when a selector's key changes, case 3
 * schedules a delayed scroll, and the default case rewires the sources of a product mediator.
 * Because the casts depend on kind, an instance must only be attached to a source whose emitted
 * type matches the body its constructor selected.
 */
package app.content;

import kotlin.jvm.internal.Intrinsics;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.loyalty.BaseViewModelFragment;
import app.databinding.MatchFragmentBinding;
import app.gift.GiftActivationViewModel;
import app.inscription.InscriptionViewModel;
import app.events.HiddenState;
import app.events.ViewState;
import app.quiz.SocialViewModel;
import app.quiz.ValueObserver;
import app.shop.CustomizationType;
import app.shop.ProductViewModel;
import app.shop.SizeQuantityObserver;
import app.shop.SizeQuantityRefreshObserver;
import app.shop.StickerObserver;
import app.ui.elements.ItemSelectorFragment;
import app.viewmodel2.MatchViewModel;
import app.viewmodel2.MatchViewModel.CheckinStateFactory;
import app.viewmodel2.MatchViewModel.FeedTab;
import app.viewmodel2.MatchViewModel.ResultLiveData;
import app.viewmodel2.StoryCommentsViewModel;
import scroll.ScrollRunnable;
import app.binding2.StoriesFragment;
import loyalty.LoyaltyViewModel;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.loyalty.LoyaltyCardTransaction;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.shop.Product;
import se.velrivik.pitch.ui.fragment.MatchFragment;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment;
import se.velrivik.pitch.ui.fragment.shop.ShopFragment;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class ObserverDispatcher implements androidx.lifecycle.Observer {
    // Selects which observer body runs in onChanged.
    public final int kind;
    /**
     * The object that usually receives the derived value; its real type, and whether it is a
     * LiveData at all, depends on kind (in case 3 it is a MatchFragment).
     */
    public final Object owner;
    /**
     * Second captured object whose current state is read when computing the result; cast according
     * to kind in onChanged.
     */
    public final Object payload;

    /**
     * Kind 0: combines a Boolean input with the chat input's enabled state.
     */
    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, ChatInputState chatInput) {
        this.kind = 0;
        this.owner = owner;
        this.payload = chatInput;
    }

    /**
     * Kind 1: maps a list of selector items to the position of the selected value.
     */
    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, ItemSelectorFragment selector) {
        this.kind = 1;
        this.owner = owner;
        this.payload = selector;
    }

    /**
     * Kind 2: pre-fills text from a user's last name when the field is still blank.
     */
    public ObserverDispatcher(ObservedMediatorLiveData owner, InscriptionViewModel viewModel) {
        this.kind = 2;
        this.owner = owner;
        this.payload = viewModel;
    }

    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, StoryCommentsViewModel viewModel) {
        this.kind = 11;
        this.owner = owner;
        this.payload = viewModel;
    }

    /**
     * Kind 3: the only body that posts nothing; it schedules a scroll on the binding's events
     * list.
     */
    public ObserverDispatcher(MatchFragment owner, MatchFragmentBinding binding) {
        this.kind = 3;
        this.owner = owner;
        this.payload = binding;
    }

    /**
     * The view model comes first in this signature and in the one for kind 10, but it still ends
     * up in payload and the mediator in owner, so the switch casts are unaffected.
     */
    public ObserverDispatcher(SocialViewModel viewModel, androidx.lifecycle.MediatorLiveData owner) {
        this.kind = 7;
        this.payload = viewModel;
        this.owner = owner;
    }

    /**
     * Kind 8: the selector maps a value to the key that decides whether the result changes.
     */
    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, Function1 selector) {
        this.kind = 8;
        this.owner = owner;
        this.payload = selector;
    }

    public ObserverDispatcher(MatchViewModel viewModel, androidx.lifecycle.MediatorLiveData owner) {
        this.kind = 10;
        this.payload = viewModel;
        this.owner = owner;
    }

    /**
     * Kind 9: a list re-filtered with the view model's current filter.
     */
    public ObserverDispatcher(ResultLiveData owner, MatchViewModel viewModel) {
        this.kind = 9;
        this.owner = owner;
        this.payload = viewModel;
    }

    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, LoyaltyConfirmDetailsFragment fragment) {
        this.kind = 5;
        this.owner = owner;
        this.payload = fragment;
    }

    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, StoriesFragment viewModelFragment) {
        this.kind = 4;
        this.owner = owner;
        this.payload = viewModelFragment;
    }

    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, ShopFragment fragment) {
        this.kind = 6;
        this.owner = owner;
        this.payload = fragment;
    }

    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, GiftActivationViewModel viewModel) {
        this.kind = 12;
        this.owner = owner;
        this.payload = viewModel;
    }

    /**
     * Kind 13: loyalty transactions filtered by a Boolean input.
     */
    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, LoyaltyViewModel viewModel) {
        this.kind = 13;
        this.owner = owner;
        this.payload = viewModel;
    }

    /**
     * Kind 14, handled by the default branch because no case label covers it.
     */
    public ObserverDispatcher(androidx.lifecycle.MediatorLiveData owner, ProductViewModel viewModel) {
        this.kind = 14;
        this.owner = owner;
        this.payload = viewModel;
    }

    /**
     * Only kind decides the branch. flagValue (0) and trueValue (1) act as integer booleans shared
     * by several cases, and list and computed start null and are filled only by cases 2 and 13.
     */
    @Override
    public final void onChanged(Object input) {
        int kind = this.kind;
        List<LoyaltyCardTransaction> list = null;
        Object computed = null;
        int flagValue = 0;
        int trueValue = 1;
        switch (kind) {
            case 0: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                ChatInputState chatInput = (ChatInputState) this.payload;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(chatInput, "this$0");
                Intrinsics.checkNotNullExpressionValue(flag, "it");
                // Posts true only when the input is true and enabled currently holds exactly TRUE;
                // otherwise flagValue != 0, which is false. Example: input true with enabled null
                // gives false. enabled is read at the moment input changes.
                owner.postValue(flag.booleanValue() && Intrinsics.areEqual(chatInput.enabled.getValue(), Boolean.TRUE) ? true : flagValue != 0);
                return;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                ItemSelectorFragment selector = (ItemSelectorFragment) this.payload;
                ArrayList items = (androidx.databinding.ObservableArrayList) input;
                int initialIndex = ItemSelectorFragment.initialIndex;
                Intrinsics.checkNotNullParameter(owner, "$data");
                Intrinsics.checkNotNullParameter(selector, "this$0");
                Intrinsics.checkNotNullExpressionValue(items, "it");
                // Linear search for the first item whose value equals the selected value; example:
                // items A, B, C with B selected stops at index 1.
                Iterator iterator = items.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reaching the end without a match marks the index as -1.
                        index = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ItemSelectorFragment.Item) iterator.next()).value, selector.selectedValue.getValue())) {
                        break;
                    }
                    index++;
                }
                // A missing selection falls back to position 0 rather than posting -1.
                owner.postValue(index >= 0 ? index : flagValue);
                return;
            }
            case 2: {
                ObservedMediatorLiveData owner = (ObservedMediatorLiveData) this.owner;
                InscriptionViewModel viewModel = (InscriptionViewModel) this.payload;
                User user = (User) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                CharSequence value = (CharSequence) owner.getValue();
                // Fills in only when the current text is null or blank and a user is present, so
                // text already in the field is never overwritten by a later user update.
                if ((value != null && !StringsKt.isBlank(value) ? 0 : trueValue) != 0 && user != null) {
                    String lastName = user.getLastName();
                    if (lastName != null) {
                        int integer = viewModel.resources.getInteger(R.integer.shop_jersey_name_max_length);
                        int length = lastName.length();
                        // Truncates to the configured maximum; example: a maximum of 12 and a
                        // 16-character last name keeps the first 12 characters, while a
                        // 7-character name is kept whole.
                        computed = lastName.substring(0, length <= integer ? length : integer);
                        Intrinsics.checkNotNullExpressionValue(computed, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    }
                    // A null last name leaves computed null, so null is posted and the field stays
                    // empty.
                    owner.postValue(computed);
                }
                return;
            }
            case 3: {
                MatchFragment owner = (MatchFragment) this.owner;
                MatchFragmentBinding binding = (MatchFragmentBinding) this.payload;
                int zeroInt = MatchFragment.ZERO_INT;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Handler handler = owner.handler;
                RecyclerView view = binding.eventsList;
                Intrinsics.checkNotNullExpressionValue(view, "binding.otherComments");
                // The input value is ignored; every emission schedules a new scroll 100 ms later
                // on the fragment's handler, and repeated emissions queue repeated scrolls.
                handler.postDelayed(new ScrollRunnable(view, true), 100L);
                return;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                StoriesFragment viewModelFragment = (StoriesFragment) this.payload;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModelFragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(flag, "it");
                NullableValue nullableValue;
                // When true, the view model's current item is wrapped; when false, an empty
                // wrapper is used, so the posted value is always a non-null wrapper object even
                // when it carries nothing.
                if (flag) {
                    Object value = viewModelFragment.getViewModel().currentItem.getValue();
                    nullableValue = new NullableValue<>(value);
                } else {
                    nullableValue = new NullableValue<>(null);
                }
                owner.postValue(nullableValue);
                return;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                BaseViewModelFragment fragment = (LoyaltyConfirmDetailsFragment) this.payload;
                String firstName = (String) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // StringBuilder.append on a null Object writes "null", so a null first name
                // appears literally in the result.
                StringBuilder builder = new StringBuilder().append((Object) firstName).append(' ');
                String value = (String) fragment.getViewModel().form.getLastName().getValue();
                // A null last name becomes an empty string, so first name "Anna" with no last name
                // yields "Anna " with a trailing space.
                String fullName = builder.append(value == null ? "" : value).toString();
                // Only the third constructor argument carries data; every other field of the
                // posted card is null.
                owner.postValue(new ProfileCard.Loyalty(null, null, fullName, null, null, null, null, null));
                return;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                ShopFragment fragment = (ShopFragment) this.payload;
                Collection collection = (List) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(collection, "it");
                // A non-empty list posts the fragment's contentHeight; an empty one posts 0.
                owner.postValue(!collection.isEmpty() ? fragment.contentHeight : flagValue);
                return;
            }
            case 7: {
                SocialViewModel viewModel = (SocialViewModel) this.payload;
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                ViewState viewState = (ViewState) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Collection value = viewModel.quizzes.getValue();
                // XOR with 1 inverts the empty test: quizzes null or empty gives 1 ^ 1 = 0, so the
                // hidden state is posted; a non-empty list gives 0 ^ 1 = 1 and the incoming state
                // is forwarded.
                if (((value == null || value.isEmpty() ? 1 : 0) ^ 1) != 0) {
                    owner.postValue(viewState);
                } else {
                    owner.postValue(HiddenState.INSTANCE);
                }
                return;
            }
            case 8: {
                androidx.lifecycle.MediatorLiveData result = (androidx.lifecycle.MediatorLiveData) this.owner;
                Function1 selector = (Function1) this.payload;
                Intrinsics.checkNotNullParameter(result, "$result");
                Intrinsics.checkNotNullParameter(selector, "$selector");
                // The selector is applied to both the current result and the input, so it must
                // accept null on the first emission when the result has no value yet. Example:
                // with a selector returning an id, old id 5 and new id 5 leave the result
                // unchanged.
                if (!Intrinsics.areEqual(selector.invoke(result.getValue()), selector.invoke(input))) {
                    // setValue updates the result at once on the calling thread, unlike the
                    // postValue used by the other cases.
                    result.setValue(input);
                }
                return;
            }
            case 9: {
                androidx.lifecycle.MutableLiveData owner = (ResultLiveData) this.owner;
                MatchViewModel viewModel = (MatchViewModel) this.payload;
                List items = (List) input;
                int initMarker = ResultLiveData.INIT_MARKER;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "this$1");
                // Each new list is re-filtered with whatever filter value the view model holds
                // right now; a later filter change alone does not reach this body.
                owner.postValue(viewModel.applyFilter(viewModel.filter.getValue(), items));
                return;
            }
            case 10: {
                MatchViewModel viewModel = (MatchViewModel) this.payload;
                androidx.lifecycle.MediatorLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                FeedTab feedTab = (FeedTab) input;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullExpressionValue(feedTab, "it");
                // Delegates to the shared check-in state update with the new tab, passing the
                // remaining fixed arguments unchanged.
                CheckinStateFactory.updateCheckinState(viewModel, owner, false, feedTab, null, 20);
                return;
            }
            case 11: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                StoryCommentsViewModel viewModel = (StoryCommentsViewModel) this.payload;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // A null commentsHidden counts as not hidden.
                Boolean value = viewModel.commentsHidden.getValue();
                if (!(value == null ? Boolean.FALSE : value)) {
                    Intrinsics.checkNotNullExpressionValue(flag, "it");
                    if (flag) {
                        flagValue = 1;
                    }
                }
                // True only when comments are not hidden and the input is true; example: hidden
                // null and input true posts true, hidden true posts false whatever the input.
                owner.postValue(flagValue != 0);
                return;
            }
            case 12: {
                androidx.lifecycle.MediatorLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                GiftActivationViewModel viewModel = (GiftActivationViewModel) this.payload;
                GiftActivationViewModel.GiftType giftType = (GiftActivationViewModel.GiftType) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The current user is fetched afresh on every gift type change rather than
                // captured when the observer was created.
                GiftActivationViewModel.updateDescription(owner, viewModel, CurrentUser.getUser(), giftType);
                return;
            }
            case 13: {
                androidx.lifecycle.MutableLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                LoyaltyViewModel viewModel = (LoyaltyViewModel) this.payload;
                Boolean flag = (Boolean) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                ProfileCard.Loyalty value = viewModel.getLoyaltyCard().getValue();
                // Without a loyalty card the list stays null, and null is passed on to
                // visibleTransactions together with the flag.
                if (value != null) {
                    list = value.getTransactions();
                    computed = list;
                }
                Intrinsics.checkNotNullExpressionValue(flag, "it");
                owner.postValue(viewModel.visibleTransactions(list, flag));
                return;
            }
            default: {
                androidx.lifecycle.MediatorLiveData owner = (androidx.lifecycle.MediatorLiveData) this.owner;
                ProductViewModel viewModel = (ProductViewModel) this.payload;
                Product product = (Product) input;
                Intrinsics.checkNotNullParameter(owner, "$this_apply");
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The product is used without a null check, so a null emission throws here.
                if (product.isCustomizable()) {
                    // MediatorLiveData rejects adding a source that is already attached with a
                    // different observer. Each call here creates new observers, so the sources
                    // are detached first.
                    owner.removeSource((LiveData) viewModel.getShopConfig());
                    owner.removeSource(viewModel.getStickers());
                    owner.removeSource(viewModel.getStickerEvent());
                    owner.removeSource(viewModel.getSizeEvent());
                    owner.removeSource(viewModel.getQuantityEvent());
                    // If the mediator has active observers, each re-added source hands its current
                    // value to its new observer straight away, so the result is recomputed from
                    // all five sources after every switch.
                    owner.addSource((LiveData) viewModel.getShopConfig(), new LiveDataObserver(owner, viewModel));
                    owner.addSource(viewModel.getStickers(), new ValueObserver(owner, 2));
                    owner.addSource(viewModel.getStickerEvent(), new StickerObserver<>(owner));
                    owner.addSource(viewModel.getSizeEvent(), new SizeQuantityObserver<>(owner));
                    owner.addSource(viewModel.getQuantityEvent(), new SizeQuantityRefreshObserver<>(owner));
                } else {
                    // Detaches the config and event sources so their observers stop writing into
                    // the result, then fixes the customization type to SIZE_QUANTITY.
                    owner.removeSource((LiveData) viewModel.getShopConfig());
                    owner.removeSource(viewModel.getStickerEvent());
                    owner.removeSource(viewModel.getSizeEvent());
                    owner.removeSource(viewModel.getQuantityEvent());
                    owner.postValue(CustomizationType.SIZE_QUANTITY);
                }
                return;
            }
        }
    }
}
