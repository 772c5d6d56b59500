/*
 * Glide model loader that serves video MediaStore Uris as thumbnail streams, and only for
 * thumbnail-sized requests. A Uri qualifies only when one of its path segments is "video". A
 * request is served only when the TARGET_FRAME option is exactly -1. Any request that fails these
 * tests gets null, which leaves it to other registered loaders. The factory and the constructor
 * handle the Context the same way as in ContentUriLoader.
 */
package app.loader;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;


import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/**
 * 通过ContentResolver加载视频Uri，仅在帧选项为-1时处理
 */
public class VideoUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class VideoUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public VideoUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri modelUri, int width, int height, Options options) {
        // If the option is not set, the value is null. The null check on the next line runs before
        // unboxing, so a missing option yields null load data rather than a NullPointerException.
        Long frameTimeMicros = options.get(VideoDecoder.TARGET_FRAME);
        // A request passes only when the frame is exactly -1. For example, a 96x96 request whose
        // frame is set to 1000000 still returns null.
        return MediaStoreUtil.isThumbnailSize(width, height) && frameTimeMicros != null && frameTimeMicros == -1
            ? new LoadData<>(new ObjectKey(modelUri), ThumbFetcher.buildVideoFetcher(context, modelUri))
            : null;
    }

    @Override
    public boolean handles(Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }
}
