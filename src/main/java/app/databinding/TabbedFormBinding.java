/*
 * Abstract binding for a form with two edit texts, a tab layout, a form layout and a fragment
 * container, each exposed as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

abstract public class TabbedFormBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatEditText inscriptionNameEditText;
    public final AppCompatEditText inscriptionNumberEditText;
    public final AppCompatEditText emailField;
    public final LinearLayout formLayout;
    public final FrameLayout fragmentContainer;
    public final AppCompatEditText passwordField;
    public final TabLayout tabLayout;

    /**
     * Each edit text is stored under two names: inscriptionNameEditText and emailField are the
     * same view, and so are inscriptionNumberEditText and passwordField. Writing through either
     * name changes one field on screen.
     */
    public TabbedFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText emailField, AppCompatEditText passwordField, TabLayout tabLayout, LinearLayout formLayout, View view, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inscriptionNameEditText = emailField;
        this.inscriptionNumberEditText = passwordField;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.tabLayout = tabLayout;
        this.formLayout = formLayout;
        this.fragmentContainer = fragmentContainer;
    }
}
