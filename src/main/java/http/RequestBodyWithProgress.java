/*
 * Request body wrapper that reports upload progress as a fraction while the wrapped body is
 * written, and passes length and content type through from it.
 */
package http;

import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Buffer;

import app.network.Callback;

import kotlin.jvm.internal.Intrinsics;

import okio.Okio;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 *
 * <p>
 *      能够上报请求进度的RequestBody实现类
 *      将实际的请求写操作包装成BufferedSink的Sink对象，通过
 *      监听Sink对象的写操作来获取请求的进度并上报（监听Buffer的数据量）
 * </p>
 */
public final class RequestBodyWithProgress extends RequestBody {
    public final RequestBody upstream;
    public final Callback<Float> progressCallback;

    public RequestBodyWithProgress(RequestBody upstream, Callback<Float> progressCallback){
        this.upstream = upstream;
        this.progressCallback = progressCallback;
    }

    @Override
    public long contentLength() throws java.io.IOException {
        return this.upstream.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.upstream.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws java.io.IOException {
        // The length is read once per write; when it is unknown (-1) or zero, every report is 0.
        long contentLength=this.contentLength();
        BufferedSink bufferedSink = Okio.buffer(new ForwardingSink(sink){
            public long bytesWritten;

            @Override
            public void write(Buffer source, long byteCount) throws java.io.IOException {
                Intrinsics.checkNotNullParameter(source, "source");
                super.write(source, byteCount);
                // Example: a 1000-byte body written in chunks of 400, 400 and 200 reports 0.4,
                // 0.8, then 1.0.
                this.bytesWritten += byteCount == -1L?0L: byteCount;
                long length = contentLength;
                Callback progressCallback = RequestBodyWithProgress.this.progressCallback;
                if(progressCallback != null) {
                    progressCallback.onResult(Float.valueOf(length>0L?(float)this.bytesWritten / (float)length:0.0F));

                }
            }
        });
        this.upstream.writeTo(bufferedSink);
        // The flush pushes data still held in the buffered wrapper through the counting sink;
        // without it the final bytes would be neither sent nor reported.
        bufferedSink.flush();
    }
}
