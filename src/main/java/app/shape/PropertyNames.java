package app.shape;

import app.json.JsonReader;

public class PropertyNames {
    /**
     * Callers switch on the index selectName returns, so reordering these keys changes the meaning
     * of their cases.
     */
    public static final JsonReader.JsonReaderOptions NAMES = JsonReader.JsonReaderOptions.of("nm", "c", "o", "fillEnabled", "r", "hd");
}
