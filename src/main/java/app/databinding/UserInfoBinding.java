/*
 * Abstract data-binding base for a user info view. It keeps the name text view and leaves it to a
 * subclass's setUser to supply the user LiveData.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import se.velrivik.pitch.model.entities.response.User;

public abstract class UserInfoBinding extends ViewDataBinding {

    public LiveData<User> user;

    public final AppCompatTextView nameText;

    public UserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           ImageView avatarImage, AppCompatTextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    /**
     * Implementations decide how the LiveData is stored and observed, since nothing here writes
     * the user field.
     */
    public abstract void setUser(LiveData<User> user);

}
