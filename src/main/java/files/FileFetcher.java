package files;

import java.io.File;
import java.util.Objects;

import p3.u_2;

public class FileFetcher implements u_2 {
    public final Object file;

    public FileFetcher(File data) {
        // A null file is rejected here with NullPointerException.
        this.file = Objects.requireNonNull(data, "Argument must not be null");
    }

    @Override
    public Class c() {
        return file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int b() {
        return 1;
    }

    /**
     * Nothing is held open, so there is nothing to release.
     */
    @Override
    public void d() {
    }
}
