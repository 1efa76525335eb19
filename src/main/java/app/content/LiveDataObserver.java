/*
 * Implements twelve LiveData observer behaviours in one class, chosen by kind, which each
 * constructor fixes from its argument types. Each branch casts target and source back to the types
 * its constructor took and combines the new value t with values currently held by source. The
 * result is usually posted to target, so observers of target receive it later on the main thread.
 * Kind 4 instead calls setValue on the AnswerMediator, and kind 6 only invokes a callback.
 */
package app.content;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.ui.elements.ItemSelectorFragment;
import app.events.HiddenState;
import app.events.ViewState;
import app.loyalty2.LoyaltyIdentificationViewModel;
import loyalty.LoyaltyViewModel;
import app.onboarding2.AnswerMediator;
import app.onboarding2.GenderSelectFragment;
import app.quiz.SocialViewModel;
import app.shop.CustomizationType;
import app.shop.ProductViewModel;
import app.binding2.StoriesFragment;
import app.viewmodel2.MatchViewModel;
import app.viewmodel2.StoryCommentsViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.ProfileCard;
import se.velrivik.pitch.model.entities.response.onboarding.Answer;
import se.velrivik.pitch.model.entities.response.shop.StickerInfo;
import se.velrivik.pitch.model.entities.shop.CustomizationStep;
import se.velrivik.pitch.model.entities.story.StoryItem;
import se.velrivik.pitch.ui.fragment.loyalty.LoyaltyConfirmDetailsFragment;
import se.velrivik.pitch.utils.NullableValue;

public final class LiveDataObserver implements Observer<Object> {
    // selects which of the observers below this instance stands for
    public final int kind;
    /**
     * target receives the output (for kind 6 it is the callback) and source supplies extra state;
     * their real types depend on the constructor that set kind.
     */
    public final Object target;
    public final Object source;

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0:
                MediatorLiveData liveData = (MediatorLiveData) this.target;
                ChatInputState chatInputState = (ChatInputState) this.source;
                Boolean bool = (Boolean) t;
                boolean enabled = false;
                // Posts true only when t is true and chatInputState.enabled currently holds TRUE;
                // a null enabled value counts as false.
                if (bool.booleanValue() && Intrinsics.areEqual(chatInputState.enabled.getValue(), Boolean.TRUE)) {
                    enabled = true;
                }
                liveData.postValue(Boolean.valueOf(enabled));
                return;
            case 1:
                ItemSelectorFragment itemSelectorFragment = (ItemSelectorFragment) this.source;
                MediatorLiveData liveData2 = (MediatorLiveData) this.target;
                // Searches linearly for the first item whose value equals t, counting positions as
                // it goes.
                Iterator<ItemSelectorFragment.Item> it = itemSelectorFragment.items.iterator();
                int index = 0;
                while (true) {
                    if (!it.hasNext()) {
                        index = -1;
                        break;
                    } else if (Intrinsics.areEqual(it.next().value, t)) {
                        break;
                    } else {
                        index++;
                    }
                }
                // A missing value gives -1, which is posted as 0. With values [a, b, c], t = c
                // posts 2 and t = z posts 0.
                liveData2.postValue(Integer.valueOf(index >= 0 ? index : 0));
                return;
            case 2:
                StoriesFragment storiesFragment = (StoriesFragment) this.source;
                MediatorLiveData liveData3 = (MediatorLiveData) this.target;
                StoryItem item = (StoryItem) t;
                // Passes the story item through only while the parent live data holds TRUE; false
                // or null posts an empty NullableValue, so observers always get a wrapper.
                liveData3.postValue(Intrinsics.areEqual(((LiveData) storiesFragment.getParentLiveData()).getValue(), Boolean.TRUE) ? new NullableValue<>(item) : new NullableValue<>(null));
                return;
            case 3:
                MediatorLiveData liveData4 = (MediatorLiveData) this.target;
                LoyaltyConfirmDetailsFragment loyaltyConfirmDetailsFragment = (LoyaltyConfirmDetailsFragment) this.source;
                String lastName = (String) t;
                StringBuilder sb = new StringBuilder();
                // A missing first name becomes "", so the name is " " plus the last name, and a
                // null last name is appended as "null".
                String firstName = (String) loyaltyConfirmDetailsFragment.getViewModel().userDetails.getFirstName().getValue();
                if (firstName == null) {
                    firstName = "";
                }
                sb.append(firstName);
                sb.append(' ');
                sb.append((Object) lastName);
                // Only the name slot of the loyalty card is filled; its other seven arguments are
                // null.
                liveData4.postValue(new ProfileCard.Loyalty(null, null, sb.toString(), null, null, null, null, null));
                return;
            case 4:
                AnswerMediator answerMediator = (AnswerMediator) this.target;
                GenderSelectFragment genderSelectFragment = (GenderSelectFragment) this.source;
                Gender gender = (Gender) t;
                int i2 = AnswerMediator.DEFAULT_INDEX;
                List<Answer> list = genderSelectFragment.answers;
                // A null gender leaves the mediator unchanged; otherwise the answer is looked up
                // using the gender and the current input text.
                if (gender != null) {
                    answerMediator.setValue(answerMediator.findAnswer(list, gender, genderSelectFragment.getViewModel().onboardingForm.inputText.getValue()));
                }
                return;
            case 5:
                SocialViewModel socialViewModel = (SocialViewModel) this.source;
                MediatorLiveData liveData5 = (MediatorLiveData) this.target;
                Collection collection = (List) t;
                ViewState state = socialViewModel.getUnansweredEmptyState().getValue();
                // A null or empty list hides the section. Otherwise the posted value is whatever
                // getUnansweredEmptyState holds right now, which may be null.
                boolean hasItems = !(collection == null || collection.isEmpty());
                if (hasItems) {
                    liveData5.postValue(state);
                    return;
                } else {
                    liveData5.postValue(HiddenState.INSTANCE);
                    return;
                }
            case 6:
                Function2 onNext = (Function2) this.target;
                View view = (View) this.source;
                // Forwards the stored view and the new value to the callback; nothing is posted.
                onNext.invoke(view, t);
                return;
            case 7:
                MatchViewModel.ResultLiveData resultLiveData = (MatchViewModel.ResultLiveData) this.target;
                MatchViewModel viewModel = (MatchViewModel) this.source;
                List feed = (List) t;
                // Merges the new feed with the current polls value, which may be null.
                resultLiveData.postValue(viewModel.mergeFeed(feed, viewModel.getPollsLiveData().getValue()));
                return;
            case 8:
                MediatorLiveData liveData6 = (MediatorLiveData) this.target;
                StoryCommentsViewModel storyCommentsViewModel = (StoryCommentsViewModel) this.source;
                Boolean bool2 = (Boolean) t;
                Boolean override = storyCommentsViewModel.commentsOverride.getValue();
                // A null override counts as true. The result is true only when the override allows
                // it and t is false: override null and t false posts true, while override false
                // always posts false.
                boolean z3 = (override != null ? override.booleanValue() : true) && !bool2.booleanValue();
                liveData6.postValue(Boolean.valueOf(z3));
                return;
            case 9:
                MediatorLiveData liveData7 = (MediatorLiveData) this.target;
                LoyaltyIdentificationViewModel loyaltyIdentificationViewModel = (LoyaltyIdentificationViewModel) this.source;
                Boolean bool3 = (Boolean) t;
                // A missing birthday validity or terms value counts as false; t is the second
                // argument to areAllValid and phone validity is the fourth.
                Boolean value = loyaltyIdentificationViewModel.getBirthdayValid().getValue();
                if (value == null) {
                    value = Boolean.FALSE;
                }
                boolean booleanValue = bool3.booleanValue();
                Boolean value2 = loyaltyIdentificationViewModel.termsAccepted.getValue();
                if (value2 == null) {
                    value2 = Boolean.FALSE;
                }
                liveData7.postValue(loyaltyIdentificationViewModel.areAllValid(value.booleanValue(), booleanValue, value2.booleanValue(), loyaltyIdentificationViewModel.isPhoneValid()));
                return;
            case 10:
                MediatorLiveData liveData8 = (MediatorLiveData) this.target;
                LoyaltyViewModel loyaltyViewModel = (LoyaltyViewModel) this.source;
                ProfileCard.Loyalty loyalty = (ProfileCard.Loyalty) t;
                // A null loyalty card passes null transactions, and a missing expanded flag counts
                // as false.
                List transactions = loyalty != null ? loyalty.getTransactions() : null;
                Boolean value3 = loyaltyViewModel.getExpanded().getValue();
                if (value3 == null) {
                    value3 = Boolean.FALSE;
                }
                liveData8.postValue(loyaltyViewModel.visibleTransactions(transactions, value3.booleanValue()));
                return;
            default:
                MediatorLiveData liveData9 = (MediatorLiveData) this.target;
                ProductViewModel productViewModel = (ProductViewModel) this.source;
                CustomizationStep customizationStep = (CustomizationStep) t;
                // Kind 11 leaves a target already at SIZE_QUANTITY or STICKER unchanged.
                if (!(liveData9.getValue() == CustomizationType.SIZE_QUANTITY || liveData9.getValue() == CustomizationType.STICKER)) {
                    if (customizationStep == CustomizationStep.APPROVED) {
                        List<StickerInfo> value4 = productViewModel.getStickers().getValue();
                        // True when the sticker list is null or non-empty. APPROVED with a null
                        // list posts STICKER, APPROVED with an empty list posts INSCRIPTION, and
                        // any other step posts INSCRIPTION.
                        if (!(value4 != null && value4.isEmpty())) {
                            liveData9.postValue(CustomizationType.STICKER);
                            return;
                        }
                    }
                    liveData9.postValue(CustomizationType.INSCRIPTION);
                    return;
                }
                return;
        }
    }

    /**
     * Here target is a callback rather than a LiveData.
     */
    public LiveDataObserver(Function2 target, View source) {
        this.kind = 6;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, StoryCommentsViewModel source) {
        this.kind = 8;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, ChatInputState source) {
        this.kind = 0;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, LoyaltyIdentificationViewModel source) {
        this.kind = 9;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, LoyaltyViewModel source) {
        this.kind = 10;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, ProductViewModel source) {
        this.kind = 11;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MediatorLiveData target, LoyaltyConfirmDetailsFragment source) {
        this.kind = 3;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(MatchViewModel.ResultLiveData target, MatchViewModel source) {
        this.kind = 7;
        this.target = target;
        this.source = source;
    }

    public LiveDataObserver(AnswerMediator target, GenderSelectFragment source) {
        this.kind = 4;
        this.target = target;
        this.source = source;
    }

    /**
     * This constructor and the next two take source first; kind still follows from the argument
     * types.
     */
    public LiveDataObserver(SocialViewModel source, MediatorLiveData target) {
        this.kind = 5;
        this.source = source;
        this.target = target;
    }

    public LiveDataObserver(ItemSelectorFragment source, MediatorLiveData target) {
        this.kind = 1;
        this.source = source;
        this.target = target;
    }

    public LiveDataObserver(StoriesFragment source, MediatorLiveData target) {
        this.kind = 2;
        this.source = source;
        this.target = target;
    }
}
