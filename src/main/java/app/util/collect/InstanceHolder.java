/*
 * Holds one static reference of its own type, null until other code assigns it.
 */
package app.util.collect;

public final class InstanceHolder {

   public static InstanceHolder instance;
}
