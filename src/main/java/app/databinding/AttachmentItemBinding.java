/*
 * Binds one chat Attachment, held in the inherited tag field, to a card showing a thumbnail, a
 * text line and a size line. setVariable stores the attachment and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings takes and clears the
 * dirty bits under the lock. When either bit is set, it writes the attachment's thumbnail, text
 * and parsed size into the views, or nulls when no attachment is set.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import bindings.TextBindingAdapter;
import se.velrivik.pitch.kbfc.R;
import se.velrivik.pitch.model.entities.chat.Attachment;
import se.velrivik.pitch.utils.ViewBindingsKt;

public class AttachmentItemBinding extends CardItemBinding {
    /**
     * Maps view ids that carry no binding tag to their slots in the bindings array: the image
     * holder to 4, the image barrier to 5 and the time view to 6. Tagged views take slots 0 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means the attachment changed and bit 0x2 means a full rebind; executeBindings reacts
     * to either through the mask 0x3.
     */
    public long dirtyFlags;
    public final AppCompatImageView thumbnailView;

    static {
        sViewsWithIds = new SparseIntArray();
        AttachmentItemBinding.sViewsWithIds.put(R.id.image_holder, 4);
        AttachmentItemBinding.sViewsWithIds.put(R.id.barrier_image, 5);
        AttachmentItemBinding.sViewsWithIds.put(com.facebook.stetho.R.id.time, 6);
    }

    public AttachmentItemBinding(final DataBindingComponent dataBindingComponent, final View root) {
        // Collects the seven views of the layout into one array, finding slots 0 to 3 through the
        // tags on views and the rest through sViewsWithIds, then hands it to the private
        // constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 7, null, AttachmentItemBinding.sViewsWithIds));
    }

    private AttachmentItemBinding(final DataBindingComponent dataBindingComponent, final View root, final Object[] bindings) {
        // Hands the barrier, card and three text views to the superclass constructor; the textView
        // and quaternaryView fields used below come from it.
        super(dataBindingComponent, root, 0, (Barrier) bindings[5], (MaterialCardView) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 0x2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        (this.thumbnailView = (AppCompatImageView) bindings[1]).setTag((Object) null);
        ((AppCompatTextView) this.quaternaryView).setTag((Object) null);
        ((AppCompatTextView) this.textView).setTag((Object) null);
        // Registering this binding on the root view under R.id.dataBinding lets it be looked up
        // from the view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so the views are filled even before setVariable supplies an
        // attachment.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Only variable id 66 is handled; any other id returns false so the caller knows the
        // variable was not taken.
        if (66 == variableId) {
            this.tag = (Attachment) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(66);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A null attachment leaves all three values null, so the views below are cleared rather
        // than left as they were.
        final Attachment attachmentTag = (Attachment) this.tag;
        String unboxedParsedSize = null;
        Bitmap unboxedThumbnail = null;
        String unboxedText = null;
        if ((0x3L & dirtyFlags) != 0x0L && attachmentTag != null) {
            unboxedParsedSize = attachmentTag.getParsedSize();
            unboxedThumbnail = attachmentTag.getThumbnail();
            unboxedText = attachmentTag.getText();
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ViewBindingsKt.setImageFromAny(this.thumbnailView, unboxedThumbnail);
            TextBindingAdapter.setText((AppCompatTextView) this.quaternaryView, unboxedText);
            TextBindingAdapter.setText((AppCompatTextView) this.textView, unboxedParsedSize);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    /**
     * No observable field is registered by this binding, so no field change ever marks it dirty.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
}
