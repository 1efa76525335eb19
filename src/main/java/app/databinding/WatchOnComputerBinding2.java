/*
 * Binds a row whose subtitle gets link text from a string resource; using the link opens the web
 * URL from FlavorConfig through an ACTION_VIEW intent. The row has no variables and no observed
 * fields. invalidateAll sets the single bit 1, and executeBindings applies the link text only
 * while that bit is pending.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import actions.NoArgCallback;
import callback.LiveQuizHandler;
import com.facebook.stetho.R;
import se.velrivik.pitch.utils.FlavorConfig;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class WatchOnComputerBinding2 extends RowBinding implements LiveQuizHandler.ClickHandler {
    /**
     * Maps view ids from both the stetho and the app R classes to slots 2 to 7 of the mapped
     * array; slots 0 and 1 are found through binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final NoArgCallback clickListener;

    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.one, 4);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.barrier, 5);
        sViewsWithIds.put(se.velrivik.pitch.kbfc.R.id.two, 6);
        sViewsWithIds.put(R.id.text2, 7);
    }

    public WatchOnComputerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the super constructor and this one.
    private WatchOnComputerBinding2(DataBindingComponent bindingComponent, View root, Object[] arr) {
        super(bindingComponent, root, 0
        , (Barrier) arr[5],
        (AppCompatImageView) arr[2],
        (AppCompatTextView) arr[4],
        (AppCompatTextView) arr[1],
        (AppCompatTextView) arr[7],
        (AppCompatTextView) arr[3],
        (AppCompatTextView) arr[6]);
        this.dirtyFlags = -1L;
        FrameLayout rootLayout = (FrameLayout) arr[0];
        rootLayout.setTag(null);
        ((AppCompatTextView) this.subtitleText).setTag(null);
        root.setTag(se.velrivik.pitch.kbfc.R.id.dataBinding, this);
        // The handler is created with source id 1; _internalCallbackInvoke ignores sourceId, so
        // every click opens the same URL.
        this.clickListener = new LiveQuizHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackInvoke(final int sourceId) {
        // Without a FlavorConfig instance the click does nothing.
        final FlavorConfig config = FlavorConfig.instance;
        if (config != null) {
            final String url = config.getWebUrl();
            final Context context = getRoot().getContext();
            // Any failure while parsing the URL or starting the activity is caught and dropped, so
            // the click then has no effect.
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (final Throwable throwable) {
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is the only bit, so the link text is set on the first pass and again after each
        // invalidateAll.
        if((dirtyFlags & 1L) != 0L) {
            String linkText = ((AppCompatTextView) this.subtitleText).getResources().getString(se.velrivik.pitch.kbfc.R.string.watch_on_computer_text_1);
            ViewBindingsKt.setLinkText((AppCompatTextView) this.subtitleText, linkText, clickListener);
        }
    }
}
