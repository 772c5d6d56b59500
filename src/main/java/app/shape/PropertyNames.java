/*
 * Field names for a Lottie JSON reader. selectName returns each name's index in this listed order.
 */
package app.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class PropertyNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
