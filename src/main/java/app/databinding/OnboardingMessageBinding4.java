/*
 * Abstract base for an onboarding message layout: it holds the avatar, title and body views plus
 * slots for a LiveData list of messages, one message and its index, which a concrete binding fills
 * and binds.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;

public abstract class OnboardingMessageBinding4 extends ViewDataBinding {
   public final CircleImageView avatarView;
   public final AppCompatTextView bodyView;
   public LiveData<List<PostOnboardingMessages.Message>> messagesData;
   public PostOnboardingMessages.Message message;
   public Integer messageIndex;
   public final AppCompatTextView titleView;

   /**
    * The views are fixed at construction; the three variable fields start as null until set.
    */
   public OnboardingMessageBinding4(Object component, View root, int localFieldCount, CircleImageView avatarView, AppCompatTextView titleView, AppCompatTextView bodyView) {
      super(component, root, localFieldCount);
      this.avatarView = avatarView;
      this.titleView = titleView;
      this.bodyView = bodyView;
   }
}
