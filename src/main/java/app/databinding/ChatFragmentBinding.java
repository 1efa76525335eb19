/*
 * Binds the chat screen to a ChatFragment: from its ChatViewModel it observes a LiveData of
 * reactions and a LiveData of UI state, feeding the reactions to the message RecyclerView and the
 * state to an included view_state layout. Setting the fragment (bit 8) or a full rebind (bit 16)
 * re-reads everything. Observed changes set bit 1 (reactions LiveData), bit 2 (UI state LiveData)
 * or bit 4 (the reactions list's own contents) through onFieldChange. Two ClickHandler listeners
 * route clicks back into _internalCallbackOnClick with source ids 1 and 2, and the included
 * binding shares this binding's lifecycle owner, invalidation and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.adapter.ItemBindingSet;
import callback.ClickHandler;
import app.chat.ChatViewModel;
import app.events.ViewState;
import animation.DeltaDefaultItemAnimator;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.ui.fragment.chat.ChatFragment;
import se.velrivik.pitch.utils.ObservableArrayList;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class ChatFragmentBinding extends ChatBinding implements ClickHandler.Listener {
   public static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps the ids of views without expressions to slots 7 to 12 of the 13-slot bindings array.
    */
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final View.OnClickListener mFeedClickListener;
   public final View.OnClickListener mBackClickListener;
   public final ModelBinding mViewStateBinding;

   static {
      ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(13);
      sIncludes = includes;
      // The layout in slot 4 includes view_state, whose binding is placed in slot 6.
      includes.setIncludes(4, new String[]{"view_state"}, new int[]{6}, new int[]{R.layout.view_state});
      SparseIntArray viewsWithIds = new SparseIntArray();
      sViewsWithIds = viewsWithIds;
      viewsWithIds.put(R.id.appBar, 7);
      sViewsWithIds.put(R.id.guide_progress_margin, 8);
      sViewsWithIds.put(R.id.barrier_vertical, 9);
      sViewsWithIds.put(com.facebook.stetho.R.id.title, 10);
      sViewsWithIds.put(R.id.subtitle, 11);
      sViewsWithIds.put(R.id.answers, 12);
   }

   public ChatFragmentBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 13, sIncludes, sViewsWithIds));
   }

   private ChatFragmentBinding(DataBindingComponent component, View root, Object[] bindings) {
      // Three local fields are reserved, matching the registration ids 0, 1 and 2 used in
      // executeBindings and onFieldChange.
      super(component, root, 3, (FrameLayout)bindings[12], (AppBarLayout)bindings[7], (CircleImageView)bindings[2], (AppCompatImageButton)bindings[1], (Barrier)bindings[9], (RecyclerView)bindings[5], (AppCompatImageView)bindings[3], (Guideline)bindings[8], (AppCompatTextView)bindings[11], (AppCompatTextView)bindings[10]);
      this.mDirtyFlags = -1L;
      this.avatar.setTag(null);
      this.sendButton.setTag(null);
      this.messageList.setTag(null);
      this.emptyIcon.setTag(null);
      ((FrameLayout)bindings[0]).setTag(null);
      ((ConstraintLayout)bindings[4]).setTag(null);
      ModelBinding viewStateBinding = (ModelBinding)bindings[6];
      this.mViewStateBinding = viewStateBinding;
      // The included binding can be absent from the mapped array, hence the check; registering it
      // as contained lets its rebind requests go through this binding.
      if(viewStateBinding != null) {
         setContainedBinding(this.mViewStateBinding);
      }

      root.setTag(R.id.dataBinding, this);
      // Each ClickHandler calls back into _internalCallbackOnClick with its own id, so these
      // listeners never change and only need attaching once.
      this.mFeedClickListener = new ClickHandler(this, 2);
      this.mBackClickListener = new ClickHandler(this, 1);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner owner) {
      super.setLifecycleOwner(owner);
      // Forwarded so the included layout's LiveData observers follow the same lifecycle as this
      // binding.
      this.mViewStateBinding.setLifecycleOwner(owner);
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only the fragment is accepted; storing it sets bit 8, which re-reads the view model, both
      // LiveData values and the adapter.
      if(51 == variableId) {
         this.fragment = (ChatFragment)variable;
         synchronized(this) {
            this.mDirtyFlags |= 8L;
         }

         this.notifyPropertyChanged(51);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   // source 1 goes back, source 2 returns to the feed
   @Override
   public final void _internalCallbackOnClick(int sourceId, View view) {
      if(sourceId != 1) {
         // Pops back to the feed destination without removing the feed itself; nothing happens if
         // no fragment is set.
         if(sourceId == 2) {
            ChatFragment fragment = this.fragment;
            if(fragment != null) {
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
               NavController controller = NavHostFragment.findNavController(fragment);
               kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
               controller.popBackStack(R.id.feed, false);
            }
         }
      } else {
         // Delegates to the activity's back handling; with no fragment, or a fragment not attached
         // to an activity, the click does nothing.
         Fragment fragment = this.fragment;
         if(fragment != null) {
            ComponentActivity activity = fragment.getActivity();
            if(activity != null) {
               activity.onBackPressed();
            }
         }
      }
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ChatFragment fragment = this.fragment;
      ObservableArrayList reactionsValue;
      ViewState viewState;
      ItemBindingSet itemBindingSet;
      // Mask 31 covers every bit. Within it, 29 (bits 1, 4, 8, 16) reloads reactions, 26 (2, 8,
      // 16) reloads the UI state and 24 (8, 16) reloads the adapter. For example, a change inside
      // the list sets only bit 4: 4 & 29 is nonzero, so the reactions path runs, while 4 & 26 and
      // 4 & 24 are zero.
      if((31L & dirtyFlags) != 0L) {
         ChatViewModel viewModel;
         if(fragment != null) {
            viewModel = fragment.getChatViewModel();
         } else {
            viewModel = null;
         }

         if((dirtyFlags & 29L) != 0L) {
            LiveData<ObservableArrayList<Reaction>> reactions;
            if(viewModel != null) {
               reactions = viewModel.getReactions();
            } else {
               reactions = null;
            }

            // Re-registering at id 0 moves observation to the current LiveData and drops the
            // previous one; a null LiveData leaves nothing observed.
            this.updateLiveDataRegistration(0, reactions);
            if(reactions != null) {
               reactionsValue = reactions.getValue();
            } else {
               reactionsValue = null;
            }

            // The list value is observed separately at id 2, so item changes inside the same list,
            // not only a new list, trigger a rebind.
            this.updateRegistration(2, reactionsValue);
         } else {
            reactionsValue = null;
         }

         if((dirtyFlags & 26L) != 0L) {
            LiveData uiState;
            if(viewModel != null) {
               uiState = viewModel.getUiState();
            } else {
               uiState = null;
            }

            this.updateLiveDataRegistration(1, uiState);
            if(uiState != null) {
               viewState = (ViewState)uiState.getValue();
            } else {
               viewState = null;
            }
         } else {
            viewState = null;
         }

         // The adapter value is read but not registered, so it only refreshes on a fragment change
         // or a full rebind.
         itemBindingSet = (dirtyFlags & 24L) != 0L && fragment != null ? (ItemBindingSet)fragment.adapter.getValue() : null;
      } else {
         itemBindingSet = null;
         viewState = null;
         reactionsValue = null;
      }

      // bit 16 is only set by a full rebind
      long initialBind = dirtyFlags & 16L;
      // A fresh animator is created only on a full rebind, so ordinary passes leave the recycler's
      // animator alone.
      DeltaDefaultItemAnimator headerState = initialBind != 0L ? new DeltaDefaultItemAnimator() : null;
      // This one-time setup covers the placeholder avatar, the fixed click listeners and the item
      // animator.
      if(initialBind != 0L) {
         ImageView avatarView = this.avatar;
         ViewBindingsKt.setImageDescription(avatarView, null, null, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatarView.getContext(), R.drawable.chat_opponent_placeholder), null, null, 0);
         this.sendButton.setOnClickListener(this.mBackClickListener);
         ViewBindingsKt.setItemAnimator(this.messageList, headerState, null);
         this.emptyIcon.setOnClickListener(this.mFeedClickListener);
      }

      if((29L & dirtyFlags) != 0L) {
         ViewBindingsKt.updateItems(this.messageList, reactionsValue, false, false);
      }

      if((24L & dirtyFlags) != 0L) {
         ViewBindingsKt.submitRecyclerState(this.messageList, itemBindingSet, null);
      }

      if((dirtyFlags & 26L) != 0L) {
         this.mViewStateBinding.setModel(viewState);
      }

      // Runs the included layout's pending bindings on every pass, after its model may have been
      // replaced above.
      executeBindingsOn(this.mViewStateBinding);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }

      // Pending work in the included layout also counts, so both layouts get flushed.
      if(this.mViewStateBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 16L;
      }

      // The included layout is invalidated as well, so a full rebind reaches its views too.
      this.mViewStateBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returning true makes the framework schedule a rebind. Only fieldId 0 on a registered
      // object marks it dirty, setting bit 1, 2 or 4 for local ids 0, 1 or 2.
      boolean changed = true;
      switch(localFieldId) {
      case 0:
         LiveData liveData = (LiveData)object;
         if(fieldId == 0) {
            changed = true;
         } else {
            changed = false;
         }

         if(changed) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
            }
         }
         break;
      case 1:
         androidx.lifecycle.LiveData uiStateData = (androidx.lifecycle.LiveData)object;
         if(fieldId != 0) {
            return false;
         }

         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }
         break;
      case 2:
         ObservableArrayList reactionsList = (ObservableArrayList)object;
         if(fieldId == 0) {
            changed = true;
         } else {
            changed = false;
         }

         if(changed) {
            synchronized(this) {
               this.mDirtyFlags |= 4L;
            }
         }
         break;
      // Ids that were never registered are ignored.
      default:
         return false;
      }

      return changed;
   }
}
