package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/**
 * Reads one animation value of type V from the reader, scaling lengths by scale. (Lottie keeps
 * its own ValueParser package-private, so the parsers in this tree implement this one.)
 */
public interface ValueParser<V> {
    V parse(JsonReader reader, float scale) throws IOException;
}
