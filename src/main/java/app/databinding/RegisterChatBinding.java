/*
 * Abstract base for the registration chat screen's binding. Its constructor receives the layout's
 * views and stores most of them twice, under two field names, so both names refer to the same
 * object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment;

public abstract class RegisterChatBinding extends ViewDataBinding {

    // The names the generated binding (and its screen) use for these views and variables.
    public final RecyclerView chatList;
    public final AppCompatImageButton close;
    public final MaterialButton login;
    public final MaterialButton profile;
    public final OnboardingStepBinding progress;
    public final FloatingActionButton retryButton;
    public final AppCompatTextView title;
	/**
	 * Not final and not set by the constructor, so it stays null until assigned.
	 */
	public RegisterChatFragment fragment;
	public final FrameLayout container;
	public final CircleImageView avatar;
	public final RecyclerView recyclerView;
	public final AppCompatImageButton backButton;
	public final CoordinatorLayout coordinator;
	public final MaterialButton sendButton;
	public final MaterialButton attachButton;
	public final OnboardingStepBinding inputLayout;
	public final ProgressBar progressBar;
	public final FloatingActionButton fab;
	public final AppCompatTextView emptyView;
	/**
	 * appBarLayout, both barriers, the guideline and titleView are accepted but not stored.
	 */
	public RegisterChatBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, AppBarLayout appBarLayout, CircleImageView avatar, Barrier avatarBarrier, Barrier dateBarrier, RecyclerView recyclerView, AppCompatImageButton backButton, CoordinatorLayout coordinator, Guideline guideline, MaterialButton sendButton, MaterialButton attachButton, OnboardingStepBinding inputLayout, ProgressBar progressBar, FloatingActionButton fab, AppCompatTextView titleView, AppCompatTextView emptyView) {
		super(bindingComponent, root, localFieldCount);
        // The alias pairs are chatList and recyclerView, close and backButton, login and
        // sendButton, profile and attachButton, progress and inputLayout, and retryButton and fab.
        this.chatList = recyclerView;
        this.close = backButton;
        this.login = sendButton;
        this.profile = attachButton;
        this.progress = inputLayout;
        this.retryButton = fab;
        // title takes the emptyView argument, not titleView, so it is the same view as emptyView.
        this.title = emptyView;
		// container, avatar, coordinator and progressBar are stored under one name only.
		this.container = container;
		this.avatar = avatar;
		this.recyclerView = recyclerView;
		this.backButton = backButton;
		this.coordinator = coordinator;
		this.sendButton = sendButton;
		this.attachButton = attachButton;
		this.inputLayout = inputLayout;
		this.progressBar = progressBar;
		this.fab = fab;
		this.emptyView = emptyView;
	}
}
