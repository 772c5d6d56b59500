/*
 * Bidirectional cursor over an ImmutableList2 that reads elements only through the list's get. It
 * records the size when it is created and keeps the index of the next element in position.
 */
package app.util.collect;

import java.util.NoSuchElementException;

public final class ListItr extends KeyframeParser {

   /**
    * Index of the element next() will return. It lies between 0 and size.
    */
   public int position;

   public final ImmutableList2 list;

   /**
    * Fixed when the iterator is created; hasNext compares against this stored value, not the
    * list's current size.
    */
   public final int size;

   public ListItr(ImmutableList2 immutableList2, int position) {

      super();

      int size = immutableList2.size();

      if (position >= 0 && position <= size) {

         this.size = size;

         this.position = position;

         this.list = immutableList2;

      } else {

         throw new IndexOutOfBoundsException(CommonUtils.badPositionIndex(position, size,
               "index"));
      }
   }

   @Override
   public final boolean hasNext() {

      return this.position < this.size;
   }

   @Override
   public final boolean hasPrevious() {

      return this.position > 0;
   }

   @Override
   public final Object next() {

      if (hasNext()) {

         int i = this.position;

         // The position moves before the read, so next() returns the element at the old position.
         this.position = i + 1;

         return this.list.get(i);
      }

      throw new NoSuchElementException();
   }

   @Override
   public final int nextIndex() {

      return this.position;
   }

   @Override
   public final Object previous() {

      if (hasPrevious()) {

         // Moves back first and then reads, so next() followed by previous() gives the same
         // element.
         int i = this.position - 1;

         this.position = i;

         return this.list.get(i);
      }

      throw new NoSuchElementException();
   }

   @Override
   public final int previousIndex() {

      // At the start this is -1, as the ListIterator contract requires.
      return this.position - 1;
   }
}
