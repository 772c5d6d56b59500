package http;

import stream.BufferedSource;
import stream.Buffer;
import stream.ForwardingSource;

import app.network.Callback;

import lang.Intrinsics;

import io.Okio;

import net.Body;
import net.MediaType;

/**
 *
 * 下载流程观测者的构建
 *
 */
public final class ResponseBodyWithProgress extends Body {
    public final Body upstream;
    public final Callback<Float> progressCallback;

    public ResponseBodyWithProgress(Body upstream, Callback<Float> progressCallback) {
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

        // Each source() call creates a new wrapper with its own counter. Progress is
        // totalBytesRead / length, so 512 of 2048 gives 0.25; an unknown or zero length reports 0.
        long contentLength=this.contentLength();
        BufferedSource originBufferedSource = this.upstream.source();
        ForwardingSource source = new ForwardingSource(originBufferedSource) {
            public long totalBytesRead;

            @Override
            public long read(Buffer sink, long byteCount) {
                Intrinsics.checkNotNullParameter(sink, "sink");
                long bytesRead = super.read(sink, byteCount);
                // End of stream (-1) adds nothing to the total, but the callback still fires with
                // the final value.
                this.totalBytesRead += bytesRead == -1L?0L: bytesRead;
                long length = contentLength;
                Callback progressCallback = ResponseBodyWithProgress.this.progressCallback;
                if(progressCallback != null) {
                    progressCallback.onProgress(Float.valueOf(length>0L?(float)this.totalBytesRead / (float)length:0.0F));
                }

                return bytesRead;
            }
        };
        return Okio.buffer(source);
    }
}
