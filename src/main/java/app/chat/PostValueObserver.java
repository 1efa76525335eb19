/*
 * Forwards LiveData observations into a MediatorLiveData target, with the kind fixed at
 * construction choosing how each value is converted. Kind 0 turns a comment list into an
 * empty-state screen or a hidden state, kind 1 forwards a ViewState, and any other kind forwards a
 * Boolean. postValue hands the value to the main thread, so onChanged may run on any thread.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.events.EmptyState;
import app.events.HiddenState;
import app.events.ViewState;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.utils.ObservableArrayList;

// Posts a value derived from the observed source to the target, chosen by kind.
public final class PostValueObserver implements Observer {
    public final int kind;
    public final MediatorLiveData target;

    public PostValueObserver(MediatorLiveData target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        MediatorLiveData var = this.target;
        switch (kind) {
            case 0:
                MutableLiveData this_apply = (MutableLiveData) var;
                ObservableArrayList it = (ObservableArrayList) obj;
                Intrinsics.checkNotNullParameter(this_apply, "$this_apply");
                // An empty list shows the placeholder with the no-comments title and invitation
                // text, and any content hides it.
                if (it.isEmpty()) {
                    this_apply.postValue(new EmptyState(null, null, R.string.no_comments_yet, R.string.be_first_to_leave_comment, null, true, R.drawable.ic_wizard_empty_placeholder, R.color.empty_state_title_color, R.color.empty_state_message_color, R.color.empty_state_title_color, R.color.ui_01));
                    return;
                } else {
                    this_apply.postValue(HiddenState.INSTANCE);
                    return;
                }
            case 1:
                MutableLiveData this_apply2 = (MutableLiveData) var;
                ViewState it2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");
                this_apply2.postValue(it2);
                return;
            // Kinds other than 0 and 1 land here and expect a Boolean value, which is forwarded
            // even when null.
            default:
                MutableLiveData this_apply3 = (MutableLiveData) var;
                Boolean it3 = (Boolean) obj;
                Intrinsics.checkNotNullParameter(this_apply3, "$this_apply");
                this_apply3.postValue(it3);
                return;
        }
    }
}
