package loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.o_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    /**
     * Get a LoaderManager for a ViewModelStoreOwner.
     *
     * @param owner a {@code ViewModelStoreOwner}
     * @param <T> the owner type
     * @return an instance of a {@code LoaderManager}
     */
    public static <T extends o_2 & ViewModelStoreOwner> LoaderManager forOwner(T owner) {
        // The owner is passed twice: once as itself and once as the source of its ViewModelStore.
        return new LoaderManagerImpl(owner, owner.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);
}
