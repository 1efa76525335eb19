/*
 * Rx Consumer that bundles seven unrelated callbacks. Each constructor fixes kind (0 to 6) and
 * stores one owner, and accept casts both owner and value back according to kind. Kinds 0, 2 and 3
 * take success values: a token response, an auth token and a feed type. Kind 1 takes a channel and
 * kind 5 takes a players list. Kinds 4 and 6 take errors. A value of the wrong type for its kind
 * fails with ClassCastException.
 */
package app.data;

import java.util.List;
import java.util.Objects;

import app.viewmodel2.MatchViewModel;
import app.viewmodel2.PlayersViewModel;
import org.phoenixframework.channels.Channel;
import checkout.AddressViewModel;
import pitch.repo.FilteredFeedDataSource;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import io.reactivex.functions.Consumer;
import se.velrivik.pitch.gwen.model.GwenAuthResponse;
import se.velrivik.pitch.model.GwenAuthError;
import se.velrivik.pitch.model.entities.response.AuthToken;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.utils.BaseViewModel;
import se.velrivik.pitch.utils.LiveDataExtKt;
import se.velrivik.pitch.utils.LogSink;
import se.velrivik.pitch.utils.LoggerKt;
import se.velrivik.pitch.utils.ValueHolder;
import se.velrivik.pitch.utils.NullableValue;
import se.velrivik.pitch.utils.NavigationUtils;
import se.velrivik.pitch.utils.NavigationUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ResultConsumer2 implements Consumer {
    public final Object owner;
    public final int kind;

    public ResultConsumer2(FilteredFeedDataSource owner) {
        this.kind = 3;
        this.owner = owner;
    }

    public ResultConsumer2(PlayersViewModel owner) {
        this.kind = 5;
        this.owner = owner;
    }

    public ResultConsumer2(MatchViewModel owner) {
        this.kind = 4;
        this.owner = owner;
    }

    public ResultConsumer2(SocketRepository owner) {
        this.kind = 1;
        this.owner = owner;
    }

    public ResultConsumer2(UserRepository owner) {
        this.kind = 2;
        this.owner = owner;
    }

    public ResultConsumer2(UserSessionRepository owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ResultConsumer2(AddressViewModel owner) {
        this.kind = 6;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                UserSessionRepository self = (UserSessionRepository) this.owner;
                GwenAuthResponse response = (GwenAuthResponse) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // A response without a token counts as a failure. The previously set token stays
                // in place, and a GwenAuthError is recorded in Crashlytics instead of a success
                // log.
                if (response.getToken() != null) {
                    self.getAuthApi().setGwenAuthToken(response.getToken());
                    LoggerKt.logger(self).getLog().log(Intrinsics.stringPlus("Gwen auth success: ", response));
                    // Only whether the token is blank goes into the log line, never the token
                    // itself; in this branch the token is non-null, so the flag reports only
                    // whether it is empty or whitespace.
                    String logMessage = "Updated gwen token success: gwenEnabled=" + response.getGwenEnabled() + " gwenTokenNullOrBlank=" + (response.getToken() == null || kotlin.text.StringsKt.isBlank(response.getToken()));
                    FirebaseCrashlytics.getInstance().log(logMessage);
                } else {
                    LoggerKt.logger(self).getLog().log("Update gwen token returned null");
                    String message = Intrinsics.stringPlus("Update gwen token returned null: ", response);
                    FirebaseCrashlytics.getInstance().recordException(new GwenAuthError(message, (Throwable) null, 2));
                }
                return;
            }
            case 1: {
                SocketRepository self = (SocketRepository) this.owner;
                Channel updatedChannel = (Channel) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // Each new channel is pushed to the repository's channel subject wrapped in a
                // ValueHolder, so subscribers receive the latest channel.
                self.getChannelSubject().onNext(new ValueHolder<>(updatedChannel));
                return;
            }
            case 2: {
                UserRepository self = (UserRepository) this.owner;
                AuthToken authToken = (AuthToken) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                Intrinsics.checkNotNullExpressionValue(authToken, "it");
                self.saveAuthToken(authToken);
                return;
            }
            case 3: {
                FilteredFeedDataSource self = (FilteredFeedDataSource) this.owner;
                Type updatedType = (Type) value;
                // A null owner fails here with NullPointerException before the filter is touched.
                Objects.requireNonNull(self);
                Intrinsics.checkNotNullParameter(updatedType, "type");
                // The filter is updated before reset(true) runs, so anything the reset reads from
                // the filter already sees the new type.
                self.getTypeFilter().onNext(updatedType);
                self.reset(true);
                return;
            }
            case 4: {
                MatchViewModel self = (MatchViewModel) this.owner;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                LoggerKt.logger(self).getLog()
                        .logError(Intrinsics.stringPlus("Error while getting match details: ", error.getMessage()), error);
                return;
            }
            case 5: {
                PlayersViewModel self = (PlayersViewModel) this.owner;
                List players = (List) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                // The list contents are ignored. Only a pending order change fires a refresh
                // event, and clearing the flag means one change produces one signal.
                if (self.getOrderChanged()) {
                    LiveDataExtKt.signal(self.getRefreshEvents());
                    self.setOrderChanged(false);
                }
                return;
            }
            default: {
                BaseViewModel self = (AddressViewModel) this.owner;
                Throwable error = (Throwable) value;
                Intrinsics.checkNotNullParameter(self, "this$0");
                LogSink logSink = LoggerKt.logger(self).getLog();
                Intrinsics.checkNotNullExpressionValue(error, "error");
                logSink.logError("Default country cannot be received", error);
                // Besides the log entry, the user sees a toast whose text errorMessage builds from
                // the error using the app context.
                NavigationUtils.showToast(self.getAppContext(), NavigationUtilsKt.errorMessage(error, self.getAppContext()));
                return;
            }
        }
    }
}
