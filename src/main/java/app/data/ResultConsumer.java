/*
 * A Consumer whose constructor overload fixes a kind code from 0 to 6 and the object it acts on;
 * accept() casts the incoming value to what that kind expects. The kinds do these steps: restore
 * the key challenge flag after an error, store a feed item with its like flag flipped, post any
 * value to a LiveData, show a loaded match, reset the OTP resend timer on subscribe, mute when a
 * setting comes back false, and post a chosen country to an address form.
 */
package app.data;

import app.dao.FeedDao;
import app.events.HiddenState;
import app.local.LocalFeed;
import app.loyalty2.OtpViewModel;
import app.viewmodel2.MatchViewModel;
import checkout.AddressViewModel;
import loyalty.LoyaltyViewModel;
import se.velrivik.pitch.model.entities.response.shop.Address;
import se.velrivik.pitch.model.entities.team.Match;
import androidx.lifecycle.MutableLiveData;

public final class ResultConsumer implements io.reactivex.functions.Consumer {
    public final Object target;
    public final int kind;

    public ResultConsumer(MatchViewModel target) {
        this.kind = 3;
        this.target = target;
    }

    public ResultConsumer(OtpViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public ResultConsumer(LoyaltyViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ResultConsumer(PublicKeyRepository target) {
        this.kind = 0;
        this.target = target;
    }

    public ResultConsumer(FeedRepository target) {
        this.kind = 1;
        this.target = target;
    }

    public ResultConsumer(AddressViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public ResultConsumer(MutableLiveData target) {
        this.kind = 2;
        this.target = target;
    }
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                final PublicKeyRepository this$0 = (PublicKeyRepository) this.target;
                // The Throwable is not read; the flag is reset from publicKeyRegistered whatever
                // the failure was.
                Throwable it = (Throwable) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    this$0.setChallengeEnabled(this$0.publicKeyRegistered);
                    return;
                }
            case 1: {
                final FeedRepository this$0 = (FeedRepository) this.target;
                LocalFeed it = (LocalFeed) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    FeedDao baseDao = this$0.storage.getDao();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
                    // Toggles the like and moves the like count with it
                    boolean liked = it.getMLiked();
                    // The stored copy has the opposite flag, so a feed item with liked true is
                    // saved with liked false.
                    baseDao.insert(it.withLike(!liked));
                    return;
                }
            case 2: {
                final MutableLiveData this$0 = (MutableLiveData) this.target;
                // No cast is made, so any value type is posted; observers must expect whatever the
                // stream emits.
                this$0.postValue(obj);
                return;
            }
            case 3: {
            MatchViewModel this$0 = (MatchViewModel) this.target;
            Match match = (Match) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The hidden state is pushed before the match, so subscribers to both see the
                // state change first.
                this$0.getMatchStateSubject().onNext(HiddenState.INSTANCE);
                this$0.getMatchSubject().onNext(match);
                return;
            }
            case 4: {
                OtpViewModel this$0 = (OtpViewModel) this.target;
                // The value is a Disposable, so this runs as a subscribe hook; the Disposable
                // itself is not used.
                io.reactivex.disposables.Disposable it = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The timer text starts at the literal "0:30", and resending stays off until other
                // code turns it back on.
                this$0.getTimerText().postValue("0:30");
                this$0.isResendEnabled().postValue(Boolean.FALSE);
                return;
            }
            case 5: {
                final LoyaltyViewModel this$0 = (LoyaltyViewModel) this.target;
                Boolean enabled = (Boolean) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                    // Unboxing throws NullPointerException if the value is null; true does nothing
                    // and false mutes.
                    if (enabled.booleanValue()) {
                        return;
                    } else {
                        this$0.sendMute(true, null, true);
                        return;
                    }
                }
            default: {
            AddressViewModel this$0 = (AddressViewModel) this.target;
            Address.Country country = (Address.Country) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.getCountryField().postValue(country);
                return;
            }
        }
    }
}
