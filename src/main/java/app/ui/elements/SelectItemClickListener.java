/*
 * Confirms a choice in the wheel picker dialog. It calls the selected item's onSelected callback
 * with that item and then dismisses the fragment.
 */
package app.ui.elements;

import android.view.View;

import kotlin.collections.CollectionsKt;
import app.databinding.WheelPickerDialogBinding;

public final class SelectItemClickListener implements View.OnClickListener {
    public final ItemSelectorFragment fragment;
    public final WheelPickerDialogBinding binding;

    public SelectItemClickListener(ItemSelectorFragment itemSelectorFragment, WheelPickerDialogBinding wheelPickerDialogBinding) {
        fragment = itemSelectorFragment;
        binding = wheelPickerDialogBinding;
    }

    @Override
    public final void onClick(View view) {
        // getOrNull yields null when the wheel position is outside the items list, and then no
        // callback runs.
        ItemSelectorFragment.Item item = CollectionsKt.getOrNull(fragment.items, binding.wheelPicker.getCurrentItemPosition());
        if (item != null) {
            item.onSelected.invoke(item);
        }
        // Runs in every case, and is allowed even after the fragment's state has been saved.
        fragment.dismissAllowingStateLoss();
    }

}
