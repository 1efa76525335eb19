/*
 * Turns a single result string, stored in the toolbar variable, into a label in resultText and an
 * icon in resultIcon. setVariable with id 83 stores the string, sets bit 0x1 and requests a
 * rebind. executeBindings recomputes both views whenever that bit or the full-rebind bit 0x2 is
 * set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import java.util.Locale;

import se.velrivik.pitch.kbfc.R;

/**
 * Shows a match result string, held in toolbar, as a localized label and a status icon.
 */
public class MatchResultBinding extends ToolbarBindingBase {
  // views
  public final ImageView resultIcon;
  public final TextView resultText;

  public MatchResultBinding(DataBindingComponent bindingComponent, View root) {
      // Three bound views and no include or id tables: slot 0 is the root frame, slot 1 the icon
      // and slot 2 the text.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private MatchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, 2);
      ((FrameLayout) bindings[0]).setTag(null);
      this.resultIcon = (ImageView) bindings[1];
      this.resultIcon.setTag(null);
      this.resultText = (TextView) bindings[2];
      this.resultText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
      if (83 == variableId) {
          this.toolbar = (String) variable;
          synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          notifyPropertyChanged(83);
          requestRebind();
          variableSet = true;
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String result = (String) toolbar;
    Integer resultDrawable = null;
    long resultFlags = dirtyFlags & 0x3L;
    String resultLabel;

    if (resultFlags != 0) {
        Context context = getRoot().getContext();
        Locale locale = Locale.getDefault();
        // Lowercasing with the default locale makes the match case-insensitive, so "W" and "w"
        // both give the win label. A null result becomes "" and falls to the default branch, which
        // sets the label back to null.
        String lowercaseResult = result == null ? "" : result.toLowerCase(locale);
        // "w", "l" and "d" get a localized label, anything else is shown as is
        switch (lowercaseResult) {
            case "w":
                resultLabel = context.getString(R.string.match_result_win);
                break;
            case "l":
                resultLabel = context.getString(R.string.match_result_lose);
                break;
            case "d":
                resultLabel = context.getString(R.string.match_result_draw);
                break;
            default:
                resultLabel = result;
                break;
        }
        Locale locale1 = Locale.getDefault();
        String lowercaseResult1 = result == null ? "" : result.toLowerCase(locale1);
        // The icon has only two explicit cases: "w" and "l" pick their own drawables. Everything
        // else, including "d", unknown text and null, gets the draw drawable. Example: "2-1" is
        // shown as the text "2-1" with the draw icon.
        resultDrawable = lowercaseResult1.equals("w") ? Integer.valueOf(R.drawable.ic_bg_match_result_status_w)
                : lowercaseResult1.equals("l") ? Integer.valueOf(R.drawable.ic_bg_match_result_status_l)
                : Integer.valueOf(R.drawable.ic_bg_match_result_status_d);
    }
    else {
        resultLabel = null;
    }
    if (resultFlags != 0) {
        // Both views are written together, so a full rebind rewrites them even when the result is
        // unchanged.
        se.velrivik.pitch.utils.ViewBindingsKt.setImageFromAny(this.resultIcon, resultDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, resultLabel);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toolbar
      flag 1 (0x2L): null
    flag mapping end*/
}
