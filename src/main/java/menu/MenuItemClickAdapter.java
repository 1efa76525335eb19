package menu;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import se.velrivik.pitch.utils.MenuClickCallback;

/**
 * Hands a toolbar's menu clicks to a binding's menu callback. The click counts as handled only
 * when there is a callback; with none the item is left to other handlers.
 */
public final class MenuItemClickAdapter implements Toolbar.OnMenuItemClickListener {

    private final MenuClickCallback callback;

    public MenuItemClickAdapter(MenuClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (callback == null) {
            return false;
        }
        callback.onMenuItemClick(item);
        return true;
    }
}
