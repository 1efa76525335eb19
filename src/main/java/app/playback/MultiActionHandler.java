/*
 * Bundles many unrelated callbacks into one class: player listener dispatch, purchase consumption
 * and product details, sign-in and token fetches, PIN key creation, preference observation, the
 * discussion topic menu and PDF page errors. Each constructor stores its two inputs in target and
 * argument and fixes kind; each interface method casts those two fields back to the types of its
 * own action, and methods that serve several actions branch on kind. The fields are final, so an
 * instance serves one action for its whole life. Several failure paths hand an error that
 * tryOnError refuses, because the stream has already ended or been disposed, on to
 * RxJavaPlugins.onError.
 */
package app.playback;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import app.callbacks.AccessTokenFailure;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import app.callbacks.EmitAction;
import di.Pbkdf2KeyDeriver;
import app.data.FeedRepository;
import app.data.PushTokenRepository;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import androidx.appcompat.app.AlertDialog;
import app.discuss.DeleteTopicConfirmListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import app.navigation.directions.ActionDiscussToCreateTopic;
import app.prefs.BasePreferences;
import app.prefs.ListenerRemover;
import app.prefs.SecurePinPreferences;
import app.prefs.PreferenceChangeForwarder;
import app.pipeline.GiftPurchaseManager;
import app.quiz2.Credentials;
import app.quiz2.LoginCallback;
import app.quiz2.TheQGameManager;
import app.quiz2.TheQLoginListener;
import app.quiz2.FirebaseAuthHolder;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import androidx.appcompat.app.AppCompatActivity;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.ReportTopicErrorConsumer;
import app.viewmodel2.ReportTopicSuccessConsumer;

import com.google.android.exoplayer2.ExoPlaybackException;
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
import app.shop.cart.DismissListener;
import se.velrivik.pitch.utils.LogSinksKt;
import se.velrivik.pitch.utils.NavigationUtilsKt;

/**
 * Shared callback whose behaviour is selected by {@link #kind}; {@link #target} and
 * {@link #argument} hold the two captured values of the chosen action.
 */
public final class MultiActionHandler implements ListenerSet.Event,
        ListenerSet.IterationFinishedEvent,
        CompletableOnSubscribe,
        SkuDetailsResponseListener,
        SingleOnSubscribe,
        OnCompleteListener,
        androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener,
        ObservableOnSubscribe , com.github.barteksc.pdfviewer.listener.OnPageErrorListener {

    /** A page of the document viewer's PDF failed: the error dialog offers to load it again. */
    @Override
    public void onPageError(int page, Throwable error) {
        // Only the instance built with a DocumentViewerActivity and a Uri (kind 16) fits these
        // casts; the captured Uri goes to DocumentRetryAction, so a retry works on the document
        // this handler was created for.
        DocumentViewerActivity activity = (DocumentViewerActivity) target;
        // The message and the details shown in the dialog are both built from the same throwable,
        // with the activity as the context for any text.
        DocumentViewerActivity.Companion.showErrorDialog(activity,
                se.velrivik.pitch.utils.MainShellUtilsKt.formatException(error, activity),
                se.velrivik.pitch.utils.MainShellUtilsKt.formatErrorDetails(error, activity),
                new se.velrivik.pitch.ui.activity.DocumentRetryAction(activity, (Uri) argument));
    }


    /**
     * Selects the callback in use: 0 to 8 except 6 go through invoke, 6 through
     * onIterationFinished, 9 and 13 through the completable subscribe, 10 through
     * onSkuDetailsResponse, 11 and 15 through the single subscribe, 12 and 14 through onComplete, 17
     * through onMenuItemClick, and 18 through the observable subscribe. A kind that reaches
     * another method falls into that method's default branch and fails on its casts.
     */
    public final int kind;

    /**
     * First captured value, whose runtime type depends on kind: an EventTime for kinds 1 to 5, 7
     * and 8, the collector for kind 6, a Single emitter for kinds 10 and 14.
     */
    public final Object target;
    /**
     * Second captured value, for example the Uri for kind 16, the purchase token for kind 9 or the
     * fragment for kind 17.
     */
    public final Object argument;

    /**
     * Kind 18: emits the preference's current value right away, so a subscriber gets a value
     * without waiting for a change, then keeps emitting through PreferenceChangeForwarder until
     * disposal.
     */
    @Override
    public void subscribe(ObservableEmitter emitter) {
        BasePreferences.Preference preference = (BasePreferences.Preference) target;
        BasePreferences preferences = (BasePreferences) argument;

        Object value = preference.getValue();

        emitter.onNext(value);

        // The same listener instance is registered here and handed to ListenerRemover, because
        // SharedPreferences unregisters a listener by its identity.
        PreferenceChangeForwarder listener = new PreferenceChangeForwarder(preference, emitter);

        preferences.getPreferences().registerOnSharedPreferenceChangeListener(listener);

        // RxJava runs the cancellable when the subscriber disposes or the stream terminates, so
        // the registration lasts exactly as long as the subscription.
        emitter.setCancellable(new ListenerRemover(preferences, listener));
    }

    /**
     * Kind 9 consumes a purchase by its token; the default branch serves kind 13 and starts the
     * game login with the given credentials.
     */
    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (kind) {
            case 9: {
                GiftPurchaseManager repository = (GiftPurchaseManager) target;
                String purchaseToken = (String) argument;

                com.android.billingclient.api.BillingClient billingClient = repository.getBillingClient();

                // With no billing client, the emitter is neither completed nor failed, so the
                // Completable stays pending.
                if (billingClient != null) {
                    ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();

                    // The outcome of the consume call reaches this Completable through EmitAction,
                    // which receives the emitter wrapped in CompletableEmitterBridge and the
                    // repository.
                    EmitAction consumeListener = new EmitAction(new CompletableEmitterBridge(emitter), repository);
                    // The client answers at once with a not-ready result when it is not connected.
                    billingClient.consumeAsync(consumeParams, consumeListener);
                }
                break;
            }
            default: {
                TheQGameManager manager = (TheQGameManager) target;
                Credentials credentials = (Credentials) argument;

                Activity currentActivity = ActivityTracker.INSTANCE.getCurrentActivity();
                // The login call needs an AppCompatActivity; any other current activity, or none
                // at all, leads to the same failure below.
                AppCompatActivity gamesActivity = (currentActivity instanceof AppCompatActivity) ? (AppCompatActivity) currentActivity : null;

                if (gamesActivity == null) {
                    IllegalArgumentException ex = new IllegalArgumentException("Current activity is not the instance of AppCompatActivity.");

                    LogSinksKt.logger(manager).getWarnSink().logError("TheQ login cannot be started.", ex);

                    // tryOnError returns false once the stream is disposed, so the error goes to
                    // the global handler instead of being lost.
                    if (!emitter.tryOnError(ex)) {
                        RxJavaPlugins.onError(ex);
                    }

                    // Skips the login; the Completable has already failed.
                    break;
                }

                User user = CurrentUser.getUser();
                String fullName;

                // A missing user and a user with a null full name both fall back to the empty
                // string, which passes through the sanitising unchanged.
                if (user == null || (fullName = user.getFullName()) == null) {
                    fullName = "";
                }

                // Matches any single character that is not an underscore, an ASCII digit or an
                // ASCII letter; the pattern is compiled again on each subscribe.
                Pattern nativePattern = Pattern.compile("[^_0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ]");

                // Each disallowed character becomes one underscore, so the length stays the same.
                // For example, "Åsa Berg-Öst" becomes "_sa_Berg__st".
                String firstName = nativePattern.matcher(fullName).replaceAll("_");

                // Keeps the first 20 characters; a 25-character name loses its last 5.
                if (firstName.length() > 20) {
                    firstName = firstName.substring(0, 20);
                }

                // TheQLoginListener receives the manager and the emitter, and the login result
                // reaches the Completable through it.
                TheQKit.getInstance().loginWithFirebase(gamesActivity, credentials.userId, credentials.authToken, firstName, true, new TheQLoginListener(manager, emitter));
                break;
            }
        }
    }

    /**
     * Kind 6: for each flag in events, the EventTime that CollectorEventTimes holds for that type
     * on the collector is copied into a new SparseArray. The listener then gets one Events bundle
     * for the player. With two flags set, the map has exactly two entries, however many other
     * types the collector has recorded.
     */
    @Override
    public void invoke(Object listener, ExoFlags events) {
        AnalyticsCollector hub = (AnalyticsCollector) target;
        com.google.android.exoplayer2.Player player = (com.google.android.exoplayer2.Player) argument;
        AnalyticsListener observer = (AnalyticsListener) listener;

        SparseArray<AnalyticsListener.EventTime> previousOutputs = CollectorEventTimes.of(hub);
        // Sized to the flag count because the loop adds exactly one entry per flag.
        SparseArray newOutputs = new SparseArray<>(events.size());

        for (int i = 0; i < events.size(); i++) {
            com.google.android.exoplayer2.util.Assertions.checkIndex(i, 0, events.size());

            int eventType = events.get(i);
            AnalyticsListener.EventTime eventTime = previousOutputs.get(eventType);

            // A flag with no recorded EventTime throws NullPointerException before the listener is
            // called, so onEvents never sees a flag without its time.
            Objects.requireNonNull(eventTime);

            // SparseArray.append is optimised for keys larger than all existing ones but still
            // places smaller keys correctly.
            newOutputs.append(eventType, eventTime);
        }

        observer.onEvents(player, new AnalyticsListener.Events(events, newOutputs));
    }

    /**
     * Kind 10: response code 0 with a non-null list succeeds with that list; any other code fails
     * the Single with a ForzaException that carries a localised message and the original code.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List purchases) {
        io.reactivex.SingleEmitter emitter = (io.reactivex.SingleEmitter) target;
        GiftPurchaseManager repository = (GiftPurchaseManager) argument;

        int code = billingResult.getResponseCode();

        if (code != 0/*OK*/) {
            Context context = repository.getContext();
            // 1 is the user-cancelled response code
            if (code == 1) {
                code = 1;
            }

            String message;

            // Only code 1 gets the cancelled text; any other nonzero code gets the generic billing
            // text and keeps its own number in the exception.
            if (code == 1) {
                message = context.getString(R.string.cancelled);
            } else {
                message = context.getString(R.string.billing_error);
            }

            ForzaException billingException = new ForzaException(message, code);

            emitter.tryOnError(billingException);
        } else if (purchases != null) {
            emitter.onSuccess(purchases);
        }
    }

    /**
     * Kind 11 fetches the signed-in user's ID token; the default branch serves kind 15 and creates
     * the PIN-protected key pair.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (kind) {
            case 11: {
                FirebaseUser user = (FirebaseUser) target;
                FirebaseAuthHolder repository = (FirebaseAuthHolder) argument;

                // Passing false lets Firebase return the cached token while it is still valid
                // rather than forcing a refresh. Success goes to LoginCallback with the repository
                // and emitter, and failure goes to AccessTokenFailure, which also gets the user.
                user.getIdToken(false).addOnSuccessListener(new LoginCallback(repository, emitter, 1)).addOnFailureListener(new AccessTokenFailure(repository, emitter, user));
                break;
            }
            default: {
                String pin = (String) target;
                PinCodeRepository repository = (PinCodeRepository) argument;

                try {
                    SecureRandom random = new SecureRandom();
                    // A fresh 64-byte salt on each call means creating the same PIN twice yields
                    // different derived keys. The salt is stored below with the encrypted key.
                    byte[] salt = new byte[64];

                    random.nextBytes(salt);

                    char[] pinChars = pin.toCharArray();

                    SecretKey pinKey = Pbkdf2KeyDeriver.INSTANCE.deriveKey(pinChars, salt);

                    // The key pair is a fresh EC pair on the named curve secp256r1, drawn from its
                    // own SecureRandom.
                    ECGenParameterSpec ecParamSpec = new ECGenParameterSpec("secp256r1");
                    KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("EC");

                    keyPairGenerator.initialize(ecParamSpec, new SecureRandom());

                    KeyPair keyPair = keyPairGenerator.generateKeyPair();

                    // The private key's encoded bytes are encrypted by the repository's Aead, with
                    // the PIN-derived key's bytes passed as the second argument.
                    byte[] encryptedPrivateKey = repository.getAead().encrypt(keyPair.getPrivate().getEncoded(), pinKey.getEncoded());

                    String encryptedPrivate = app.crypto.KeyEncoding.encode(encryptedPrivateKey);
                    String saltString = app.crypto.KeyEncoding.encode(salt);

                    BasePreferences.Preference<String> publicKeyPreference = repository.getPreferences().getPublicKey();
                    PublicKey publicKey = keyPair.getPublic();

                    // The public key is stored in encoded form, and a hash of the same key is
                    // stored separately as the PIN key hash.
                    publicKeyPreference.setValue(app.crypto.KeyEncoding.encode(publicKey));

                    SecurePinPreferences preferences = repository.getPreferences();
                    BasePreferences.Preference encodedPublicKeyPreference = preferences.getPinKeyHash();

                    encodedPublicKeyPreference.setValue(app.crypto.KeyEncoding.hash(keyPair.getPublic()));

                    // The encrypted private key and the salt are written as the strings produced
                    // by KeyEncoding.encode.
                    repository.getPreferences().getEncryptedPrivateKey().setValue(encryptedPrivate);
                    repository.getPreferences().getPinPrivateSalt().setValue(saltString);

                    // The enabled flag is written only after all key material is stored, so any
                    // exception in an earlier step leaves it unset by this call.
                    repository.getPreferences().isPinEnabled().setValue(Boolean.TRUE);

                    // The Single succeeds with the new public key.
                    emitter.onSuccess(keyPair.getPublic());
                } catch (Throwable ex) {
                    // Any Throwable is caught, including a missing algorithm or curve, an
                    // encryption failure or a preference write failure; it is logged and then
                    // reported to the emitter.
                    LogSinksKt.logger(repository).error("Pin creation error", ex);

                    if (!emitter.tryOnError(ex)) {
                        RxJavaPlugins.onError(ex);
                    }
                }
                break;
            }
        }
    }

    /**
     * Kinds 0 and 5 cast the listener to Player.EventListener, and every other kind casts it to
     * AnalyticsListener; each kind forwards its two captured values to one listener method.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0: {
                // trackGroups is read from the state when dispatch runs, not when this handler is
                // built.
                PlayerState state = (PlayerState) target;
                TrackSelectionArray selections = (TrackSelectionArray) argument;

                ((com.google.android.exoplayer2.Player.EventListener) listener).onTracksChanged(state.trackGroups, selections);
                break;
            }
            case 1: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final DecoderCounters counters = (DecoderCounters) argument;

                ((AnalyticsListener) listener).onVideoEnabled(eventTime, counters);
                break;
            }
            case 2: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final List metadataList = (List) argument;

                ((AnalyticsListener) listener).onStaticMetadataChanged(eventTime, metadataList);
                break;
            }
            case 3: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final com.google.android.exoplayer2.MediaMetadata mediaItem = (com.google.android.exoplayer2.MediaMetadata) argument;

                ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, mediaItem);
                break;
            }
            case 4: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final com.google.android.exoplayer2.video.VideoSize details = (com.google.android.exoplayer2.video.VideoSize) argument;

                ((AnalyticsListener) listener).onVideoSizeChanged(eventTime, details);
                break;
            }
            case 5: {
                // The EventTime is cast but not passed on, because the EventListener method takes
                // only the commands.
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final com.google.android.exoplayer2.Player.Commands commands = (com.google.android.exoplayer2.Player.Commands) argument;

                ((com.google.android.exoplayer2.Player.EventListener) listener).onAvailableCommandsChanged(commands);
                break;
            }
            case 7: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final ExoPlaybackException error = (ExoPlaybackException) argument;

                ((AnalyticsListener) listener).onPlayerError(eventTime, error);
                break;
            }
            // Serves kind 8, which is built with an EventTime and a decoder name.
            default: {
                final AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
                final String decoderName = (String) argument;

                ((AnalyticsListener) listener).onVideoDecoderReleased(eventTime, decoderName);
                break;
            }
        }
    }

    /**
     * Kind 12 turns an anonymous sign-in task into the signed-in user; the default branch serves
     * kind 14 and turns a token task into the token string.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 12: {
                FirebaseAuthHolder repository = (FirebaseAuthHolder) target;
                SingleEmitter emitter = (SingleEmitter) argument;

                boolean isSuccessful = task.isSuccessful();
                FirebaseUser firebaseUser;

                // The result is read only on success; the task's own exception is not examined,
                // and a plain IllegalArgumentException is sent instead.
                if (isSuccessful) {
                    firebaseUser = ((AuthResult) task.getResult()).getUser();
                } else {
                    firebaseUser = null;
                }

                // A successful task whose result has no user fails the same way as a failed task.
                if (firebaseUser != null) {
                    emitter.onSuccess(firebaseUser);
                } else {
                    LogSinksKt.logger(repository).getWarnSink().log("Firebase Anonymous login was failed.");

                    IllegalArgumentException ex = new IllegalArgumentException();

                    if (!emitter.tryOnError(ex)) {
                        RxJavaPlugins.onError(ex);
                    }
                }
                break;
            }
            default: {
                SingleEmitter emitter = (SingleEmitter) target;
                PushTokenRepository repository = (PushTokenRepository) argument;
                int stateCode = PushTokenRepository.stateCode;

                if (!task.isSuccessful()) {
                    Throwable throwable = task.getException();

                    // A task can fail without an exception, so a fixed-message Throwable makes
                    // sure the Single always fails with a non-null error.
                    if (throwable == null) {
                        throwable = new Throwable("getInstanceId failed");
                    }

                    if (!emitter.tryOnError(throwable)) {
                        RxJavaPlugins.onError(throwable);
                    }
                } else {
                    // A successful task with a null result still fails the Single, with "TOKEN IS
                    // NULL".
                    String token = (String) task.getResult();

                    if (token == null) {
                        Throwable throwable = new Throwable("TOKEN IS NULL");

                        if (!emitter.tryOnError(throwable)) {
                            RxJavaPlugins.onError(throwable);
                        }
                    } else {
                        emitter.onSuccess(token);
                    }
                }
                break;
            }
        }
    }

    /**
     * Kind 17: the delete item asks for confirmation, edit navigates to topic creation, and report
     * sends a report. Any other id returns false so the click can be handled elsewhere. The three
     * known ids return true even when nothing happens, such as a report with a null topic.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        Feed currentTopic = (Feed) target;
        DiscussFragment2 fragment = (DiscussFragment2) argument;

        int itemId = menuItem.getItemId();
        boolean handled = true;

        if (itemId != R.id.delete_topic) {
            if (itemId != R.id.edit_topic) {
                if (itemId != R.id.report_topic) {
                    handled = false;
                } else if (currentTopic != null) {
                    DiscussViewModel discussViewModel = fragment.getModel();

                    // The loading state is raised before the request; ReportTopicSuccessConsumer
                    // and ReportTopicErrorConsumer receive the view model to act on its outcome.
                    discussViewModel.getLoadingState().onNext(Boolean.TRUE);

                    FeedRepository feedRepo = discussViewModel.getFeedRepository();

                    Type topicType = currentTopic.getType();
                    long topicId = currentTopic.getId();

                    // The subscription is stored under the key "reportTopic", and results are
                    // observed on the main thread so the consumers run where the UI can be
                    // updated.
                    discussViewModel.setDisposable("reportTopic", feedRepo.reportFeed(topicType, topicId).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReportTopicSuccessConsumer(discussViewModel), new ReportTopicErrorConsumer(discussViewModel)));
                }
            } else {
                // The current topic, which may be null, is passed to the create-topic destination.
                ActionDiscussToCreateTopic direction = new ActionDiscussToCreateTopic(currentTopic);

                NavController navController = NavHostFragment.findNavController(fragment);

                NavigationUtilsKt.navigateSafe(navController, direction, null);
            }
        } else {
            Context context = fragment.getContext();

            // A fragment with no context shows no dialog but still reports the click as handled.
            if (context != null) {
                String string = context.getString(R.string.are_you_sure_you_want_to_delete_this_topic);
                String closeText = context.getString(R.string.close);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

                if (string != null) {
                    alertDialogBuilder.setMessage(string);
                }

                if (closeText == null) {
                    closeText = context.getString(R.string.close);
                }

                alertDialogBuilder.setNeutralButton(closeText, DismissListener.INSTANCE);

                // Only a confirmation by "yes" reaches DeleteTopicConfirmListener; "no" and "close"
                // just dismiss the dialog.
                alertDialogBuilder.setPositiveButton(R.string.yes, new DeleteTopicConfirmListener(currentTopic, fragment));

                alertDialogBuilder.setNegativeButton(R.string.no, null);

                alertDialogBuilder.show();
            }
        }

        return handled;
    }

    /**
     * Kind 14: the push token task's outcome goes to this emitter.
     */
    public MultiActionHandler(SingleEmitter emitter, PushTokenRepository repository) {
        kind = 14;
        this.target = emitter;
        argument = repository;
    }

    /**
     * Kind 10: product details outcome goes to this emitter; this constructor takes the emitter
     * from the older RxJava package.
     */
    public MultiActionHandler(io.reactivex.SingleEmitter emitter, GiftPurchaseManager repository) {
        kind = 10;
        this.target = emitter;
        argument = repository;
    }

    /**
     * Kind 18: observes one preference from this preferences store.
     */
    public MultiActionHandler(BasePreferences.Preference preference, BasePreferences preferences) {
        kind = 18;
        this.target = preference;
        argument = preferences;
    }

    /**
     * Kind 0: track change dispatch reading the given player state.
     */
    public MultiActionHandler(PlayerState state, TrackSelectionArray selections) {
        kind = 0;
        this.target = state;
        argument = selections;
    }

    /**
     * Kind 6: per-iteration event bundles for the given player.
     */
    public MultiActionHandler(AnalyticsCollector hub, com.google.android.exoplayer2.Player player) {
        kind = 6;
        this.target = hub;
        argument = player;
    }

    /**
     * The EventTime constructors differ only in their second parameter type, so the static type of
     * that argument picks the kind, and a bare null second argument does not compile.
     */
    public MultiActionHandler(AnalyticsListener.EventTime eventTime, ExoPlaybackException error) {
        kind = 7;
        this.target = eventTime;
        argument = error;
    }

    public MultiActionHandler(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.Player.Commands commands) {
        kind = 5;
        this.target = eventTime;
        argument = commands;
    }

    public MultiActionHandler(AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.video.VideoSize details) {
        kind = 4;
        this.target = eventTime;
        argument = details;
    }

    public MultiActionHandler(AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
        kind = 1;
        this.target = eventTime;
        argument = counters;
    }

    public MultiActionHandler(AnalyticsListener.EventTime eventTime, String decoderName) {
        kind = 8;
        this.target = eventTime;
        argument = decoderName;
    }

    public MultiActionHandler(AnalyticsListener.EventTime eventTime, List metadataList) {
        kind = 2;
        this.target = eventTime;
        argument = metadataList;
    }

    /**
     * Kind 15: creates key material protected by this PIN.
     */
    public MultiActionHandler(String pin, PinCodeRepository repository) {
        kind = 15;
        this.target = pin;
        argument = repository;
    }

    /**
     * Kind 17: menu actions for this topic within this fragment.
     */
    public MultiActionHandler(Feed feed, DiscussFragment2 fragment) {
        kind = 17;
        this.target = feed;
        argument = fragment;
    }

    /**
     * Kind 16: page error handling for this viewer and document.
     */
    public MultiActionHandler(DocumentViewerActivity activity, Uri uri) {
        kind = 16;
        this.target = activity;
        argument = uri;
    }

    /**
     * Kind 11: fetches this user's ID token. The parameter order alone separates it from the kind
     * 12 constructor, which takes the repository first.
     */
    public MultiActionHandler(FirebaseUser user, FirebaseAuthHolder repository) {
        kind = 11;
        this.target = user;
        argument = repository;
    }

    /**
     * Kind 9: consumes the purchase with this token; the parameter order separates it from the
     * kind 10 constructor.
     */
    public MultiActionHandler(GiftPurchaseManager repository, String purchaseToken) {
        kind = 9;
        this.target = repository;
        argument = purchaseToken;
    }

    public MultiActionHandler(FirebaseAuthHolder repository, SingleEmitter emitter) {
        kind = 12;
        this.target = repository;
        argument = emitter;
    }

    /**
     * Kind 13: game login with these credentials.
     */
    public MultiActionHandler(TheQGameManager manager, Credentials credentials) {
        kind = 13;
        this.target = manager;
        argument = credentials;
    }
}
