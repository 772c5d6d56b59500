/*
 * OkHttp request body that streams the content behind a Uri, read through a ContentResolver. Its
 * media type comes from the given MIME string and its label from the Uri's last path segment. No
 * content length is given, so OkHttp's default of -1, meaning unknown length, applies.
 */
package app.net;

import android.content.ContentResolver;
import android.net.Uri;

import app.network.Labeled;
import app.util.collect.CommonUtils;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

public final class UriRequestBody extends RequestBody implements Labeled {
    public final ContentResolver contentResolver;
    public final String mimeType;
    public final Uri uri;

    public UriRequestBody(final ContentResolver contentResolver, final Uri source, final String mimeType) {
        super();
        this.contentResolver = contentResolver;
        this.uri = source;
        this.mimeType = mimeType;
    }

    @Override
    public String getLabel() {
        return this.uri.getLastPathSegment();
    }

    @Override
    public MediaType contentType() {
        return MediaType.Companion.parse(this.mimeType);
    }

    @Override
    public void writeTo(final BufferedSink bufferedSink) throws IOException {
        // The stream is opened anew on each write, so the same body can be written more than once,
        // for example on a retry.
        final InputStream input = this.contentResolver.openInputStream(this.uri);
        if (input == null) {
            throw new IOException("Uri is not found . " + this.uri);
        }
        Throwable closeErr = null;
        try {
            bufferedSink.writeAll(Okio.source(input));
        } catch (Throwable e) {
            closeErr = e;
            throw e;
        } finally {
            // Closes the input whether the copy succeeded or failed, passing along the copy error
            // if there was one.
            CommonUtils.closeQuietly(input, closeErr);
        }
    }
}
