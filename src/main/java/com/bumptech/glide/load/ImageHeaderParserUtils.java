/*
 * Asks each ImageHeaderParser, in list order, for an image's orientation or type and returns the
 * first answer that is not the unknown value: -1 for orientation, UNKNOWN for type. The two stream
 * variants mark the stream once, then reset it after every parser, whether the parser answered or
 * threw, so each parser starts reading from the same position. The ByteBuffer variant hands the
 * same buffer to each parser in turn.
 */
package com.bumptech.glide.load;

import static com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import app.store.ValueStore;

import stream.TemplateViewModel;

/**
 * Utility methods for dealing with a list of {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is,
                                     ValueStore byteArrayPool) throws IOException {
        // A null stream gives -1 without consulting any parser; an empty parser list also ends
        // with -1.
        if (is == null) {
            return -1;
        }

        // A stream without mark support is wrapped in a TemplateViewModel with the same pool, and
        // from here on the wrapper is what gets marked, read and reset.
        if (!is.markSupported()) {
            is = new TemplateViewModel(is, byteArrayPool);
        }

        // Mark the stream with the maximum read limit, each parser will reset the stream to the provided position afterwards.
        is.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                int result = parser.getOrientation(is, byteArrayPool);
                if (result != -1) {
                    return result;
                }
            } finally {
                // Runs on return, on a -1 result and on an exception, so the stream is back at the
                // mark before the next parser or the caller reads it.
                is.reset();
            }
        }

        return -1;
    }

    public static ImageType b(List<ImageHeaderParser> parsers, InputStream is,
                              ValueStore byteArrayPool) throws IOException {
        if (is == null) {
            return UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new TemplateViewModel(is, byteArrayPool);
        }

        // Mark the stream with the maximum read limit, each parser will reset the stream to the provided position afterwards.
        is.mark(5 * 1024 * 1024);

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            try {
                ImageType type = parser.getType(is);
                if (type != UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }

        return UNKNOWN;
    }

    /**
     * No mark or reset happens here, so any position change a parser makes to the buffer is not
     * undone before the next parser reads it.
     */
    public static ImageType c(List<ImageHeaderParser> parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return UNKNOWN;
        }

        for (int i = 0, size = parsers.size(); i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType type = parser.getType(byteBuffer);
            if (type != UNKNOWN) {
                return type;
            }
        }

        return UNKNOWN;
    }
}
