/*
 * Glide ResourceDecoder that wraps its source in a FileFetcher, ignoring width, height and
 * options. The source must be a File, or the cast throws ClassCastException.
 */
package files;

import java.io.File;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

public class FileLoader implements ResourceDecoder {


    @Override
    public Resource decode(Object source, int width, int height,
            Options options) {
        File file = (File) source;
        return new FileFetcher(file);
    }

    @Override
    public boolean handles(Object source, Options options) {
        File file = (File) source;
        // Once the cast succeeds, every source is accepted.
        return true;
    }
}
