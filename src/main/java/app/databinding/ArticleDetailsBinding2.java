/*
 * Binds the article details screen to an ArticleDetailsFragment and its CommentsViewModel: a
 * header image from the article's first image, a paged comment list, a comment input with send and
 * submit controls, swipe-to-refresh, a toolbar title and back navigation, and a MultiStateView for
 * the screen state. setVariable stores the fragment, and each observed LiveData reports through
 * onFieldChange; both only set bits in mDirtyFlags and ask for a rebind. executeBindings then
 * takes those bits, re-reads and re-registers only the values whose bits are set, and writes the
 * affected views. View events come back through the four callback methods, which tell their
 * sources apart by the ids given to the listener objects in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;

import java.io.Serializable;
import java.util.List;

import app.adapter.ItemBindingSet;
import app.config.AppConfig;
import app.data.CommentCopyMapper;
import app.data.CommentLikeMapper;
import app.data.FeedRepository;
import app.events.HiddenState;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import androidx.paging.PagedList;
import app.scheduler.MainScheduler;
import app.viewmodel2.CommentAddedHandler;
import app.viewmodel2.CommentErrorHandler;
import app.viewmodel2.CommentsViewModel;
import app.viewmodel2.StateRunnable;
import feed.paging.FeedPagingFactory;
import se.velrivik.pitch.model.CurrentUser;
import se.velrivik.pitch.model.entities.request.CommentRequest;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.ui.activity.MainActivity;
import se.velrivik.pitch.ui.custom.EmojiList;
import se.velrivik.pitch.ui.custom.ForegroundImageView;
import se.velrivik.pitch.ui.fragment.ArticleDetailsFragment;
import se.velrivik.pitch.utils.BindingFragment2;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;
import se.velrivik.pitch.utils.ViewExtensionsKt;

public class ArticleDetailsBinding2 extends app.databinding.ArticleDetailsBinding implements callback.TextChangeHandler.TextCallback, callback.TextChangeHandler2.Callback2, app.generated.callback.ClickHandler.Callback, app.generated.callback.RefreshListener.RefreshCallback {
	@androidx.annotation.NonNull
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
	@androidx.annotation.NonNull
	public final se.velrivik.pitch.ui.custom.ElementsListView listView;
	@androidx.annotation.NonNull
	public final com.kennyc.view.MultiStateView MultiStateView;
	@androidx.annotation.NonNull
	public final se.velrivik.pitch.ui.custom.RoundCornersButton retryButton;
	public final se.velrivik.pitch.utils.TextListener refreshPageChangedCallback;
	public final se.velrivik.pitch.utils.EditorActionHandler textWatcher;
	public final android.view.View.OnClickListener commentClickListener;
	public final android.view.View.OnClickListener shareClickListener;
	public final android.view.View.OnClickListener loadMoreClickListener;
	public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener swipeRefreshListener;
	/**
	 * Starting at -1 marks every bit dirty, but the constructor's invalidateAll narrows it to the
	 * initial 0x200 bit before the first pass.
	 */
	public long mDirtyFlags = -1L;
	public ArticleDetailsBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
		// Collects the ten tagged views of the inflated layout into an array, indexed by the slot
		// numbers the constructor below reads.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
	}
	private ArticleDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
		// Eight local observable fields, matching cases 0 to 7 of onFieldChange; the six views the
		// base class holds are cast from their binding slots.
		super(bindingComponent, root, 8
			, (ForegroundImageView) bindings[1], (EmojiList) bindings[6], (AppCompatEditText) bindings[7]
			, (ConstraintLayout) bindings[5], (MaterialButton) bindings[8], (Toolbar) bindings[2]);
		// Clears the binding tags that mapBindings used to locate each view.
		this.image.setTag(null);
		this.emojis.setTag(null);
		this.commentInput.setTag(null);

		this.MultiStateView = (com.kennyc.view.MultiStateView) bindings[0];
		this.MultiStateView.setTag(null);
		this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3];
		this.refreshLayout.setTag(null);
		this.listView = (se.velrivik.pitch.ui.custom.ElementsListView) bindings[4];
		this.listView.setTag(null);
		this.retryButton = (se.velrivik.pitch.ui.custom.RoundCornersButton) bindings[9];
		this.retryButton.setTag(null);
		this.rootLayout.setTag(null);
		this.submitButton.setTag(null);
		this.toolbar.setTag(null);
		setRootTag(root);
		// listeners
		refreshPageChangedCallback = new callback.TextChangeHandler(this, 3);
		textWatcher = new callback.TextChangeHandler2(this, 4);
		commentClickListener = new app.generated.callback.ClickHandler(this, 5);
		shareClickListener = new app.generated.callback.ClickHandler(this, 1);
		loadMoreClickListener = new app.generated.callback.ClickHandler(this, 6);
		swipeRefreshListener = new app.generated.callback.RefreshListener(this, 2);
		// Queues the first full pass, the only pass that installs listeners and reads the comments
		// config.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x200 is the initial-pass bit; the masks for every observed value include it, so
			// this forces a full rebind, including listener setup.
			mDirtyFlags = 0x200L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit means work is still queued, including a bit left by a change that
			// arrived during a pass.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @androidx.annotation.Nullable java.lang.Object variable)  {
		boolean variableSet = true;
		// Only variable id 51, the fragment, is accepted; any other id leaves the state untouched
		// and returns false.
		if (51 == variableId) {
			this.fragment = (se.velrivik.pitch.ui.fragment.ArticleDetailsFragment) variable;
			synchronized(this) {
				// 0x100 is part of every data mask, so a new fragment makes the next pass re-read
				// everything reachable from it, e.g. the title through 0x301.
				mDirtyFlags |= 0x100L;
			}
			notifyPropertyChanged(51);
			requestRebind();
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		boolean changed = true;
		// Each case marks bit 1 << localFieldId, the id under which executeBindings registered
		// that LiveData; fieldId 0 is a change of the whole value, and any other fieldId is
		// ignored.
		switch (localFieldId) {
			case 0 : {
				androidx.lifecycle.MutableLiveData fragmentTitleRes = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x1L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 1 : {
				LiveData fragmentGetViewModelGetArticle = (LiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x2L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 2 : {
				androidx.lifecycle.MutableLiveData articleImages = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x4L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 3 : {
				LiveData fragmentGetViewModelGetCommentsUiState = (LiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x8L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 4 : {
				LiveData currentUserLoggedInLiveData = (LiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x10L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 5 : {
				LiveData fragmentGetViewModelGetPagedComments = (LiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x20L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 6 : {
				androidx.lifecycle.MutableLiveData fragmentViewStateLive = (androidx.lifecycle.MutableLiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x40L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			case 7 : {
				LiveData fragmentGetViewModelSending = (LiveData) object;
				if (fieldId == 0) {
					synchronized(this) {
						mDirtyFlags |= 0x80L;
					}
				} else {
					changed = false;
				}
				return changed;
			}
			// Unknown local fields report no change.
			default :
				return false;
		}
	}
	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and clearing the flags under the lock means a change that arrives during the
			// pass sets fresh bits for another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		se.velrivik.pitch.ui.fragment.ArticleDetailsFragment fragment = this.fragment;
		int fragmentViewStateLiveGetValue;
		ItemBindingSet fragmentContentAdapterGetValue;
		CommentsViewModel fragmentGetViewModel;
		boolean articleMissing;
		List imageList;
		boolean imagesEmpty;
		boolean commentsLoading;
		PagedList<Serializable> fragmentGetViewModelGetPagedCommentsGetValue;
		boolean inputEnabled;
		int fragmentTitleResGetValue;
		LiveData<ViewState> fragmentGetViewModelGetCommentsUiState;
		ViewState commentsUiStateValue;

		// Fragment-owned values (title, view state and content adapter) are each re-read only
		// under their own mask.
		if ((dirtyFlags & 0x3efL) != 0) {
			if ((dirtyFlags & 0x301L) != 0) {
				LiveData fragmentTitleRes = null;
				if (fragment != null) {
					fragmentTitleRes = fragment.titleRes;
				}
				// Registering under local field 0 makes later title changes land in onFieldChange
				// case 0, which sets 0x1.
				updateLiveDataRegistration(0, fragmentTitleRes);
				// safeUnbox turns a null value into 0, e.g. before the title LiveData has a value.
				fragmentTitleResGetValue = safeUnbox(fragmentTitleRes != null ? (Integer) fragmentTitleRes.getValue() : null);
			} else {
				fragmentTitleResGetValue = 0;
			}
			if ((dirtyFlags & 0x340L) != 0) {
				LiveData fragmentViewStateLive = null;
				if (fragment != null) {
					fragmentViewStateLive = fragment.viewStateLive;
				}
				updateLiveDataRegistration(6, fragmentViewStateLive);
				fragmentViewStateLiveGetValue = safeUnbox(fragmentViewStateLive != null ? (Integer) fragmentViewStateLive.getValue() : null);
			} else {
				fragmentViewStateLiveGetValue = 0;
			}
			// The adapter comes from a plain getter, not LiveData, so it is re-read only when the
			// fragment changes or on the initial pass.
			fragmentContentAdapterGetValue = (dirtyFlags & 0x300L) != 0 && fragment != null ? (ItemBindingSet) fragment.getContentAdapter() : null;
		} else {
			fragmentTitleResGetValue = 0;
			fragmentViewStateLiveGetValue = 0;
			fragmentContentAdapterGetValue = null;
		}

		if ((dirtyFlags & 0x3aeL) != 0) {
			if (fragment != null) {
				// Fetched once and shared by every view-model read below.
				fragmentGetViewModel = fragment.getViewModel();
			} else {
				fragmentGetViewModel = null;
			}
			if ((dirtyFlags & 0x30eL) != 0) {
				LiveData<Feed> fragmentGetViewModelGetArticle = null;
				if (fragmentGetViewModel != null) {
					fragmentGetViewModelGetArticle = fragmentGetViewModel.getArticle();
				}
				updateLiveDataRegistration(1, fragmentGetViewModelGetArticle);
				Feed article = null;
				if (fragmentGetViewModelGetArticle != null) {
					article = fragmentGetViewModelGetArticle.getValue();
				}
				// Whether the article is loaded matters for the article, images and comments-state
				// bits (0x30a); the answer is recorded only in the local flags, as derived bit
				// 0x800 (missing) or 0x400 (present).
				long articleFlags = dirtyFlags & 0x30aL;
				if (articleFlags != 0) {
					articleMissing = article == null;
					if (articleFlags != 0) {
						if (articleMissing) {
							dirtyFlags |= 0x800L;
						} else {
							dirtyFlags |= 0x400L;
						}
					}
				} else {
					articleMissing = false;
				}
				// The image list's LiveData hangs off the article, so a new article re-registers
				// local field 2 on the new article's list.
				long articleImageFlags = dirtyFlags & 0x306L;
				if (articleImageFlags != 0) {
					LiveData articleImages = null;
					if (article != null) {
						articleImages = article.getImages();
					}
					updateLiveDataRegistration(2, articleImages);
					if (articleImages != null) {
						imageList = (List) articleImages.getValue();
					} else {
						imageList = null;
					}
					// A null list counts as not empty, so derived bit 0x1000 is set and the null
					// guard further down keeps the header image null.
					if (imageList != null) {
						imagesEmpty = imageList.isEmpty();
					} else {
						imagesEmpty = false;
					}
					if (articleImageFlags != 0) {
						if (imagesEmpty) {
							dirtyFlags |= 0x2000L;
						} else {
							dirtyFlags |= 0x1000L;
						}
					}
				} else {
					imageList = null;
					imagesEmpty = false;
				}
			} else {
				imageList = null;
				imagesEmpty = false;
				articleMissing = false;
			}
			// The refresh spinner follows the comments UI state; a missing state reads as not
			// loading.
			if ((dirtyFlags & 0x308L) != 0) {
				if (fragmentGetViewModel != null) {
					fragmentGetViewModelGetCommentsUiState = fragmentGetViewModel.getCommentsUiState();
				} else {
					fragmentGetViewModelGetCommentsUiState = null;
				}
				updateLiveDataRegistration(3, fragmentGetViewModelGetCommentsUiState);
				if (fragmentGetViewModelGetCommentsUiState != null) {
					commentsUiStateValue = fragmentGetViewModelGetCommentsUiState.getValue();
				} else {
					commentsUiStateValue = null;
				}
				if (commentsUiStateValue != null) {
					commentsLoading = commentsUiStateValue.isLoading();
				} else {
					commentsLoading = false;
				}
			} else {
				commentsUiStateValue = null;
				fragmentGetViewModelGetCommentsUiState = null;
				commentsLoading = false;
			}
			if ((dirtyFlags & 0x320L) != 0) {
				LiveData<PagedList<Serializable>> fragmentGetViewModelGetPagedComments = null;
				if (fragmentGetViewModel != null) {
					fragmentGetViewModelGetPagedComments = fragmentGetViewModel.getPagedComments();
				}
				updateLiveDataRegistration(5, fragmentGetViewModelGetPagedComments);
				if (fragmentGetViewModelGetPagedComments != null) {
					fragmentGetViewModelGetPagedCommentsGetValue = fragmentGetViewModelGetPagedComments.getValue();
				} else {
					fragmentGetViewModelGetPagedCommentsGetValue = null;
				}
			} else {
				fragmentGetViewModelGetPagedCommentsGetValue = null;
			}
			if ((dirtyFlags & 0x380L) != 0) {
				LiveData<Boolean> fragmentGetViewModelSending = null;
				if (fragmentGetViewModel != null) {
					fragmentGetViewModelSending = fragmentGetViewModel.sending;
				}
				updateLiveDataRegistration(7, fragmentGetViewModelSending);
				// The input is enabled while not sending; a null sending value unboxes to false,
				// so the input starts enabled.
				inputEnabled = safeUnbox(!safeUnbox(fragmentGetViewModelSending != null ? fragmentGetViewModelSending.getValue() : null));
			} else {
				inputEnabled = false;
			}
		} else {
			fragmentGetViewModel = null;
			inputEnabled = false;
			commentsUiStateValue = null;
			commentsLoading = false;
			imageList = null;
			imagesEmpty = false;
			fragmentGetViewModelGetCommentsUiState = null;
			fragmentGetViewModelGetPagedCommentsGetValue = null;
			articleMissing = false;
		}

		// Login state comes from the CurrentUser singleton rather than the fragment, so only its
		// own bit 0x10 or the initial bit brings it back.
		long loggedInFlags = dirtyFlags & 0x210L;
		int retryVisibility;
		int inputVisibility;
		if (loggedInFlags != 0) {
			LiveData<Boolean> currentUserLoggedInLiveData = CurrentUser.INSTANCE.getLoggedInLiveData();
			updateLiveDataRegistration(4, currentUserLoggedInLiveData);
			boolean loggedIn = safeUnbox(currentUserLoggedInLiveData != null ? currentUserLoggedInLiveData.getValue() : null);
			if (loggedInFlags != 0) {
				if (loggedIn) {
					dirtyFlags |= 0x8000L;
					dirtyFlags |= 0x20000L;
				}
				else {
					dirtyFlags |= 0x4000L;
					dirtyFlags |= 0x10000L;
				}
			}
			// Logged in shows the emoji bar and comment input and hides the retry button; logged
			// out, or a null value, does the opposite.
			retryVisibility = loggedIn ? View.GONE : View.VISIBLE;
			inputVisibility = loggedIn ? View.VISIBLE : View.GONE;
		} else {
			// Placeholders only, because the views are written under the same 0x210 mask.
			inputVisibility = 0;
			retryVisibility = 0;
		}

		long initialFlags = dirtyFlags & 0x200L;
		boolean commentBarGone;
		if (initialFlags != 0) {
			// Read only on the initial pass: a missing or disabled comments config hides the
			// comment bar.
			AppConfig.CommentsConfig commentsConfig = ((FlavorConfig) FlavorConfig.instance).getCommentsConfig();
			commentBarGone = !(commentsConfig != null ? commentsConfig.enabled : false);
		} else {
			commentBarGone = false;
		}

		ImageDescription firstImage;
		// 0x1000 is set only when the list was not reported empty, so once a null list is ruled
		// out, get(0) reads an existing element; e.g. [a, b] gives a.
		if ((dirtyFlags & 0x1000L) != 0 && imageList != null) {
			firstImage = (ImageDescription) imageList.get(0);
		} else {
			firstImage = null;
		}
		// When the article is missing, the comments UI state is fetched here even if none of its
		// 0x308 bits are set (e.g. only the article bit 0x2 changed), so the state applied below
		// is current.
		if ((dirtyFlags & 0x800L) != 0) {
			if (fragmentGetViewModel != null) {
				fragmentGetViewModelGetCommentsUiState = fragmentGetViewModel.getCommentsUiState();
			}
			updateLiveDataRegistration(3, fragmentGetViewModelGetCommentsUiState);
			if (fragmentGetViewModelGetCommentsUiState != null) {
				commentsUiStateValue = fragmentGetViewModelGetCommentsUiState.getValue();
			}
		}
		long stateFlags = dirtyFlags & 0x30aL;
		if (stateFlags != 0) {
			// a loaded article replaces the comments state
			if (!articleMissing) {
				commentsUiStateValue = HiddenState.INSTANCE;
			}
		} else {
			commentsUiStateValue = null;
		}
		long imageFlags = dirtyFlags & 0x306L;
		// There is no header image when the list is empty or null, but the view is still given
		// null under this mask.
		ImageDescription headerImage = imageFlags != 0 ? imagesEmpty ? null : firstImage : null;
		if (imageFlags != 0) {
			ViewBindingsKt.setImageDescription(this.image, headerImage, Boolean.TRUE, null, null, null, 0);
		}
		if ((dirtyFlags & 0x210L) != 0) {
			this.emojis.setVisibility(inputVisibility);
			this.commentInput.setVisibility(inputVisibility);
			this.retryButton.setVisibility(retryVisibility);
		}
		// Listeners and static setup run only on the initial pass; a new fragment does not redo
		// them, and the callbacks read the fragment field at event time instead.
		if (initialFlags != 0) {
			ViewBindingsKt.setClearOnEditorAction(this.commentInput, true);
			ViewBindingsKt.setTextChangeListeners(this.commentInput, null, refreshPageChangedCallback, null);
			ViewBindingsKt.setOnEditorAction(this.commentInput, textWatcher);
			ViewBindingsKt.setGone(this.rootLayout, commentBarGone);
			se.velrivik.pitch.utils.ViewBindingsKt.setOnRefreshListener(this.refreshLayout, swipeRefreshListener);
			this.retryButton.setOnClickListener(loadMoreClickListener);
			this.submitButton.setOnClickListener(commentClickListener);
			se.velrivik.pitch.utils.ViewBindingsKt.setNavigationClickListener(this.toolbar, shareClickListener);
		}
		if ((dirtyFlags & 0x380L) != 0) {
			this.commentInput.setEnabled(inputEnabled);
		}
		if ((dirtyFlags & 0x340L) != 0) {
			app.events.ViewStateExtensionsKt.applyViewState(this.MultiStateView, fragmentViewStateLiveGetValue);
		}
		// Both applyViewState calls target the same MultiStateView; when both masks are dirty,
		// this call runs last and decides what is shown.
		if (stateFlags != 0) {
			ViewStateExtensionsKt.applyViewState(this.MultiStateView, commentsUiStateValue);
		}
		if ((dirtyFlags & 0x308L) != 0) {
			ViewBindingsKt.setRefreshing(this.refreshLayout, commentsLoading);
		}
		if ((dirtyFlags & 0x320L) != 0) {
			// Hands the paged comment list to the list view, possibly as null.
			app.adapter.ListBindingAdapters.setListItems(this.listView, fragmentGetViewModelGetPagedCommentsGetValue);
		}
		if ((dirtyFlags & 0x300L) != 0) {
			app.adapter.ListBindingAdapters.setListItemBindings(this.listView, fragmentContentAdapterGetValue);
		}
		if ((dirtyFlags & 0x301L) != 0) {
			se.velrivik.pitch.utils.ViewBindingsKt.setTitleRes(this.toolbar, fragmentTitleResGetValue);
		}
	}
	// callback impls
	@Override
	public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0) {
		// text
		java.lang.CharSequence text = callbackArg_0;
		// Hides the submit button whenever the input is empty; null text leaves it as it is.
		if (text != null) {
			boolean textEmpty = text.length() == 0;
			ViewExtensionsKt.setHidden(this.submitButton, textEmpty);
		}
	}
	@Override
	public final void _internalCallbackOnRefresh(int sourceId ) {
		// fragment
		se.velrivik.pitch.ui.fragment.ArticleDetailsFragment fragment = this.fragment;
		if (fragment != null) {
			CommentsViewModel fragmentGetViewModel = fragment.getViewModel();
			if (fragmentGetViewModel != null) {
				long articleId = fragmentGetViewModel.articleId = fragmentGetViewModel.articleId;
				// Refreshing reloads the comment pages: the paging factory is given the view
				// model's article id and is then told to refresh.
				FeedPagingFactory pagingFactory = fragmentGetViewModel.pagingFactory;
				pagingFactory.itemId = articleId;
				pagingFactory.refresh();
			}
		}
	}
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		switch(sourceId) {
			// Retry button, shown only when logged out: opens onboarding through the main
			// activity.
			case 6 : {
				// fragment
				BindingFragment2 fragment_2 = fragment;
				if (fragment_2 != null) {
					fragment_2.getMainActivity().openOnboarding(false, null, false, true);
				}
				break;
			}
			// Submit fires the send IME action on the input instead of posting directly, so the
			// tap takes the same route as the keyboard's send key.
			case 5 : {
				EditText input = commentInput;
				if (input != null) {
					input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
				}
				break;
			}
			// A toolbar navigation click acts as a back press.
			case 1 : {
				// fragment
				se.velrivik.pitch.ui.fragment.ArticleDetailsFragment fragment_1 = fragment;
				if (fragment_1 != null) {
					ComponentActivity fragmentGetActivity = fragment_1.getActivity();
					if (fragmentGetActivity != null) {
						fragmentGetActivity.onBackPressed();
					}
				}
				break;
			}
		}
	}
	@Override
	public final void _internalCallbackOnEditorAction(int sourceId , java.lang.CharSequence callbackArg_0) {
		// fragment
		se.velrivik.pitch.ui.fragment.ArticleDetailsFragment fragment = this.fragment;
		if (fragment != null) {
			CommentsViewModel fragmentGetViewModel = fragment.getViewModel();
			if (fragmentGetViewModel != null && callbackArg_0 != null) {
				callbackArg_0.toString();
				String text = callbackArg_0.toString();
				// Null or blank text is skipped, so no request is made for whitespace-only input.
				if (!kotlin.text.StringsKt.isBlank(text)) {
					// Marks sending before the request is built.
					fragmentGetViewModel.sendingFlag.onNext(Boolean.TRUE);
					FeedRepository repository = fragmentGetViewModel.getRepository();
					long articleId = fragmentGetViewModel.articleId;
					// The text is validated first and posted only if validation completes; the
					// response goes through the copy and like mappers, StateRunnable runs when the
					// stream ends either way, and results are observed on the main scheduler, with
					// errors going to CommentErrorHandler and success to CommentAddedHandler. The
					// subscription is kept in the view model under the key sendComment.
					fragmentGetViewModel.addDisposable("sendComment",
							io.reactivex.rxkotlin.SubscribersKt.subscribeBy(repository.commentValidator.validate(text).andThen(repository.api.postComment(articleId, new CommentRequest(text))).map(new CommentCopyMapper(articleId, 7))
							.flatMap(new CommentLikeMapper(repository, articleId, 3)).doFinally(new StateRunnable(fragmentGetViewModel)).observeOn(MainScheduler.get()), new CommentErrorHandler(fragmentGetViewModel), new CommentAddedHandler(fragmentGetViewModel)));
				}
			}
		}
	}
	/* flag mapping
        flag 0 (0x1L): fragment.titleRes
        flag 1 (0x2L): fragment.getViewModel().article
        flag 2 (0x4L): article.getImages()
        flag 3 (0x8L): fragment.getViewModel().commentsUiState
        flag 4 (0x10L): CurrentUser.loggedInLiveData
        flag 5 (0x20L): fragment.getViewModel().pagedComments
        flag 6 (0x40L): fragment.viewStateLive
        flag 7 (0x80L): fragment.getViewModel().sending
        flag 8 (0x100L): fragment
        flag 9 (0x200L): null
        flag 10 (0x400L): article != null
        flag 11 (0x800L): article == null
        flag 12 (0x1000L): !images.isEmpty()
        flag 13 (0x2000L): images.isEmpty()
        flag 14 (0x4000L): !loggedIn
        flag 15 (0x8000L): loggedIn
        flag 16 (0x10000L): !loggedIn
        flag 17 (0x20000L): loggedIn
    flag mapping end*/
}
