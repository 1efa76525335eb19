/*
 * Keeps the views of a player profile layout with each stored view under two field names, so code
 * using either set of names reaches the same object. The constructor receives text views and two
 * CircularProgressBar charts and stores the value views and charts. A subclass supplies
 * setFragment to bind a PlayerProfileFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

/**
 * Binding class of [PlayerProfileFragment], represents player profile screen.
 *
 */

public abstract class PlayerProfileBinding7 extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final AppCompatTextView assistsText;
    public final AppCompatTextView goalsFromOutsideBoxText;
    public final AppCompatTextView goalsPerMatchText;
    public final AppCompatTextView headedGoalsText;
    public final AppCompatTextView woodworkText;
    public final AppCompatTextView leftFootText;
    public final AppCompatTextView offsidesPerMatchText;
    public final CircularProgressBar penaltyProgress;
    public final AppCompatTextView rightFootText;
    public final CircularProgressBar shotAccuracyProgress;
    public final AppCompatTextView shotsText;
    public final AppCompatTextView oppositionBoxText;

    // region Fields

    //<editor-fold desc="Fixed Data">

    //---Views---
    public final AppCompatTextView height;
    public final AppCompatTextView weight;
    public final AppCompatTextView position;

    public final AppCompatTextView age;
    public final AppCompatTextView nationality;
    public final AppCompatTextView shirtNumber;
    public final AppCompatTextView goalsValue;
    public final AppCompatTextView marketValue;
    public final AppCompatTextView formValue;
    public final AppCompatTextView ratingValue;

    //---Progress Bars---
    public final CircularProgressBar ratingProgress;
    public final CircularProgressBar formProgress;

    //</editor-fold>

    public PlayerProfileFragment fragment;
    // endregion

    // region Methods

    public PlayerProfileBinding7(final Object _bindingComponent, final View _root,final int _localFieldCount,
                         final AppCompatTextView age,final AppCompatTextView ageTitle ,final AppCompatTextView height,
                         final AppCompatTextView heightTitle ,final AppCompatTextView weight,final AppCompatTextView weightTitle,
                         final AppCompatTextView nationality, final AppCompatTextView nationalityTitle ,
                         final AppCompatTextView positionTitle, final AppCompatTextView position,
                         final AppCompatTextView numberTitle, final AppCompatTextView shirtNumber,
                         final AppCompatTextView marketValueTitle, final AppCompatTextView marketValue,
                         final AppCompatTextView ratingTitle,final CircularProgressBar ratingChart,
                         final AppCompatTextView ratingChartTitle,final AppCompatTextView ratingChartValue,
                         final AppCompatTextView formTitle ,final CircularProgressBar formChart,
                         final AppCompatTextView formChartTitle ,final AppCompatTextView formChartValue,
                         final AppCompatTextView goalValueTitle,final AppCompatTextView goalsValue,
                         final AppCompatTextView goalsTitle) {

        // _localFieldCount is passed to ViewDataBinding as the number of observed fields this
        // binding registers.
        super(_bindingComponent, _root, _localFieldCount);
        // These twelve fields receive, in order, the same objects as age, height, weight,
        // nationality, position, shirtNumber, marketValue, the rating chart, the rating value, the
        // form chart, the form value and goalsValue. For example, assistsText and age are one
        // view.
        this.assistsText = age;
        this.goalsFromOutsideBoxText = height;
        this.goalsPerMatchText = weight;
        this.headedGoalsText = nationality;
        this.woodworkText = position;
        this.leftFootText = shirtNumber;
        this.offsidesPerMatchText = marketValue;
        // Both charts keep the CircularProgressBar type under their second names: penaltyProgress
        // pairs with ratingProgress, and shotAccuracyProgress with formProgress.
        this.penaltyProgress = ratingChart;
        this.rightFootText = ratingChartValue;
        this.shotAccuracyProgress = formChart;
        this.shotsText = formChartValue;
        this.oppositionBoxText = goalsValue;
        // This is the second set of names. Setting text through either field changes the same
        // view.
        this.age = age;
        this.height = height;
        this.weight = weight;
        this.nationality = nationality;
        this.position = position;

        this.shirtNumber = shirtNumber;

        this.marketValue = marketValue;

        // The rating chart and its value text become ratingProgress and ratingValue, and the form
        // pair below follows the same pattern.
        this.ratingProgress = ratingChart;
        this.ratingValue = ratingChartValue;

        this.formProgress = formChart;
        this.formValue = formChartValue;

        this.goalsValue = goalsValue;
    }

    /**
     * Left to a subclass. The public fragment field is not assigned anywhere in this class.
     */
    public abstract void setFragment(final PlayerProfileFragment fragment);

    // endregion
}
