package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.ui.fragment.FeedFragment;

/**
 * The feed's filter menu: the picked item selects its content type in the feed's view model
 * (the same items the binding checks for the current filter).
 */
public final class FeedMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final FeedFragment fragment;

    public FeedMenuItemClickListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Type type;
        int id = item.getItemId();
        if (id == R.id.all) {
            type = Type.ALL;
        } else if (id == R.id.topics) {
            type = Type.TOPIC;
        } else if (id == R.id.articles) {
            type = Type.ARTICLE;
        } else if (id == R.id.videos) {
            type = Type.VIDEO;
        } else if (id == R.id.premium) {
            type = Type.PREMIUM;
        } else {
            return false;
        }
        fragment.getFeedViewModel().selectType(type);
        return true;
    }
}
