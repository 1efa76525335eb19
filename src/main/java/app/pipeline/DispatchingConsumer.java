/*
 * Adapts twelve unrelated callbacks to a single RxJava Consumer. Each constructor stores its
 * argument as the target and fixes an integer tag. accept switches on that tag, casts the target
 * and the emitted value back to concrete types, and runs the matching handler. Tag and target are
 * set together once and are final, so an instance always runs the same branch. Handlers either log
 * a stream error, write a result into shared state such as a flag map or a stored salt, or push
 * data into view-model observables and LiveData fields.
 */
package app.pipeline;

import kotlin.jvm.internal.Intrinsics;

import checkout.AddressViewModel;
import app.config.flags.RemoteFlag;
import app.events.ViewState;
import app.onboarding3.ChatViewModel;
import app.onboarding3.ProfileFormViewModel;
import app.prefs.BasePreferences;
import app.prefs.SecurePinPreferences;
import app.shop.ShopSettingsViewModel;
import app.viewmodel2.MatchViewModel;
import app.viewmodel2.PlayersViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import hi.FunctionWrapper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pitch.repo.FilteredFeedDataSource;
import yg.ListConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import se.velrivik.pitch.model.entities.request.PlayersOrder;
import se.velrivik.pitch.model.entities.response.Player;
import se.velrivik.pitch.model.entities.response.SavePublicKeyResult;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.utils.FeatureFlagsKt;
import se.velrivik.pitch.utils.LogSink;
import se.velrivik.pitch.utils.Logger2;
import se.velrivik.pitch.utils.Loggers;
import se.velrivik.pitch.utils.LogSinksKt;

public final class DispatchingConsumer implements Consumer {
    /**
     * Selects the branch in accept. Each constructor sets a distinct value from 0 to 11, and 11 is
     * handled by the default branch.
     */
    public final int type;
    /**
     * Held as Object and cast back in accept according to type. Each constructor assigns target
     * and tag together, so the cast in the matching branch sees the class it expects.
     */
    public final Object target;

    /**
     * Tags are assigned per argument type, not in declaration order. This one (7) runs a
     * no-argument action whenever a ViewState arrives.
     */
    public DispatchingConsumer(Function0 function0) {
        this.type = 7;
        this.target = function0;
    }

    public DispatchingConsumer(FilteredFeedDataSource filteredFeedDataSource) {
        this.type = 1;
        this.target = filteredFeedDataSource;
    }

    public DispatchingConsumer(PlayersViewModel playersViewModel) {
        this.type = 6;
        this.target = playersViewModel;
    }

    public DispatchingConsumer(MatchViewModel matchViewModel) {
        this.type = 5;
        this.target = matchViewModel;
    }

    public DispatchingConsumer(FunctionWrapper functionWrapper) {
        this.type = 4;
        this.target = functionWrapper;
    }

    public DispatchingConsumer(ProfileFormViewModel profileFormViewModel) {
        this.type = 8;
        this.target = profileFormViewModel;
    }

    public DispatchingConsumer(ChatViewModel chatViewModel) {
        this.type = 9;
        this.target = chatViewModel;
    }

    public DispatchingConsumer(RemoteFlag remoteFlag) {
        this.type = 3;
        this.target = remoteFlag;
    }

    public DispatchingConsumer(ShopSettingsViewModel shopSettingsViewModel) {
        this.type = 10;
        this.target = shopSettingsViewModel;
    }

    public DispatchingConsumer(AddressViewModel addressViewModel) {
        this.type = 11;
        this.target = addressViewModel;
    }

    public DispatchingConsumer(PinCodeRepository pinCodeRepository) {
        this.type = 2;
        this.target = pinCodeRepository;
    }

    public DispatchingConsumer(ListConsumer listConsumer) {
        this.type = 0;
        this.target = listConsumer;
    }

    @Override
    public final void accept(Object value) {
        // The emitted value's class depends on the branch: a List for tags 0 and 6, a Throwable
        // for 1 and 5, a SavePublicKeyResult for 2, a Reaction for 9, and a User for 8, 10 and 11.
        // A value of any other class fails on the cast.
        switch (this.type) {
            case 0:
                ((ListConsumer) this.target).accept((List) value);
                return;
            case 1: {
                FilteredFeedDataSource dataSource = (FilteredFeedDataSource) this.target;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(dataSource, "this$0");
                // Logs at error level through the sink attached to this data source, with a fixed
                // message and the throwable itself so its stack trace is kept.
                LogSink sink = LogSinksKt.getLogger(dataSource).getError();
                Intrinsics.checkNotNullExpressionValue(error, "it");
                sink.log("Could not get initial page", error);
                return;
            }
            case 2: {
                PinCodeRepository repository = (PinCodeRepository) this.target;
                SavePublicKeyResult result = (SavePublicKeyResult) value;
                Intrinsics.checkNotNullParameter(repository, "this$0");
                // Each result overwrites the stored salt, so only the salt from the most recent
                // result is kept.
                // index 8 of the delegated properties is the stored salt
                repository.getPinCodeStore().getPinPrivateSalt().setValue(result.getSalt());
                return;
            }
            case 3: {
                RemoteFlag flag = (RemoteFlag) this.target;
                Intrinsics.checkNotNullParameter(flag, "$param");
                // Writes into a map shared across the app, keyed by the flag's key. A later
                // emission for the same key replaces the earlier value, and a null value is
                // rejected by the check before the put.
                Map<String, Object> flagValues = FeatureFlagsKt.flagValues;
                String key = flag.getKey();
                Intrinsics.checkNotNullExpressionValue(value, "it");
                flagValues.put(key, value);
                Logger2 logger = Loggers.flagLogger;
                value.toString();
                Objects.requireNonNull(logger);
                return;
            }
            case 4: {
                FunctionWrapper wrapper = (FunctionWrapper) this.target;
                Intrinsics.checkNotNullParameter(wrapper, "$tmp0");
                ((Function1) wrapper).invoke(value);
                return;
            }
            case 5: {
                MatchViewModel matchViewModel = (MatchViewModel) this.target;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(matchViewModel, "this$0");
                // stringPlus appends the exception message to the fixed text, so a throwable
                // without a message logs the text followed by null. The throwable is passed
                // alongside for its stack trace.
                LogSinksKt.getLogger(matchViewModel).getError().log(
                        Intrinsics.stringPlus("Error while getting match comments: ", error.getMessage()), error);
                return;
            }
            case 6: {
                PlayersViewModel playersViewModel = (PlayersViewModel) this.target;
                List players = (List) value;
                Intrinsics.checkNotNullParameter(playersViewModel, "this$0");
                // Collects the orders to offer, in enum order. Example: A and B are visible, C is
                // hidden but force-visible, every player has 0 for A and one player has 3 for B. A
                // is dropped, B passes the non-zero test and C is added by forceVisible, giving
                // [B, C] with B selected.
                ArrayList orders = new ArrayList<>();
                for (PlayersOrder order : PlayersOrder.values()) {
                    boolean include = false;
                    if (order.getVisible()) {
                        Intrinsics.checkNotNullExpressionValue(players, "players");
                        // a visible order is shown only if some player has a non-zero value for it
                        boolean allZero = true;
                        for (Object player : players) {
                            if (((Player) player).getValue(order) != 0) {
                                allZero = false;
                                break;
                            }
                        }
                        include = !allZero;
                    }
                    if (!include) {
                        // forceVisible is only a fallback. It adds an order that failed the value
                        // test or was never tested because it is hidden.
                        include = order.getForceVisible();
                    }
                    if (include) {
                        orders.add(order);
                    }
                }
                playersViewModel.visibleOrders.onNext(orders);
                // first needs at least one order. With an empty player list and no force-visible
                // order it throws NoSuchElementException, and the player list below is then never
                // emitted.
                playersViewModel.selectedOrder.onNext((PlayersOrder) kotlin.collections.CollectionsKt.first(orders));
                playersViewModel.getPlayers().onNext(players);
                return;
            }
            case 7: {
                Function0 action = (Function0) this.target;
                ViewState state = (ViewState) value;
                Intrinsics.checkNotNullParameter(action, "$action");
                // The emitted ViewState is cast but never read, so every emission simply triggers
                // the action.
                action.invoke();
                return;
            }
            case 8: {
                ProfileFormViewModel viewModel = (ProfileFormViewModel) this.target;
                User user = (User) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // Each profile field is posted only when non-null and not blank, so an empty or
                // whitespace-only value leaves the field's current content as it was. postValue
                // hands the update to the main thread, so this handler may run on a background
                // thread.
                String fullName = user.getFullName();
                if (fullName != null && !StringsKt.isBlank(fullName)) {
                    viewModel.fullName.postValue(fullName);
                }
                String phoneNumber = user.getPhoneNumber();
                if (phoneNumber != null && !StringsKt.isBlank(phoneNumber)) {
                    viewModel.getPhoneNumber().postValue(phoneNumber);
                }
                String email = user.getEmail();
                if (email != null && !StringsKt.isBlank(email)) {
                    viewModel.getEmail().postValue(email);
                }
                String country = user.getCountry();
                if (country != null && !StringsKt.isBlank(country)) {
                    viewModel.country.postValue(country);
                }
                String city = user.getCity();
                if (city != null && !StringsKt.isBlank(city)) {
                    viewModel.getCitySearchText().postValue(city);
                }
                String streetAddress = user.getStreetAddress();
                if (streetAddress != null && !StringsKt.isBlank(streetAddress)) {
                    viewModel.getAddressInput().postValue(streetAddress);
                }
                String postalCode = user.getPostalCode();
                if (postalCode != null && !StringsKt.isBlank(postalCode)) {
                    viewModel.postalCode.postValue(postalCode);
                }
                // Loading is cleared after the field posts, even when every field was skipped.
                viewModel.getLoadingState().postValue(Boolean.FALSE);
                return;
            }
            case 9: {
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                Reaction reaction = (Reaction) value;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(reaction, "it");
                chatViewModel.addReaction(reaction);
                return;
            }
            case 10: {
                ShopSettingsViewModel viewModel = (ShopSettingsViewModel) this.target;
                User user = (User) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // setValue, unlike postValue, updates synchronously and must be called on the main
                // thread. The user is set before loading is cleared.
                viewModel.getUser().setValue(user);
                viewModel.getLoading().setValue(Boolean.FALSE);
                return;
            }
            default: {
                AddressViewModel viewModel = (AddressViewModel) this.target;
                User user = (User) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                // The flag counts as on only when it holds TRUE; null or FALSE skips the name and
                // phone prefill. Prefill also requires that getAddress() returns null.
                boolean prefill = Intrinsics.areEqual(viewModel.prefillFromProfile.getValue(), Boolean.TRUE);
                if (prefill && viewModel.getAddress() == null) {
                    androidx.lifecycle.MutableLiveData fullNameData = viewModel.getFullNameField();
                    String fullName = user.getFullName();
                    // A missing name or phone becomes an empty string, so both fields are always
                    // overwritten whenever prefill runs.
                    fullNameData.postValue(fullName == null ? "" : fullName);
                    androidx.lifecycle.MutableLiveData phoneNumberData = viewModel.getMobilePhoneField();
                    String phoneNumber = user.getPhoneNumber();
                    phoneNumberData.postValue(phoneNumber == null ? "" : phoneNumber);
                }
                // Email is posted regardless of the prefill flag or an existing address, with null
                // mapped to an empty string.
                androidx.lifecycle.MutableLiveData<String> emailData = viewModel.email;
                String email = user.getEmail();
                emailData.postValue(email != null ? email : "");
                return;
            }
        }
    }
}
