/*
 * Glide model loader that serves MediaStore content Uris outside the video path as thumbnail input
 * streams. The nested factory keeps a Context and builds one loader per build call. Glide first
 * asks handles whether the Uri is a MediaStore Uri with no "video" path segment. For such a Uri,
 * buildLoadData returns an image thumbnail fetcher keyed by the Uri, but only when the requested
 * size counts as a thumbnail size.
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


/** 通过ContentResolver加载非视频的媒体Uri */
public class ContentUriLoader implements ModelLoader<Uri, InputStream> {
    public final Context context;

    public static class ContentUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public ContentUriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new ContentUriLoader(context);
        }

        @Override
        public void teardown() {
            // Nothing to release.
        }
    }

    public ContentUriLoader(Context context) {
        // Storing the application context instead of the given one keeps the loader from holding
        // on to a shorter-lived context such as an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(Uri modelUri, int width, int height, Options options) {
        // Requests larger than a thumbnail get null, which tells Glide this loader cannot serve
        // them, so other registered loaders get the chance.
        return MediaStoreUtil.isThumbnailSize(width, height)
            ? new LoadData<>(new ObjectKey(modelUri), ThumbFetcher.buildImageFetcher(context, modelUri))
            : null;
    }

    @Override
    public boolean handles(Uri model) {
        // This test is the reverse of VideoUriLoader.handles, so each MediaStore Uri goes to
        // exactly one of the two loaders.
        return MediaStoreUtil.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }
}
