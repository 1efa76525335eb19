/*
 * Binds the legacy notification settings screen to its fragment. The fragment's channelsAdapter
 * value sets the RecyclerView's item binding, the list is filled with every NotificationChannel2
 * value, and the toolbar's navigation button navigates up. Bit 1 of dirtyFlags marks a new
 * fragment and bit 2 a full invalidation. The item binding is refreshed on either bit, while the
 * items, toolbar tint and navigation listener are set only on invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ItemBinding;
import callback.ClickHandler;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.NotificationChannel2;
import se.velrivik.pitch.ui.fragment.NotificationSettingsLegacyFragment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class NotificationSettingsBinding extends BaseFrameBinding implements ClickHandler.Listener {

    public final View.OnClickListener navigateUpListener;
    public final Toolbar toolbar;
    public long dirtyFlags = -1;

    public NotificationSettingsBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    private NotificationSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (RecyclerView) bindings[2]);

        ((RecyclerView) channelsList).setTag(null);

        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);

        toolbar = (Toolbar) bindings[1];
        toolbar.setTag(null);

        view.setTag(R.id.dataBinding, this);

        navigateUpListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags;

        ItemBinding itemBinding = null;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NotificationSettingsLegacyFragment view = (NotificationSettingsLegacyFragment) fragment;

        // 3 is bits 1 and 2; with a null fragment, the item binding passed on is null.
        final long VIEW_BINDING_FLAG = 3;

        if ((dirtyFlags & VIEW_BINDING_FLAG) != 0 && view != null) {
            // channelsAdapter is read once per pass and not registered for observation, so a later
            // change to it shows only after the next setVariable or invalidateAll.
            itemBinding = (ItemBinding) view.channelsAdapter.getValue();
        }
        if ((dirtyFlags & VIEW_BINDING_FLAG) != 0) {

            ViewBindingsKt.bindRecyclerItems((RecyclerView) this.channelsList, itemBinding);
        }
        if ((dirtyFlags & 2) != 0) {

            // The list content comes from the enum's values in declaration order, not from the
            // fragment, so it is loaded once per invalidation.
            ViewBindingsKt.updateItemsArray((RecyclerView) this.channelsList, NotificationChannel2.values(),
                    false, false);

            Toolbar toolbar = this.toolbar;
            ViewBindingsKt.setNavigationIconTint(toolbar,
                    ViewDataBinding.getColorFromResource(toolbar, R.color.navigation_button_tint));

            ViewBindingsKt.setNavigationClickListener(this.toolbar, this.navigateUpListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View callbackArg) {
        androidx.navigation.Navigation.findNavController(callbackArg);

        androidx.navigation.Navigation.findNavController(callbackArg);

        // The NavController is looked up from the clicked view, which must sit inside a navigation
        // host; otherwise findNavController throws IllegalStateException.
        androidx.navigation.Navigation.findNavController(callbackArg).navigateUp();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Only id 51 is accepted: it stores the fragment, sets bit 1 and requests a rebind.
        if (51 == variableId) {

            fragment = (NotificationSettingsLegacyFragment) variable;

            synchronized (this) {

                dirtyFlags |= 1;
            }

            notifyPropertyChanged(51);
            requestRebind();
        } else {

            return false;
        }

        return variableSet;
    }

}
