package app.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import n3.g_2;
import n3.h_2;

import t3.f_2;
import t3.l_2;
import t3.m;
import t3.n_2;
import t3.q_2;

/**
 * Loads {@link f_2} models as streams through an {@link HttpUrlFetcher}.
 */
public class HttpUrlLoader implements m<f_2, InputStream> {

    /** Timeout option handed to the fetcher; defaults to 2500. */
    public static final g_2<Integer> TIMEOUT =
        g_2.a("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);

    public final l_2<f_2, f_2> modelCache;

    /** A factory for {@link HttpUrlLoader}s that share one model cache. */
    public static class HttpUrlLoaderFactory implements n_2<f_2, InputStream> {
        /**
         * Every loader built by this factory shares this one cache.
         */
        public final l_2<f_2, f_2> modelCache = new l_2<>(500L);

        @Override
        public m<f_2, InputStream> a(q_2 multiFactory) {
            return new HttpUrlLoader(modelCache);
        }
    }

    /**
     * @param modelCache An optional cache; an equal cached model is used in place of the given one,
     *                   on a miss the given model is stored and used directly.
     */
    public HttpUrlLoader(
        l_2<f_2, f_2> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public m.a_2<InputStream> a(f_2 model, int width, int height, h_2 options) {
        // With no cache, the model is fetched exactly as given.
        f_2 url = model;
        if (modelCache != null) {
            // Look the model up in the cache and store it on a miss.
            l_2.b_2 key = l_2.b_2.a(model, 0, 0);
            Object cached = modelCache.a.a(key);
            key.b();
            // On a hit, the cached equal model replaces the given one for the fetch.
            url = (f_2) cached;
            if (url == null) {
                // The store on a miss uses its own key rather than the lookup key.
                l_2.b_2 newKey = l_2.b_2.a(model, 0, 0);
                modelCache.a.d(newKey, model);
                url = model;
            }
        }
        // The timeout is read from each request's options, so loads can differ.
        int timeout = options.c(TIMEOUT);
        return new m.a_2(url, new HttpUrlFetcher(url, timeout));
    }

    @Override
    public boolean b(f_2 model) {
        // Every f_2 model is accepted by this loader.
        return true;
    }
}
