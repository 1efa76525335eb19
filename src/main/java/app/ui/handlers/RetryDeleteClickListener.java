/*
 * Routes a dialog button press to one of four actions chosen by constructor: run a retry function,
 * report a true result through a receiver kept in a fragment's arguments and dismiss that
 * fragment, delete the selected wardrobe item, or delete the address being edited. Each
 * constructor fixes mode and target together, and onClick casts the target back by mode. Both
 * delete paths flag the view model as busy, start a Completable request on the shop API, and hand
 * the subscription to the view model under a fixed key.
 */
package app.ui.handlers;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import io.reactivex.Completable;
import io.reactivex.Scheduler;
import app.data.ShopRepository;
import app.onboarding2.GoldMemberAddressFragment;
import app.shop.RetryWardrobeLoader;
import app.shop.WardrobeLoadErrorHandler;
import app.shop.WardrobeViewModel;
import actions.ResultCallbackReceiver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import checkout.AddressViewModel;
import checkout.ClearStateAction;
import checkout.DeleteAddressErrorHandler;
import io.reactivex.internal.operators.completable.CompletableObserveOn;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxkotlin.SubscribersKt;
import io.reactivex.schedulers.Schedulers;

import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.model.entities.response.shop.WardrobeItem;
import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment;
import se.velrivik.pitch.ui.fragment.shop.cart.ShopAddAddressFragment;
import se.velrivik.pitch.utils.NavigationUtils;

public final class RetryDeleteClickListener implements DialogInterface.OnClickListener {

        // Selects which handler runs for the stored target.
        public final int mode;
        public final Object target;
            public static final void onRetryClick(Function0 onRetry, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(onRetry, "$onRetry");
                onRetry.invoke();
            }
            public static final void onConfirmResult(GoldMemberAddressFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle arguments = fragment.getArguments();
                // Missing arguments or a missing "arg_result_receiver" entry leave receiver null;
                // no result is sent, but the fragment is still dismissed below.
                ResultCallbackReceiver receiver = arguments == null ? null : (ResultCallbackReceiver) arguments.getParcelable("arg_result_receiver");
                if (receiver != null) {
                    receiver.send(Boolean.TRUE);
                }
                fragment.dismiss();
            }
            public static final void onDeleteWardrobeItem(MyWardrobeFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                WardrobeViewModel wardrobeViewModel = fragment.getWardrobeViewModel();
                WardrobeItem wardrobeItem = wardrobeViewModel.getSelectedItem().getValue();
                // With no selected item the tap does nothing: no loading flag is set and no
                // request is made.
                if (wardrobeItem != null) {
                    // postValue queues the update for the main thread, so it is valid from any
                    // thread; observers see it after this method returns, not at once.
                    wardrobeViewModel.isLoading().postValue(Boolean.TRUE);
                    ShopRepository shopRepository = wardrobeViewModel.getShopRepository();
                    // subscribeBy takes onError and then onComplete: WardrobeLoadErrorHandler
                    // receives failures and RetryWardrobeLoader runs on success.
                    wardrobeViewModel.setDisposable("delete_item", SubscribersKt.subscribeBy(shopRepository.api.deleteWardrobeItem(wardrobeItem.getWardrobeId()),
                                new WardrobeLoadErrorHandler(wardrobeViewModel), new RetryWardrobeLoader(wardrobeViewModel)));
                }
            }
            public static final void onDeleteAddress(ShopAddAddressFragment fragment, DialogInterface dialog, int which) {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AddressViewModel addressViewModel = fragment.getAddressViewModel();
                // A null address only logs; nothing is posted to isBusy and no request is made.
                if (addressViewModel.getAddress() == null) {
                    NavigationUtils.getLogger(addressViewModel).getError().log("Initial address cannot be null");
                } else {
                    addressViewModel.isBusy().postValue(Boolean.TRUE);
                    ShopRepository shopRepository = addressViewModel.getShopRepository();
                    Address address = addressViewModel.getAddress();
                    // getAddress is read a second time here, so this check guards that second read
                    // and throws if the address became null after the test above.
                    Intrinsics.checkNotNull(address);
                    // The request is subscribed on the io scheduler and its result is observed on
                    // the Android main thread, so DeleteAddressErrorHandler and ClearStateAction
                    // run on the UI thread.
                    Completable completable = shopRepository.api.deleteAddress(address.getId()).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Wrapping in CompletableObserveOn has the same effect as
                    // completable.observeOn(scheduler).
                    addressViewModel.setDisposable("delete_address", SubscribersKt.subscribeBy(new CompletableObserveOn(completable, scheduler),
                                new DeleteAddressErrorHandler(addressViewModel), new ClearStateAction(addressViewModel)));
                }
            }
        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            switch(this.mode) {
                case 0:
                    onRetryClick((Function0) this.target, dialogInterface, which);
                    return;
                case 1:
                    onConfirmResult((GoldMemberAddressFragment) this.target, dialogInterface, which);
                    return;
                case 2:
                    onDeleteWardrobeItem((MyWardrobeFragment) this.target, dialogInterface, which);
                    return;
                default:
                    // Mode 3, and any mode no constructor sets, reaches the address delete.
                    onDeleteAddress((ShopAddAddressFragment) this.target, dialogInterface, which);
                    return;
        }
    }
        public RetryDeleteClickListener(Function0 onRetry) {
            this.mode = 0;
            this.target = onRetry;
        }
        public RetryDeleteClickListener(GoldMemberAddressFragment goldMemberAddressFragment) {
            this.mode = 1;
            this.target = goldMemberAddressFragment;
        }
        public RetryDeleteClickListener(MyWardrobeFragment myWardrobeFragment) {
            this.mode = 2;
            this.target = myWardrobeFragment;
        }
        public RetryDeleteClickListener(ShopAddAddressFragment shopAddAddressFragment) {
            this.mode = 3;
            this.target = shopAddAddressFragment;
        }
    }
