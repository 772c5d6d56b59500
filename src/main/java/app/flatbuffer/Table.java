package app.flatbuffer;

import androidx.emoji2.text.flatbuffer.Utf8;
import androidx.emoji2.text.flatbuffer.Utf8Safe;

import java.nio.ByteBuffer;

public class Table {
  public Table() {
    // Create the shared default instance on first use.
    if (Utf8.getDefault() == null) {
      Utf8.setDefault(new Utf8Safe());
    }
  }

  public int bb_pos;
  public ByteBuffer bb;

  public int vtable_start;
  public int vtable_size;

  public void __init(int i, ByteBuffer bb) {
    this.bb = bb;
    if (bb != null) {
      bb_pos = i;
      // The int at the table start is subtracted to find the vtable. For example, a table at 100
      // holding 12 puts its vtable at 88.
      vtable_start = i - bb.getInt(bb_pos);
      vtable_size = bb.getShort(vtable_start);
    } else {
      // With no buffer, every position is 0, so getFieldOffset returns 0 for any non-negative
      // index.
      bb_pos = 0;
      vtable_start = 0;
      vtable_size = 0;
    }
  }

  /** Returns the offset stored in the vtable for the given field, or 0 if the vtable does not hold it. */
  public int getFieldOffset(int vtableFieldIndex) {
    if (vtableFieldIndex < vtable_size) {
      return bb.getShort(vtable_start + vtableFieldIndex);
    }
    return 0;
  }
}
