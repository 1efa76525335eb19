/*
 * Callable that reads the whole content behind a Uri through the application ContentResolver and
 * returns it Base64-encoded, with flag 0 wrapping lines. Any failure to open or read the content
 * propagates from call().
 */
package app.viewmodel2;

import android.net.Uri;
import android.util.Base64;

import java.io.InputStream;
import java.util.concurrent.Callable;

import se.velrivik.pitch.utils.BaseViewModel;

public final class UriEncoder implements Callable {
    public final CommentsViewModel2 service;
    public final Uri uri;

    @Override
    public final Object call() throws Exception {
        BaseViewModel baseViewModel = this.service;
        Uri uri = this.uri;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "$uri");
        // The try-with-resources block closes the stream after a full read or after an exception.
        try (InputStream openInputStream = baseViewModel.getAppContext().getContentResolver().openInputStream(uri)) {
            int ioConstant = org.apache.commons.io.IOUtils.EOF;
            java.io.ByteArrayOutputStream byteSink = new java.io.ByteArrayOutputStream();
            // Bytes are copied in 4096-byte chunks and held fully in memory, so a 10000-byte
            // source is read as 4096, 4096 and 1808, then -1.
            byte[] buffer = new byte[1024 * 4];
            while (true) {
                int count = openInputStream.read(buffer);
                if (-1 == count) {
                    break;
                }
                // Only count bytes are written because a read may fill just part of the buffer.
                byteSink.write(buffer, 0, count);
            }
            byte[] bytes = byteSink.toByteArray();
            return Base64.encodeToString(bytes, 0);
        }
    }

    public UriEncoder(CommentsViewModel2 commentsViewModel2, Uri uri) {
        this.service = commentsViewModel2;
        this.uri = uri;
    }
}
