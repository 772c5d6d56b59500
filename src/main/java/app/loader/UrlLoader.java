package app.loader;

import java.io.InputStream;
import java.net.URL;

import n3.h_2;

import t3.f_2;
import t3.m;
import t3.n_2;
import t3.q_2;

public class UrlLoader implements m<URL, InputStream> {
    public final m<f_2, InputStream> loader;

    public static class UrlLoaderFactory implements n_2<URL, InputStream> {
        @Override
        public m<URL, InputStream> a(q_2 factories) {
            // Delegates to the loader the registry holds for f_2 to InputStream.
            return new UrlLoader(factories.b(f_2.class, InputStream.class));
        }
    }

    public UrlLoader(m<f_2, InputStream> loader) {
        this.loader = loader;
    }

    @Override
    public a_2<InputStream> a(URL url, int width, int height, h_2 options) {
        // Wraps the URL in f_2; size and options pass through unchanged.
        return loader.a(new f_2(url), width, height, options);
    }

    @Override
    public boolean b(URL model) {
        // Every URL is accepted.
        return true;
    }
}
