/*
 * Packs seven completion side effects into one RxJava Action: each constructor fixes kind to match
 * its target's type, and run casts the target back and performs that kind's step. Most steps reset
 * a loading or sending indicator; the others clear stored tokens, return a quiz game to idle, or
 * delete cached attachment files. Kind and target are final and each constructor pairs them, so
 * the cast in run matches the constructor used.
 */
package app.quiz2;

import io.reactivex.rxjava3.functions.Action;

import app.chat.ChatViewModel;
import app.data.UserSessionRepository;
import app.onboarding3.LoginViewModel;
import kotlin.io.FilesKt;
import app.viewmodel2.TopicViewModel;

import app.mail.MailVerificationViewModel;

import kotlin.jvm.internal.Intrinsics;

import se.velrivik.pitch.utils.SmaAttachmentRepository;

import java.io.File;

public final class DeferredAction implements Action {
    /**
     * Kind codes: 0 game manager, 1 session repository, 2 chat, 3 attachments, 4 topic, 5 login, 6
     * mail verification.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                TheQGameManager gameManager = (TheQGameManager) this.target;
                Intrinsics.checkNotNullParameter(gameManager, "this$0");
                // The refresh flag is cleared before idle is pushed, so a subscriber reacting
                // synchronously to idle already sees no refresh pending.
                gameManager.getRefreshRequested().set(false);
                gameManager.getGameSubject().onNext(QuizState.QuizStateIdle.INSTANCE);
                return;
            case 1:
                UserSessionRepository sessionRepository = (UserSessionRepository) this.target;
                Intrinsics.checkNotNullParameter(sessionRepository, "this$0");
                sessionRepository.getAuthApi().getTokenStore().clear();
                return;
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                chatViewModel.showConfirmLoading();
                return;
            case 3:
                SmaAttachmentRepository attachmentRepository = (SmaAttachmentRepository) this.target;
                Intrinsics.checkNotNullParameter(attachmentRepository, "this$0");
                // Removes the sma folder under the app's data directory with everything in it; the
                // boolean result is ignored, so a failed or partial deletion goes unreported.
                FilesKt.deleteRecursively(new File(attachmentRepository.getContext().getApplicationInfo().dataDir, "sma"));
                return;
            case 4:
                TopicViewModel topicViewModel = (TopicViewModel) this.target;
                Intrinsics.checkNotNullParameter(topicViewModel, "this$0");
                topicViewModel.getCommentSending().onNext(Boolean.FALSE);
                return;
            case 5:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                loginViewModel.getLoading().postValue(Boolean.FALSE);
                return;
            // Only kind 6, set by the MailVerificationViewModel constructor, reaches this branch.
            default:
                MailVerificationViewModel verificationViewModel = (MailVerificationViewModel) this.target;
                Intrinsics.checkNotNullParameter(verificationViewModel, "this$0");
                verificationViewModel.loading.postValue(Boolean.FALSE);
                return;
        }
    }

    public DeferredAction(ChatViewModel target) {
        this.kind = 2;
        this.target = target;
    }

    public DeferredAction(TopicViewModel target) {
        this.kind = 4;
        this.target = target;
    }

    public DeferredAction(LoginViewModel target) {
        this.kind = 5;
        this.target = target;
    }

    public DeferredAction(UserSessionRepository target) {
        this.kind = 1;
        this.target = target;
    }

    public DeferredAction(MailVerificationViewModel target) {
        this.kind = 6;
        this.target = target;
    }

    public DeferredAction(SmaAttachmentRepository target) {
        this.kind = 3;
        this.target = target;
    }

    public DeferredAction(TheQGameManager target) {
        this.kind = 0;
        this.target = target;
    }
}
