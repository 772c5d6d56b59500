package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import n3.h_2;

import t3.m;
import t3.n_2;
import t3.q_2;

import v8.n8_2;

/** 通过ContentResolver加载非视频的媒体Uri */
public class ContentUriLoader implements m<Uri, InputStream> {
    public final Context context;

    public static class ContentUriLoaderFactory implements n_2<Uri, InputStream> {
        public final Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public m<Uri, InputStream> a(q_2 multiFactory) {
            return new ContentUriLoader(context);
        }
    }

    public ContentUriLoader(Context context) {
        // The application context is kept, so the loader does not hold the caller's context.
        this.context = context.getApplicationContext();
    }

    @Override
    public m.a_2<InputStream> a(Uri modelUri, int width, int height, h_2 options) {
        // Returns null when n8_2.f rejects the size, so no fetch is offered.
        return n8_2.f(width, height)
            ? new m.a_2<>(new i4.b_2(modelUri), o3.a_2.c(context, modelUri,
            new o3.a_2.a_3(context.getContentResolver())))
            : null;
    }

    @Override
    public boolean b(Uri model) {
        // Uris whose path has a "video" segment are left to VideoUriLoader.
        return n8_2.e(model) && !model.getPathSegments().contains("video");
    }
}
