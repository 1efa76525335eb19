/*
 * Binds a single MaterialButton inside a FrameLayout to an ItemListButton. The button's text comes
 * from the item's text resource id, and a click runs the item's command. Setting the item through
 * setVariable marks a dirty bit and requests a rebind. executeBindings later takes and clears the
 * bits under the lock and updates only the parts those bits cover. The click listener is attached
 * on a full refresh and reads the current item at click time, so swapping the item needs no new
 * listener.
 */
package app.databinding;

import android.view.View;

import se.velrivik.pitch.kbfc.R;

public class ButtonBinding extends app.databinding.SingleObjectBinding implements app.generated.callback.OnClickListener.Listener {

    public final android.view.View.OnClickListener mCallback1;
    /**
     * Slot 1 of the mapped views; slot 0 is the FrameLayout root, whose tag is cleared just above.
     */
    public final com.google.android.material.button.MaterialButton mboundView1;

    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, 2);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. Setting only it means the next pass attaches
                // the listener and reads the text, while the data bit stays clear until an item is
                // set.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 66 is the only variable this binding accepts; any other id returns false.
        if (66 == variableId) {
            this.data = (pitch.listitems.ItemListButton) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(66);
            super.requestRebind();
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
        long dirtyFlags = 0;
        int dataInt0 = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        pitch.listitems.ItemListButton data = (pitch.listitems.ItemListButton) this.data;

        // Mask 0x3 covers a new item (0x1) and a full refresh (0x2). With a null item the resource
        // id stays 0 and is still passed to setTextRes.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.getTextResId()
                    dataInt0 = data.getTextResId();
                }
        }
        // Only a full refresh reattaches the listener; setting the item alone (0x1) skips this
        // step.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            se.velrivik.pitch.utils.ViewBindingsKt.setTextRes(this.mboundView1, dataInt0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // data
        pitch.listitems.ItemListButton data = (pitch.listitems.ItemListButton) this.data;
        // data != null
        boolean dataJavaLangObjectNull = false;
        dataJavaLangObjectNull = (data) != (null);
        // The item and its command may each be null; in either case the click does nothing.
        if (dataJavaLangObjectNull) {


            // data.getCommand()
            actions.NoArgCallback dataCommand = null;
            dataCommand = data.getCommand();
            // data.getCommand() != null
            boolean dataCommandJavaLangObjectNull = false;
            dataCommandJavaLangObjectNull = (dataCommand) != (null);
            if (dataCommandJavaLangObjectNull) {


                // data.getCommand().run()
                dataCommand.run();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
