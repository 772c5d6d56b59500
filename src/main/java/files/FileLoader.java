package files;

import java.io.File;

import n3.h_2;
import n3.j_2;

import p3.u_2;

public class FileLoader implements j_2 {


    @Override
    public u_2 a(Object source, int width, int height,
            h_2 options) {
        File file = (File) source;
        return new FileFetcher(file);
    }

    @Override
    public boolean b(Object source, h_2 options) {
        File file = (File) source;
        return true;
    }
}
