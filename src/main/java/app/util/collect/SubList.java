/*
 * Read-only window of length elements onto a parent ImmutableList2, starting at offset. Reads
 * check the index against the window and then delegate to the parent with the shift added. Offsets
 * add up through baseOffset, and the parent's internal array is reused as it stands.
 */
package app.util.collect;

import javax.annotation.CheckForNull;

public final class SubList extends ImmutableList2 {

   public final ImmutableList2 parent;

   public final transient int length;

   public final transient int offset;

   public SubList(ImmutableList2 immutableList2, int offset, int length) {

      super();

      this.parent = immutableList2;

      this.offset = offset;

      this.length = length;
   }

   @Override
   public final int sourceSize() {

      // Position just past this window's end, counted from the start of the parent's base.
      return this.parent.baseOffset() + this.offset + this.length;
   }

   @Override
   public final Object get(int index) {

      // Checks against the window length, not the parent's size, so no index can reach parent
      // elements outside the window.
      CommonUtils.checkElementIndex(index, this.length, "index");

      return this.parent.get(index + this.offset);
   }

   @Override
   public final int baseOffset() {

      // Adds this window's offset to the parent's, so nested windows report their start in the
      // parent's base.
      return this.parent.baseOffset() + this.offset;
   }

   @Override
   @CheckForNull
   public final Object[] internalArray() {

      return this.parent.internalArray();
   }

   @Override
   public final ImmutableList2 subList(int fromIndex, int toIndex) {

      // Range is checked against the window, then shifted onto the parent. For example, offset 2
      // and length 3 turn subList(1,3) into parent.subList(3,5).
      CommonUtils.checkPositionIndexes(fromIndex, toIndex, this.length);

      ImmutableList2 immutableList2 = this.parent;

      int i = this.offset;

      return immutableList2.subList(fromIndex + i, toIndex + i);
   }

   @Override
   public final int size() {

      return this.length;
   }
}
