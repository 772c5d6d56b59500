/*
 * Adapts a byte source to Iterator: next boxes the result of nextByte, and remove always throws
 * UnsupportedOperationException.
 */
package app.wire;

import java.util.Iterator;

public abstract class ByteIterator implements Iterator {
   @Override
   public final Object next() {
      return this.nextByte();
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }

   public abstract byte nextByte();
}
