/*
 * Routes one RxJava emission to one of eleven targets. Each constructor overload fixes the
 * target's type and a matching kind code, and accept switches on that code to cast both the target
 * and the value before performing one side effect. Depending on the kind, the value is pushed into
 * a subject, written into a repository or store, or posted to LiveData, or it is ignored while a
 * flag or a refresh is triggered. Nothing is returned, and the consumer holds no state beyond its
 * final kind and target pair.
 */
package app.pipeline;

import java.util.List;

import app.auth.BiometricViewModel;
import app.data.FeedRepository;
import app.data.PublicKeyRepository;
import app.data.StoryRepository;
import app.local.LocalTopic;
import app.mail.MailVerificationViewModel;
import app.prefs.AppPreferences;
import app.quiz.SocialViewModel;
import app.shop.ShopViewModel;
import app.viewmodel2.MatchViewModel;

import se.velrivik.pitch.model.entities.response.ChallengeWithToken;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.model.entities.story.StoryCollection;
import se.velrivik.pitch.repository.biometric.PinCodeRepository;

import io.reactivex.subjects.Subject;

public final class ActionConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructor that ran, so it is always one of 0 to 10 and always matches the
     * runtime type of target; accept depends on this pairing because it casts target without
     * checking.
     */
    public final int kind;
    public final Object target;

    public ActionConsumer(AppPreferences target) {
        this.kind = 6;
        this.target = target;
    }

    public ActionConsumer(MatchViewModel target) {
        this.kind = 7;
        this.target = target;
    }

    public ActionConsumer(BiometricViewModel target) {
        this.kind = 8;
        this.target = target;
    }

    public ActionConsumer(StoryRepository target) {
        this.kind = 3;
        this.target = target;
    }

    public ActionConsumer(PublicKeyRepository target) {
        this.kind = 1;
        this.target = target;
    }

    public ActionConsumer(FeedRepository target) {
        this.kind = 2;
        this.target = target;
    }

    public ActionConsumer(MailVerificationViewModel target) {
        this.kind = 9;
        this.target = target;
    }

    public ActionConsumer(SocialViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public ActionConsumer(ShopViewModel target) {
        this.kind = 10;
        this.target = target;
    }

    public ActionConsumer(PinCodeRepository target) {
        this.kind = 4;
        this.target = target;
    }

    public ActionConsumer(Subject target) {
        this.kind = 0;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        // The default branch serves kind 10, the ShopViewModel constructor, since no constructor
        // produces any other value outside 0 to 9.
        switch (kind) {
            case 0:
                ((Subject) target).onNext((List) value);
                return;
            case 1:
                {
                    PublicKeyRepository repository = (PublicKeyRepository) target;
                    repository.getChallengeSubject().onNext((ChallengeWithToken) value);
                    return;
                }
            case 2:
                {
                    FeedRepository repository = (FeedRepository) target;
                    LocalTopic topic = (LocalTopic) value;
                    // The old flag is read once so that both the new flag and the new count come
                    // from the same state; for example, liked true with 5 likes is stored as liked
                    // false with 4 likes, and liked false with 5 is stored as liked true with 6.
                    boolean liked = topic.getMLiked();
                    // Toggle the like state and adjust the like count accordingly
                    repository.forumStorage.getDao().insert((Object) topic.copy(topic.getId(), topic.getInsertedAt(), topic.getCreatedAt(), !liked, liked ? topic.getMLikes() - 1L : topic.getMLikes() + 1L, topic.getMCommentsCount(), topic.getMTitle(), topic.getMText(), topic.getMViews(), topic.getCommented(), topic.isPremium(),
                            topic.getDuration(), topic.getType(), topic.getMImages(), topic.getMLatestComments(), topic.getMUser(), topic.getOrdering(), topic.getTypeId()));
                    return;
                }
            case 3:
                {
                    StoryRepository repository = (StoryRepository) target;
                    StoryCollection collection = (StoryCollection) value;
                    // Keyed by the collection id, so a later collection with the same id replaces
                    // the earlier entry.
                    repository.getStoryCollectionsById().put(collection.getId(), collection);
                    return;
                }
            case 4:
                {
                    PinCodeRepository repository = (PinCodeRepository) target;
                    // Only the id of the emitted User is kept; the rest of the User object is
                    // discarded.
                    repository.getPinCodeStore().getUserId().setValue(((User) value).getId());
                    return;
                }
            case 5:
                ((SocialViewModel) target).startRefreshing();
                return;
            case 6:
                ((AppPreferences) target).setAreUserNotificationsEnabled(false);
                return;
            case 7:
                ((MatchViewModel) target).getPollsLiveData().postValue((List) value);
                return;
            case 8:
                {
                    BiometricViewModel viewModel = (BiometricViewModel) target;
                    viewModel.getChallengeSubject().onNext((ChallengeWithToken) value);
                    return;
                }
            case 9:
                ((MailVerificationViewModel) target).loading.postValue(Boolean.TRUE);
                return;
            default:
                {
                    ShopViewModel viewModel = (ShopViewModel) target;
                    // Unboxing means the value must be a non-null Boolean; a refresh runs only for
                    // false, and true does nothing.
                    if (!((Boolean) value)) {
                        viewModel.refresh(true, true);
                    }
                    return;
                }
        }
    }
}
