/*
 * Routes LiveData changes to one of four targets fixed at construction: forwarding a string to a
 * mediator, showing a wrong phone format alert from the login sheet, reposting a boolean to
 * another LiveData, or calling a function. The kind field set by the constructor decides which
 * cast and branch onChanged takes.
 */
package app.inscription;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.auth.v2.LoginBottomSheetFragment;
import se.velrivik.pitch.utils.DialogDismissClickListener;
import se.velrivik.pitch.utils.ObservedMediatorLiveData;

public final class DialogObserver implements Observer {
    public final int kind;
    public final Object target;

    public DialogObserver(ObservedMediatorLiveData observedMediatorLiveData) {
        this.kind = 0;
        this.target = observedMediatorLiveData;
    }

    public DialogObserver(LoginBottomSheetFragment loginBottomSheetFragment) {
        this.kind = 1;
        this.target = loginBottomSheetFragment;
    }

    public DialogObserver(MutableLiveData liveData) {
        this.kind = 2;
        this.target = liveData;
    }

    public DialogObserver(kotlin.jvm.functions.Function1 function) {
        this.kind = 3;
        this.target = function;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ObservedMediatorLiveData observedMediatorLiveData = (ObservedMediatorLiveData) this.target;
                String str = (String) obj;
                // postValue hands the value to the main thread, so the mediator sees it later
                // rather than inside this call.
                observedMediatorLiveData.postValue(str);
                return;
            case 1:
                LoginBottomSheetFragment loginBottomSheetFragment = (LoginBottomSheetFragment) this.target;
                Context context = loginBottomSheetFragment.getContext();
                // A detached fragment has no context, so no dialog is shown in that case.
                if (context != null) {
                    String title = context.getString(R.string.wrong_phone_format);
                    String message = context.getString(R.string.wrong_phone_format_message);
                    String okText = context.getString(R.string.ok);
                    com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(context);
                    if (title != null) {
                        builder.setTitle(title);
                    }
                    if (message != null) {
                        builder.setMessage(message);
                    }
                    // Both button variants use the shared DialogDismissClickListener; the close
                    // string is used only if the ok string is null.
                    if (okText != null) {
                        builder.setPositiveButton(okText, DialogDismissClickListener.INSTANCE);
                    } else {
                        builder.setPositiveButton(context.getString(R.string.close), DialogDismissClickListener.INSTANCE);
                    }
                    builder.show();
                    return;
                }
                return;
            case 2:
                // Reached for kind 2; a null value is passed to postValue as is.
                MutableLiveData liveData = (MutableLiveData) this.target;
                Boolean bool = (Boolean) obj;
                liveData.postValue(bool);
                return;
            default:
                // Any kind other than 0 to 2 lands here, which is kind 3 for the function
                // constructor.
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) this.target;
                function.invoke(obj);
                return;
        }
    }
}
