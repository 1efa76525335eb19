/*
 * Abstract data-binding base for a profile editing screen: a subclass passes the inflated views
 * into the constructor, which stores eight of them in final fields so the owning code can reach
 * them directly. mFragment is a public variable slot that this class leaves unset.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import se.velrivik.pitch.ui.fragment.EditProfileFragment;

public abstract class EditProfileBinding extends ViewDataBinding {

    /**
     * Null until assigned from outside, so any code reading it before binding has to expect null.
     */
    public EditProfileFragment mFragment;

    public final AppCompatAutoCompleteTextView cityInput;
    public final MaterialButton saveButton;
    public final MaterialButton cancelButton;
    public final AppCompatEditText nameInput;
    public final AppCompatEditText bioInput;
    public final SwitchMaterial privacySwitch;
    public final ScrollView scrollView;
    public final Toolbar toolbar;

    public EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              AppCompatAutoCompleteTextView cityInput, MaterialButton saveButton,
                              MaterialButton cancelButton, AppCompatEditText nameInput,
                              AppCompatEditText bioInput, SwitchMaterial privacySwitch,
                              AppCompatEditText teamNameInput, ScrollView scrollView,
                              Toolbar toolbar, AppCompatTextView cityInput1) {
        // The base constructor must run before any field is assigned. It receives the binding
        // component, the root view and the number of observed local fields that the subclass
        // tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.cityInput = cityInput;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
        this.nameInput = nameInput;
        this.bioInput = bioInput;
        this.privacySwitch = privacySwitch;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }

}
