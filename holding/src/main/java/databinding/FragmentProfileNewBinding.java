package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import actions.Action;
import app.adapter.ItemBindingSet;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment;

/**
 * Binding of fragment_profile_new (the profile screen): its app bar, the profile card view and the
 * sections list, with the variables fragment, backAction and sectionsBinding.
 */
public abstract class FragmentProfileNewBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final View cardView;

    @NonNull
    public final RecyclerView recyclerView;

    @Bindable
    protected ProfileFragment mFragment;

    @Bindable
    protected Action mBackAction;

    @Bindable
    protected ItemBindingSet mSectionsBinding;

    protected FragmentProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBar, View cardView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
    }

    public abstract void setFragment(@Nullable ProfileFragment fragment);

    @Nullable
    public ProfileFragment getFragment() {
        return mFragment;
    }

    public abstract void setBackAction(@Nullable Action backAction);

    @Nullable
    public Action getBackAction() {
        return mBackAction;
    }

    public abstract void setSectionsBinding(@Nullable ItemBindingSet sectionsBinding);

    @Nullable
    public ItemBindingSet getSectionsBinding() {
        return mSectionsBinding;
    }

    @NonNull
    public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_profile_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentProfileNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentProfileNewBinding bind(@NonNull View view) {
        return (FragmentProfileNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile_new);
    }
}
