/*
 * Response body wrapper that reports download progress as a fraction of the content length while
 * the body is read, and passes length and type through from the wrapped body.
 */
package http;

import okio.BufferedSource;
import okio.Buffer;
import okio.ForwardingSource;

import app.network.Callback;

import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

/**
 *
 * 下载流程观测者的构建
 *
 */
public final class ResponseBodyWithProgress extends ResponseBody {
    public final ResponseBody upstream;
    public final Callback<Float> progressCallback;

    public ResponseBodyWithProgress(ResponseBody upstream, Callback<Float> progressCallback) {
        this.upstream = upstream;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() {
        return this.upstream.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.upstream.contentType();
    }

    @Override
    public BufferedSource source() {

        // Each source() call builds a new counting wrapper whose total starts at zero, so a second
        // call restarts the count.
        long contentLength=this.contentLength();
        BufferedSource originBufferedSource = this.upstream.source();
        ForwardingSource source = new ForwardingSource(originBufferedSource) {
            public long totalBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(sink, "sink");
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which adds nothing but still reports; with a 2000-byte
                // length, reads of 500 and 1500 report 0.25 then 1.0, and an unknown length
                // reports 0.
                this.totalBytesRead += bytesRead == -1L?0L: bytesRead;
                long length = contentLength;
                Callback progressCallback = ResponseBodyWithProgress.this.progressCallback;
                if(progressCallback != null) {
                    progressCallback.onResult(Float.valueOf(length>0L?(float)this.totalBytesRead / (float)length:0.0F));
                }

                return bytesRead;
            }
        };
        return Okio.buffer(source);
    }
}
