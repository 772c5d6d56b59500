/*
 * One entry in a singly linked list of key, value and next link, any of which may be null.
 * ToStringHelper chains these for its fields.
 */
package app.util.collect;

import javax.annotation.CheckForNull;

public class Node {

   @CheckForNull

   public String key;

   @CheckForNull

   public Node next;

   @CheckForNull

   public Object value;
}
