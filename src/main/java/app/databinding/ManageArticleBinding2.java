/*
 * Binds the article edit screen: a toolbar, two text inputs, an image action button, a pager of
 * comments and a MultiStateView, all fed from the view model of the fragment variable.
 * executeBindings reads four LiveData values from that view model. Each is registered as a local
 * field, so a change to it calls onFieldChange, which sets its dirty bit and schedules a rebind.
 * Text typed into the inputs flows back through two inverse listeners into the view model's
 * MutableLiveData. Dirty bits are 0x1 subtitle text, 0x2 comments, 0x4 UI state, 0x8 title text,
 * 0x10 fragment and 0x20 full rebind.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.kennyc.view.MultiStateView;

import java.util.List;

import app.adapter.ItemBinding;
import bindingadapters.TextBindingAdapter;
import app.events.ViewState;
import app.events.ViewStateExtensionsKt;
import go.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.ManageArticleFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;
import app.viewmodel2.CommentsViewModel2;

public class ManageArticleBinding2
extends ManageArticleBinding
implements ClickHandler.Listener {
    /**
     * Maps R.id.warning to slot 8 of the nine-entry bindings array so mapBindings finds that view
     * by id; it reaches the superclass as the last TextView argument.
     */
    public static final SparseIntArray warningIdMap = new SparseIntArray();
    public final View.OnClickListener actionClickListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
     * any bind runs.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener navigationClickListener;
    public final MultiStateView stateView;
    public final TextView emptyText;
    /**
     * Two-way path for titleInput: its text is written into the view model's getSubtitleText
     * LiveData. executeBindings writes that same LiveData back into titleInput under mask 0x31. A
     * null fragment, view model or LiveData drops the edit.
     */
    public InverseBindingListener titleInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(ManageArticleBinding2.this.titleInput);
            ManageArticleFragment fragment = ManageArticleBinding2.this.fragment;
            if (fragment != null) {
                CommentsViewModel2 viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> subtitleText = viewModel.getSubtitleText();
                    if (subtitleText != null) {
                        subtitleText.setValue(text);
                    }
                }
            }
        }
    };
    /**
     * descriptionInput pairs with getTitleText in the same way, and executeBindings writes it back
     * under mask 0x38.
     */
    public InverseBindingListener descriptionInverseListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String text = TextBindingAdapter.getTextString(ManageArticleBinding2.this.descriptionInput);
            ManageArticleFragment fragment = ManageArticleBinding2.this.fragment;
            if (fragment != null) {
                CommentsViewModel2 viewModel = fragment.getViewModel();
                if (viewModel != null) {
                    MutableLiveData<String> titleText = viewModel.getTitleText();
                    if (titleText != null) {
                        titleText.setValue(text);
                    }
                }
            }
        }
    };

    static {
        warningIdMap.put(R.id.warning, 8);
    }

    public ManageArticleBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, null, warningIdMap));
    }

    private ManageArticleBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The local field count of 4 gives one slot per watched LiveData: 0 subtitle text, 1
        // comments, 2 UI state, 3 title text. The casts fix which bindings slot holds each view: 6
        // the fab, 4 the pager, 7 and 3 the two edit fields, 1 the toolbar and 8 the warning text.
        super(dataBindingComponent, view, 4, (ExtendedFloatingActionButton)bindings[6], (ViewPager)bindings[4], (AppCompatEditText)bindings[7], (AppCompatEditText)bindings[3], (Toolbar)bindings[1], (TextView)bindings[8]);
        // Clearing each tag removes the marker mapBindings used to locate that view.
        this.fab.setTag(null);
        this.pager.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        this.stateView = (MultiStateView)bindings[2];
        this.stateView.setTag(null);
        this.emptyText = (TextView)bindings[5];
        this.emptyText.setTag(null);
        this.titleInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Source ids 2 and 1 match the branches in _internalCallbackOnClick: 2 for the fab and 1
        // for toolbar navigation.
        this.actionClickListener = new ClickHandler(this, 2);
        this.navigationClickListener = new ClickHandler(this, 1);
        // Forces the first executeBindings to attach listeners, set the tint and write every
        // value.
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Id 1 navigates up with the NavController that owns the clicked view. Id 2 asks the
        // fragment to request permissions and pick an image, and does nothing when no fragment is
        // set. Any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                ManageArticleFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.requestPermissionsAndPickImage();
                }
            }
        } else {
            Navigation.findNavController(view);
            Navigation.findNavController(view);
            Navigation.findNavController(view).navigateUp();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a change that arrives during binding
        // marks a fresh pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ManageArticleFragment fragment = this.fragment;
        ItemBinding<String> itemBinding;
        String toolbarTitle;
        String subtitleValue;
        List comments;
        boolean hasComments;
        ViewState uiState;
        String titleValue;
        // Every later mask is a subset of 0x3f, so when none of these bits is set no view is
        // touched.
        if ((0x3fL & flags) != 0L) {
            // The toolbar title and the pager item binding depend only on the fragment bit 0x10 or
            // a full rebind 0x20.
            long fragmentFlags = flags & 0x30L;
            if (fragmentFlags != 0L) {
                long articleId;
                if (fragment != null) {
                    articleId = fragment.getArticleId();
                    itemBinding = fragment.itemBinding;
                } else {
                    articleId = 0L;
                    itemBinding = null;
                }
                // a negative id means a new article is being created
                boolean isNew = articleId < 0L;
                if (fragmentFlags != 0L) {
                    flags |= isNew ? 128L : 64L;
                }
                Resources resources;
                int titleRes;
                if (isNew) {
                    resources = this.toolbar.getResources();
                    titleRes = R.string.create_article;
                } else {
                    resources = this.toolbar.getResources();
                    titleRes = R.string.edit_article;
                }
                toolbarTitle = resources.getString(titleRes);
            } else {
                toolbarTitle = null;
                itemBinding = null;
            }
            CommentsViewModel2 viewModel;
            // The view model is fetched whenever any value bit is set, since each LiveData below
            // comes from it.
            if (fragment != null) {
                viewModel = fragment.getViewModel();
            } else {
                viewModel = null;
            }
            // Each LiveData block follows one pattern. It re-registers its slot, which drops
            // observation of an earlier LiveData and observes the new one, or none when null. Then
            // it reads the current value. The fragment bit 0x10 or the full rebind bit 0x20
            // re-runs all four blocks, so swapping the fragment moves every observation to the new
            // view model.
            if ((flags & 0x31L) != 0L) {
                LiveData<String> subtitleText;
                if (viewModel != null) {
                    subtitleText = viewModel.getSubtitleText();
                } else {
                    subtitleText = null;
                }
                this.updateLiveDataRegistration(0, subtitleText);
                if (subtitleText != null) {
                    subtitleValue = subtitleText.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((flags & 0x32L) != 0L) {
                LiveData commentsData;
                if (viewModel != null) {
                    commentsData = viewModel.getComments();
                } else {
                    commentsData = null;
                }
                this.updateLiveDataRegistration(1, commentsData);
                if (commentsData != null) {
                    comments = (List)commentsData.getValue();
                } else {
                    comments = null;
                }
                // A null list yields hasComments true, an empty list false and a non-empty list
                // true.
                hasComments = !(comments != null ? comments.isEmpty() : false);
            } else {
                hasComments = false;
                comments = null;
            }
            if ((flags & 0x34L) != 0L) {
                LiveData<ViewState> uiStateData;
                if (viewModel != null) {
                    uiStateData = viewModel.getUiState();
                } else {
                    uiStateData = null;
                }
                this.updateLiveDataRegistration(2, uiStateData);
                if (uiStateData != null) {
                    uiState = uiStateData.getValue();
                } else {
                    uiState = null;
                }
            } else {
                uiState = null;
            }
            if ((flags & 0x38L) != 0L) {
                LiveData<String> titleText;
                if (viewModel != null) {
                    titleText = viewModel.getTitleText();
                } else {
                    titleText = null;
                }
                this.updateLiveDataRegistration(3, titleText);
                if (titleText != null) {
                    titleValue = titleText.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
        } else {
            titleValue = null;
            toolbarTitle = null;
            subtitleValue = null;
            hasComments = false;
            comments = null;
            itemBinding = null;
            uiState = null;
        }
        // bit 0x20 is only set by invalidateAll
        if ((flags & 0x20L) != 0L) {
            this.fab.setOnClickListener(this.actionClickListener);
            // Only the inverse listener is supplied; the before, on and after text callbacks are
            // null.
            TextBindingAdapter.setTextWatcher(this.titleInput, null, null, null, this.titleInverseListener);
            TextBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionInverseListener);
            Toolbar toolbar = this.toolbar;
            ViewBindingsKt.setNavigationIconTint(toolbar, ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint));
            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.navigationClickListener);
        }
        if ((0x30L & flags) != 0L) {
            // Runs before setPagerItems when both masks match in one pass.
            ViewBindingsKt.bindPagerItems(this.pager, itemBinding);
            this.toolbar.setTitle(toolbarTitle);
        }
        if ((0x32L & flags) != 0L) {
            ViewBindingsKt.setPagerItems(this.pager, comments, false);
            // hasComments is passed as the gone flag for the empty text view.
            ViewBindingsKt.setGone(this.emptyText, hasComments);
        }
        if ((0x34L & flags) != 0L) {
            // A null UI state is passed through as it is.
            ViewStateExtensionsKt.applyViewState(this.stateView, uiState);
        }
        if ((flags & 0x31L) != 0L) {
            // titleInput shows the subtitle LiveData and descriptionInput shows the title
            // LiveData, mirroring the inverse listeners.
            TextBindingAdapter.setText(this.titleInput, subtitleValue);
        }
        if ((flags & 0x38L) != 0L) {
            TextBindingAdapter.setText(this.descriptionInput, titleValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs: 0x20 alone selects every block in executeBindings
            // because each mask includes it.
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    /**
     * Called when a registered LiveData changes. Slot n sets bit 1 << n, so slot 2 sets 0x4. Only
     * fieldId 0 counts as a change; other field ids and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 2: {
                LiveData liveData = (LiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 51, the fragment, is accepted. It sets bit 0x10, so the next pass
        // re-reads the article id and all four LiveData from the new fragment. Any other id
        // returns false.
        if (51 == variableId) {
            this.fragment = (ManageArticleFragment)variable;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(51);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

}
