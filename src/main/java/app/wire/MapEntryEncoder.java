/*
 * Writes a Map.Entry by handing its key, then its value, to c on the second argument, tagged
 * MapEntryFields.KEY and MapEntryFields.VALUE respectively.
 */
package app.wire;

import java.io.IOException;
import java.util.Map;
import qa.e_2;
import qa.f_2;

public final class MapEntryEncoder implements e_2 {
    public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        Map.Entry entry = (Map.Entry) obj;
        f_2 objectEncoderContext = (f_2) obj2;
        objectEncoderContext.c(MapEntryFields.KEY, entry.getKey());
        objectEncoderContext.c(MapEntryFields.VALUE, entry.getValue());
    }
}
