/*
 * Abstract data binding for the main activity's layout. The constructor hands the binding object,
 * root view and int to ViewDataBinding and stores six of the given views in public final fields,
 * which the getters return unchanged. mActivity is a plain mutable field, and setActivity is left
 * to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public MainActivity mActivity;
    public final CircleImageView mainAvatar;
    public final ConstraintLayout mainCurrency;
    public final CircularProgressBar mainCurrencyIndicator;
    public final TextView mainCurrencyText;
    public final BottomNavigationView navigationView;

    /**
     * Views are matched to fields only by argument position, so the two ConstraintLayout
     * parameters must come in order: the first becomes mainCurrency and the last becomes
     * contentLayout.
     */
    public ActivityMainBinding(Object obj, View view, int i, FrameLayout frameLayout, BottomNavigationView bottomNavigationView, CircleImageView circleImageView, ConstraintLayout constraintLayout, TextView textView, CircularProgressBar circularProgressBar, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout2) {
        super(obj, view, i);
        this.navigationView = bottomNavigationView;
        this.mainAvatar = circleImageView;
        this.mainCurrency = constraintLayout;
        this.mainCurrencyText = textView;
        this.mainCurrencyIndicator = circularProgressBar;
        this.contentLayout = constraintLayout2;
    }

    /** The bottom navigation bar (id bottomNavigation). */
    public BottomNavigationView getBottomNavigation() {
        return navigationView;
    }

    /** The chat bubble (id chatBubble). */
    public ConstraintLayout getChatBubble() {
        return mainCurrency;
    }

    /** The chat bubble's message (id chat_bubble_message). */
    public TextView getChatBubbleMessage() {
        return mainCurrencyText;
    }

    /**
     * Implemented by a subclass; nothing in this class assigns mActivity.
     */
    public abstract void setActivity(MainActivity mainActivity);
}
