/*
 * Base binding for an onboarding step card with a title, subtitle, icon, action text and email and
 * password inputs, each input inside its own TextInputLayout. The constructor stores these views
 * and the content layout after passing the component, root and local field count up to
 * ViewDataBinding. The three abstract methods are the entry points for the chat input state, the
 * step and the loading flag, matching the model, step and loading fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

import app.content.ChatInputState;
import se.velrivik.pitch.model.entities.response.onboarding.Step;

public abstract class OnboardingStepBinding
extends ViewDataBinding {
    public final AppCompatTextView actionView;
    public final MaterialCardView cardRoot;
    public final ConstraintLayout contentLayout;
    public final TextInputLayout emailLayout;
    public final AppCompatEditText emailField;
    public final AppCompatImageView iconView;
    public final AppCompatTextView subtitleView;
    public final TextInputLayout passwordLayout;
    public final AppCompatEditText passwordField;
    public final AppCompatTextView titleView;
    public ChatInputState model;
    public boolean loading;
    public Step step;

    /**
     * Views are stored by argument position: the first TextInputLayout and AppCompatEditText are
     * the email pair and the second are the password pair. The three AppCompatTextViews become
     * title, subtitle and action in that order.
     */
    public OnboardingStepBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView materialCardView, TextInputLayout textInputLayout, AppCompatEditText appCompatEditText, Guideline guideline, Guideline guideline2, Guideline guideline3, Guideline guideline4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, TextInputLayout textInputLayout2, AppCompatEditText appCompatEditText2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView3) {
        super(bindingComponent, view, localFieldCount);
        this.cardRoot = materialCardView;
        this.emailLayout = textInputLayout;
        this.emailField = appCompatEditText;
        this.titleView = appCompatTextView;
        this.subtitleView = appCompatTextView2;
        this.passwordLayout = textInputLayout2;
        this.passwordField = appCompatEditText2;
        this.iconView = appCompatImageView;
        this.contentLayout = constraintLayout;
        this.actionView = appCompatTextView3;
    }

    public abstract void bindModel(ChatInputState model);

    public abstract void bindStep(Step step);

    public abstract void setLoading(boolean loading);
}
