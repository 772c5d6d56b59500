/*
 * Wraps a non-null File as a Glide Resource that hands back the same object, reports its runtime
 * class, and counts as size 1.
 */
package files;

import java.io.File;
import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public class FileFetcher implements Resource {
    public final Object file;

    public FileFetcher(File data) {
        // A null file throws NullPointerException with this message.
        this.file = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        // The size is 1 whatever the file's length on disk.
        return 1;
    }

    @Override
    public void recycle() {
    }
}
