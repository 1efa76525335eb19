package app.playback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.AuthOutcome;
import app.auth.AuthUser;
import app.billing.BillingOutcome;
import app.billing.BillingOutcomes;
import app.billing.ConsumeCall;
import app.billing.ConsumeRequest;
import app.billing.ConsumeTimeout;
import app.billing.PurchasesListener;
import app.callbacks.AccessTokenFailure;
import app.callbacks.AnalyticsHub;
import app.callbacks.AnalyticsObserver;
import app.callbacks.EmitAction;
import app.completable.CompletableMaker;
import app.crypto.KeyDerivation;
import app.data.FeedRepository;
import app.data.PushTokenRepository;
import app.decoder.DecoderStats;
import app.dialog.AlertBuilder;
import app.discuss.MuteOptionSelectListener;
import app.listeners.EventFlags;
import app.listeners.ListenerQueue;
import app.navigation.directions.ActionDiscussToCreateTopic;
import app.observable.ObservableMaker;
import app.plugins.ErrorReporter;
import app.prefs.BasePreferences;
import app.prefs.ListenerRemover;
import app.prefs.PinPreferences;
import app.prefs.PreferenceChangeForwarder;
import app.purchase.BillingErrorCodes;
import app.purchase.GiftPurchaseRepository;
import app.quiz2.Credentials;
import app.quiz2.LoginCallback;
import app.quiz2.TheQGameManager;
import app.quiz2.TheQLoginListener;
import app.data.UserRepository;
import app.rx.CompletableSink;
import app.rx.CompletableStart;
import app.rx.ObservableSink;
import app.rx.ObservableStart;
import app.rx.SingleSink;
import app.rx.SingleStart;
import app.schedulers.MainThread;
import app.single.SingleMaker;
import app.subscribe.Subscriptions;
import app.tracks.TrackSelectionSet;
import app.ui.CompatActivity;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.ReportTopicErrorConsumer;
import app.viewmodel2.ReportTopicSuccessConsumer;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.ECGenParameterSpec;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import javax.crypto.SecretKey;

import live.stream.theq.theqkit.TheQKit;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.ForzaException;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;
import se.velrivik.pitch.ui.activity.DocumentViewerActivity;
import se.velrivik.pitch.ui.fragment.discuss.DiscussFragment2;
import se.velrivik.pitch.utils.ActivityTracker;
import se.velrivik.pitch.utils.DismissListener;
import se.velrivik.pitch.utils.NavigationUtils;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} and
 * {@link #argument} hold the two captured values of the chosen action.
 */
public final class MultiActionHandler implements ListenerQueue.Event,
        ListenerQueue.IterationEvent,
        CompletableStart,
        PurchasesListener,
        SingleStart,
        OnCompleteListener,
        androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        ObservableStart , com.github.barteksc.pdfviewer.listener.OnPageErrorListener {

    /** A page of the document viewer's PDF failed: the error dialog offers to load it again. */
    @Override
    public void onPageError(int page, Throwable error) {
        DocumentViewerActivity activity = (DocumentViewerActivity) target;
        DocumentViewerActivity.Companion.showErrorDialog(activity,
                se.velrivik.pitch.utils.MainShellUtilsKt.formatException(error, activity),
                se.velrivik.pitch.utils.MainShellUtilsKt.formatErrorDetails(error, activity),
                new se.velrivik.pitch.ui.activity.DocumentRetryAction(activity, (Uri) argument));
    }


    /**
     * Selects the callback in use: 0 to 8 except 6 go through invoke, 6 through
     * onIterationFinished, 9 and 13 through the completable subscribe, 10 through
     * onPurchasesUpdated, 11 and 15 through the single subscribe, 12 and 14 through onComplete, 17
     * through onMenuItemClick, and 18 through the observable subscribe. A kind that reaches
     * another method falls into that method's default branch and fails on its casts.
     */
    public final int kind;

    public final Object target;
    public final Object argument;

    /**
     * Emits the preference's current value before listening, so a subscriber always starts with a
     * value. Later changes arrive through the registered listener, and cancelling the subscription
     * unregisters it.
     */
    @Override
    public void subscribe(ObservableSink emitter) {
        BasePreferences.Preference preference = (BasePreferences.Preference) target;
        BasePreferences preferences = (BasePreferences) argument;

        Object value = preference.getValue();
        ObservableMaker.Relay relay = (ObservableMaker.Relay) emitter;

        relay.next(value);

        PreferenceChangeForwarder listener = new PreferenceChangeForwarder(preference, emitter);

        preferences.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);

        relay.setCancellation(new ListenerRemover(preferences, listener));
    }

    @Override
    public void subscribe(CompletableSink emitter) {
        switch (kind) {
            case 9: {
                GiftPurchaseRepository repository = (GiftPurchaseRepository) target;
                String purchaseToken = (String) argument;

                com.android.billingclient.api.a_2 billingClient = repository.billingClient;

                if (billingClient != null) {
                    ConsumeRequest consumeParams = new ConsumeRequest();

                    consumeParams.purchaseToken = purchaseToken;

                    EmitAction consumeListener = new EmitAction(emitter, repository);
                    com.android.billingclient.api.b_2 client = (com.android.billingclient.api.b_2) billingClient;

                    // A client for which b() is false gets a notReady result at once, and no
                    // consume call is made.
                    if (!client.b()) {
                        consumeListener.onConsumeResponse(BillingOutcomes.notReady, consumeParams.purchaseToken);
                    } else if (client.h(new ConsumeCall(client, consumeParams, consumeListener), 30000L, new ConsumeTimeout(consumeListener, consumeParams)) == null) {
                        consumeListener.onConsumeResponse(client.f(), consumeParams.purchaseToken);
                    }
                }
                break;
            }
            default: {
                TheQGameManager manager = (TheQGameManager) target;
                Credentials credentials = (Credentials) argument;

                Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
                CompatActivity gamesActivity = (currentActivity instanceof CompatActivity) ? (CompatActivity) currentActivity : null;

                // The TheQ login needs a CompatActivity in the foreground. Without one, the
                // completable fails with IllegalArgumentException and no login is attempted.
                if (gamesActivity == null) {
                    IllegalArgumentException ex = new IllegalArgumentException("Current activity is not the instance of AppCompatActivity.");

                    NavigationUtils.logger(manager).warn.log("TheQ login cannot be started.", ex);

                    if (!((CompletableMaker.Relay) emitter).tryError(ex)) {
                        ErrorReporter.report(ex);
                    }

                    break;
                }

                User user = CurrentUser.getUser();
                String fullName;

                if (user == null || (fullName = user.getFullName()) == null) {
                    fullName = "";
                }

                // Every character except an ASCII letter, a digit or an underscore becomes "_".
                // For example, "Ana María" becomes "Ana_Mar_a".
                Pattern nativePattern = Pattern.compile("[^_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]");

                String firstName = nativePattern.matcher(fullName).replaceAll("_");

                // Names are cut to their first 20 characters after the replacement. A missing user
                // or full name gives an empty string.
                if (firstName.length() > 20) {
                    firstName = firstName.substring(0, 20);
                }

                TheQKit.Companion.getInstance().loginWithFirebase(gamesActivity, credentials.userId, credentials.authToken, firstName, true, new TheQLoginListener(manager, emitter));
                break;
            }
        }
    }

    @Override
    public void onIterationFinished(Object listener, EventFlags events) {
        AnalyticsHub hub = (AnalyticsHub) target;
        com.google.android.exoplayer2.r_2 player = (com.google.android.exoplayer2.r_2) argument;
        AnalyticsObserver observer = (AnalyticsObserver) listener;

        SparseArray<AnalyticsObserver.EventMoment> previousOutputs = hub.eventTimes;
        SparseArray newOutputs = new SparseArray<>(events.size());

        for (int i = 0; i < events.size(); i++) {
            com.google.android.exoplayer2.util.a_2.c(i, 0, events.size());

            int eventType = events.flags.keyAt(i);
            AnalyticsObserver.EventMoment eventTime = previousOutputs.get(eventType);

            Objects.requireNonNull(eventTime);

            newOutputs.append(eventType, eventTime);
        }

        // The observer is notified only after every flagged event type has been checked.
        observer.onEvents();
    }

    @Override
    public void onPurchasesUpdated(BillingOutcome billingResult, List purchases) {
        SingleSink emitter = (SingleSink) target;
        GiftPurchaseRepository repository = (GiftPurchaseRepository) argument;

        int code = billingResult.responseCode;

        if (code != 0/*OK*/) {
            Context context = repository.context;
            int defaultCode = BillingErrorCodes.defaultCode;

            // 1 is the user-cancelled response code
            if (code == 1) {
                code = 1;
            }

            String message;

            if (code == 1) {
                message = context.getString(R.string.cancelled);
            } else {
                message = context.getString(R.string.billing_error);
            }

            ForzaException billingException = new ForzaException(message, code);

            ((SingleMaker.Relay) emitter).tryError(billingException);
        } else if (purchases != null) {
            ((SingleMaker.Relay) emitter).succeed(purchases);
        }
    }

    @Override
    public void subscribe(SingleSink emitter) {
        switch (kind) {
            case 11: {
                AuthUser user = (AuthUser) target;
                UserRepository repository = (UserRepository) argument;

                // The Firebase instance comes from the user's own app. LoginCallback handles
                // success, and AccessTokenFailure handles failure.
                FirebaseAuth.getInstance(user.app()).e(user, false).d(new LoginCallback(repository, emitter, 1)).b(new AccessTokenFailure(repository, emitter, user));
                break;
            }
            default: {
                String pin = (String) target;
                PinCodeRepository repository = (PinCodeRepository) argument;

                // Creates a PIN-protected key pair. A fresh 64-byte salt and a secp256r1 EC key
                // pair are made on every call, so repeating it replaces any stored keys.
                try {
                    SecureRandom random = new SecureRandom();
                    byte[] salt = new byte[64];

                    random.nextBytes(salt);

                    KeyDerivation keyDerivation = KeyDerivation.INSTANCE;
                    char[] pinChars = pin.toCharArray();

                    SecretKey pinKey = KeyDerivation.deriveKey(keyDerivation, pinChars, salt, 0, 0, 12);

                    ECGenParameterSpec ecParamSpec = new ECGenParameterSpec("secp256r1");
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");

                    keyPairGenerator.initialize(ecParamSpec, new SecureRandom());

                    KeyPair keyPair = keyPairGenerator.generateKeyPair();

                    // The private key is stored only after encryption with the PIN-derived key. It
                    // can be recovered only with the same PIN and the salt saved below.
                    byte[] encryptedPrivateKey = repository.encryptor.encrypt(keyPair.getPrivate().getEncoded(), pinKey.getEncoded());

                    String encryptedPrivate = androidx.appcompat.widget.i_2.b(encryptedPrivateKey);
                    String saltString = androidx.appcompat.widget.i_2.b(salt);

                    BasePreferences.MutablePreference<String> publicKeyPreference = repository.preferences.publicKey();
                    PublicKey publicKey = keyPair.getPublic();

                    publicKeyPreference.setValue(androidx.appcompat.widget.i_2.r(publicKey));

                    PinPreferences preferences = repository.preferences;
                    BasePreferences.MutablePreference encodedPublicKeyPreference = (BasePreferences.MutablePreference) preferences.encodedPublicKeyDelegate.getValue(preferences, PinPreferences.properties[5]);

                    encodedPublicKeyPreference.setValue(androidx.appcompat.widget.i_2.c(keyPair.getPublic()));

                    // The encrypted private key and the salt are written as the strings produced
                    // by i_2.b.
                    repository.preferences.encryptedPrivateKey().setValue(encryptedPrivate);
                    repository.preferences.salt().setValue(saltString);

                    // Enabled is set last, so an exception in any earlier step leaves the flag
                    // unchanged and the error goes to the emitter.
                    repository.preferences.enabled().setValue(Boolean.TRUE);

                    ((SingleMaker.Relay) emitter).succeed(keyPair.getPublic());
                } catch (Throwable ex) {
                    NavigationUtils.logger(repository).error.log("Pin creation error", ex);

                    // When tryError declines the error, it is passed to ErrorReporter so it is not
                    // lost.
                    if (!((SingleMaker.Relay) emitter).tryError(ex)) {
                        ErrorReporter.report(ex);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0: {
                PlayerState state = (PlayerState) target;
                TrackSelectionSet selections = (TrackSelectionSet) argument;

                ((com.google.android.exoplayer2.r_2.c_2) listener).onTracksChanged(state.trackGroups, selections);
                break;
            }
            case 1: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final DecoderStats counters = (DecoderStats) argument;

                ((AnalyticsObserver) listener).onDecoderEvent();
                break;
            }
            case 2: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final List metadataList = (List) argument;

                ((AnalyticsObserver) listener).onMetadataListChanged();
                break;
            }
            case 3: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final com.google.android.exoplayer2.n_2 mediaItem = (com.google.android.exoplayer2.n_2) argument;

                ((AnalyticsObserver) listener).onMediaItemChanged();
                break;
            }
            case 4: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final MediaDetails details = (MediaDetails) argument;

                ((AnalyticsObserver) listener).onMediaDetailsChanged();
                break;
            }
            case 5: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final com.google.android.exoplayer2.r_2.b_2 commands = (com.google.android.exoplayer2.r_2.b_2) argument;

                ((AnalyticsObserver) listener).onCommandsChanged();
                break;
            }
            case 7: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final PlaybackException error = (PlaybackException) argument;

                ((AnalyticsObserver) listener).onPlayerError();
                break;
            }
            default: {
                final AnalyticsObserver.EventMoment eventTime = (AnalyticsObserver.EventMoment) target;
                final String decoderName = (String) argument;

                ((AnalyticsObserver) listener).onDecoderReleased();
                break;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 12: {
                UserRepository repository = (UserRepository) target;
                SingleSink emitter = (SingleSink) argument;

                // The user is read only from a successful task, so a failed task and a result
                // without a user both take the error path.
                boolean isSuccessful = task.q();
                AuthUser firebaseUser;

                if (isSuccessful) {
                    firebaseUser = ((AuthOutcome) task.m()).user();
                } else {
                    firebaseUser = null;
                }

                if (firebaseUser != null) {
                    ((SingleMaker.Relay) emitter).succeed(firebaseUser);
                } else {
                    NavigationUtils.logger(repository).warn.log("Firebase Anonymous login was failed.");

                    // This exception has no message; the warning logged above is the only
                    // description of the failure.
                    IllegalArgumentException ex = new IllegalArgumentException();

                    if (!((SingleMaker.Relay) emitter).tryError(ex)) {
                        ErrorReporter.report(ex);
                    }
                }
                break;
            }
            default: {
                SingleSink emitter = (SingleSink) target;
                PushTokenRepository repository = (PushTokenRepository) argument;
                int stateCode = PushTokenRepository.stateCode;

                // A failed task without an exception is reported as "getInstanceId failed". A
                // successful task with a null token is also treated as an error.
                if (!task.q()) {
                    Throwable throwable = task.l();

                    if (throwable == null) {
                        throwable = new Throwable("getInstanceId failed");
                    }

                    if (!((SingleMaker.Relay) emitter).tryError(throwable)) {
                        ErrorReporter.report(throwable);
                    }
                } else {
                    String token = (String) task.m();

                    if (token == null) {
                        Throwable throwable = new Throwable("TOKEN IS NULL");

                        if (!((SingleMaker.Relay) emitter).tryError(throwable)) {
                            ErrorReporter.report(throwable);
                        }
                    } else {
                        ((SingleMaker.Relay) emitter).succeed(token);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Feed currentTopic = (Feed) target;
        DiscussFragment2 fragment = (DiscussFragment2) argument;

        int itemId = menuItem.getItemId();
        boolean z = true;

        if (itemId != R.id.delete_topic) {
            if (itemId != R.id.edit_topic) {
                if (itemId != R.id.report_topic) {
                    z = false;
                } else if (currentTopic != null) {
                    DiscussViewModel discussViewModel = fragment.getViewModel();

                    discussViewModel.loadingState.postValue(Boolean.TRUE);

                    FeedRepository feedRepo = discussViewModel.feedRepository();

                    Type topicType = currentTopic.getType();
                    long topicId = currentTopic.getId();

                    // The request is tracked under the key "reportTopic".
                    discussViewModel.track("reportTopic", Subscriptions.attach(feedRepo.api.reportTopic(topicType, topicId).deliverOn(MainThread.scheduler()), new ReportTopicErrorConsumer(discussViewModel), new ReportTopicSuccessConsumer(discussViewModel)));
                }
            } else {
                // Editing opens topic creation with the current topic passed in.
                ActionDiscussToCreateTopic direction = new ActionDiscussToCreateTopic(currentTopic);

                NavController navController = NavHostFragment.findNavController(fragment);

                NavigationUtils.navigate(navController, direction, null, 2);
            }
        } else {
            Context context = fragment.getContext();

            // A fragment without a context shows no dialog, but the click still counts as handled.
            if (context != null) {
                String string = context.getString(R.string.are_you_sure_you_want_to_delete_this_topic);
                String closeText = context.getString(R.string.close);

                AlertBuilder alertDialogBuilder = new AlertBuilder(context);

                if (string != null) {
                    alertDialogBuilder.setMessage(string);
                }

                if (closeText == null) {
                    closeText = context.getString(R.string.close);
                }

                alertDialogBuilder.setPositiveButton(closeText, DismissListener.instance);

                // Only a confirmation by "yes" reaches MuteOptionSelectListener; "no" and "close"
                // just dismiss the dialog.
                alertDialogBuilder.setConfirmButton(R.string.yes, new MuteOptionSelectListener(currentTopic, fragment));

                alertDialogBuilder.setCancelButton(R.string.no, null);

                alertDialogBuilder.show();
            }
        }

        return z;
    }

    public MultiActionHandler(SingleSink emitter, PushTokenRepository repository) {
        kind = 14;
        this.target = emitter;
        argument = repository;
    }

    public MultiActionHandler(SingleSink emitter, GiftPurchaseRepository repository) {
        kind = 10;
        this.target = emitter;
        argument = repository;
    }

    public MultiActionHandler(BasePreferences.Preference preference, BasePreferences preferences) {
        kind = 18;
        this.target = preference;
        argument = preferences;
    }

    public MultiActionHandler(PlayerState state, TrackSelectionSet selections) {
        kind = 0;
        this.target = state;
        argument = selections;
    }

    public MultiActionHandler(AnalyticsHub hub, com.google.android.exoplayer2.r_2 player) {
        kind = 6;
        this.target = hub;
        argument = player;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, PlaybackException error) {
        kind = 7;
        this.target = eventTime;
        argument = error;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, com.google.android.exoplayer2.r_2.b_2 commands) {
        kind = 5;
        this.target = eventTime;
        argument = commands;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, MediaDetails details) {
        kind = 4;
        this.target = eventTime;
        argument = details;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, DecoderStats counters) {
        kind = 1;
        this.target = eventTime;
        argument = counters;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, String decoderName) {
        kind = 8;
        this.target = eventTime;
        argument = decoderName;
    }

    public MultiActionHandler(AnalyticsObserver.EventMoment eventTime, List metadataList) {
        kind = 2;
        this.target = eventTime;
        argument = metadataList;
    }

    public MultiActionHandler(String pin, PinCodeRepository repository) {
        kind = 15;
        this.target = pin;
        argument = repository;
    }

    public MultiActionHandler(Feed feed, DiscussFragment2 fragment) {
        kind = 17;
        this.target = feed;
        argument = fragment;
    }

    public MultiActionHandler(DocumentViewerActivity activity, Uri uri) {
        kind = 16;
        this.target = activity;
        argument = uri;
    }

    public MultiActionHandler(AuthUser user, UserRepository repository) {
        kind = 11;
        this.target = user;
        argument = repository;
    }

    public MultiActionHandler(GiftPurchaseRepository repository, String purchaseToken) {
        kind = 9;
        this.target = repository;
        argument = purchaseToken;
    }

    public MultiActionHandler(UserRepository repository, SingleSink emitter) {
        kind = 12;
        this.target = repository;
        argument = emitter;
    }

    public MultiActionHandler(TheQGameManager manager, Credentials credentials) {
        kind = 13;
        this.target = manager;
        argument = credentials;
    }
}
