/*
 * Abstract holder for a form's input layouts, text fields and buttons, handed in by a subclass
 * constructor. The constructor forwards the component, root and id to ViewDataBinding and keeps
 * the views in public final fields so subclasses and callers reach them directly. Since the class
 * is abstract and declares no methods, the binding work of ViewDataBinding is left to subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.onboarding2.GoldMemberAddressFragment;
import se.velrivik.pitch.ui.custom.NonEditableEditTet;

/**
 * Holds view references and one mutable field only; no LiveData is read or registered here.
 */
public abstract class IdentificationBindingBase extends ViewDataBinding {

    public final AppCompatAutoCompleteTextView firstAutoCompleteInput;
    public final TextInputLayout firstInputLayout;
    public final AppCompatAutoCompleteTextView secondAutoCompleteInput;
    public final TextInputLayout secondInputLayout;
    public final AppCompatImageButton actionImageButton;
    public final MaterialButton submitButton;
    public final NonEditableEditTet nonEditableField;
    public final TextInputLayout birthdayInputLayout;
    public final TextInputLayout emailInputLayout;
    public final AppCompatEditText firstNameEditText;
    public final TextInputLayout firstNameInputLayout;
    public final TextInputLayout tcknInputLayout;
    public GoldMemberAddressFragment viewModel;

    public IdentificationBindingBase(Object component, View v, int id, AppCompatAutoCompleteTextView firstAutoCompleteInput, TextInputLayout firstInputLayout, AppCompatAutoCompleteTextView secondAutoCompleteInput, TextInputLayout secondInputLayout, AppCompatImageButton actionImageButton, MaterialButton submitButton, NonEditableEditTet nonEditableField, TextInputLayout birthdayInputLayout, TextInputLayout emailInputLayout, AppCompatEditText firstNameEditText, TextInputLayout lastNameInputLayout, TextInputLayout mobileInputLayout, Guideline guideline, AppCompatTextView tvComment, TextInputLayout tcknInputLayout, AppCompatTextView tvTitle, AppCompatTextView tvWelcomePhrase, ConstraintLayout constraintLayout, TextInputLayout tcknInputLayout2) {
        // id goes in as the base's third argument, the number of observable slots the binding
        // tracks.
        super(component, v, id);
        this.firstAutoCompleteInput =firstAutoCompleteInput;
        this.firstInputLayout =firstInputLayout;
        this.secondAutoCompleteInput =secondAutoCompleteInput;
        this.secondInputLayout =secondInputLayout;
        this.actionImageButton =actionImageButton;
        this.submitButton =submitButton;
        this.nonEditableField =nonEditableField;
        this.birthdayInputLayout =birthdayInputLayout;
        this.emailInputLayout =emailInputLayout;
        this.firstNameEditText =firstNameEditText;
        this.firstNameInputLayout =lastNameInputLayout;
        this.tcknInputLayout =tcknInputLayout2;
    }

}
