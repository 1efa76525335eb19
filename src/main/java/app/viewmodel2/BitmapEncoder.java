/*
 * Callable that compresses the held bitmap to JPEG at quality 90 into an in-memory stream and
 * returns the bytes as a Base64 string.
 */
package app.viewmodel2;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

public final class BitmapEncoder implements Callable {
    public final Bitmap bitmap;

    @Override
    public final Object call() {
        Bitmap bitmap = this.bitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bitmap, "$bitmap");
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
        // Flag 0 is Base64.DEFAULT, which wraps the output with line breaks.
        return Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
    }

    public BitmapEncoder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
