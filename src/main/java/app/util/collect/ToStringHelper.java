/*
 * Builds "Name{key=value, ...}" strings. addField appends a Node at the tail of a linked list that
 * starts after a head Node, and toString walks that list in insertion order. For example, "Point"
 * with x=1 and tags={1,2} gives "Point{x=1, tags=[1, 2]}".
 */
package app.util.collect;

import java.util.Arrays;
import java.util.Objects;

import javax.annotation.CheckForNull;

public final class ToStringHelper {

   public final String className;

   /**
    * Head node that holds no field, so addField never needs a special case for the first entry.
    */
   public final Node head = new Node();

   public Node tail = head;

   public ToStringHelper(String str) {

      // A null class name throws NullPointerException here.
      Objects.requireNonNull(str);

      this.className = str;
   }

   public final ToStringHelper addField(String str, @CheckForNull Object obj) {

      Node node = new Node();

      // Links after the current tail and then moves the tail, so fields print in the order they
      // were added. It returns this for chaining.
      this.tail.next = node;

      this.tail = node;

      node.value = obj;

      node.key = str;

      return this;
   }

   @Override
   public final String toString() {

      StringBuilder sb = new StringBuilder(32);

      sb.append(this.className);

      sb.append('{');

      // Empty before the first field and ", " after it, so no separator leads the text.
      String str = "";

      for (Node node = this.head.next; node != null; node = node.next) {

         Object obj = node.value;

         sb.append(str);

         String str2 = node.key;

         // A null key prints only the value, with no "=".
         if (str2 != null) {

            sb.append(str2);

            sb.append('=');
         }

         if (obj == null || !obj.getClass().isArray()) {

            sb.append(obj);

         } else {

            // Wrapping the array in a one-element array and trimming the outer brackets lets
            // deepToString print primitive and nested arrays by content.
            String str3 = Arrays.deepToString(new Object[] { obj });

            sb.append(str3, 1, str3.length() - 1);
         }

         str = ", ";
      }

      sb.append('}');

      return sb.toString();
   }
}
