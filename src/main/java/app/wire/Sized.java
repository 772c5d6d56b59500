/*
 * Lets an object report an int size through its one method.
 */
package app.wire;

public interface Sized {
  int size();
}
