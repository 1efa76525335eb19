/*
 * Abstract base for a player profile binding. From the views its subclass passes in, it keeps five
 * circular progress rings and one text label, and it holds a fragment variable set through
 * setFragment.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import se.velrivik.pitch.ui.fragment.PlayerProfileFragment;

abstract public class PlayerProfileBinding4 extends ViewDataBinding {
	/**
	 * Of the twelve views, only the five rings (kept in argument order) and the fourth text view
	 * (appCompatTextView4) are stored; the barrier and the other text views are dropped.
	 */
	public PlayerProfileBinding4(Object bindingComponent, View root, int localFieldCount, Barrier barrier, AppCompatTextView appCompatTextView, CircularProgressBar circularProgressBar, AppCompatTextView appCompatTextView2, CircularProgressBar circularProgressBar2, CircularProgressBar circularProgressBar3, CircularProgressBar circularProgressBar4, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, CircularProgressBar circularProgressBar5, AppCompatTextView textView) {
		super(bindingComponent, root, localFieldCount);
		this.ringProgress = circularProgressBar;
		this.ringProgressSecond = circularProgressBar2;
		this.ringProgressThird = circularProgressBar3;
		this.ringProgressFourth = circularProgressBar4;
		this.percentLabel = appCompatTextView4;
		this.ringProgressFifth = circularProgressBar5;
	}
	/**
	 * Abstract, so the fragment field below is left for the implementing binding to fill.
	 */
	abstract public void setFragment(PlayerProfileFragment fragment) ;
	public PlayerProfileFragment fragment;
	public final CircularProgressBar ringProgress;
	public final CircularProgressBar ringProgressFifth;
	public final CircularProgressBar ringProgressFourth;
	public final CircularProgressBar ringProgressSecond;
	public final CircularProgressBar ringProgressThird;
	public final AppCompatTextView percentLabel;
}
