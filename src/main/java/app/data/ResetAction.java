/*
 * RxJava Action that performs one of five unrelated steps, chosen by the constructor used. Each
 * constructor stores its target together with a fixed kind, and run casts the target back and
 * calls the matching operation. The steps are leaving a socket channel, clearing shop preferences,
 * showing a confirm loader, or pushing false to a loading or posting subject.
 */
package app.data;

import app.chat.ChatViewModel;
import app.prefs.ShopPreferences;
import app.viewmodel2.DiscussViewModel;
import app.viewmodel2.StoryCommentsViewModel;
import io.reactivex.functions.Action;
import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

public final class ResetAction implements Action {
    public final int kind;
    /**
     * Stored as Object and cast back in run by kind, so each constructor's kind and target type
     * must stay in step with the switch.
     */
    public final Object target;

    public ResetAction(ChatViewModel chatViewModel) {
        this.kind = 2;
        this.target = chatViewModel;
    }

    public ResetAction(StoryCommentsViewModel storyCommentsViewModel) {
        this.kind = 4;
        this.target = storyCommentsViewModel;
    }

    public ResetAction(DiscussViewModel discussViewModel) {
        this.kind = 3;
        this.target = discussViewModel;
    }

    public ResetAction(SocketRepository socketService) {
        this.kind = 0;
        this.target = socketService;
    }

    public ResetAction(UserRepository userRepository) {
        this.kind = 1;
        this.target = userRepository;
    }

    @Override
    public final void run() throws IOException {
        // Kind 4 is the default branch, so any kind outside 0–3 is treated as a
        // StoryCommentsViewModel.
        switch (this.kind) {
            case 0:
                SocketRepository socketService = (SocketRepository) this.target;
                Intrinsics.checkNotNullParameter(socketService, "this$0");
                socketService.leaveChannel();
                return;
            case 1:
                UserRepository userRepository = (UserRepository) this.target;
                int flags = UserRepository.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(userRepository, "this$0");
                // Clears every shop preference held by the ShopPreferences instance obtained for
                // the repository's context.
                ShopPreferences.Companion.getInstance(userRepository.getContext()).clearAll();
                return;
            case 2:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                Intrinsics.checkNotNullParameter(chatViewModel, "this$0");
                chatViewModel.showConfirmLoading();
                return;
            case 3:
                DiscussViewModel discussViewModel = (DiscussViewModel) this.target;
                Intrinsics.checkNotNullParameter(discussViewModel, "this$0");
                // Pushes false to the loading subject, so its observers see loading end.
                discussViewModel.getLoadingState().onNext(Boolean.FALSE);
                return;
            default:
                StoryCommentsViewModel storyCommentsViewModel = (StoryCommentsViewModel) this.target;
                Intrinsics.checkNotNullParameter(storyCommentsViewModel, "this$0");
                storyCommentsViewModel.getPosting().onNext(Boolean.FALSE);
                return;
        }
    }
}
