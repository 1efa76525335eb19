/*
 * Binds one onboarding chat message row: avatar, contact-name title, text body, a time label and a
 * flexbox tied to whether the message is an image. setVariable stores the message, its index or
 * the LiveData list of all messages, sets one dirty bit for each and requests a rebind.
 * executeBindings takes and clears the bits under the lock and updates only the views whose inputs
 * changed. The list is observed as local field 0, so a new list value also marks bit 0x1 through
 * onFieldChange. Bits 0x1, 0x2 and 0x4 stand for list, message and index, and 0x8 for a full
 * invalidate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.flexbox.FlexboxLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;
import java.util.List;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.PostOnboardingMessages;
import se.velrivik.pitch.model.entities.response.onboarding.Reaction;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class OnboardingMessageBinding extends OnboardingMessageBinding4 {

    /**
     * Flexbox at slot 3; setGone receives whether the message type is IMAGE.
     */
    public final FlexboxLayout mboundView3;
    /**
     * Time label at slot 5. It shares the body's visibility and shows the message's insert date.
     */
    public final AppCompatTextView mboundView5;

    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public OnboardingMessageBinding(DataBindingComponent component, View rootView) {
        // No id map is passed, so all six slots come from tagged views.
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 6, null, null));
    }

    private OnboardingMessageBinding(DataBindingComponent component, View rootView, Object[] bindings) {
        super(component, rootView, 1,
                (CircleImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[4]);
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView3 = (FlexboxLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 66 stores the message and sets bit 0x2. A value of another type throws
        // ClassCastException at the cast.
        if (66 == variableId) {
            this.message = (PostOnboardingMessages.Message) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(66);
            requestRebind();
        } else if (158 == variableId) {
            this.messageIndex = (Integer) variable;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(158);
            requestRebind();
        } else if (79 != variableId) {
            variableSet = false;
        } else {
            LiveData<List<PostOnboardingMessages.Message>> data = (LiveData<List<PostOnboardingMessages.Message>>) variable;
            // Moves observation of local field 0 from the old LiveData to data, so later list
            // values reach onChangeMessagesData.
            updateLiveDataRegistration(0, data);
            this.messagesData = data;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(79);
            requestRebind();
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock. Bits set by a setVariable call during this pass
            // then stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PostOnboardingMessages.Message message = this.message;
        Integer messageIndex = this.messageIndex;
        LiveData<List<PostOnboardingMessages.Message>> list = this.messagesData;
        boolean hideText = true;
        String contactName;
        boolean avatarUrlMissing;
        boolean textMissing;
        boolean isImage;
        int avatarVisibility;
        Date date;
        String text;
        String avatarUrl;
        // 0xB covers list, message and full invalidate, which are the inputs that avatar
        // visibility depends on.
        if ((dirtyFlags & 0xBL) != 0L) {
            // 0xA is message or full invalidate; the message fields are read again only then.
            long messageDirty = dirtyFlags & 0xAL;
            if (messageDirty != 0L) {
                Reaction.Type type;
                if (message != null) {
                    contactName = message.getContactName();
                    avatarUrl = message.getContactAvatarUrl();
                    date = message.getInsertedAt();
                    text = message.getText();
                    type = message.getType();
                } else {
                    type = null;
                    contactName = null;
                    avatarUrl = null;
                    date = null;
                    text = null;
                }
                avatarUrlMissing = avatarUrl == null;
                textMissing = text == null;
                isImage = type == Reaction.Type.IMAGE;
                // Records the avatar URL as missing (0x200) or present (0x100). Bit 0x200 later
                // selects the corrected URL.
                if (messageDirty != 0L) {
                    if (avatarUrlMissing) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // Records the text as missing (0x20) or present (0x10). Bit 0x10 later enables the
                // blank check.
                if ((dirtyFlags & 0xAL) != 0L) {
                    if (textMissing) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                isImage = false;
                contactName = null;
                avatarUrl = null;
                date = null;
                text = null;
                avatarUrlMissing = false;
                textMissing = false;
            }
            List<PostOnboardingMessages.Message> messages;
            if (list != null) {
                messages = list.getValue();
            } else {
                messages = null;
            }
            int size;
            int index;
            if (messages != null) {
                size = messages.size();
                index = messages.indexOf(message);
            } else {
                index = 0;
                size = 0;
            }
            // With no list, index 0 and size 0 give 0 == -1, so the message is not last. indexOf
            // returns -1 for a message that is not in the list, so with an empty list -1 == -1
            // counts it as last. With three messages and the message at index 2, 2 == 2 also
            // counts it as last.
            boolean isLastMessage = index == size - 1;
            if ((dirtyFlags & 0xBL) != 0L) {
                if (isLastMessage) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // the avatar is only shown next to the last message
            avatarVisibility = isLastMessage ? 0 : 4;
        } else {
            // These values are not applied, because the 0xB guard at the end skips the avatar
            // visibility.
            avatarVisibility = 0;
            isImage = false;
            date = null;
            contactName = null;
            avatarUrl = null;
            avatarUrlMissing = false;
            textMissing = false;
            text = null;
        }
        int gone = 8;
        long indexDirty = dirtyFlags & 0xCL;
        int titleVisibility;
        if (indexDirty != 0L) {
            // safeUnbox maps a null index to 0, so a null index shows the title just like the
            // first message.
            boolean isFirstMessage = ViewDataBinding.safeUnbox(messageIndex) == 0;
            if (indexDirty != 0L) {
                if (isFirstMessage) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // The title is gone (8) for every index except 0, and visible (0) for index 0.
            if (!isFirstMessage) {
                titleVisibility = 8;
            } else {
                titleVisibility = 0;
            }
        } else {
            titleVisibility = 0;
        }
        // Falls back to the message's corrected avatar URL only when the plain URL was null. With
        // a null message it stays null.
        String correctedAvatarUrl = (dirtyFlags & 0x200L) != 0L && message != null
                ? message.getContactAvatarUrlCorrected() : null;
        boolean empty;
        // Runs only when text is present. "  " trims to empty and hides the body; "Hi" keeps it
        // shown.
        if ((dirtyFlags & 0x10L) != 0L) {
            String trimmed;
            if (text != null) {
                trimmed = text.trim();
            } else {
                trimmed = null;
            }
            if (trimmed != null) {
                empty = trimmed.isEmpty();
            } else {
                empty = false;
            }
        } else {
            empty = false;
        }
        long textDirty = dirtyFlags & 0xAL;
        int textVisibility;
        if (textDirty != 0L) {
            // hideText starts true, so null text hides both the body and the time label. Otherwise
            // hideText is the blank-check result.
            if (!textMissing) {
                hideText = empty;
            }
            // Swaps in the corrected URL computed above when the original URL was missing.
            if (avatarUrlMissing) {
                avatarUrl = correctedAvatarUrl;
            }
            if (textDirty != 0L) {
                if (hideText) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // 0 is visible and 8 is gone, and the value is shared by the body and the time label.
            textVisibility = !hideText ? 0 : gone;
        } else {
            textVisibility = 0;
            avatarUrl = null;
        }
        // Avatar visibility also follows list changes (0x1), not only message changes.
        if ((dirtyFlags & 0xBL) != 0L) {
            this.avatarView.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xAL) != 0L) {
            ImageView avatar = this.avatarView;
            // Loads avatarUrl into the avatar with the president placeholder drawable from
            // resources. A null URL is passed on as it is.
            ViewBindingsKt.loadImage(avatar, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(avatar.getContext(), R.drawable.ic_placeholder_president), null, null, null);
            ViewBindingsKt.setGone(this.mboundView3, isImage);
            this.mboundView5.setVisibility(textVisibility);
            // Passes the insert date and the two patterns "h:mm" and "HH:mm" to setDate.
            ViewBindingsKt.setDate(this.mboundView5, date, "h:mm", "HH:mm", null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contactName);
            this.bodyView.setVisibility(textVisibility);
            ViewBindingsKt.setHtmlText(this.bodyView, text, null);
        }
        // Title visibility updates only on an index change or a full invalidate.
        if ((dirtyFlags & 0xCL) != 0L) {
            this.titleView.setVisibility(titleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits instead of ORing them. Every mask that executeBindings checks
            // contains 0x8, so no view is skipped.
            dirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the messages LiveData, is observed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeMessagesData((LiveData<List<PostOnboardingMessages.Message>>) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeMessagesData(LiveData<List<PostOnboardingMessages.Message>> list, int fieldId) {
        // Only fieldId 0, the whole-object change a LiveData value reports, marks the list dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            // Returning true makes the binding schedule a rebind, in which bit 0x1 recomputes the
            // avatar visibility.
            return true;
        }
    }
}
