/*
 * Filters search suggestions for an adapter host that must also be a SuggestionsAdapter and a
 * CursorAdapter, because each method casts it to those types. performFiltering, which Android's
 * Filter runs off the UI thread, asks the search manager for at most 50 suggestion rows and wraps
 * the cursor and its row count in FilterResults. publishResults then hands that cursor to the
 * adapter.
 */
package suggestions;

import android.database.Cursor;
import android.util.Log;
import android.widget.Filter;

import androidx.appcompat.widget.SuggestionsAdapter;

import java.util.Objects;

public class SuggestionsFilter extends Filter {
    public CursorAdapterHost adapter;

    public SuggestionsFilter(CursorAdapterHost cursorAdapter) {
        this.adapter = cursorAdapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue) {
        return ((SuggestionsAdapter) adapter).convertToString((Cursor) resultValue);
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) adapter;
        Objects.requireNonNull(suggestionsAdapter);
        String query = constraint == null ? "" : constraint.toString();
        Cursor cursor;
        // Suggestions are only queried while the search view is visible
        if (suggestionsAdapter.mSearchView.getVisibility() == 0 && suggestionsAdapter.mSearchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter.getSearchManagerSuggestions(suggestionsAdapter.mSearchable, query, 50);
                if (cursor != null) {
                    // Reading the count makes the cursor run its query here, during filtering,
                    // before the cursor is passed on to be published.
                    cursor.getCount();
                } else {
                    cursor = null;
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        } else {
            cursor = null;
        }
        FilterResults results = new FilterResults();
        if (cursor != null) {
            results.count = cursor.getCount();
            results.values = cursor;
        } else {
            results.count = 0;
            results.values = null;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        Cursor oldCursor = ((CursorAdapter) adapter).mCursor;

        // The cursor is swapped only when a new, different one arrived; an empty result leaves the
        // old cursor in place.
        if (results.values != null && results.values != oldCursor) {
            ((SuggestionsAdapter) adapter).changeCursor((Cursor) results.values);
        }
    }

    public interface CursorAdapterHost {

    }
}
