package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

import actions.ObjectCallback;
import callback.ClickHandler;
import androidx.appcompat.content.res.AppCompatResources;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.adapters.TextViewBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.chat.Chat;
import se.velrivik.pitch.utils.ViewBindingsKt;

/**
 * Binds one chat row. Dirty bits: 1 chat, 2 callback, 4 full rebind.
 */
public class ChatItemBinding2 extends ChatItemBinding implements ClickHandler.Listener {
	public static final SparseIntArray viewIdMap;
	public final ConstraintLayout root;
	public final AppCompatTextView messageView;
	public final View.OnClickListener clickListener;
	public long dirtyFlags;
	static {
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.avatar_barrier, 6);
		viewIdMap.put(R.id.date_barrier, 7);
		viewIdMap.put(R.id.bottom_barrier, 8);
		viewIdMap.put(R.id.separator, 9);
	}
	public ChatItemBinding2(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, viewIdMap));
	}
	// Receives the views mapped once by the public constructor.
	private ChatItemBinding2(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (Barrier) bindings[6], (Barrier) bindings[8], (AppCompatTextView) bindings[2], (Barrier) bindings[7], (CircleImageView) bindings[1], (View) bindings[9], (RelativeTimeTextView) bindings[4], (AppCompatTextView) bindings[5]);
		this.dirtyFlags = -1L;
		AppCompatTextView appCompatTextView = ((AppCompatTextView) timeView);
		appCompatTextView.setTag(null);
		CircleImageView circleImageView = ((CircleImageView) avatarView);
		circleImageView.setTag(null);
		ConstraintLayout constraintLayout = ((ConstraintLayout) bindings[0]);
		this.root = constraintLayout;
		constraintLayout.setTag(null);
		AppCompatTextView appCompatTextView2 = ((AppCompatTextView) bindings[3]);
		this.messageView = appCompatTextView2;
		appCompatTextView2.setTag(null);
		RelativeTimeTextView relativeTimeTextView = ((RelativeTimeTextView) footerView);
		relativeTimeTextView.setTag(null);
		AppCompatTextView appCompatTextView3 = ((AppCompatTextView) badgeView);
		appCompatTextView3.setTag(null);
		view.setTag(R.id.dataBinding, this);
		this.clickListener = new ClickHandler(this, 1);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags == 0) return false;
			else return true;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean setVariablereturn = true;

		// Id 66 is the chat and id 118 is the callback. Any other id returns false.
		if (variableId == 66) {
			Chat varChat = (Chat) object;
			tagView = varChat;
			synchronized (this) {
				dirtyFlags = dirtyFlags | 1L;
			}
			notifyPropertyChanged(66);
			requestRebind();
		} else {
			if (variableId != 118) setVariablereturn = false;
			else {
				ObjectCallback varChatItemCallback = (ObjectCallback) object;
				chatCallback = varChatItemCallback;
				synchronized (this) {
					dirtyFlags = dirtyFlags | 2;
				}
				notifyPropertyChanged(118);
				requestRebind();
			}
		}
		return setVariablereturn;
	}

	@Override
	public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
		// No observable fields are registered, so this always returns false.
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int viewId, View view) {
		ObjectCallback chatItemCallbackCallback;
		// The callback and chat are read at click time. A callback change needs no rebind, and a
		// click with no callback does nothing.
		chatItemCallbackCallback = (ObjectCallback) chatCallback;
		Chat chatItemTag = (Chat) (tagView);
		boolean chatItemCallbackCallbackCallbackNonNull;
		chatItemCallbackCallbackCallbackNonNull = (chatItemCallbackCallback != null);
		if (chatItemCallbackCallbackCallbackNonNull) {
			// If no chat has been set, the callback receives null.
			chatItemCallbackCallback.accept(chatItemTag);
		}
	}
	@Override
	public void executeBindings() {
		long l = 0;
		synchronized (this) {
			l = dirtyFlags;
			dirtyFlags = 0L;
		}
		String chatItemConversationObjectsDisplayedMessage = null;
		long chatItemConversationObjectsDisplayedUnreadCount = 0;
		String chatItemConversationObjectsDisplayedAvatarUrl = null;
		Chat chatItemTag = (Chat) tagView;
		Date chatItemConversationObjectsDisplayedDate = null;
		String chatItemConversationObjectsDisplayedTitle = null;
		// 5 is 4|1: a full rebind or a new chat. With no chat, the fields stay null and the count
		// stays 0.
		if ((l & 5) != 0) {
			if (chatItemTag != null) {
				chatItemConversationObjectsDisplayedAvatarUrl = chatItemTag.getDisplayedAvatarUrl();
				chatItemConversationObjectsDisplayedUnreadCount = chatItemTag.getDisplayedUnreadCount();
				chatItemConversationObjectsDisplayedDate = chatItemTag.getDisplayedDate();
				chatItemConversationObjectsDisplayedMessage = chatItemTag.getDisplayedMessage();
				chatItemConversationObjectsDisplayedTitle = chatItemTag.getDisplayedTitle();
			}
		}
		if ((l & 5) != 0) {
			// timeView receives the chat title, not a time.
			TextViewBindingAdapter.setText((AppCompatTextView) timeView, chatItemConversationObjectsDisplayedTitle);
			// The same placeholder drawable is passed for both drawable arguments.
			ViewBindingsKt.loadImage((CircleImageView) avatarView, chatItemConversationObjectsDisplayedAvatarUrl, AppCompatResources.getDrawable(((CircleImageView) avatarView).getContext(), R.drawable.ic_team_logo_placeholder), AppCompatResources.getDrawable(((CircleImageView) avatarView).getContext(), R.drawable.ic_team_logo_placeholder), null, null);
			TextViewBindingAdapter.setText(messageView, chatItemConversationObjectsDisplayedMessage);
			RelativeTimeTextView relativeTimeTextView = (RelativeTimeTextView) footerView;
			Intrinsics.checkNotNullParameter(relativeTimeTextView, "<this>");
			Intrinsics.checkNotNullParameter(chatItemConversationObjectsDisplayedDate, "date");
			relativeTimeTextView.setReferenceTime(chatItemConversationObjectsDisplayedDate.getTime());
			// The unread count goes to badgeView.
			ViewBindingsKt.setDuration((AppCompatTextView) badgeView, chatItemConversationObjectsDisplayedUnreadCount);
		}
		// The listener is attached once, on a full rebind.
		if ((l & 4) != 0)
			root.setOnClickListener(clickListener);
	}
}
