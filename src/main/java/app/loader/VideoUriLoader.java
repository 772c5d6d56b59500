package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import n3.h_2;

import t3.m;
import t3.n_2;
import t3.q_2;

import v8.n8_2;

import w3.a0_2;

/**
 * 通过ContentResolver加载视频Uri，仅在帧选项为-1时处理
 */
public class VideoUriLoader implements m<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements n_2<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m<Uri, InputStream> a(q_2 multiFactory) {
            return new VideoUriLoader(context);
        }
    }

    public VideoUriLoader(Context context) {
        // The application context is kept, so the loader does not hold the caller's context.
        this.context = context.getApplicationContext();
    }

    @Override
    public m.a_2<InputStream> a(Uri modelUri, int width, int height, h_2 options) {
        // The frame option may be absent; null is treated as a mismatch, not an error.
        Long frameTimeMicros = options.c(a0_2.d);
        // Only a frame time of exactly -1 is served; anything else returns null.
        return n8_2.f(width, height) && frameTimeMicros != null && frameTimeMicros == -1
            ? new m.a_2<>(new i4.b_2(modelUri), o3.a_2.c(context, modelUri,
            new o3.a_2.b_2(context.getContentResolver())))
            : null;
    }

    @Override
    public boolean b(Uri model) {
        // This mirrors ContentUriLoader.b, so each Uri passing n8_2.e goes to one of the two.
        return n8_2.e(model) && model.getPathSegments().contains("video");
    }
}
