/*
 * Keys entries by FieldDescriptor, and makeImmutable also freezes repeated values. Every entry
 * whose key reports isRepeated, in both the array part and the overflow part, has its List value
 * wrapped as unmodifiable.
 */
package app.wire;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class FieldMap extends MapEntryLite {
  public FieldMap(int i) {
    super(i);
  }

  @Override
  public final void makeImmutable() {
    // Once the map is immutable this block is skipped, so the lists are not wrapped a second time,
    // but super.makeImmutable still runs on every call.
    if (!this.immutable) {
      for (int i = 0; i < arrayEntryCount(); i++) {
        Map.Entry e = arrayEntryAt(i);
        if (((FieldDescriptor) e.getKey()).isRepeated())
          e.setValue(
            Collections.unmodifiableList((List) e.getValue()));
      }
      for (Map.Entry next : (Iterable<Map.Entry>) overflowEntries()) {
        if (((FieldDescriptor) next.getKey()).isRepeated())
          next.setValue(
            Collections.unmodifiableList((List) next.getValue()));
      }
    }
    super.makeImmutable();
  }
}
